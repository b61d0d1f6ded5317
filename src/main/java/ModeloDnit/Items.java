/*
 * Holds one line of an electronic document: product code and text, quantity, unit and total price,
 * a status text, and tax data (type id and text, proportion, rate, taxed base, tax amount and
 * exempt base). XmlDEVO carries a list of these. No field is derived from another, so every amount
 * must be computed and set by the caller.
 */
package ModeloDnit;

/** Item del documento electronico. */
public class Items {

    private String codigoproducto;
    private String descripcion;
    private double cantidad;
    private double precio_unitario;
    /**
     * Not computed: cantidad 3 with precio_unitario 20.0 leaves precio_total at 0.0 until it is
     * set to 60.0.
     */
    private double precio_total;
    /**
     * Status kept as free text.
     */
    private String estado;
    /**
     * Tax type as an int id, with its text in descripcion_tipoimpuesto; the two are set
     * independently.
     */
    private int id_tipoimpuesto;
    private String descripcion_tipoimpuesto;
    /**
     * Proportion kept as a double while tasa_impuesto is an int rate; the class does not relate
     * the two.
     */
    private double proporcion_iva;
    private int tasa_impuesto;
    /**
     * gravada_iva, liquidacion_iva and base_exenta are stored separately; setting one leaves the
     * others at 0.0.
     */
    private double gravada_iva;
    private double liquidacion_iva;
    private double base_exenta;

    public String getCodigoproducto() {
        return codigoproducto;
    }

    public void setCodigoproducto(String codigoproducto) {
        this.codigoproducto = codigoproducto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getPrecio_unitario() {
        return precio_unitario;
    }

    public void setPrecio_unitario(double precio_unitario) {
        this.precio_unitario = precio_unitario;
    }

    public double getPrecio_total() {
        return precio_total;
    }

    public void setPrecio_total(double precio_total) {
        this.precio_total = precio_total;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public int getId_tipoimpuesto() {
        return id_tipoimpuesto;
    }

    public void setId_tipoimpuesto(int id_tipoimpuesto) {
        this.id_tipoimpuesto = id_tipoimpuesto;
    }

    public String getDescripcion_tipoimpuesto() {
        return descripcion_tipoimpuesto;
    }

    public void setDescripcion_tipoimpuesto(String descripcion_tipoimpuesto) {
        this.descripcion_tipoimpuesto = descripcion_tipoimpuesto;
    }

    public double getProporcion_iva() {
        return proporcion_iva;
    }

    public void setProporcion_iva(double proporcion_iva) {
        this.proporcion_iva = proporcion_iva;
    }

    public int getTasa_impuesto() {
        return tasa_impuesto;
    }

    public void setTasa_impuesto(int tasa_impuesto) {
        this.tasa_impuesto = tasa_impuesto;
    }

    public double getGravada_iva() {
        return gravada_iva;
    }

    public void setGravada_iva(double gravada_iva) {
        this.gravada_iva = gravada_iva;
    }

    public double getLiquidacion_iva() {
        return liquidacion_iva;
    }

    public void setLiquidacion_iva(double liquidacion_iva) {
        this.liquidacion_iva = liquidacion_iva;
    }

    public double getBase_exenta() {
        return base_exenta;
    }

    public void setBase_exenta(double base_exenta) {
        this.base_exenta = base_exenta;
    }
}
