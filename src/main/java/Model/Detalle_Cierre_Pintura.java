/*
 * Snapshots one product line at a stock closing: its code and text, cost, three sale prices, a
 * stored value, and stock with its minimum, tied to a closing by an int number. Several fields
 * match Productos_pinturaVO one for one (cp_compra to prp_compra, cp_venta1 to cp_venta3 to
 * prp_venta1 to prp_venta3, cp_stock to prp_stock), so a line can be filled from a product record.
 * All setters store their arguments unchanged.
 */
package Model;

/** Linea de un cierre de stock de pinturas (tabla detalle_cierre_pintura). */
public class Detalle_Cierre_Pintura {

    /**
     * Number of the closing this line belongs to. It defaults to 0, so a line built without
     * calling the setter carries 0.
     */
    private int cp_cab_cierre_pintura;
    /**
     * The product code is text, null until set, so codes keep leading zeros and letters.
     */
    private String cp_codigo;
    private String cp_detalle;
    private double cp_compra;
    /**
     * cp_valor has no counterpart among the price fields of Productos_pinturaVO and is never
     * derived here from the other amounts. It holds only what setCp_valor stores.
     */
    private double cp_valor;
    private double cp_venta1;
    private double cp_venta2;
    private double cp_venta3;
    /**
     * Stock and its minimum are doubles, so fractional quantities are kept. Nothing here compares
     * cp_stock with cp_stok_min.
     */
    private double cp_stock;
    private double cp_stok_min;

    public int getCp_cab_cierre_pintura() {
        return cp_cab_cierre_pintura;
    }

    public void setCp_cab_cierre_pintura(int cp_cab_cierre_pintura) {
        this.cp_cab_cierre_pintura = cp_cab_cierre_pintura;
    }

    public String getCp_codigo() {
        return cp_codigo;
    }

    public void setCp_codigo(String cp_codigo) {
        this.cp_codigo = cp_codigo;
    }

    public String getCp_detalle() {
        return cp_detalle;
    }

    public void setCp_detalle(String cp_detalle) {
        this.cp_detalle = cp_detalle;
    }

    public double getCp_compra() {
        return cp_compra;
    }

    public void setCp_compra(double cp_compra) {
        this.cp_compra = cp_compra;
    }

    public double getCp_valor() {
        return cp_valor;
    }

    public void setCp_valor(double cp_valor) {
        this.cp_valor = cp_valor;
    }

    public double getCp_venta1() {
        return cp_venta1;
    }

    public void setCp_venta1(double cp_venta1) {
        this.cp_venta1 = cp_venta1;
    }

    public double getCp_venta2() {
        return cp_venta2;
    }

    public void setCp_venta2(double cp_venta2) {
        this.cp_venta2 = cp_venta2;
    }

    public double getCp_venta3() {
        return cp_venta3;
    }

    public void setCp_venta3(double cp_venta3) {
        this.cp_venta3 = cp_venta3;
    }

    public double getCp_stock() {
        return cp_stock;
    }

    public void setCp_stock(double cp_stock) {
        this.cp_stock = cp_stock;
    }

    public double getCp_stok_min() {
        return cp_stok_min;
    }

    public void setCp_stok_min(double cp_stok_min) {
        this.cp_stok_min = cp_stok_min;
    }
}
