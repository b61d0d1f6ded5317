/*
 * Holds one line of a production run: the production and recipe ids, a barcode, a description, a
 * quantity and a line total. Values are stored exactly as passed in.
 */
package Model;

/** Linea de una produccion (tabla produccion_det). */
public class Produccion_detVO {

    /**
     * The production and recipe ids are ints defaulting to 0. A line built without
     * setPdet_idproduccion is attached to id 0.
     */
    private int pdet_idproduccion;
    private int pdet_idreceta;
    /**
     * The barcode is text, so leading zeros survive.
     */
    private String pdet_codbarra;
    private String pdet_detalle;
    /**
     * Quantity and total are independent doubles. The total is not computed from the quantity
     * inside this class.
     */
    private double pdet_cantidad;
    private double pdet_total;

    public int getPdet_idproduccion() {
        return pdet_idproduccion;
    }

    public void setPdet_idproduccion(int pdet_idproduccion) {
        this.pdet_idproduccion = pdet_idproduccion;
    }

    public int getPdet_idreceta() {
        return pdet_idreceta;
    }

    public void setPdet_idreceta(int pdet_idreceta) {
        this.pdet_idreceta = pdet_idreceta;
    }

    public String getPdet_codbarra() {
        return pdet_codbarra;
    }

    public void setPdet_codbarra(String pdet_codbarra) {
        this.pdet_codbarra = pdet_codbarra;
    }

    public String getPdet_detalle() {
        return pdet_detalle;
    }

    public void setPdet_detalle(String pdet_detalle) {
        this.pdet_detalle = pdet_detalle;
    }

    public double getPdet_cantidad() {
        return pdet_cantidad;
    }

    public void setPdet_cantidad(double pdet_cantidad) {
        this.pdet_cantidad = pdet_cantidad;
    }

    public double getPdet_total() {
        return pdet_total;
    }

    public void setPdet_total(double pdet_total) {
        this.pdet_total = pdet_total;
    }
}
