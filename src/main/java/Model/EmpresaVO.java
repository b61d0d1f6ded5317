/*
 * Describes the selling company as an int key plus eight String fields: company name, owner data
 * and seller data. Each value is null until its setter runs, and each setter stores its argument
 * unchanged. Nothing here composes these values into a full name or validates a document number.
 */
package Model;

/** Empresa que vende (tabla empresa). */
public class EmpresaVO {

    private int codigo;
    private String empresa;
    private String propietario;
    /**
     * The identity and tax numbers are kept as String, so leading zeros, dashes and check digits
     * pass through exactly as entered.
     */
    private String cedula;
    private String rucpropietario;
    /**
     * The four vendedor fields are independent of the propietario fields. Setting one group never
     * fills the other, even when owner and seller are the same person.
     */
    private String vendedornombre;
    private String vendedorruc;
    private String vendedornacionalidad;
    private String vendedorestadocivil;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getPropietario() {
        return propietario;
    }

    public void setPropietario(String propietario) {
        this.propietario = propietario;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getRucpropietario() {
        return rucpropietario;
    }

    public void setRucpropietario(String rucpropietario) {
        this.rucpropietario = rucpropietario;
    }

    public String getVendedornombre() {
        return vendedornombre;
    }

    public void setVendedornombre(String vendedornombre) {
        this.vendedornombre = vendedornombre;
    }

    public String getVendedorruc() {
        return vendedorruc;
    }

    public void setVendedorruc(String vendedorruc) {
        this.vendedorruc = vendedorruc;
    }

    public String getVendedornacionalidad() {
        return vendedornacionalidad;
    }

    public void setVendedornacionalidad(String vendedornacionalidad) {
        this.vendedornacionalidad = vendedornacionalidad;
    }

    public String getVendedorestadocivil() {
        return vendedorestadocivil;
    }

    public void setVendedorestadocivil(String vendedorestadocivil) {
        this.vendedorestadocivil = vendedorestadocivil;
    }
}
