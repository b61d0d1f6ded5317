/*
 * Holds one paint product with its identifiers, stock and minimum, cost and three sale prices,
 * audit data for creation and last change, status codes, supplier, notes, classification, unit
 * data and an inventory value. Every setter stores its argument unchanged. Numeric fields start at
 * 0 and texts start at null, and no member derives one value from another. Detalle_Cierre_Pintura
 * reuses the cost, price and stock fields when a closing line is built from this product.
 */
package Model;

/** Producto de pintura (tabla productos_pintura). */
public class Productos_pinturaVO {

    /**
     * Two identifiers coexist: the int prp_cod and the text prp_codigo. Movimiento_stockVO and
     * Detalle_Cierre_Pintura carry their product codes as Strings.
     */
    private int prp_cod;
    private String prp_codigo;
    private String prp_descripcion;
    /**
     * Stock and minimum are doubles, so fractional amounts are kept. Nothing here flags stock
     * below the minimum.
     */
    private double prp_stock;
    private double prp_stockminimo;
    /**
     * The cost and the three sale prices are independent doubles. Nothing here keeps a sale price
     * above cost or keeps venta1 through venta3 in order.
     */
    private double prp_compra;
    private double prp_venta1;
    private double prp_venta2;
    private double prp_venta3;
    /**
     * Creation audit data, made of user id, entry date and machine. The date is text with no
     * format enforced.
     */
    private int prp_usuario;
    private String prp_fechaingreso;
    private String prp_maquina;
    /**
     * Last-change audit data mirroring the creation fields. Setting these never touches the
     * creation values.
     */
    private int prp_usuariomodificado;
    private String prp_fechamodificado;
    private String prp_maquinamodificado;
    /**
     * Deletion, deposit and state are unchecked int codes. A product is only marked once
     * setPrp_borrado stores a non-zero value, and nothing here filters on it.
     */
    private int prp_borrado;
    private int prp_deposito;
    private int prp_estado;
    /**
     * The supplier is an int reference, 0 when unset. Observacion is free text.
     */
    private int prp_proveedor;
    private String prp_observacion;
    /**
     * Category and type are int codes that this class never resolves.
     */
    private int prp_categoria;
    private int prp_tipo;
    /**
     * Unit code, quantity per unit and total in units. prp_totalunidad is stored rather than
     * computed, so changing prp_cantunidad or prp_stock leaves it as it was.
     */
    private int prp_unidad;
    private double prp_cantunidad;
    private double prp_totalunidad;
    /**
     * Int value that defaults to 0. This class gives it no meaning of its own.
     */
    private int prp_inventario;

    public int getPrp_cod() {
        return prp_cod;
    }

    public void setPrp_cod(int prp_cod) {
        this.prp_cod = prp_cod;
    }

    public String getPrp_codigo() {
        return prp_codigo;
    }

    public void setPrp_codigo(String prp_codigo) {
        this.prp_codigo = prp_codigo;
    }

    public String getPrp_descripcion() {
        return prp_descripcion;
    }

    public void setPrp_descripcion(String prp_descripcion) {
        this.prp_descripcion = prp_descripcion;
    }

    public double getPrp_stock() {
        return prp_stock;
    }

    public void setPrp_stock(double prp_stock) {
        this.prp_stock = prp_stock;
    }

    public double getPrp_stockminimo() {
        return prp_stockminimo;
    }

    public void setPrp_stockminimo(double prp_stockminimo) {
        this.prp_stockminimo = prp_stockminimo;
    }

    public double getPrp_compra() {
        return prp_compra;
    }

    public void setPrp_compra(double prp_compra) {
        this.prp_compra = prp_compra;
    }

    public double getPrp_venta1() {
        return prp_venta1;
    }

    public void setPrp_venta1(double prp_venta1) {
        this.prp_venta1 = prp_venta1;
    }

    public double getPrp_venta2() {
        return prp_venta2;
    }

    public void setPrp_venta2(double prp_venta2) {
        this.prp_venta2 = prp_venta2;
    }

    public double getPrp_venta3() {
        return prp_venta3;
    }

    public void setPrp_venta3(double prp_venta3) {
        this.prp_venta3 = prp_venta3;
    }

    public int getPrp_usuario() {
        return prp_usuario;
    }

    public void setPrp_usuario(int prp_usuario) {
        this.prp_usuario = prp_usuario;
    }

    public String getPrp_fechaingreso() {
        return prp_fechaingreso;
    }

    public void setPrp_fechaingreso(String prp_fechaingreso) {
        this.prp_fechaingreso = prp_fechaingreso;
    }

    public String getPrp_maquina() {
        return prp_maquina;
    }

    public void setPrp_maquina(String prp_maquina) {
        this.prp_maquina = prp_maquina;
    }

    public int getPrp_usuariomodificado() {
        return prp_usuariomodificado;
    }

    public void setPrp_usuariomodificado(int prp_usuariomodificado) {
        this.prp_usuariomodificado = prp_usuariomodificado;
    }

    public String getPrp_fechamodificado() {
        return prp_fechamodificado;
    }

    public void setPrp_fechamodificado(String prp_fechamodificado) {
        this.prp_fechamodificado = prp_fechamodificado;
    }

    public String getPrp_maquinamodificado() {
        return prp_maquinamodificado;
    }

    public void setPrp_maquinamodificado(String prp_maquinamodificado) {
        this.prp_maquinamodificado = prp_maquinamodificado;
    }

    public int getPrp_borrado() {
        return prp_borrado;
    }

    public void setPrp_borrado(int prp_borrado) {
        this.prp_borrado = prp_borrado;
    }

    public int getPrp_deposito() {
        return prp_deposito;
    }

    public void setPrp_deposito(int prp_deposito) {
        this.prp_deposito = prp_deposito;
    }

    public int getPrp_estado() {
        return prp_estado;
    }

    public void setPrp_estado(int prp_estado) {
        this.prp_estado = prp_estado;
    }

    public int getPrp_proveedor() {
        return prp_proveedor;
    }

    public void setPrp_proveedor(int prp_proveedor) {
        this.prp_proveedor = prp_proveedor;
    }

    public String getPrp_observacion() {
        return prp_observacion;
    }

    public void setPrp_observacion(String prp_observacion) {
        this.prp_observacion = prp_observacion;
    }

    public int getPrp_categoria() {
        return prp_categoria;
    }

    public void setPrp_categoria(int prp_categoria) {
        this.prp_categoria = prp_categoria;
    }

    public int getPrp_tipo() {
        return prp_tipo;
    }

    public void setPrp_tipo(int prp_tipo) {
        this.prp_tipo = prp_tipo;
    }

    public int getPrp_unidad() {
        return prp_unidad;
    }

    public void setPrp_unidad(int prp_unidad) {
        this.prp_unidad = prp_unidad;
    }

    public double getPrp_cantunidad() {
        return prp_cantunidad;
    }

    public void setPrp_cantunidad(double prp_cantunidad) {
        this.prp_cantunidad = prp_cantunidad;
    }

    public double getPrp_totalunidad() {
        return prp_totalunidad;
    }

    public void setPrp_totalunidad(double prp_totalunidad) {
        this.prp_totalunidad = prp_totalunidad;
    }

    public int getPrp_inventario() {
        return prp_inventario;
    }

    public void setPrp_inventario(int prp_inventario) {
        this.prp_inventario = prp_inventario;
    }
}
