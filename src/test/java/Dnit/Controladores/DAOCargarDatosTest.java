/*
 * Builds electronic-document data from sale rows 901 and 902 through DAOCargarDatos. It checks
 * header, currency, payment, items and tax totals, plus the header, invoice and branch lookups,
 * the printed KuDE, and the errors for a missing timbrado or exchange rate. Tests that consume an
 * invoice number read the counter with numeroTimbrado before and after the build.
 */
package Dnit.Controladores;

import static org.junit.jupiter.api.Assertions.*;

import Controler.DAOCotizacionWeb;
import ModeloDnit.Items;
import ModeloDnit.XmlDEVO;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import jdbc.Conexion;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/**
 * Datos del documento electronico (G9) sobre las filas 901-902 de datos.sql; cada armado corre en una
 * transaccion que se deshace, asi el numero de factura consumido no queda.
 */
class DAOCargarDatosTest {

    @Test
    void d1MantenimientoContadoEnGuaraniesAl10PorCiento() throws Exception {
        try (Connection con = transaccion()) {
            int numero = numeroTimbrado(con, 901);
            XmlDEVO de = DAOCargarDatos.cargarDatosMantenimiento(con, 901);
            // Building the document advances tim_numerodocumento by one. The document receives the
            // value from before the increment, padded to seven digits, so 42 becomes 0000042.
            assertEquals(numero + 1, numeroTimbrado(con, 901));
            assertEquals(String.format("%07d", numero), de.getTimbrado_numeroDocumento());
            assertTrue(de.getCodigoseguridad().matches("\\d{9}"));
            assertEquals("001", de.getTimbrado_establecimiento());
            assertEquals("80012345", de.getEmpresa_ruc());
            assertEquals(3, de.getEmpresa_actividadeconomica().size());
            assertEquals("PYG", de.getMoneda_codigo());
            assertEquals("JUAN PEREZ", de.getCliente().getNombre_receptor());
            assertEquals("Contado", de.getCondicion());
            assertEquals("EFECTIVO", de.getFormapago().get(0).getTipopagodescripcion());
            // For maintenance the cash line carries amount 0, unlike the vehicle sale below, where
            // it equals the total.
            assertEquals(0.0, de.getFormapago().get(0).getMonto());
            assertEquals(2, de.getProductos().size());
            assertEquals(600000, de.getProductos().get(1).getPrecio_total());
            // Totals include VAT: 1,100,000 at 10% holds 1,100,000/11 = 100,000 of tax.
            assertEquals(1100000, de.getTotal());
            assertEquals(100000, de.getTotal_iva10(), 0.001);
            assertEquals(1100000, de.getSubtotal_iva10());
            con.rollback();
        }
    }

    @Test
    void d1MantenimientoACreditoEnDolares() throws Exception {
        try (Connection con = transaccion()) {
            XmlDEVO de = DAOCargarDatos.cargarDatosMantenimiento(con, 902);
            assertEquals("USD", de.getMoneda_codigo());
            // The rate on the document is today's dollar buying rate from DAOCotizacionWeb, so the
            // expected value follows whatever that lookup returns.
            assertEquals(DAOCotizacionWeb.obtenerCotizacion(DAOCargarDatos.ut.fechaActual(), "dolar", "compra"), de.getCotizacion());
            assertTrue(de.getCotizacion() > 0);
            assertEquals("Crédito", de.getCondicion());
            assertEquals(2, de.getCantidad_cuota());
            // 440 dollars including 10% VAT gives 440/11 = 40 of tax.
            assertEquals(440, de.getTotal());
            assertEquals(40, de.getTotal_iva10(), 0.001);
            con.rollback();
        }
    }

    @Test
    void d2VentaDeVehiculoNuevoContadoAl10PorCiento() throws Exception {
        try (Connection con = transaccion()) {
            int numero = numeroTimbrado(con, 901);
            XmlDEVO de = DAOCargarDatos.cargarDatosVenta(con, 901);
            assertEquals(numero + 1, numeroTimbrado(con, 901));
            assertEquals("Contado", de.getCondicion());
            assertEquals("EFECTIVO", de.getFormapago().get(0).getTipopagodescripcion());
            // The vehicle cash payment carries the full 110,000,000, with tax of 110,000,000/11 =
            // 10,000,000 and no exempt part.
            assertEquals(110000000, de.getFormapago().get(0).getMonto());
            Items item = de.getProductos().get(0);
            assertEquals("TOY-AXIO", item.getCodigoproducto());
            assertEquals(1, item.getId_tipoimpuesto());
            assertEquals(100, item.getProporcion_iva());
            assertEquals(10000000, item.getLiquidacion_iva(), 0.001);
            assertEquals(0, de.getSubtotal_exenta());
            assertEquals(10000000, de.getTotal_iva10(), 0.001);
            assertEquals(110000000, de.getTotal());
            con.rollback();
        }
    }

    @Test
    void d2VentaDeVehiculoUsadoACreditoEnRegimenDeUsados() throws Exception {
        try (Connection con = transaccion()) {
            int numero = numeroTimbrado(con, 902);
            XmlDEVO de = DAOCargarDatos.cargarDatosVenta(con, 902);
            assertEquals(numero + 1, numeroTimbrado(con, 902));
            assertEquals("002", de.getTimbrado_establecimiento());
            // The establishment 002 on the document matches the VEHICULO timbrado of branch 2.
            assertEquals("SUCURSAL CAPIATA", DAOTimbradoFactura.busca(con, "VEHICULO", 2).getTim_sucursal());
            assertEquals("USD", de.getMoneda_codigo());
            assertEquals("Crédito", de.getCondicion());
            assertEquals(3, de.getCantidad_cuota());
            assertEquals(3, de.getCuotas().size());
            Items item = de.getProductos().get(0);
            // Tax type 4 taxes only part of the price. Of 10,000 net, 30% (3,000) is taxed, giving
            // 300 of VAT, and 7,000 is exempt, so the total is 7,000 + 3,000 + 300 = 10,300.
            assertEquals(4, item.getId_tipoimpuesto());
            assertEquals(30.0, item.getProporcion_iva());
            assertEquals(3000, item.getGravada_iva(), 0.001);
            assertEquals(300, item.getLiquidacion_iva(), 0.001);
            assertEquals(7000, item.getBase_exenta(), 0.001);
            assertEquals(7000, de.getSubtotal_exenta(), 0.001);
            assertEquals(3300, de.getSubtotal_iva10(), 0.001);
            assertEquals(10300, de.getTotal(), 0.001);
            con.rollback();
        }
    }

    @Test
    void d3CabeceraDelPresupuestoDeLaVenta() {
        // buscarCab returns ten strings with amounts in local format; for an unknown sale it
        // returns ten nulls rather than throwing.
        assertArrayEquals(new String[]{"2", "3456789", "11/03/2025", "ZVW30-9000002", "10.300,00", "2", "3", "1.300,00", "2", "902"},
                DAOCargarDatos.buscarCab(902));
        assertArrayEquals(new String[10], DAOCargarDatos.buscarCab(999));
    }

    @Test
    void d4ChasisFacturadoSoloConNumeroDeFacturaReal() {
        // Only the chassis whose sale holds a real invoice number gives 1; the other two give 0.
        assertEquals(1, DAOCargarDatos.buscarFactura("ZVW30-9000002"));
        assertEquals(0, DAOCargarDatos.buscarFactura("NZE161-9000001"));
        assertEquals(0, DAOCargarDatos.buscarFactura("SIN-VENTAS"));
    }

    @Test
    void d5SucursalDeLaVenta() {
        assertEquals(2, DAOCargarDatos.sabersucursal(902));
        // An unknown sale gives branch 0.
        assertEquals(0, DAOCargarDatos.sabersucursal(999));
    }

    @Test
    void d6ImprimeElKudeConTotalesCdcYQr() throws Exception {
        XmlDEVO de;
        // The document is built in a transaction that is rolled back; only the XmlDEVO in memory
        // is used afterwards.
        try (Connection con = transaccion()) {
            de = DAOCargarDatos.cargarDatosVenta(con, 901);
            con.rollback();
        }
        // The CDC is computed from the document fields. It must be 44 characters long and begin
        // with a fixed prefix followed by the number just assigned.
        String cdc = (String) DAOCargarDatos.ut.calcularID_DE(de).get("cdc");
        assertEquals(44, cdc.length());
        assertTrue(cdc.startsWith("01800123456001001" + de.getTimbrado_numeroDocumento()), cdc);
        de.setCdc(cdc);
        de.setLinkqr("https://ekuatia.set.gov.py/consultas/qr?Id=" + cdc);
        // imprimirDE writes to a path derived from the document number; the file is deleted first
        // so the read below sees only this print.
        File pdf = new File("c:/REPORTES/KuDE_001-001-" + de.getTimbrado_numeroDocumento() + ".pdf");
        pdf.delete();
        DAOCargarDatos.imprimirDE(de);
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            String texto = new PDFTextStripper().getText(doc);
            for (String s : new String[]{"HVN AUTOMOTORES S.A.", "RUC: 80012345-6", "Timbrado N°: 12345678", "JUAN PEREZ", "4567890-1",
                "TOYOTA COROLLA AXIO", "110.000.000,00", "10.000.000,00", "CDC: " + cdc}) {
                assertTrue(texto.contains(s), s);
            }
            // At least one named image on page 1 stands for the printed QR code.
            assertTrue(doc.getPage(0).getResources().getXObjectNames().iterator().hasNext(), "codigo QR");
        }
    }

    @Test
    void faltanTimbradoOCotizacion() throws Exception {
        try (Connection con = Conexion.conectar()) {
            // A branch with no active VEHICULO timbrado makes busca throw, with the branch number
            // in the message.
            Exception e = assertThrows(Exception.class, () -> DAOTimbradoFactura.busca(con, "VEHICULO", 99));
            assertEquals("NO HAY TIMBRADO VEHICULO ACTIVO PARA LA SUCURSAL 99", e.getMessage());
        }
        try (Connection con = Conexion.conectar()) {
            // The negative code -901 and the 1990 date keep this rate apart from real rows; it is
            // deleted in finally even if an assertion fails.
            con.createStatement().execute("insert into cotizacion (cot_codigo, cot_fecha, cot_dolarventa, cot_realventa, cot_pesoventa, cot_euroventa,"
                    + " cot_dolarcompra, cot_realcompra, cot_pesocompra, cot_eurocompra) values (-901, '01/01/1990', 6100, 1, 1, 1, 6000, 1, 1, 1)");
            try {
                // 15/06/1990 gets the rates of the 01/01/1990 row, while a date before that row
                // finds none and throws.
                assertEquals(6000, DAOCotizacionWeb.obtenerCotizacion("15/06/1990", "dolar", "compra"));
                assertEquals(6100, DAOCotizacionWeb.obtenerCotizacion("15/06/1990", "dolar", "venta"));
                assertThrows(Exception.class, () -> DAOCotizacionWeb.obtenerCotizacion("31/12/1989", "dolar", "compra"));
            } finally {
                con.createStatement().execute("delete from cotizacion where cot_codigo = -901");
            }
        }
    }

    /**
     * Autocommit is off so callers can roll back whatever the loaders wrote, including the
     * consumed invoice number.
     */
    static Connection transaccion() throws Exception {
        Connection con = Conexion.conectar();
        con.setAutoCommit(false);
        return con;
    }

    /**
     * Reads the pending document number of timbrado tim. The row must exist: if next() finds none,
     * getInt throws an SQLException.
     */
    static int numeroTimbrado(Connection con, int tim) throws Exception {
        ResultSet rs = con.createStatement().executeQuery("select tim_numerodocumento from timbrado_factura where tim_id = " + tim);
        rs.next();
        return rs.getInt(1);
    }
}
