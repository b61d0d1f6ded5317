/*
 * Holds one cheque's data, with a getter and setter per field and no checks.
 */
package Model;

/** Cheque recibido (tabla chequereci). */
public class ChequeVO {

    /**
     * The cheque number is text, so leading zeros are kept: 000123 stays 000123 rather than 123.
     */
    private String numero;
    private int banco;
    /**
     * The amount is a double, so values carry binary floating-point rounding.
     */
    private double monto;
    /**
     * The due date is a string, and its format is left to the caller.
     */
    private String fechaplazo;
    private int usuario;
    private int numoperacion;
    /**
     * codpersona is text, while usuario and numoperacion are ints that default to 0.
     */
    private String codpersona;

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public int getBanco() {
        return banco;
    }

    public void setBanco(int banco) {
        this.banco = banco;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getFechaplazo() {
        return fechaplazo;
    }

    public void setFechaplazo(String fechaplazo) {
        this.fechaplazo = fechaplazo;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getNumoperacion() {
        return numoperacion;
    }

    public void setNumoperacion(int numoperacion) {
        this.numoperacion = numoperacion;
    }

    public String getCodpersona() {
        return codpersona;
    }

    public void setCodpersona(String codpersona) {
        this.codpersona = codpersona;
    }
}
