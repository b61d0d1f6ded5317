/*
 * Holds one line of the printed invoice, with every value, including quantity and price, kept as
 * preformatted String text. Lines carry no reference to a Factura_CabVO, so the caller keeps them
 * grouped with their header. Each setter stores its argument unchanged.
 */
package Model;

/** Linea del KuDE. */
public class Factura_detalleVO {
    private String codigo;
    private String descripcion;
    /**
     * Quantity is text like the amounts, so it is printed as given. Any arithmetic has to parse it
     * first.
     */
    private String cantidad;
    private String precio_unitario;
    /**
     * The discount is stored on its own. The line totals are not reduced by it here.
     */
    private String descuento;
    /**
     * One amount column per tax rate: exempt, 5% and 10%. They line up with exenta, subtotal5 and
     * subtotal10 in the header, but nothing here keeps them consistent.
     */
    private String exentas;
    private String total5;
    private String total10;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getPrecio_unitario() {
        return precio_unitario;
    }

    public void setPrecio_unitario(String precio_unitario) {
        this.precio_unitario = precio_unitario;
    }

    public String getDescuento() {
        return descuento;
    }

    public void setDescuento(String descuento) {
        this.descuento = descuento;
    }

    public String getExentas() {
        return exentas;
    }

    public void setExentas(String exentas) {
        this.exentas = exentas;
    }

    public String getTotal5() {
        return total5;
    }

    public void setTotal5(String total5) {
        this.total5 = total5;
    }

    public String getTotal10() {
        return total10;
    }

    public void setTotal10(String total10) {
        this.total10 = total10;
    }
}
