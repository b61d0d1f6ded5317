/*
 * Carries the cash-rate variant of the exchange rates: a selling and a buying double for the same
 * four currencies as CotizacionVO, but with no key field. Every value starts at 0.0, and each
 * setter stores its argument without checks. Nothing here links an instance to a CotizacionVO row.
 */
package Model;

/** Cotizacion contado (tabla cotizacion_contado). */
public class Cotizacion_contadoVO {

    /**
     * The compra fields are declared first here, the reverse of CotizacionVO's order. Code that
     * copies values between the two classes must pair them by name, not by position.
     */
    private double ctc_dolarcompra;
    private double ctc_realcompra;
    private double ctc_pesocompra;
    private double ctc_eurocompra;
    /**
     * The venta group mirrors the compra group above, one double per currency. An unset currency
     * reads back as 0.0 rather than as missing.
     */
    private double ctc_dolarventa;
    private double ctc_realventa;
    private double ctc_pesoventa;
    private double ctc_euroventa;

    public double getCtc_dolarcompra() {
        return ctc_dolarcompra;
    }

    public void setCtc_dolarcompra(double ctc_dolarcompra) {
        this.ctc_dolarcompra = ctc_dolarcompra;
    }

    public double getCtc_realcompra() {
        return ctc_realcompra;
    }

    public void setCtc_realcompra(double ctc_realcompra) {
        this.ctc_realcompra = ctc_realcompra;
    }

    public double getCtc_pesocompra() {
        return ctc_pesocompra;
    }

    public void setCtc_pesocompra(double ctc_pesocompra) {
        this.ctc_pesocompra = ctc_pesocompra;
    }

    public double getCtc_eurocompra() {
        return ctc_eurocompra;
    }

    public void setCtc_eurocompra(double ctc_eurocompra) {
        this.ctc_eurocompra = ctc_eurocompra;
    }

    public double getCtc_dolarventa() {
        return ctc_dolarventa;
    }

    public void setCtc_dolarventa(double ctc_dolarventa) {
        this.ctc_dolarventa = ctc_dolarventa;
    }

    public double getCtc_realventa() {
        return ctc_realventa;
    }

    public void setCtc_realventa(double ctc_realventa) {
        this.ctc_realventa = ctc_realventa;
    }

    public double getCtc_pesoventa() {
        return ctc_pesoventa;
    }

    public void setCtc_pesoventa(double ctc_pesoventa) {
        this.ctc_pesoventa = ctc_pesoventa;
    }

    public double getCtc_euroventa() {
        return ctc_euroventa;
    }

    public void setCtc_euroventa(double ctc_euroventa) {
        this.ctc_euroventa = ctc_euroventa;
    }
}
