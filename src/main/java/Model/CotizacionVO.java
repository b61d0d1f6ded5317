/*
 * Holds one row of daily exchange rates as a plain mutable bean: an int key plus a selling and a
 * buying rate for each of four currencies, all doubles. Each setter stores its argument unchanged,
 * so every rate is 0.0 until set. Nothing checks that buying stays below selling or that a rate is
 * positive.
 */
package Model;

/** Cotizacion del dia (tabla cotizacion): guaranies por unidad de moneda extranjera. */
public class CotizacionVO {

    /**
     * Plain int key that starts at 0. No other member of this class reads it or compares against
     * it.
     */
    private int codigo;
    /**
     * The four venta fields are declared before the four compra fields. Each getter returns
     * exactly what its setter last stored, with no rounding or conversion.
     */
    private double dolarventa;
    private double realventa;
    private double pesoventa;
    private double euroventa;
    private double dolarcompra;
    private double realcompra;
    private double pesocompra;
    private double eurocompra;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public double getDolarventa() {
        return dolarventa;
    }

    public void setDolarventa(double dolarventa) {
        this.dolarventa = dolarventa;
    }

    public double getRealventa() {
        return realventa;
    }

    public void setRealventa(double realventa) {
        this.realventa = realventa;
    }

    public double getPesoventa() {
        return pesoventa;
    }

    public void setPesoventa(double pesoventa) {
        this.pesoventa = pesoventa;
    }

    public double getEuroventa() {
        return euroventa;
    }

    public void setEuroventa(double euroventa) {
        this.euroventa = euroventa;
    }

    public double getDolarcompra() {
        return dolarcompra;
    }

    public void setDolarcompra(double dolarcompra) {
        this.dolarcompra = dolarcompra;
    }

    public double getRealcompra() {
        return realcompra;
    }

    public void setRealcompra(double realcompra) {
        this.realcompra = realcompra;
    }

    public double getPesocompra() {
        return pesocompra;
    }

    public void setPesocompra(double pesocompra) {
        this.pesocompra = pesocompra;
    }

    public double getEurocompra() {
        return eurocompra;
    }

    public void setEurocompra(double eurocompra) {
        this.eurocompra = eurocompra;
    }
}
