/*
 * Holds one recipe line: product id and text, quantities, unit price and line total, plus
 * rdet_idcab as the int link to a header. The fields are independent, and nothing recalculates
 * rdet_total.
 */
package Model;

/** Linea de una receta de pintura (tabla receta_pinturadet). */
public class Receta_pinturadetVO {

    /**
     * Header number this line belongs to; 0 when unset.
     */
    private int rdet_idcab;
    private String rdet_idprod;
    private String rdet_detalle;
    private double rdet_cantidad;
    private double rdet_cantunidad;
    private double rdet_precio;
    /**
     * Stored, not computed: with rdet_cantidad 2 and rdet_precio 5.5, rdet_total stays 0.0 until
     * setRdet_total(11.0) is called explicitly.
     */
    private double rdet_total;

    public int getRdet_idcab() {
        return rdet_idcab;
    }

    public void setRdet_idcab(int rdet_idcab) {
        this.rdet_idcab = rdet_idcab;
    }

    public String getRdet_idprod() {
        return rdet_idprod;
    }

    public void setRdet_idprod(String rdet_idprod) {
        this.rdet_idprod = rdet_idprod;
    }

    public String getRdet_detalle() {
        return rdet_detalle;
    }

    public void setRdet_detalle(String rdet_detalle) {
        this.rdet_detalle = rdet_detalle;
    }

    public double getRdet_cantidad() {
        return rdet_cantidad;
    }

    public void setRdet_cantidad(double rdet_cantidad) {
        this.rdet_cantidad = rdet_cantidad;
    }

    public double getRdet_cantunidad() {
        return rdet_cantunidad;
    }

    public void setRdet_cantunidad(double rdet_cantunidad) {
        this.rdet_cantunidad = rdet_cantunidad;
    }

    public double getRdet_precio() {
        return rdet_precio;
    }

    public void setRdet_precio(double rdet_precio) {
        this.rdet_precio = rdet_precio;
    }

    public double getRdet_total() {
        return rdet_total;
    }

    public void setRdet_total(double rdet_total) {
        this.rdet_total = rdet_total;
    }
}
