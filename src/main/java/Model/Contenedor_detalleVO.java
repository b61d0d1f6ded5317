/*
 * Holds one line of a container detail, with a getter and setter per field. It repeats the charge
 * names of Contenedor_cabeceraVO (almacen, surrender, comodato, gatein, garantia, desconsolidada,
 * gastoslocales, multa). No code here splits header charges across lines or sums lines into a
 * header.
 */
package Model;

/** Detalle de contenedor (tabla contenedor_detalle). */
public class Contenedor_detalleVO {

    /**
     * The link to a header is held as an int, and a new object holds 0 until it is set.
     */
    private int ca_idcabecera;
    /**
     * The chassis, model, color and container fields are text with no format check.
     */
    private String ca_chasis;
    private String ca_modelo;
    private String ca_color;
    /**
     * ca_anio is a string, so values compare as text; for example "9" sorts after "10".
     */
    private String ca_anio;
    private String ca_contenedor;
    /**
     * The price and charges are doubles and pick up binary floating-point rounding when summed.
     */
    private double ca_precio;
    private double ca_almacen;
    private double ca_surrender;
    private double ca_comodato;
    private double ca_gatein;
    private double ca_garantia;
    private double ca_desconsolidada;
    private double ca_gastoslocales;
    private double ca_multa;

    public int getCa_idcabecera() {
        return ca_idcabecera;
    }

    public void setCa_idcabecera(int ca_idcabecera) {
        this.ca_idcabecera = ca_idcabecera;
    }

    public String getCa_chasis() {
        return ca_chasis;
    }

    public void setCa_chasis(String ca_chasis) {
        this.ca_chasis = ca_chasis;
    }

    public String getCa_modelo() {
        return ca_modelo;
    }

    public void setCa_modelo(String ca_modelo) {
        this.ca_modelo = ca_modelo;
    }

    public String getCa_color() {
        return ca_color;
    }

    public void setCa_color(String ca_color) {
        this.ca_color = ca_color;
    }

    public String getCa_anio() {
        return ca_anio;
    }

    public void setCa_anio(String ca_anio) {
        this.ca_anio = ca_anio;
    }

    public String getCa_contenedor() {
        return ca_contenedor;
    }

    public void setCa_contenedor(String ca_contenedor) {
        this.ca_contenedor = ca_contenedor;
    }

    public double getCa_precio() {
        return ca_precio;
    }

    public void setCa_precio(double ca_precio) {
        this.ca_precio = ca_precio;
    }

    public double getCa_almacen() {
        return ca_almacen;
    }

    public void setCa_almacen(double ca_almacen) {
        this.ca_almacen = ca_almacen;
    }

    public double getCa_surrender() {
        return ca_surrender;
    }

    public void setCa_surrender(double ca_surrender) {
        this.ca_surrender = ca_surrender;
    }

    public double getCa_comodato() {
        return ca_comodato;
    }

    public void setCa_comodato(double ca_comodato) {
        this.ca_comodato = ca_comodato;
    }

    public double getCa_gatein() {
        return ca_gatein;
    }

    public void setCa_gatein(double ca_gatein) {
        this.ca_gatein = ca_gatein;
    }

    public double getCa_garantia() {
        return ca_garantia;
    }

    public void setCa_garantia(double ca_garantia) {
        this.ca_garantia = ca_garantia;
    }

    public double getCa_desconsolidada() {
        return ca_desconsolidada;
    }

    public void setCa_desconsolidada(double ca_desconsolidada) {
        this.ca_desconsolidada = ca_desconsolidada;
    }

    public double getCa_gastoslocales() {
        return ca_gastoslocales;
    }

    public void setCa_gastoslocales(double ca_gastoslocales) {
        this.ca_gastoslocales = ca_gastoslocales;
    }

    public double getCa_multa() {
        return ca_multa;
    }

    /**
     * Stores the value as given, and no total on this line or on the header is updated.
     */
    public void setCa_multa(double ca_multa) {
        this.ca_multa = ca_multa;
    }
}
