/*
 * Gathers everything needed to describe one electronic document in a single mutable object: source
 * sale or receipt numbers, issue date and security code, authorization data, transaction and tax
 * type, currency, issuing company, receiver, presence and payment condition, instalments,
 * payments, totals, item lines, and the resulting CDC and QR link. Company and authorization data
 * are flattened into prefixed fields instead of nesting EmpresaDnitVO or Timbrado_facturaVO, while
 * the receiver, economic activities, instalments, payments and items are nested objects or lists.
 * Every accessor stores or returns a value directly, so no total is computed here and the caller
 * fills the object before anything reads it.
 */
package ModeloDnit;

import java.util.List;

/** Datos de un documento electronico (DE) de SIFEN. */
public class XmlDEVO {

    /**
     * The four source numbers (sale, receipt, free invoice, maintenance sale) each default to 0
     * and are set independently, so any combination of them may be non-zero.
     */
    private int nroventa;
    private int nrorecibo;
    private int nrofactlibre;
    private int nroventamantenimiento;
    /**
     * Issue date kept as text; no format is checked.
     */
    private String fechaemision;
    /**
     * Security code as a String, so leading zeros set by the caller are kept.
     */
    private String codigoseguridad;
    /**
     * Int id of the authorization record, the same type as Timbrado_facturaVO.tim_id; the
     * timbrado_ fields after it hold that record's values in flat form.
     */
    private int idtimbrado;
    /**
     * Document type as an int id, with its text in timbrado_tipodde; the getter and setter keep
     * that spelling.
     */
    private int timbrado_tipode;
    private String timbrado_tipodde;
    private String timbrado_numero;
    private String timbrado_establecimiento;
    private String timbrado_puntoExpedicion;
    /**
     * Document number as a String, unlike the int tim_numerodocumento in Timbrado_facturaVO, so a
     * value such as 42 must be turned into text before it is set.
     */
    private String timbrado_numeroDocumento;
    private String timbrado_fechainicio;
    /**
     * Transaction type and tax type each come as an int id plus a text, set independently and
     * defaulting to 0 and null.
     */
    private int id_tipotransaccion;
    private String detalle_tipotransaccion;
    private int id_tipoimpuesto;
    private String detalle_tipoimpuesto;
    /**
     * Currency as code text, description text and int id; cotizacion defaults to 0.0, and nothing
     * here uses it to convert amounts.
     */
    private String moneda_codigo;
    private String moneda_detalle;
    private int moneda_id;
    private double cotizacion;
    /**
     * Issuer data flattened from the company and branch records: RUC text with its int verifier
     * digit, type and regime codes, names, address, contact, and place ids with names. Nothing
     * keeps these in step with an EmpresaDnitVO or Timbrado_facturaVO.
     */
    private String empresa_ruc;
    private int empresa_dv;
    private int empresa_tipo;
    private int empresa_tiporegimen;
    private String empresa_nombre;
    private String empresa_direccion;
    private String empresa_numcasa;
    /**
     * Trade name; EmpresaDnitVO has no field for it, so it cannot be copied from that class.
     */
    private String empresa_nombrefantasia;
    private String empresa_telefono;
    private String empresa_email;
    private String empresa_sucursal;
    private int empresa_departamentoid;
    private String empresa_departamento_descri;
    private int empresa_distritoid;
    private String empresa_distrito_descri;
    private int empresa_ciudadid;
    private String empresa_ciudad_descri;
    /**
     * List of economic activities; null until set, so iterating it on a fresh instance throws
     * NullPointerException.
     */
    private List<Actividad_economicaVO> empresa_actividadeconomica;
    /**
     * Receiver as a nested ClienteDnitVO, stored by reference and null until set.
     */
    private ClienteDnitVO cliente;
    /**
     * Presence indicator as an int id and its text, set independently.
     */
    private int indicador_presencia;
    private String indicador_presencia_descri;
    /**
     * Payment condition as an int id and text; cantidad_cuota is a separate int and is not checked
     * against the size of cuotas, so a count of 3 with a two-element list is accepted.
     */
    private int condicionid;
    private String condicion;
    private int cantidad_cuota;
    /**
     * Instalment and payment lists, both null until set.
     */
    private List<CuotasVO> cuotas;
    private List<FormaDePagoVO> formapago;
    /**
     * Stored on its own, not summed from formapago: with two payments of 50.0 it stays 0.0 until
     * setTotal_entrega(100.0) is called.
     */
    private double total_entrega;
    /**
     * Subtotals per tax band, the tax amounts and taxed bases for the 5 and 10 bands, and the
     * grand total are independent doubles; none is derived from productos, so the caller must sum
     * the item values and set each one.
     */
    private double subtotal_exenta;
    private double subtotal_iva5;
    private double subtotal_iva10;
    private double total_iva5;
    private double total_iva10;
    private double total_gravada5;
    private double total_gravada10;
    /**
     * Item totals of 110.0 and 52.5 do not change this field; it reads 0.0 until setTotal(162.5)
     * is called.
     */
    private double total;
    /**
     * Item lines of the document, null until set.
     */
    private List<Items> productos;
    /**
     * CDC and QR link as text, null until set.
     */
    private String cdc;
    private String linkqr;

    public int getNroventa() {
        return nroventa;
    }

    public void setNroventa(int nroventa) {
        this.nroventa = nroventa;
    }

    public int getNrorecibo() {
        return nrorecibo;
    }

    public void setNrorecibo(int nrorecibo) {
        this.nrorecibo = nrorecibo;
    }

    public int getNrofactlibre() {
        return nrofactlibre;
    }

    public void setNrofactlibre(int nrofactlibre) {
        this.nrofactlibre = nrofactlibre;
    }

    public int getNroventamantenimiento() {
        return nroventamantenimiento;
    }

    public void setNroventamantenimiento(int nroventamantenimiento) {
        this.nroventamantenimiento = nroventamantenimiento;
    }

    public String getFechaemision() {
        return fechaemision;
    }

    public void setFechaemision(String fechaemision) {
        this.fechaemision = fechaemision;
    }

    public String getCodigoseguridad() {
        return codigoseguridad;
    }

    public void setCodigoseguridad(String codigoseguridad) {
        this.codigoseguridad = codigoseguridad;
    }

    public int getIdtimbrado() {
        return idtimbrado;
    }

    public void setIdtimbrado(int idtimbrado) {
        this.idtimbrado = idtimbrado;
    }

    public int getTimbrado_tipode() {
        return timbrado_tipode;
    }

    public void setTimbrado_tipode(int timbrado_tipode) {
        this.timbrado_tipode = timbrado_tipode;
    }

    public String getTimbrado_tipodde() {
        return timbrado_tipodde;
    }

    public void setTimbrado_tipodde(String timbrado_tipodde) {
        this.timbrado_tipodde = timbrado_tipodde;
    }

    public String getTimbrado_numero() {
        return timbrado_numero;
    }

    public void setTimbrado_numero(String timbrado_numero) {
        this.timbrado_numero = timbrado_numero;
    }

    public String getTimbrado_establecimiento() {
        return timbrado_establecimiento;
    }

    public void setTimbrado_establecimiento(String timbrado_establecimiento) {
        this.timbrado_establecimiento = timbrado_establecimiento;
    }

    public String getTimbrado_puntoExpedicion() {
        return timbrado_puntoExpedicion;
    }

    public void setTimbrado_puntoExpedicion(String timbrado_puntoExpedicion) {
        this.timbrado_puntoExpedicion = timbrado_puntoExpedicion;
    }

    public String getTimbrado_numeroDocumento() {
        return timbrado_numeroDocumento;
    }

    public void setTimbrado_numeroDocumento(String timbrado_numeroDocumento) {
        this.timbrado_numeroDocumento = timbrado_numeroDocumento;
    }

    public String getTimbrado_fechainicio() {
        return timbrado_fechainicio;
    }

    public void setTimbrado_fechainicio(String timbrado_fechainicio) {
        this.timbrado_fechainicio = timbrado_fechainicio;
    }

    public int getId_tipotransaccion() {
        return id_tipotransaccion;
    }

    public void setId_tipotransaccion(int id_tipotransaccion) {
        this.id_tipotransaccion = id_tipotransaccion;
    }

    public String getDetalle_tipotransaccion() {
        return detalle_tipotransaccion;
    }

    public void setDetalle_tipotransaccion(String detalle_tipotransaccion) {
        this.detalle_tipotransaccion = detalle_tipotransaccion;
    }

    public int getId_tipoimpuesto() {
        return id_tipoimpuesto;
    }

    public void setId_tipoimpuesto(int id_tipoimpuesto) {
        this.id_tipoimpuesto = id_tipoimpuesto;
    }

    public String getDetalle_tipoimpuesto() {
        return detalle_tipoimpuesto;
    }

    public void setDetalle_tipoimpuesto(String detalle_tipoimpuesto) {
        this.detalle_tipoimpuesto = detalle_tipoimpuesto;
    }

    public String getMoneda_codigo() {
        return moneda_codigo;
    }

    public void setMoneda_codigo(String moneda_codigo) {
        this.moneda_codigo = moneda_codigo;
    }

    public String getMoneda_detalle() {
        return moneda_detalle;
    }

    public void setMoneda_detalle(String moneda_detalle) {
        this.moneda_detalle = moneda_detalle;
    }

    public int getMoneda_id() {
        return moneda_id;
    }

    public void setMoneda_id(int moneda_id) {
        this.moneda_id = moneda_id;
    }

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }

    public String getEmpresa_ruc() {
        return empresa_ruc;
    }

    public void setEmpresa_ruc(String empresa_ruc) {
        this.empresa_ruc = empresa_ruc;
    }

    public int getEmpresa_dv() {
        return empresa_dv;
    }

    public void setEmpresa_dv(int empresa_dv) {
        this.empresa_dv = empresa_dv;
    }

    public int getEmpresa_tipo() {
        return empresa_tipo;
    }

    public void setEmpresa_tipo(int empresa_tipo) {
        this.empresa_tipo = empresa_tipo;
    }

    public int getEmpresa_tiporegimen() {
        return empresa_tiporegimen;
    }

    public void setEmpresa_tiporegimen(int empresa_tiporegimen) {
        this.empresa_tiporegimen = empresa_tiporegimen;
    }

    public String getEmpresa_nombre() {
        return empresa_nombre;
    }

    public void setEmpresa_nombre(String empresa_nombre) {
        this.empresa_nombre = empresa_nombre;
    }

    public String getEmpresa_direccion() {
        return empresa_direccion;
    }

    public void setEmpresa_direccion(String empresa_direccion) {
        this.empresa_direccion = empresa_direccion;
    }

    public String getEmpresa_numcasa() {
        return empresa_numcasa;
    }

    public void setEmpresa_numcasa(String empresa_numcasa) {
        this.empresa_numcasa = empresa_numcasa;
    }

    public String getEmpresa_nombrefantasia() {
        return empresa_nombrefantasia;
    }

    public void setEmpresa_nombrefantasia(String empresa_nombrefantasia) {
        this.empresa_nombrefantasia = empresa_nombrefantasia;
    }

    public String getEmpresa_telefono() {
        return empresa_telefono;
    }

    public void setEmpresa_telefono(String empresa_telefono) {
        this.empresa_telefono = empresa_telefono;
    }

    public String getEmpresa_email() {
        return empresa_email;
    }

    public void setEmpresa_email(String empresa_email) {
        this.empresa_email = empresa_email;
    }

    public String getEmpresa_sucursal() {
        return empresa_sucursal;
    }

    public void setEmpresa_sucursal(String empresa_sucursal) {
        this.empresa_sucursal = empresa_sucursal;
    }

    public int getEmpresa_departamentoid() {
        return empresa_departamentoid;
    }

    public void setEmpresa_departamentoid(int empresa_departamentoid) {
        this.empresa_departamentoid = empresa_departamentoid;
    }

    public String getEmpresa_departamento_descri() {
        return empresa_departamento_descri;
    }

    public void setEmpresa_departamento_descri(String empresa_departamento_descri) {
        this.empresa_departamento_descri = empresa_departamento_descri;
    }

    public int getEmpresa_distritoid() {
        return empresa_distritoid;
    }

    public void setEmpresa_distritoid(int empresa_distritoid) {
        this.empresa_distritoid = empresa_distritoid;
    }

    public String getEmpresa_distrito_descri() {
        return empresa_distrito_descri;
    }

    public void setEmpresa_distrito_descri(String empresa_distrito_descri) {
        this.empresa_distrito_descri = empresa_distrito_descri;
    }

    public int getEmpresa_ciudadid() {
        return empresa_ciudadid;
    }

    public void setEmpresa_ciudadid(int empresa_ciudadid) {
        this.empresa_ciudadid = empresa_ciudadid;
    }

    public String getEmpresa_ciudad_descri() {
        return empresa_ciudad_descri;
    }

    public void setEmpresa_ciudad_descri(String empresa_ciudad_descri) {
        this.empresa_ciudad_descri = empresa_ciudad_descri;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's activities.
     */
    public List<Actividad_economicaVO> getEmpresa_actividadeconomica() {
        return empresa_actividadeconomica;
    }

    /**
     * Keeps the given list without copying, so later changes the caller makes to it show through
     * here.
     */
    public void setEmpresa_actividadeconomica(List<Actividad_economicaVO> empresa_actividadeconomica) {
        this.empresa_actividadeconomica = empresa_actividadeconomica;
    }

    /**
     * Returns the same ClienteDnitVO instance, so setting fields on it alters this document's
     * receiver.
     */
    public ClienteDnitVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteDnitVO cliente) {
        this.cliente = cliente;
    }

    public int getIndicador_presencia() {
        return indicador_presencia;
    }

    public void setIndicador_presencia(int indicador_presencia) {
        this.indicador_presencia = indicador_presencia;
    }

    public String getIndicador_presencia_descri() {
        return indicador_presencia_descri;
    }

    public void setIndicador_presencia_descri(String indicador_presencia_descri) {
        this.indicador_presencia_descri = indicador_presencia_descri;
    }

    public int getCondicionid() {
        return condicionid;
    }

    public void setCondicionid(int condicionid) {
        this.condicionid = condicionid;
    }

    public String getCondicion() {
        return condicion;
    }

    public void setCondicion(String condicion) {
        this.condicion = condicion;
    }

    public int getCantidad_cuota() {
        return cantidad_cuota;
    }

    /**
     * Accepts any int, including 0 or negative counts.
     */
    public void setCantidad_cuota(int cantidad_cuota) {
        this.cantidad_cuota = cantidad_cuota;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<CuotasVO> getCuotas() {
        return cuotas;
    }

    /**
     * Keeps the caller's list reference; removing an instalment from it afterwards also removes it
     * here.
     */
    public void setCuotas(List<CuotasVO> cuotas) {
        this.cuotas = cuotas;
    }

    /**
     * Returns the stored list itself, so the caller sees and can change the same payment entries.
     */
    public List<FormaDePagoVO> getFormapago() {
        return formapago;
    }

    /**
     * Stores the list reference as given; total_entrega is not updated from it.
     */
    public void setFormapago(List<FormaDePagoVO> formapago) {
        this.formapago = formapago;
    }

    public double getTotal_entrega() {
        return total_entrega;
    }

    public void setTotal_entrega(double total_entrega) {
        this.total_entrega = total_entrega;
    }

    public double getSubtotal_exenta() {
        return subtotal_exenta;
    }

    public void setSubtotal_exenta(double subtotal_exenta) {
        this.subtotal_exenta = subtotal_exenta;
    }

    public double getSubtotal_iva5() {
        return subtotal_iva5;
    }

    public void setSubtotal_iva5(double subtotal_iva5) {
        this.subtotal_iva5 = subtotal_iva5;
    }

    public double getSubtotal_iva10() {
        return subtotal_iva10;
    }

    public void setSubtotal_iva10(double subtotal_iva10) {
        this.subtotal_iva10 = subtotal_iva10;
    }

    public double getTotal_iva5() {
        return total_iva5;
    }

    public void setTotal_iva5(double total_iva5) {
        this.total_iva5 = total_iva5;
    }

    public double getTotal_iva10() {
        return total_iva10;
    }

    public void setTotal_iva10(double total_iva10) {
        this.total_iva10 = total_iva10;
    }

    public double getTotal_gravada5() {
        return total_gravada5;
    }

    public void setTotal_gravada5(double total_gravada5) {
        this.total_gravada5 = total_gravada5;
    }

    public double getTotal_gravada10() {
        return total_gravada10;
    }

    public void setTotal_gravada10(double total_gravada10) {
        this.total_gravada10 = total_gravada10;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Overwrites total only; the subtotal and tax fields keep their values.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Returns the stored item list, not a copy.
     */
    public List<Items> getProductos() {
        return productos;
    }

    /**
     * Stores the list reference as given; no subtotal or total field is recalculated from it.
     */
    public void setProductos(List<Items> productos) {
        this.productos = productos;
    }

    public String getCdc() {
        return cdc;
    }

    /**
     * Stores the CDC text unchanged, without checking its length or content.
     */
    public void setCdc(String cdc) {
        this.cdc = cdc;
    }

    public String getLinkqr() {
        return linkqr;
    }

    public void setLinkqr(String linkqr) {
        this.linkqr = linkqr;
    }
}
