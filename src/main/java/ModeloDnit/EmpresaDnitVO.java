/*
 * Holds the issuing company's tax identity, regime, name and contact data; Timbrado_facturaVO
 * carries one of these through setEmpresa. Values are stored as given, with no checks.
 */
package ModeloDnit;

/** Empresa emisora del timbrado. */
public class EmpresaDnitVO {
    /**
     * RUC as text; its verifier digit lives in emd_dv as an int and is not computed from it.
     */
    private String emd_ruc;
    private int emd_dv;
    /**
     * emd_tipo and emd_tiporegimen_id are int codes defaulting to 0; this class gives them no
     * meaning.
     */
    private int emd_tipo;
    private int emd_tiporegimen_id;
    private String emd_nombre;
    private String emd_telefono;
    private String emd_email;

    public String getEmd_ruc() {
        return emd_ruc;
    }

    public void setEmd_ruc(String emd_ruc) {
        this.emd_ruc = emd_ruc;
    }

    public int getEmd_dv() {
        return emd_dv;
    }

    public void setEmd_dv(int emd_dv) {
        this.emd_dv = emd_dv;
    }

    public int getEmd_tipo() {
        return emd_tipo;
    }

    public void setEmd_tipo(int emd_tipo) {
        this.emd_tipo = emd_tipo;
    }

    public int getEmd_tiporegimen_id() {
        return emd_tiporegimen_id;
    }

    public void setEmd_tiporegimen_id(int emd_tiporegimen_id) {
        this.emd_tiporegimen_id = emd_tiporegimen_id;
    }

    public String getEmd_nombre() {
        return emd_nombre;
    }

    public void setEmd_nombre(String emd_nombre) {
        this.emd_nombre = emd_nombre;
    }

    public String getEmd_telefono() {
        return emd_telefono;
    }

    public void setEmd_telefono(String emd_telefono) {
        this.emd_telefono = emd_telefono;
    }

    public String getEmd_email() {
        return emd_email;
    }

    public void setEmd_email(String emd_email) {
        this.emd_email = emd_email;
    }
}
