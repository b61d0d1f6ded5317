/*
 * Holds a product's stock at one location: a text product code, a quantity, an int location, an
 * int unit code and a quantity per unit. Each setter stores its argument unchanged. Nothing here
 * keeps ms_cantidad consistent with ms_cantidad_unidad.
 */
package Model;

/** Stock de un producto por ubicacion (tabla movimiento_stock). */
public class Movimiento_stockVO {

    /**
     * The product code is a String, the same type as prp_codigo in Productos_pinturaVO, not the
     * int prp_cod.
     */
    private String ms_codproducto;
    private double ms_cantidad;
    private int ms_ubicacion;
    private int ms_unidad;
    /**
     * A second quantity expressed in the ms_unidad unit. It is stored as given and never derived
     * from ms_cantidad.
     */
    private double ms_cantidad_unidad;

    public String getMs_codproducto() {
        return ms_codproducto;
    }

    public void setMs_codproducto(String ms_codproducto) {
        this.ms_codproducto = ms_codproducto;
    }

    public double getMs_cantidad() {
        return ms_cantidad;
    }

    public void setMs_cantidad(double ms_cantidad) {
        this.ms_cantidad = ms_cantidad;
    }

    public int getMs_ubicacion() {
        return ms_ubicacion;
    }

    public void setMs_ubicacion(int ms_ubicacion) {
        this.ms_ubicacion = ms_ubicacion;
    }

    public int getMs_unidad() {
        return ms_unidad;
    }

    public void setMs_unidad(int ms_unidad) {
        this.ms_unidad = ms_unidad;
    }

    public double getMs_cantidad_unidad() {
        return ms_cantidad_unidad;
    }

    public void setMs_cantidad_unidad(double ms_cantidad_unidad) {
        this.ms_cantidad_unidad = ms_cantidad_unidad;
    }
}
