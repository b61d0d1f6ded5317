/*
 * Represents one cash movement as a description, a currency code, separate debit and credit
 * amounts, the machine, a date, a time, a deletion flag, and links to a sale and a user. Per its
 * own doc, the same bean serves two tables. All values are stored exactly as given.
 */
package Model;

/** Movimiento de caja (tablas entrasale_pintura y entrasale). */
public class EntrasaleVO {

    private String es_descripcion;
    /**
     * The currency is an int code that defaults to 0. This class does not interpret it.
     */
    private int es_moneda;
    /**
     * Debit and credit are two separate doubles, both 0.0 by default. Nothing stops one row from
     * carrying both, so any net amount must be computed by the caller.
     */
    private double es_debito;
    private double es_credito;
    private String es_pc;
    /**
     * Date and time are separate Strings with no enforced format. Sorting them as text only
     * matches time order if every writer uses the same fixed layout.
     */
    private String es_fecha;
    /**
     * Deletion marker stored as an unchecked int. At 0 the row is simply unmarked, and no member
     * here filters rows on it.
     */
    private int es_borrado;
    private String es_hora;
    /**
     * es_venta and es_usuario are int references that default to 0, so a movement not tied to a
     * sale still carries 0 here.
     */
    private int es_venta;
    private int es_usuario;

    public String getEs_descripcion() {
        return es_descripcion;
    }

    public void setEs_descripcion(String es_descripcion) {
        this.es_descripcion = es_descripcion;
    }

    public int getEs_moneda() {
        return es_moneda;
    }

    public void setEs_moneda(int es_moneda) {
        this.es_moneda = es_moneda;
    }

    public double getEs_debito() {
        return es_debito;
    }

    public void setEs_debito(double es_debito) {
        this.es_debito = es_debito;
    }

    public double getEs_credito() {
        return es_credito;
    }

    public void setEs_credito(double es_credito) {
        this.es_credito = es_credito;
    }

    public String getEs_pc() {
        return es_pc;
    }

    public void setEs_pc(String es_pc) {
        this.es_pc = es_pc;
    }

    public String getEs_fecha() {
        return es_fecha;
    }

    public void setEs_fecha(String es_fecha) {
        this.es_fecha = es_fecha;
    }

    public int getEs_borrado() {
        return es_borrado;
    }

    public void setEs_borrado(int es_borrado) {
        this.es_borrado = es_borrado;
    }

    public String getEs_hora() {
        return es_hora;
    }

    public void setEs_hora(String es_hora) {
        this.es_hora = es_hora;
    }

    public int getEs_venta() {
        return es_venta;
    }

    public void setEs_venta(int es_venta) {
        this.es_venta = es_venta;
    }

    public int getEs_usuario() {
        return es_usuario;
    }

    public void setEs_usuario(int es_usuario) {
        this.es_usuario = es_usuario;
    }
}
