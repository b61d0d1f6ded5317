/*
 * Holds a container header, with a getter and setter per field. No method computes anything:
 * co_total and co_costo are stored as set and are not derived here from the charge fields. Any sum
 * has to be done, and kept consistent, by the code that fills the object.
 */
package Model;

/** Cabecera de contenedor (tabla contenedor_cabecera). */
public class Contenedor_cabeceraVO {

    /**
     * co_bl, co_proveedor and co_contenedor are free text, and nothing here checks their format or
     * whether they are empty.
     */
    private String co_bl;
    private String co_proveedor;
    private String co_contenedor;
    /**
     * A count held as an int, which defaults to 0 until it is set.
     */
    private int co_cantidad;
    private String co_embarque;
    /**
     * co_costo is a double stored as given and is independent of co_cantidad, so no unit cost is
     * computed here.
     */
    private double co_costo;
    private String co_opciones;
    /**
     * co_borrado is an int whose values are given meaning by callers. A new object starts at 0.
     */
    private int co_borrado;
    private String co_maquina;
    /**
     * co_usuario is an int and co_maquina is text, and both are only stored.
     */
    private int co_usuario;
    /**
     * Both dates are strings, so sorting or comparing them depends on the stored format:
     * year-first text sorts in time order and day-first text does not.
     */
    private String co_fechaguardada;
    private String co_fechadesembarque;
    /**
     * The charge amounts are doubles, so sums pick up binary rounding; 0.1 + 0.2 gives
     * 0.30000000000000004. Round before showing or comparing totals.
     */
    private double co_garantia;
    private String co_naviera;
    private double co_almacen;
    private double co_surrender;
    private double co_comodato;
    private double co_gatein;
    private double co_desconsolidada;
    private double co_gastoslocales;
    /**
     * co_pdf holds text only, and this class neither reads nor writes any file.
     */
    private String co_pdf;
    private double co_multa;
    /**
     * co_total defaults to 0.0 and changes only through its setter.
     */
    private double co_total;

    public String getCo_bl() {
        return co_bl;
    }

    public void setCo_bl(String co_bl) {
        this.co_bl = co_bl;
    }

    public String getCo_proveedor() {
        return co_proveedor;
    }

    public void setCo_proveedor(String co_proveedor) {
        this.co_proveedor = co_proveedor;
    }

    public String getCo_contenedor() {
        return co_contenedor;
    }

    public void setCo_contenedor(String co_contenedor) {
        this.co_contenedor = co_contenedor;
    }

    public int getCo_cantidad() {
        return co_cantidad;
    }

    public void setCo_cantidad(int co_cantidad) {
        this.co_cantidad = co_cantidad;
    }

    public String getCo_embarque() {
        return co_embarque;
    }

    public void setCo_embarque(String co_embarque) {
        this.co_embarque = co_embarque;
    }

    public double getCo_costo() {
        return co_costo;
    }

    public void setCo_costo(double co_costo) {
        this.co_costo = co_costo;
    }

    public String getCo_opciones() {
        return co_opciones;
    }

    public void setCo_opciones(String co_opciones) {
        this.co_opciones = co_opciones;
    }

    public int getCo_borrado() {
        return co_borrado;
    }

    public void setCo_borrado(int co_borrado) {
        this.co_borrado = co_borrado;
    }

    public String getCo_maquina() {
        return co_maquina;
    }

    public void setCo_maquina(String co_maquina) {
        this.co_maquina = co_maquina;
    }

    public int getCo_usuario() {
        return co_usuario;
    }

    public void setCo_usuario(int co_usuario) {
        this.co_usuario = co_usuario;
    }

    public String getCo_fechaguardada() {
        return co_fechaguardada;
    }

    public void setCo_fechaguardada(String co_fechaguardada) {
        this.co_fechaguardada = co_fechaguardada;
    }

    public String getCo_fechadesembarque() {
        return co_fechadesembarque;
    }

    public void setCo_fechadesembarque(String co_fechadesembarque) {
        this.co_fechadesembarque = co_fechadesembarque;
    }

    public double getCo_garantia() {
        return co_garantia;
    }

    public void setCo_garantia(double co_garantia) {
        this.co_garantia = co_garantia;
    }

    public String getCo_naviera() {
        return co_naviera;
    }

    public void setCo_naviera(String co_naviera) {
        this.co_naviera = co_naviera;
    }

    public double getCo_almacen() {
        return co_almacen;
    }

    public void setCo_almacen(double co_almacen) {
        this.co_almacen = co_almacen;
    }

    public double getCo_surrender() {
        return co_surrender;
    }

    public void setCo_surrender(double co_surrender) {
        this.co_surrender = co_surrender;
    }

    public double getCo_comodato() {
        return co_comodato;
    }

    public void setCo_comodato(double co_comodato) {
        this.co_comodato = co_comodato;
    }

    public double getCo_gatein() {
        return co_gatein;
    }

    public void setCo_gatein(double co_gatein) {
        this.co_gatein = co_gatein;
    }

    public double getCo_desconsolidada() {
        return co_desconsolidada;
    }

    public void setCo_desconsolidada(double co_desconsolidada) {
        this.co_desconsolidada = co_desconsolidada;
    }

    public double getCo_gastoslocales() {
        return co_gastoslocales;
    }

    public void setCo_gastoslocales(double co_gastoslocales) {
        this.co_gastoslocales = co_gastoslocales;
    }

    public String getCo_pdf() {
        return co_pdf;
    }

    public void setCo_pdf(String co_pdf) {
        this.co_pdf = co_pdf;
    }

    public double getCo_multa() {
        return co_multa;
    }

    public void setCo_multa(double co_multa) {
        this.co_multa = co_multa;
    }

    public double getCo_total() {
        return co_total;
    }

    /**
     * Stores the value as given, and no other field is updated to match it.
     */
    public void setCo_total(double co_total) {
        this.co_total = co_total;
    }
}
