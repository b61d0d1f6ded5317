/*
 * Holds the header data of a printed electronic invoice as ready-to-print text: titles, tax and
 * stamp data, invoice number and date, customer data, the tax breakdown, totals, the control code
 * and a link. Apart from moneda, every field is a String, so nothing here calculates or rounds.
 * Any sum or tax must be computed elsewhere and formatted before the setters are called.
 * Factura_detalleVO holds the matching lines.
 */
package Model;

/** Cabecera del KuDE (factura electronica impresa); importes ya formateados "1.234,56". */
public class Factura_CabVO {
    /**
     * Two separate title lines. Each one is printed as given, and null means the setter was never
     * called.
     */
    private String titulo;
    private String titulo2;
    private String ruc;
    /**
     * Stamp number and validity are free text. This class never checks that the invoice date falls
     * inside the validity period.
     */
    private String timbrado;
    private String vigencia;
    private String fatura;
    private String fecha;
    private String documento;
    /**
     * The only numeric field in the header. It is an int currency code defaulting to 0, unlike
     * tipo_cambio next to it, which is preformatted text.
     */
    private int moneda;
    /**
     * The exchange rate arrives as formatted text, so it cannot be multiplied without parsing it
     * first.
     */
    private String tipo_cambio;
    private String tipo_operacion;
    private String condicion_venta;
    private String razon_social;
    private String direccion;
    private String telefono;
    /**
     * The exempt, 5% and 10% subtotals match the exentas, total5 and total10 columns of
     * Factura_detalleVO. Nothing here checks that the lines add up to these subtotals.
     */
    private String exenta;
    private String subtotal5;
    private String subtotal10;
    /**
     * Two totals are kept side by side: the operation total and the total in guaranies. When the
     * invoice is already in guaranies, nothing forces the two strings to be equal.
     */
    private String total_operacion;
    private String total_guaranies;
    /**
     * The two liquidation amounts and totaliva are separate strings, so totaliva is not recomputed
     * when one of the others changes. Because the values use the "1.234,56" style, reading one as
     * a number means dropping the dots and turning the comma into a point, which gives 1234.56.
     * Double.parseDouble on the raw text throws NumberFormatException.
     */
    private String liquidacion5;
    private String liquidacion10;
    private String totaliva;
    /**
     * The control code and the link are stored as opaque text, with no length or format check.
     */
    private String cdc;
    private String link;

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getTitulo2() {
        return titulo2;
    }

    public void setTitulo2(String titulo2) {
        this.titulo2 = titulo2;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getTimbrado() {
        return timbrado;
    }

    public void setTimbrado(String timbrado) {
        this.timbrado = timbrado;
    }

    public String getVigencia() {
        return vigencia;
    }

    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    public String getFatura() {
        return fatura;
    }

    public void setFatura(String fatura) {
        this.fatura = fatura;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getTipo_cambio() {
        return tipo_cambio;
    }

    public void setTipo_cambio(String tipo_cambio) {
        this.tipo_cambio = tipo_cambio;
    }

    public String getTipo_operacion() {
        return tipo_operacion;
    }

    public void setTipo_operacion(String tipo_operacion) {
        this.tipo_operacion = tipo_operacion;
    }

    public String getCondicion_venta() {
        return condicion_venta;
    }

    public void setCondicion_venta(String condicion_venta) {
        this.condicion_venta = condicion_venta;
    }

    public String getRazon_social() {
        return razon_social;
    }

    public void setRazon_social(String razon_social) {
        this.razon_social = razon_social;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getExenta() {
        return exenta;
    }

    public void setExenta(String exenta) {
        this.exenta = exenta;
    }

    public String getSubtotal5() {
        return subtotal5;
    }

    public void setSubtotal5(String subtotal5) {
        this.subtotal5 = subtotal5;
    }

    public String getSubtotal10() {
        return subtotal10;
    }

    public void setSubtotal10(String subtotal10) {
        this.subtotal10 = subtotal10;
    }

    public String getTotal_operacion() {
        return total_operacion;
    }

    public void setTotal_operacion(String total_operacion) {
        this.total_operacion = total_operacion;
    }

    public String getTotal_guaranies() {
        return total_guaranies;
    }

    public void setTotal_guaranies(String total_guaranies) {
        this.total_guaranies = total_guaranies;
    }

    public String getLiquidacion5() {
        return liquidacion5;
    }

    public void setLiquidacion5(String liquidacion5) {
        this.liquidacion5 = liquidacion5;
    }

    public String getLiquidacion10() {
        return liquidacion10;
    }

    public void setLiquidacion10(String liquidacion10) {
        this.liquidacion10 = liquidacion10;
    }

    public String getTotaliva() {
        return totaliva;
    }

    public void setTotaliva(String totaliva) {
        this.totaliva = totaliva;
    }

    public String getCdc() {
        return cdc;
    }

    public void setCdc(String cdc) {
        this.cdc = cdc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
