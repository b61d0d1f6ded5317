/*
 * Holds the receiver data of an electronic document as plain mutable fields; XmlDEVO keeps one of
 * these through setCliente. No field is checked or derived here.
 */
package ModeloDnit;

/** Receptor del documento electronico. */
public class ClienteDnitVO {

    /**
     * RUC kept as a String, separate from its verifier digit.
     */
    private String ruc;
    /**
     * Nature code of the receiver as an int, 0 until set.
     */
    private int naturaleza_receptor;
    /**
     * Not computed from ruc; it stays 0 until set, so a caller must set both together.
     */
    private int digito_verificador;
    private String nombre_receptor;
    private String direccion;
    private String telefono;

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public int getNaturaleza_receptor() {
        return naturaleza_receptor;
    }

    public void setNaturaleza_receptor(int naturaleza_receptor) {
        this.naturaleza_receptor = naturaleza_receptor;
    }

    public int getDigito_verificador() {
        return digito_verificador;
    }

    public void setDigito_verificador(int digito_verificador) {
        this.digito_verificador = digito_verificador;
    }

    public String getNombre_receptor() {
        return nombre_receptor;
    }

    public void setNombre_receptor(String nombre_receptor) {
        this.nombre_receptor = nombre_receptor;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
