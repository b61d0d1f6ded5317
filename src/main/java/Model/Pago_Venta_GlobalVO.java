/*
 * Breaks one sale's payment into cash, bank, debit card, credit card and cheque amounts, with
 * reference numbers for bank, debit and credit. It also records sale, date, time, currency, user,
 * machine, customer and business type. Each setter stores its value unchanged, and no total is
 * computed here. For example, 50000 in cash plus 30000 by debit sums to 80000 only when a caller
 * adds the fields.
 */
package Model;

/** Forma de pago de una venta (tabla pago_venta_global). */
public class Pago_Venta_GlobalVO {

    private double pv_efectivo;
    /**
     * The bank code, amount and reference number form one group, but nothing requires pv_numero to
     * be set when pv_monto_banco is non-zero.
     */
    private int pv_banco;
    private double pv_monto_banco;
    private String pv_numero;
    /**
     * Each card amount has its own reference String, pv_debito_numero and pv_credito_numero. The
     * two pairs are independent.
     */
    private double pv_debito;
    private String pv_debito_numero;
    private double pv_credito;
    private String pv_credito_numero;
    /**
     * The sale link is an int defaulting to 0, while pv_cliente below is a String, so the customer
     * is not a numeric key in this bean.
     */
    private int pv_venta;
    /**
     * Date and time are separate Strings with no format enforced here.
     */
    private String pv_fecha;
    private String pv_hora;
    private int pv_moneda;
    private int pv_usuario;
    private String pv_pc;
    private String pv_cliente;
    /**
     * The business type is an unchecked int code that defaults to 0.
     */
    private int pv_tipo_negocio;
    /**
     * Unlike the bank and card amounts, the cheque amount has no matching reference-number field.
     */
    private double pv_cheque;

    public double getPv_efectivo() {
        return pv_efectivo;
    }

    public void setPv_efectivo(double pv_efectivo) {
        this.pv_efectivo = pv_efectivo;
    }

    public int getPv_banco() {
        return pv_banco;
    }

    public void setPv_banco(int pv_banco) {
        this.pv_banco = pv_banco;
    }

    public double getPv_monto_banco() {
        return pv_monto_banco;
    }

    public void setPv_monto_banco(double pv_monto_banco) {
        this.pv_monto_banco = pv_monto_banco;
    }

    public String getPv_numero() {
        return pv_numero;
    }

    public void setPv_numero(String pv_numero) {
        this.pv_numero = pv_numero;
    }

    public double getPv_debito() {
        return pv_debito;
    }

    public void setPv_debito(double pv_debito) {
        this.pv_debito = pv_debito;
    }

    public String getPv_debito_numero() {
        return pv_debito_numero;
    }

    public void setPv_debito_numero(String pv_debito_numero) {
        this.pv_debito_numero = pv_debito_numero;
    }

    public double getPv_credito() {
        return pv_credito;
    }

    public void setPv_credito(double pv_credito) {
        this.pv_credito = pv_credito;
    }

    public String getPv_credito_numero() {
        return pv_credito_numero;
    }

    public void setPv_credito_numero(String pv_credito_numero) {
        this.pv_credito_numero = pv_credito_numero;
    }

    public int getPv_venta() {
        return pv_venta;
    }

    public void setPv_venta(int pv_venta) {
        this.pv_venta = pv_venta;
    }

    public String getPv_fecha() {
        return pv_fecha;
    }

    public void setPv_fecha(String pv_fecha) {
        this.pv_fecha = pv_fecha;
    }

    public String getPv_hora() {
        return pv_hora;
    }

    public void setPv_hora(String pv_hora) {
        this.pv_hora = pv_hora;
    }

    public int getPv_moneda() {
        return pv_moneda;
    }

    public void setPv_moneda(int pv_moneda) {
        this.pv_moneda = pv_moneda;
    }

    public int getPv_usuario() {
        return pv_usuario;
    }

    public void setPv_usuario(int pv_usuario) {
        this.pv_usuario = pv_usuario;
    }

    public String getPv_pc() {
        return pv_pc;
    }

    public void setPv_pc(String pv_pc) {
        this.pv_pc = pv_pc;
    }

    public String getPv_cliente() {
        return pv_cliente;
    }

    public void setPv_cliente(String pv_cliente) {
        this.pv_cliente = pv_cliente;
    }

    public int getPv_tipo_negocio() {
        return pv_tipo_negocio;
    }

    public void setPv_tipo_negocio(int pv_tipo_negocio) {
        this.pv_tipo_negocio = pv_tipo_negocio;
    }

    public double getPv_cheque() {
        return pv_cheque;
    }

    public void setPv_cheque(double pv_cheque) {
        this.pv_cheque = pv_cheque;
    }
}
