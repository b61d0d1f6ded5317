/*
 * Holds one paint-sale line: product codes and text, quantity and price, amounts, the sale it
 * belongs to through vpd_venta, and a chassis and piece value. All fields are independent plain
 * properties with no derived values.
 */
package Model;

/** Linea de venta de pintura (tabla ventapintura_det). */
public class VentaPinturaDetVO {

    private int vpd_codigo;
    /**
     * Sale number linking this line to a header; it has the same int type as
     * VentaPinturaCabVO.vep_codigo.
     */
    private int vpd_venta;
    /**
     * vpd_codigopro is a String code, while vpd_id_pro holds a separate int product id; the two
     * are set independently and nothing keeps them in step.
     */
    private String vpd_codigopro;
    private String vpd_detallepro;
    private double vpd_cantidad;
    private double vpd_precio;
    /**
     * Currency as text here, unlike the int vep_moneda of the header, so comparing them needs a
     * conversion.
     */
    private String vpd_moneda;
    /**
     * Not computed from quantity and price: vpd_cantidad 4 and vpd_precio 2.5 leave vpd_monto at
     * 0.0 until setVpd_monto(10.0) is called.
     */
    private double vpd_monto;
    private double vpd_compra;
    private int vpd_id_pro;
    private String vpd_chasis;
    private double vpd_pieza;

    public int getVpd_codigo() {
        return vpd_codigo;
    }

    public void setVpd_codigo(int vpd_codigo) {
        this.vpd_codigo = vpd_codigo;
    }

    public int getVpd_venta() {
        return vpd_venta;
    }

    public void setVpd_venta(int vpd_venta) {
        this.vpd_venta = vpd_venta;
    }

    public String getVpd_codigopro() {
        return vpd_codigopro;
    }

    public void setVpd_codigopro(String vpd_codigopro) {
        this.vpd_codigopro = vpd_codigopro;
    }

    public String getVpd_detallepro() {
        return vpd_detallepro;
    }

    public void setVpd_detallepro(String vpd_detallepro) {
        this.vpd_detallepro = vpd_detallepro;
    }

    public double getVpd_cantidad() {
        return vpd_cantidad;
    }

    public void setVpd_cantidad(double vpd_cantidad) {
        this.vpd_cantidad = vpd_cantidad;
    }

    public double getVpd_precio() {
        return vpd_precio;
    }

    public void setVpd_precio(double vpd_precio) {
        this.vpd_precio = vpd_precio;
    }

    public String getVpd_moneda() {
        return vpd_moneda;
    }

    public void setVpd_moneda(String vpd_moneda) {
        this.vpd_moneda = vpd_moneda;
    }

    public double getVpd_monto() {
        return vpd_monto;
    }

    public void setVpd_monto(double vpd_monto) {
        this.vpd_monto = vpd_monto;
    }

    public double getVpd_compra() {
        return vpd_compra;
    }

    public void setVpd_compra(double vpd_compra) {
        this.vpd_compra = vpd_compra;
    }

    public int getVpd_id_pro() {
        return vpd_id_pro;
    }

    public void setVpd_id_pro(int vpd_id_pro) {
        this.vpd_id_pro = vpd_id_pro;
    }

    public String getVpd_chasis() {
        return vpd_chasis;
    }

    public void setVpd_chasis(String vpd_chasis) {
        this.vpd_chasis = vpd_chasis;
    }

    public double getVpd_pieza() {
        return vpd_pieza;
    }

    public void setVpd_pieza(double vpd_pieza) {
        this.vpd_pieza = vpd_pieza;
    }
}
