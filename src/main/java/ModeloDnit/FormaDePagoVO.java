/*
 * Describes one payment entry: payment type id and text, amount, currency by int id, code and
 * description, and an exchange rate. XmlDEVO keeps a list of these. Nothing here converts the
 * amount by the rate; that is left to the caller.
 */
package ModeloDnit;

/** Forma de pago al inicio de la operacion. */
public class FormaDePagoVO {

    private int tipopagoid;
    private String tipopagodescripcion;
    /**
     * Amount as entered, not multiplied by cotizacion: monto 50.0 with cotizacion 7000.0 still
     * reads 50.0.
     */
    private double monto;
    private int moneda;
    private String codigomoneda;
    private String moneda_descripcion;
    /**
     * Defaults to 0.0, so code that multiplies or divides by it must first make sure it was set.
     */
    private double cotizacion;

    public int getTipopagoid() {
        return tipopagoid;
    }

    public void setTipopagoid(int tipopagoid) {
        this.tipopagoid = tipopagoid;
    }

    public String getTipopagodescripcion() {
        return tipopagodescripcion;
    }

    public void setTipopagodescripcion(String tipopagodescripcion) {
        this.tipopagodescripcion = tipopagodescripcion;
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

    public String getCodigomoneda() {
        return codigomoneda;
    }

    public void setCodigomoneda(String codigomoneda) {
        this.codigomoneda = codigomoneda;
    }

    public String getMoneda_descripcion() {
        return moneda_descripcion;
    }

    public void setMoneda_descripcion(String moneda_descripcion) {
        this.moneda_descripcion = moneda_descripcion;
    }

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }
}
