/*
 * Records one expense as an int key, the cash box and date, an amount with its currency code, the
 * user, the load date, the reason, a deposit and an expense type, a second amount and an int flag
 * about cash entry. Each setter stores its value without validation, so numbers start at 0 and
 * texts start at null. No member here converts currency or derives one field from another.
 */
package Model;

/** Gasto general (tabla gasto). */
public class GastoVO {

    private int codigo;
    /**
     * The cash box is text, not an int code like g_deposito.
     */
    private String caja;
    /**
     * fecha and fechacarga are both free-form Strings. Nothing here orders them or checks that the
     * load date comes after the expense date.
     */
    private String fecha;
    /**
     * monto and valor are two independent doubles. Neither one is derived from the other or from
     * moneda inside this class.
     */
    private double monto;
    private int moneda;
    private int usuario;
    private String fechacarga;
    private String motivo;
    /**
     * Deposit and expense type are int codes defaulting to 0. This class does not resolve them to
     * records.
     */
    private int g_deposito;
    private int g_tipgasto;
    private double valor;
    /**
     * Unchecked int that defaults to 0. Only code outside this class decides which values mean the
     * expense goes into the cash box.
     */
    private int ingresarencaja;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getG_deposito() {
        return g_deposito;
    }

    public void setG_deposito(int g_deposito) {
        this.g_deposito = g_deposito;
    }

    public int getG_tipgasto() {
        return g_tipgasto;
    }

    public void setG_tipgasto(int g_tipgasto) {
        this.g_tipgasto = g_tipgasto;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public int getIngresarencaja() {
        return ingresarencaja;
    }

    public void setIngresarencaja(int ingresarencaja) {
        this.ingresarencaja = ingresarencaja;
    }
}
