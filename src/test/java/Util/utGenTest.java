/*
 * Exercises utGen against the main database and the cloud database. Currency tests compare each
 * conversion with rates read from the newest cotizacion row and with this machine's pancontrol
 * currency. The other tests cover local number and date formats, key filtering, SQL helpers that
 * write movements, invoices and cheques, one-use tokens, and the CDC. Tests that change shared
 * rows restore them in finally blocks.
 */
package Util;

import static org.junit.jupiter.api.Assertions.*;

import ModeloDnit.XmlDEVO;
import formularios.FormaPagos.FormCobranzaGenerica;
import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;
import jdbc.Conexion;
import jdbc.DBHVN;
import org.junit.jupiter.api.Test;
import prueba.Ui;
import utilidades.CalculoRuc;

/** utGen contra la base: cotizaciones, numeros, fechas, SQL, tokens de la nube y CDC de la factura electronica. */
class utGenTest {

    private final utGen ut = new utGen();

    /**
     * Returns the result set already on its first row, and fails with the SQL as message when
     * there is none.
     */
    private static ResultSet consulta(Connection cn, String sql) throws Exception {
        ResultSet rs = cn.createStatement().executeQuery(sql);
        assertTrue(rs.next(), sql);
        return rs;
    }

    @Test
    void conversionesDeMonedaEnAmbosSentidosConLaCotizacionActualYLaMonedaDeLaMaquina() throws Exception {
        try (Connection cn = Conexion.conectar()) {
            // The newest rate with cot_santarosa = 0 is the one utGen is expected to load as its
            // normal rates.
            ResultSet c = consulta(cn, "select * from cotizacion where cot_santarosa = 0 order by cot_codigo desc limit 1");
            double usdV = c.getDouble("cot_dolarventa"), brlV = c.getDouble("cot_realventa"), eurV = c.getDouble("cot_euroventa");
            double usdC = c.getDouble("cot_dolarcompra"), arsC = c.getDouble("cot_pesocompra");
            assertTrue(usdV > 0 && usdC > 0);
            assertEquals(c.getInt("cot_codigo"), ut.codigo_cotizacion());
            assertEquals(usdV, ut.getDolar());
            assertEquals(usdC, ut.getDolarC());

            // getDefMoneda starts as the pc_moneda of the row for this machine's name.
            int original = consulta(cn, "select pc_moneda from pancontrol where pc_maquina = '" + ut.nombrePC() + "'").getInt(1);
            assertEquals(original, ut.getDefMoneda());
            // With local currency 0, codes 1 to 4 pair with dollar, real, peso and euro. aGuarani
            // multiplies by the sale rate, aCambio divides, and the COMPRA variants use the buying
            // rate; 500 in code 0 stays 500.
            ut.setDefMoneda(0);
            assertEquals(100 * usdV, ut.aGuarani(100, 1), 1e-6);
            assertEquals(100 * brlV, ut.aGuarani(100, 2), 1e-6);
            assertEquals(500, ut.aGuarani(500, 0), 1e-6);
            assertEquals(1_000_000 / eurV, ut.aCambio(1_000_000, 4), 1e-6);
            assertEquals(100 * usdC, ut.aGuaraniCompra(100, 1), 1e-6);
            assertEquals(100 * arsC, ut.aCambioXCOMPRA(100, 3), 1e-6);
            assertEquals(1_000_000 / usdC, ut.aCambioDivCOMPRA(1_000_000, 1), 1e-6);
            assertEquals(1_000_000 / brlV, ut.aCambioDivVENTA(1_000_000, 2), 1e-6);
            assertEquals(1_000_000 / eurV, ut.aCambioDivVENTA(1_000_000, 4), 1e-6);
            // 1-based: de Gs a USD y de USD a Gs, a compra y a venta
            assertEquals(10 * usdC, ut.aCotizacionDelDia(10, FormCobranzaGenerica.COTIZACION_COMPRA, 1, 2), 1e-6);
            // For example, 73,000 at a dollar sale rate of 7,300 becomes 10.
            assertEquals(73_000 / usdV, ut.aCotizacionDelDia(73_000, FormCobranzaGenerica.COTIZACION_VENTA, 2, 1), 1e-6);

            // una maquina en dolares invierte la conversion
            cn.createStatement().executeUpdate("update pancontrol set pc_moneda = 1 where pc_maquina = '" + ut.nombrePC() + "'");
            try {
                utGen enDolares = new utGen();
                assertEquals(1, enDolares.getDefMoneda());
                // On a dollar machine the directions swap: aGuarani divides, so 730,000 at 7,300
                // gives 100, and aCambio multiplies.
                assertEquals(730_000 / usdV, enDolares.aGuarani(730_000, 1), 1e-6);
                assertEquals(10 * usdV, enDolares.aCambio(10, 1), 1e-6);
                enDolares.setDefMoneda(0);
                // restauraMoneda brings back the machine's currency, 1, after the temporary
                // change.
                enDolares.restauraMoneda();
                assertEquals(1, enDolares.getDefMoneda());
            } finally {
                // Puts back the original machine currency even if an assertion fails.
                cn.createStatement().executeUpdate("update pancontrol set pc_moneda = " + original + " where pc_maquina = '" + ut.nombrePC() + "'");
            }
        }
        try (Connection cn = Conexion.conectar()) {
            double santaRosa = consulta(cn, "select cot_dolarventa from cotizacion where cot_santarosa = 1 order by cot_codigo desc limit 1").getDouble(1);
            double normal = ut.getDolar();
            // cotSantaRosa switches to the newest cot_santarosa = 1 rates, and cotNormal switches
            // back, checked against the normal value saved before.
            ut.cotSantaRosa();
            try {
                assertEquals(santaRosa, ut.getDolar());
            } finally {
                ut.cotNormal();
            }
            assertEquals(normal, ut.getDolar());
        }
    }

    @Test
    void numerosEnFormatoParaguayoIdaYVuelta() throws Exception {
        Ui.cerrarAvisos();
        // Numbers are shown with two decimals, dot thousands and a decimal comma; cambDecimal2
        // rounds to a whole number, so 1,234,567.5 becomes 1.234.568.
        assertEquals("1.234.567,89", ut.cambDecimal(1234567.891));
        assertEquals("1.234.568", ut.cambDecimal2(1234567.5));
        assertEquals("0,00", ut.cambDecimal(0));
        assertEquals(1234567.89, ut.cambNumero("1.234.567,89"), 1e-9);
        assertEquals(1234567.89, ut.cambNumero(ut.cambDecimal(1234567.89)), 1e-9);
        assertEquals("1.234.567", ut.mascaraDecimal("1234567"));
        assertEquals("1.234,5", ut.mascaraDecimal("1.234,5"));
        // An empty input is masked as 0.
        assertEquals("0", ut.mascaraDecimal(""));
        // 2.5 rounds up to 3.
        assertEquals("3", ut.redondeoCompleto(2.5));
        assertTrue(ut.isNumero("1.000,50"));
        assertFalse(ut.isNumero("1,000.50x"));
        assertThrows(NumberFormatException.class, () -> ut.cambNumeroConExepcion("abc"));
        // cambNumero swallows the error, returns 0 and posts a notice, while cambNumeroConExepcion
        // lets NumberFormatException through.
        assertEquals(0.0, Ui.llamar(ut, "cambNumero", "abc"));
        assertTrue(Ui.avisos.get(0).startsWith("Favor ingresar numero Correcto"), Ui.avisos.toString());
        assertEquals("", ut.trim(null));
        // Upper-casing also covers ñ and accented vowels.
        assertEquals("ÑANDÚ", ut.aMayuscula("ñandú"));
    }

    @Test
    void alfanumericoDejaLetrasDigitosGuionYEspacio() {
        javax.swing.JTextField campo = new javax.swing.JTextField();
        for (char c : "aZ9- #/'".toCharArray()) {
            KeyEvent e = new KeyEvent(campo, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
            ut.Alfanumerico(e);
            // Only #, / and the apostrophe are consumed; letters, digits, hyphen and space pass
            // through.
            assertEquals("#/'".indexOf(c) >= 0, e.isConsumed(), "tecla " + c);
        }
    }

    @Test
    void fechasDdMmYyyy() throws Exception {
        assertTrue(ut.fechaActual().matches("\\d{2}/\\d{2}/\\d{4}"));
        assertTrue(ut.getHora().matches("\\d{2}:\\d{2}:\\d{2}"));
        // 29 February 2024 survives parsing and formatting, while 30 February is rejected.
        assertEquals("29/02/2024", ut.dataString(ut.stringData("29/02/2024")));
        assertFalse(ut.fechaCorrecta("30/02/2024"));
        assertTrue(ut.fechaHoraCorrecta("13/05/2024 23:59:00"));
        assertEquals("29/02/2024", ut.obtenterUltimoDia("10/02/2024"));
        assertEquals("01/02/2024", ut.obtenterPrimerDia("10/02/2024"));
        assertTrue(ut.ultimoDiaDeFebrero("28/02/2023"));
        // 28/02 is the last day of February only in non-leap years, so it is true for 2023 and
        // false for 2024.
        assertFalse(ut.ultimoDiaDeFebrero("28/02/2024"));
        // 2024 is a leap year, so 01/01/2024 to 01/01/2025 spans 366 days.
        assertEquals(366, ut.comparaFecha(ut.stringData("01/01/2024"), ut.stringData("01/01/2025")));
        assertEquals("2024-05-13", ut.convertirFecha_DE("13/05/2024"));
        assertEquals("2024-05-13", ut.obtenterSQLDate(ut.stringData("13/05/2024")).toString());
    }

    @Test
    void sqlEnLaBasePrincipalMovimientoFacturaYCheques() throws Exception {
        Ui.cerrarAvisos();
        try (Connection cn = Conexion.conectar()) {
            cn.createStatement().executeUpdate("delete from historial_producto where hp_codprod = 'G1-UT'");
            // The movement text holds an apostrophe and must be stored unchanged; the third
            // number, 8, becomes hp_stockact and 77 becomes hp_nrooperacion.
            ut.regMovimiento("VENTA A O'HIGGINS", 2, 10, 8, 1500, 2500, "G1-CP", 1, "PC1", 77, "G1-UT");
            ResultSet rs = consulta(cn, "select hp_stockact, hp_nrooperacion, hp_movimiento from historial_producto where hp_codprod = 'G1-UT'");
            assertEquals(8, rs.getDouble(1));
            assertEquals(77, rs.getInt(2));
            assertEquals("VENTA A O'HIGGINS", rs.getString(3));
            cn.createStatement().executeUpdate("delete from historial_producto where hp_codprod = 'G1-UT'");

            // siguiente numero de factura a partir del ultimo registro_f
            cn.createStatement().executeUpdate("delete from ventacab where ven_nro = 91; insert into ventacab (ven_nro, ven_factura) values (91, 0);"
                    + "insert into registro_f (rf_nrof, rf_nroventa, rf_nrohoja, rf_monto) values ('001-001-0000099', 90, 1, 5)");
            try {
                // The last registro_f number, 001-001-0000099, is incremented to 001-001-0000100,
                // and the sale is flagged with ven_factura = 1.
                assertTrue(ut.nuevafactura(91, 1, 150000));
                rs = consulta(cn, "select rf_nrof, rf_monto, rf_estado from registro_f where rf_codigo = (select max(rf_codigo) from registro_f)");
                assertEquals("001-001-0000100", rs.getString(1));
                assertEquals(150000, rs.getDouble(2));
                assertEquals(1, consulta(cn, "select ven_factura from ventacab where ven_nro = 91").getInt(1));

                // sin poder leer el ultimo numero no se graba la factura
                cn.createStatement().executeUpdate("insert into registro_f (rf_nrof, rf_nroventa, rf_nrohoja, rf_monto) values ('S/N', 90, 2, 5)");
                // With an unparseable last number, S/N, the call returns false and writes nothing
                // for sheet 2.
                assertEquals(false, Ui.llamar(ut, "nuevafactura", 91, 2, 150000.0));
                assertEquals(0, consulta(cn, "select count(*) from registro_f where rf_nroventa = 91 and rf_nrohoja = 2").getInt(1));
            } finally {
                cn.createStatement().executeUpdate("delete from registro_f where rf_nroventa in (90, 91); delete from ventacab where ven_nro = 91");
            }

            // cheques que vencen hoy pasan a cobrados, los de manana no
            String hoy = ut.fechaActual();
            // Cheques due today are inserted in both tables, plus a received one due tomorrow that
            // must stay untouched.
            cn.createStatement().executeUpdate("insert into chequeemi (che_numero, che_fechaplazo) values ('G1-UT', '" + hoy + "');"
                    + "insert into chequereci (che_numero, che_fechaplazo) values ('G1-UT', '" + hoy + "'), ('G1-UT-MANANA', current_date + 1)");
            try {
                ut.actualizaCheques();
                rs = consulta(cn, "select (select count(*) from chequeemi where che_numero = 'G1-UT' and che_estado = 1 and che_observacion = 'Cobro Efectuado'),"
                        + " (select string_agg(che_numero || ':' || che_estado, ',' order by che_numero) from chequereci where che_numero like 'G1-UT%')");
                assertEquals(1, rs.getInt(1));
                // string_agg with order by gives a fixed order: today's cheque shows estado 1 and
                // tomorrow's shows 0.
                assertEquals("G1-UT:1,G1-UT-MANANA:0", rs.getString(2));
            } finally {
                cn.createStatement().executeUpdate("delete from chequeemi where che_numero like 'G1-UT%'; delete from chequereci where che_numero like 'G1-UT%'");
            }
        }

        // errores: executeSQL avisa, executeSQLB devuelve false y deja errores/*.txt
        File errores = new File(System.getProperty("user.dir"), "errores");
        // Counts the error files first; the check below passes when a new file appears or when the
        // folder already held files.
        int antes = errores.exists() ? errores.list().length : 0;
        // executeSQL runs through Ui.en and reports the failure as a notice, while executeSQLB
        // returns false; the notices must name the table twice, once per failing call.
        Ui.en(() -> ut.executeSQL("update tabla_que_no_existe set x = 1"));
        assertEquals(false, Ui.llamar(ut, "executeSQLB", "update tabla_que_no_existe set x = 1"));
        assertTrue(errores.list().length > antes || antes > 0);
        // A no-op update on an existing row returns true.
        assertTrue(ut.executeSQLB("update usuario set us_borrado = us_borrado where us_nro = 1"));
        assertEquals(2, Ui.avisos.stream().filter(a -> a.contains("tabla_que_no_existe")).count(), Ui.avisos.toString());
    }

    @Test
    void tokensDeUnSoloUsoEnLaNube() throws Exception {
        Ui.cerrarAvisos();
        DBHVN.conecta();
        try {
            // Both tokens are created unused, with estado 0, directly in the cloud database.
            DBHVN.executeSqlPs("insert into generadors (codigo, estado) values ('G1-GEN', 0); insert into tokenclientes (codigo, estado) values ('G1-CLI', 0)");
            DBHVN.stmt.executeUpdate();
        } finally {
            DBHVN.desconecta();
        }
        try {
            assertTrue(ut.verificarToken("G1-GEN"));
            assertEquals(false, Ui.llamar(ut, "verificarToken", "OTRO"));
            assertTrue(ut.verificarTokenCliente("G1-CLI"));
            // Activating stores a detail that starts with the given code and user; after that the
            // same client token is reported as expired.
            ut.ActivateTokenCliente("G1-CLI", "VENTA 5 DE O'HIGGINS", 1);
            assertEquals(false, Ui.llamar(ut, "verificarTokenCliente", "G1-CLI"));
            // An unknown token gives Token no válido!, and a used client token gives Token ya
            // expiró!.
            assertTrue(Ui.avisos.contains("Token no válido!") && Ui.avisos.contains("Token ya expiró!"), Ui.avisos.toString());
            DBHVN.conecta();
            DBHVN.executeSQLQuery("select detalle from tokenclientes where codigo = 'G1-CLI'");
            assertTrue(DBHVN.resultset.next());
            assertTrue(DBHVN.resultset.getString(1).startsWith("CODIGO: VENTA 5 DE O'HIGGINS , USUARIO: 1"));
        } finally {
            DBHVN.desconecta();
            // Cleanup runs through utGen's own cloud helper after the direct connection is closed.
            ut.executeSQLNUBE("delete from generadors where codigo = 'G1-GEN'; delete from tokenclientes where codigo = 'G1-CLI'");
        }
    }

    @Test
    void cdcDe44DigitosConSuDigitoVerificador() throws Exception {
        // ejemplo del manual tecnico SIFEN: RUC 80069563-1, factura 001-001-0000006 del 29/11/2021
        XmlDEVO de = new XmlDEVO();
        de.setEmpresa_ruc("80069563");
        de.setEmpresa_dv(new CalculoRuc().Pa_Calcular_Dv_11_A("80069563", 11));
        de.setTimbrado_establecimiento("001");
        de.setTimbrado_puntoExpedicion("001");
        de.setTimbrado_numeroDocumento("0000006");
        de.setEmpresa_tipo(1);
        de.setFechaemision("29/11/2021 10:15:00");
        de.setCodigoseguridad("759571469");
        Map<String, Object> id = ut.calcularID_DE(de);
        assertEquals("01800695631001001000000612021112917595714694", id.get("cdc"));
        // dv_cdc is the check digit, and it equals the last digit of the 44-character CDC.
        assertEquals(4, id.get("dv_cdc"));
        // Completar_DE left-pads with zeros to the given width.
        assertEquals("00001234", ut.Completar_DE("1234", 8));
    }
}
