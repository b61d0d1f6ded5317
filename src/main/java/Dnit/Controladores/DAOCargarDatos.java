/*
 * Builds the electronic-document model (XmlDEVO) for a sale or a maintenance sale, prints an
 * invoice from such a model, and reads sale header data. Both builders take a timbrado for the
 * "VEHICULO" type and copy its issuer data, currency, client, payment condition, payment methods,
 * items and IVA totals into a new XmlDEVO. Only after all of that succeeds do they call
 * DAOTimbradoFactura.aumentarNumeroFactura, so a failure earlier leaves the timbrado number
 * unchanged. The helper lookups use the static DB holder, which keeps one shared connection and
 * result set, and close it in their finally blocks. imprimirDE turns a filled XmlDEVO into header
 * and row data and passes them to DAOFactura for the PDF.
 */
package Dnit.Controladores;

import Controler.DAOCotizacionWeb;
import Controler.DAOFactura;

import Model.Factura_CabVO;
import Model.Factura_detalleVO;

import ModeloDnit.Actividad_economicaVO;
import ModeloDnit.ClienteDnitVO;
import ModeloDnit.CuotasVO;
import ModeloDnit.FormaDePagoVO;
import ModeloDnit.Items;
import ModeloDnit.Timbrado_facturaVO;
import ModeloDnit.XmlDEVO;

import Util.utGen;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jdbc.CadConexion;
import jdbc.DB;

/**
 * Has only static methods and one static utility instance, so callers use it without creating an
 * instance.
 */
public class DAOCargarDatos {

    /**
     * Shared by every method here for dates, time, number parsing and number formatting.
     */
    public static utGen ut = new utGen();

    /**
     * The result is marked as a maintenance document: nroventa is 0 and id_venta goes in
     * nroventamantenimiento. The header array comes from GenerarFactura.buscarCab, not from this
     * class's buscarCab, so its positions follow that method's layout. Here 0 selects the
     * currency, 1 the client, 4 the total, 7 the amount delivered and 8 the payment condition.
     */
    public static XmlDEVO cargarDatosMantenimiento(Connection con, int id_venta) throws Exception {
       
        GenerarFactura GenerarFact = new GenerarFactura();
        
        String data[] = GenerarFact.buscarCab(id_venta);
        
        int moneda = Integer.parseInt(data[0]);

        XmlDEVO xml = new XmlDEVO();
        xml.setNroventa(0);
        xml.setNrorecibo(0);
        xml.setNrofactlibre(0);
        xml.setNroventamantenimiento(id_venta);
        xml.setFechaemision(ut.fechaActual() + " " + ut.getHora());
        // Takes the next security code through the caller's connection before the timbrado is
        // read.
        xml.setCodigoseguridad(DAOCodigoSeguridad.next(con));
        // Maintenance documents always use branch 1, unlike cargarDatosVenta, which reads the
        // branch from the budget.
        int sucursalventa = 1;
        // The document number is read from this timbrado here and only advanced at the end of the
        // method.
        Timbrado_facturaVO timbrado1 = DAOTimbradoFactura.busca(con, "VEHICULO", sucursalventa);
        xml.setIdtimbrado(timbrado1.getTim_id());
        xml.setTimbrado_tipode(timbrado1.getTim_tipode_id());
        xml.setTimbrado_tipodde(timbrado1.getTim_tipode_descripcion());
        xml.setTimbrado_numero(timbrado1.getTim_numero());
        xml.setTimbrado_establecimiento(timbrado1.getTim_establecimiento());
        xml.setTimbrado_puntoExpedicion(timbrado1.getTim_punto_expedicion());
        xml.setTimbrado_numeroDocumento(ut.Completar_DE((timbrado1.getTim_numerodocumento() + ""), 7));
        xml.setTimbrado_fechainicio(timbrado1.getTim_fechainicio());
        xml.setId_tipotransaccion(1); //poner un condicional
        xml.setDetalle_tipotransaccion("Venta de mercadería");
        xml.setId_tipoimpuesto(1);
        xml.setDetalle_tipoimpuesto("IVA");
        //MONEDA//si el dato moneda es 1 es guaranies sino dolares
        double cotizacion = 0;
        // Currency 1 is guaraníes with cotizacion 0; any other value means US dollars at the
        // current buying rate. The rate is kept in the local variable so the payment methods below
        // get the same value.
        if (moneda == 1) {
            xml.setMoneda_codigo("PYG");
            xml.setMoneda_detalle("Guarani");
            xml.setMoneda_id(1);
            xml.setCotizacion(0);
        } else {
            cotizacion = DAOCotizacionWeb.obtenerCotizacion(ut.fechaActual(), "dolar", "compra");
            xml.setMoneda_codigo("USD");
            xml.setMoneda_detalle("US Dollar");
            xml.setMoneda_id(2);
            xml.setCotizacion(cotizacion);
        }
        xml.setEmpresa_ruc(timbrado1.getEmpresa().getEmd_ruc());
        xml.setEmpresa_dv(timbrado1.getEmpresa().getEmd_dv());
        xml.setEmpresa_tipo(timbrado1.getEmpresa().getEmd_tipo());
        xml.setEmpresa_tiporegimen(timbrado1.getEmpresa().getEmd_tiporegimen_id());
        xml.setEmpresa_nombre(timbrado1.getEmpresa().getEmd_nombre());
        xml.setEmpresa_direccion(timbrado1.getTim_direccion());
        xml.setEmpresa_numcasa(timbrado1.getTim_numcasa());
        xml.setEmpresa_nombrefantasia(timbrado1.getEmpresa().getEmd_nombre());
        xml.setEmpresa_telefono(timbrado1.getEmpresa().getEmd_telefono());
        xml.setEmpresa_email(timbrado1.getEmpresa().getEmd_email());
        xml.setEmpresa_sucursal(timbrado1.getTim_sucursal());
        xml.setEmpresa_departamentoid(timbrado1.getTim_departamentoid());
        xml.setEmpresa_departamento_descri(timbrado1.getTim_departamento());
        xml.setEmpresa_distritoid(timbrado1.getTim_distritoid());
        xml.setEmpresa_distrito_descri(timbrado1.getTim_distrito());
        xml.setEmpresa_ciudadid(timbrado1.getTim_ciudadid());
        xml.setEmpresa_ciudad_descri(timbrado1.getTim_ciudad());
        //ACTIVIDAD ECONOMICA
        List<Actividad_economicaVO> lista = DAOActividadEconomica.listar(con);
        xml.setEmpresa_actividadeconomica(lista);
        // The client is looked up by the cedula or RUC in position 1 of the header, using the
        // caller's connection.
        ClienteDnitVO cliente = DAOClienteDnit.buscaCliente_dnit(con, data[1]);
        xml.setCliente(cliente);
        //XXXXCONDICIONESXXXXXX

        xml.setIndicador_presencia(1);
        xml.setIndicador_presencia_descri("Operación presencial");

        // The string "0" means cash with no installments. Any other value means credit, and the
        // installment count is the size of the installment list.
        if (data[8].equals("0")) {
            xml.setCondicionid(1);
            xml.setCondicion("Contado");
            xml.setCantidad_cuota(0);
        } else {
            xml.setCondicionid(2);
            xml.setCondicion("Crédito");
            List<CuotasVO> cuotas = GenerarFactura.listarMantenimientoCuotaxml(id_venta);
            xml.setCuotas(cuotas);
            xml.setCantidad_cuota(cuotas.size());
        }

        // The budget number is passed as 0, so the payment methods are not tied to a budget for
        // maintenance.
        List<FormaDePagoVO> listafpago = DAOXml.listarFormapagoxml(0, cotizacion);

        // With no stored payment method, a single EFECTIVO entry with amount 0 in the document's
        // currency is used, so the list is never empty. Arrays.asList gives a fixed-size list.
        if (listafpago.size() == 0) {
            FormaDePagoVO formaPago = new FormaDePagoVO();
            formaPago.setTipopagoid(1);
            formaPago.setTipopagodescripcion("EFECTIVO");
            formaPago.setMonto(0.0);
            formaPago.setMoneda(xml.getMoneda_id());
            formaPago.setCodigomoneda(xml.getMoneda_codigo());
            formaPago.setMoneda_descripcion(xml.getMoneda_detalle());
            formaPago.setCotizacion(cotizacion);
            xml.setFormapago(Arrays.asList(formaPago));
        } else {
            xml.setFormapago(listafpago);
        }
        //TOTAL A ENTREGAR
        xml.setTotal_entrega(ut.cambNumero(data[7]));
        //XXXXXXITEMSXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
        List<Items> productos = GenerarFactura.buscaItemsxml(id_venta);

        // Item lines are listed only to the console. The totals below come from the header total,
        // not from adding up the items.
        double total = ut.cambNumero(data[4]);
        System.out.println("TOTAL:" + total);

        for (Items item : productos) {
            System.out.println("item -> " + item.getDescripcion());
        }

        /*CUENTAS*/ xml.setSubtotal_exenta(0.0);
        xml.setSubtotal_iva5(0.0);
        // The whole total is treated as 10% IVA-inclusive. For a total of 1,100,000 the IVA is
        // 1,100,000 / 11 = 100,000 and the taxed base is 1,100,000 / 1.1 = 1,000,000.
        xml.setSubtotal_iva10(total);
        xml.setTotal_iva5(0.0);
        xml.setTotal_iva10(total / 11);
        xml.setTotal_gravada5(0.0);
        xml.setTotal_gravada10(total / 1.1);
        xml.setTotal(total);

        xml.setProductos(productos);

        // Runs last, after every lookup above has succeeded.
        DAOTimbradoFactura.aumentarNumeroFactura(con, timbrado1.getTim_id());
        return xml;
    }

    /**
     * Builds the document for a vehicle sale identified by its sale number. It uses this class's
     * buscarCab, whose array positions are listed there. If no sale row matches, the positions
     * stay null and Integer.parseInt throws NumberFormatException before any document data is set.
     */
    public static XmlDEVO cargarDatosVenta(Connection con, int id_venta) throws Exception {

        String data[] = buscarCab(id_venta);
        int moneda = Integer.parseInt(data[0]);
        // The budget number (position 9) selects the installments and payment methods below.
        int nro_presupuesto = Integer.parseInt(data[9]);

        XmlDEVO xml = new XmlDEVO();
        xml.setNroventa(id_venta);
        xml.setNrorecibo(0);
        xml.setNrofactlibre(0);
        xml.setFechaemision(ut.fechaActual() + " " + ut.getHora());
        xml.setCodigoseguridad(DAOCodigoSeguridad.next(con));

        // The branch stored on the budget selects which "VEHICULO" timbrado is used.
        int sucursalventa = Integer.parseInt(data[8]);
        Timbrado_facturaVO timbrado1 = DAOTimbradoFactura.busca(con, "VEHICULO", sucursalventa);

        xml.setIdtimbrado(timbrado1.getTim_id());
        xml.setTimbrado_tipode(timbrado1.getTim_tipode_id());
        xml.setTimbrado_tipodde(timbrado1.getTim_tipode_descripcion());
        xml.setTimbrado_numero(timbrado1.getTim_numero());
        xml.setTimbrado_establecimiento(timbrado1.getTim_establecimiento());
        xml.setTimbrado_puntoExpedicion(timbrado1.getTim_punto_expedicion());
        xml.setTimbrado_numeroDocumento(ut.Completar_DE((timbrado1.getTim_numerodocumento() + ""), 7));
        xml.setTimbrado_fechainicio(timbrado1.getTim_fechainicio());

        xml.setId_tipotransaccion(1); //poner un condicional
        xml.setDetalle_tipotransaccion("Venta de mercadería");
        xml.setId_tipoimpuesto(1);
        xml.setDetalle_tipoimpuesto("IVA");
        //MONEDA//si el dato moneda es 1 es guaranies sino dolares
        double cotizacion = 0;

        if (moneda == 1) {
            xml.setMoneda_codigo("PYG");
            xml.setMoneda_detalle("Guarani");
            xml.setMoneda_id(1);
            xml.setCotizacion(0);
        } else {
            cotizacion = DAOCotizacionWeb.obtenerCotizacion(ut.fechaActual(), "dolar", "compra");
            xml.setMoneda_codigo("USD");
            xml.setMoneda_detalle("US Dollar");
            xml.setMoneda_id(2);
            xml.setCotizacion(cotizacion);
        }
        xml.setEmpresa_ruc(timbrado1.getEmpresa().getEmd_ruc());
        xml.setEmpresa_dv(timbrado1.getEmpresa().getEmd_dv());
        xml.setEmpresa_tipo(timbrado1.getEmpresa().getEmd_tipo());
        xml.setEmpresa_tiporegimen(timbrado1.getEmpresa().getEmd_tiporegimen_id());
        xml.setEmpresa_nombre(timbrado1.getEmpresa().getEmd_nombre());
        xml.setEmpresa_direccion(timbrado1.getTim_direccion());
        xml.setEmpresa_numcasa(timbrado1.getTim_numcasa());
        xml.setEmpresa_nombrefantasia(timbrado1.getEmpresa().getEmd_nombre());
        xml.setEmpresa_telefono(timbrado1.getEmpresa().getEmd_telefono());
        xml.setEmpresa_email(timbrado1.getEmpresa().getEmd_email());
        xml.setEmpresa_sucursal(timbrado1.getTim_sucursal());
        xml.setEmpresa_departamentoid(timbrado1.getTim_departamentoid());
        xml.setEmpresa_departamento_descri(timbrado1.getTim_departamento());
        xml.setEmpresa_distritoid(timbrado1.getTim_distritoid());
        xml.setEmpresa_distrito_descri(timbrado1.getTim_distrito());
        xml.setEmpresa_ciudadid(timbrado1.getTim_ciudadid());
        xml.setEmpresa_ciudad_descri(timbrado1.getTim_ciudad());

        //ACTIVIDAD ECONOMICA
        List<Actividad_economicaVO> lista = DAOActividadEconomica.listar(con);
        xml.setEmpresa_actividadeconomica(lista);

        // The client is looked up through a connection from CadConexion.conectarBASE() rather than
        // the con parameter.
        ClienteDnitVO cliente = DAOClienteDnit.buscaCliente_dnit(CadConexion.conectarBASE(), data[1]);
        xml.setCliente(cliente);

        //XXXXCONDICIONESXXXXXX
        xml.setIndicador_presencia(1);
        xml.setIndicador_presencia_descri("Operación presencial");

        // Payment form 1 is cash. Any other value is credit, and then the budget's installments
        // are attached.
        if (Integer.parseInt(data[5]) == 1) {
            xml.setCondicionid(1);
            xml.setCondicion("Contado");
        } else {
            xml.setCondicionid(2);
            xml.setCondicion("Crédito");

            List<CuotasVO> cuotas = DAOXml.listarCuotaxml(nro_presupuesto);
            xml.setCuotas(cuotas);
        }

        // The rate is passed so each payment method can carry it. With guaraníes it is 0.
        List<FormaDePagoVO> listafpago = DAOXml.listarFormapagoxml(nro_presupuesto, cotizacion);

        // Same fallback as in the maintenance builder: a single zero-amount EFECTIVO entry in the
        // document's currency.
        if (listafpago.size() == 0) {
            FormaDePagoVO formaPago = new FormaDePagoVO();
            formaPago.setTipopagoid(1);
            formaPago.setTipopagodescripcion("EFECTIVO");
            formaPago.setMonto(0.0);
            formaPago.setMoneda(xml.getMoneda_id());
            formaPago.setCodigomoneda(xml.getMoneda_codigo());
            formaPago.setMoneda_descripcion(xml.getMoneda_detalle());
            formaPago.setCotizacion(cotizacion);
            xml.setFormapago(Arrays.asList(formaPago));
        } else {
            xml.setFormapago(listafpago);
        }

        // The installment count comes from the budget header in both branches, including cash.
        xml.setCantidad_cuota(Integer.parseInt(data[6]));
        //TOTAL A ENTREGAR
        xml.setTotal_entrega(ut.cambNumero(data[7]));
        //XXXXXXITEMSXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
        Items productos = DAOXml.buscaItemsxml(data[3]);
        // Position 3 is the budget's vehicle value. It is used both to load the single item and to
        // check for an earlier invoice on the same chassis.
        int facturado = buscarFactura(data[3]);

        // The header total first becomes the unit and line price. The partial-tax branch may
        // overwrite it with the recomputed sum.
        double total = ut.cambNumero(data[4]);
        productos.setPrecio_unitario(total);
        productos.setPrecio_total(total);
        // Full 10% IVA applies only when the chassis has no earlier invoice and the item is not
        // "USADO". Otherwise the partial 30% taxed / 70% exempt split below is used.
        if (facturado == 0 && !productos.getEstado().equals("USADO")) {
            productos.setId_tipoimpuesto(1);
            productos.setDescripcion_tipoimpuesto("Gravado IVA");
            productos.setProporcion_iva(100);
            productos.setTasa_impuesto(10);
            productos.setGravada_iva(total / 1.1);
            productos.setLiquidacion_iva(total / 11);
            productos.setBase_exenta(0.0);
            /*CUENTAS*/
            xml.setSubtotal_exenta(0.0);
            xml.setSubtotal_iva5(0.0);
            xml.setSubtotal_iva10(total);
            xml.setTotal_iva5(0.0);
            xml.setTotal_iva10(total / 11);
            xml.setTotal_gravada5(0.0);
            xml.setTotal_gravada10(total / 1.1);
            xml.setTotal(total);
        } else {
            // The gross total is split with the factor 103: 30 parts taxed base, 3 parts IVA (10%
            // of 30) and 70 parts exempt. For 1,030,000 that gives 300,000 taxed, 30,000 IVA and
            // 700,000 exempt.
            double gravada = (100 * total * 30) / (10300);
            double liiva = gravada * 0.1;
            double exenta = (100 * total * 70) / (10300);
            // Adding the three parts back gives the original total, apart from floating-point
            // rounding. Prices and document totals are then set from this sum.
            total = gravada + liiva + exenta;
            productos.setPrecio_unitario(total);
            productos.setPrecio_total(total);
            productos.setId_tipoimpuesto(4);
            productos.setDescripcion_tipoimpuesto("Gravado parcial (Grav- Exento)");
            productos.setProporcion_iva(30.0);
            productos.setTasa_impuesto(10);
            productos.setGravada_iva(gravada);
            productos.setLiquidacion_iva(liiva);
            productos.setBase_exenta(exenta);
            /*CUENTAS*/
            xml.setSubtotal_exenta(productos.getBase_exenta());
            xml.setSubtotal_iva5(0.0);
            // The 10% subtotal is the taxed base plus its IVA. The exempt base is reported on its
            // own.
            xml.setSubtotal_iva10(productos.getGravada_iva() + productos.getLiquidacion_iva());
            xml.setTotal_iva5(0.0);
            xml.setTotal_iva10(productos.getLiquidacion_iva());
            xml.setTotal_gravada5(0.0);
            xml.setTotal_gravada10(productos.getGravada_iva());
            xml.setTotal(total);
        }

        // The document always carries exactly one item line for a vehicle sale.
        xml.setProductos(Arrays.asList(productos));

        // Runs only after the document is fully built, so an exception above leaves the timbrado
        // number unchanged.
        DAOTimbradoFactura.aumentarNumeroFactura(con, timbrado1.getTim_id());
        return xml;
    }

    /**
     * Reads one sale's budget header into a 10-slot array. Slots: 0 currency, 1 cedula, 2 date, 3
     * vehicle, 4 total (formatted), 5 payment form, 6 installment count, 7 amount delivered
     * (formatted), 8 branch, 9 budget id. Numeric values are stored as text, so callers parse them
     * again.
     */
    public static String[] buscarCab(int id_venta) {

        // With no matching row, or on an error, the array is returned with every slot still null.
        String datos[] = new String[10];
        try {
            DB.conecta();
            String sql = "SELECT prv_id, prv_moneda, prv_cedula, prv_fecha, prv_vehiculo,  prv_total, "
                    + "prv_formadepago, prv_cantidadcuota, prv_entregatotal, prv_sucursal "
                    + "FROM public.presupuesto_venta "
                    + "inner join ventacab on presupuesto_venta.prv_id = ventacab.ven_nropresupuesto "
                    + "where ventacab.ven_nro = " + id_venta;
            DB.executeSQLQuery(sql);
            // Only the first joined row is read. Any further rows for the same sale number are
            // ignored.
            if (DB.resultset.next()) {
                datos[0] = DB.resultset.getInt("prv_moneda") + "";
                datos[1] = DB.resultset.getString("prv_cedula");
                datos[2] = DB.resultset.getString("prv_fecha");
                datos[3] = DB.resultset.getString("prv_vehiculo");
                datos[4] = ut.cambDecimal(DB.resultset.getDouble("prv_total"));
                datos[5] = DB.resultset.getInt("prv_formadepago") + "";
                datos[6] = DB.resultset.getInt("prv_cantidadcuota") + "";
                datos[7] = ut.cambDecimal(DB.resultset.getDouble("prv_entregatotal"));
                datos[8] = DB.resultset.getInt("prv_sucursal") + "";
                datos[9] = DB.resultset.getInt("prv_id") + "";
            }

        } catch (Exception e) {
            // The error is only printed. The finally block still closes the shared connection
            // before this return completes.
            e.printStackTrace();
            return datos;
        } finally {
            DB.desconecta();
        }
        return datos;
    }

    /**
     * Returns 1 when any sale row for this chassis has a real invoice number, and 0 when none
     * does, no row matches, or the query fails. The CASE maps null, the all-zero number, the
     * blank-padded number and the empty string to 'NO'. Every other value counts as 'SI'.
     */
    public static int buscarFactura(String chasis) {

        int retornar = 0;
        try {
            DB.conecta();
            // Comillas duplicadas para que el valor no altere la consulta
            String chasisSeguro = chasis == null ? null : chasis.replace("'", "''");
            String sql = "SELECT factura, case when factura is null then 'NO' WHEN factura = '000-000-0000000' THEN 'NO' WHEN factura = '   -   -       ' then 'NO' WHEN factura = '' then 'NO' ELSE 'SI' end as estado, chasis FROM public.ventas where chasis = '"
                    + chasisSeguro + "'";

            DB.executeSQLQuery(sql);
            System.out.println("buscafactura -> " + sql);
            // Every matching row is checked, so a single invoiced row is enough to return 1.
            while (DB.resultset.next()) {
                String estado = DB.resultset.getString("estado");
                if (estado.equals("SI")) {
                    retornar = 1;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return retornar;
        } finally {
            DB.desconecta();
        }
        return retornar;
    }

    /**
     * Returns the branch of the budget linked to a sale number. It returns 0 when no row matches
     * or the query fails.
     */
    public static int sabersucursal(int id_venta) {
        int volver = 0;
        try {

            DB.conecta();
            String sql = "SELECT prv_sucursal FROM public.presupuesto_venta "
                    + "inner join ventacab on presupuesto_venta.prv_id = ventacab.ven_nropresupuesto "
                    + "where ventacab.ven_nro = " + id_venta;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("prv_sucursal");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
        return volver;
    }
    
    /**
     * Copies a built XmlDEVO into a Factura_CabVO header and a list of 8-column rows, then hands
     * both to DAOFactura.imprimirnotapdf. The header fields are mostly passed through
     * ut.cambDecimal as formatted strings.
     */
    public static void imprimirDE(XmlDEVO venta) {
        Factura_CabVO Cab = new Factura_CabVO();
        Factura_detalleVO detalle = new Factura_detalleVO();
        List<String[]> listado = new ArrayList<>();

        //Empresa
        String empresa = venta.getEmpresa_nombre();
        String direccion = venta.getEmpresa_direccion();
        String ciudad = venta.getEmpresa_ciudad_descri();
        String telefono = venta.getEmpresa_telefono();
        // The economic-activity text is a fixed string here, not the list stored in the document.
        String activadad_economica = "Comercio al por mayor de vehículos automotores nuevos - Comercio al por mayor de vehículos automotores usados - Mantenimiento y reparación eléctrica y electrónica de vehículos - Talleres de chapería y pintura - Comercio de partes, piezas y accesorios nuevos para vehículos automotores - Transporte terrestre de carga interdepartamental e internacional";

        String htmlContent = "<html><p><b> "
                + empresa + "</b></p><p><b></b> "
                + direccion + "</p><p><b>Ciudad:</b> "
                + ciudad + "</p><p><b>Teléfono:</b> "
                + telefono + "</p></html>";

        String htmlContenttitulo2 = "<html><p><b> "
                + "Actividad económica: " + "</b>" + activadad_economica+ "</p></html>";
        
        Cab.setTitulo(htmlContent);
        Cab.setTitulo2(htmlContenttitulo2);
        
        Cab.setRuc(venta.getEmpresa_ruc() + "-" + venta.getEmpresa_dv());
        Cab.setTimbrado(venta.getTimbrado_numero());
        Cab.setVigencia(venta.getTimbrado_fechainicio());
        Cab.setFatura(venta.getTimbrado_establecimiento() + "-" + venta.getTimbrado_puntoExpedicion() + "-" + venta.getTimbrado_numeroDocumento());

        Cab.setFecha(venta.getFechaemision());
        // The client's check digit is appended only when naturaleza_receptor is 1. Otherwise just
        // the RUC or document number is shown.
        Cab.setDocumento(venta.getCliente().getRuc() + (venta.getCliente().getNaturaleza_receptor() == 1 ? "-" + venta.getCliente().getDigito_verificador() : ""));

        Cab.setMoneda(venta.getMoneda_id());

        Cab.setTipo_cambio(ut.cambDecimal(venta.getCotizacion()));

        Cab.setTipo_operacion(venta.getDetalle_tipotransaccion());
        Cab.setCondicion_venta(venta.getCondicion());
        Cab.setRazon_social(venta.getCliente().getNombre_receptor());
        Cab.setDireccion(venta.getCliente().getDireccion());
        Cab.setTelefono(venta.getCliente().getTelefono());

        Cab.setExenta(ut.cambDecimal(venta.getSubtotal_exenta()));
        Cab.setSubtotal5(ut.cambDecimal(venta.getSubtotal_iva5()));
        Cab.setSubtotal10(ut.cambDecimal(venta.getSubtotal_iva10()));
        Cab.setTotal_operacion(ut.cambDecimal(venta.getTotal()));
        // Guaraní documents show the total as it is. Others multiply by the stored rate, so 10,000
        // at a rate of 7,300 shows 73,000,000.
        Cab.setTotal_guaranies(venta.getMoneda_id() == 1 ? ut.cambDecimal(venta.getTotal()) : (ut.cambDecimal(venta.getTotal() * venta.getCotizacion())));
        Cab.setLiquidacion5(ut.cambDecimal(venta.getTotal_iva5()));
        Cab.setLiquidacion10(ut.cambDecimal(venta.getTotal_iva10()));
        // The total IVA is the sum of the 5% and 10% liquidations.
        Cab.setTotaliva(ut.cambDecimal(venta.getTotal_iva5() + venta.getTotal_iva10()));
        Cab.setCdc(venta.getCdc());
        Cab.setLink(venta.getLinkqr());

        // Filas de detalle para la impresión
        for (Items pro : venta.getProductos()) {
            // A single detalle object is refilled on each pass. The row array below copies its
            // values out before the next item overwrites them.
            detalle.setCodigo(pro.getCodigoproducto());
            detalle.setDescripcion(pro.getDescripcion());
            detalle.setCantidad(ut.cambDecimal(pro.getCantidad()));
            detalle.setPrecio_unitario(ut.cambDecimal(pro.getPrecio_unitario()));
            detalle.setDescuento(ut.cambDecimal(0.0));
            detalle.setExentas(ut.cambDecimal(pro.getBase_exenta()));
            detalle.setTotal5(ut.cambDecimal(0.0));
            detalle.setTotal10(ut.cambDecimal(pro.getGravada_iva() + pro.getLiquidacion_iva()));

            // Column order: code, description, quantity, unit price, discount, exempt, 5% total,
            // 10% total. Discount and 5% are always formatted zeros.
            String[] datos = new String[]{detalle.getCodigo(), detalle.getDescripcion(), detalle.getCantidad(),
                detalle.getPrecio_unitario(), detalle.getDescuento(), detalle.getExentas(), detalle.getTotal5(), detalle.getTotal10()};
            listado.add(datos);
        }

        // The header and rows are passed together. Rows follow the order of the document's product
        // list.
        DAOFactura instanciaDAO = new DAOFactura();
        instanciaDAO.imprimirnotapdf(listado, Cab);
    }

}
