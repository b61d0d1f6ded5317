/*
 * Exercises the chapa-expense form for credit 700 in guaraníes and 701 in dollars, both on one
 * chassis. `reponer` deletes expenses the tests add (codes above 701) and their cash entries. It
 * also restores the seeded expenses and cash rows, resets credit 700's fields and 701's expense
 * total, and rebuilds the chassis budget with the deposit from `DAOPanControl`. Tests open the
 * form with user, credit, currency and chassis. They queue answers for confirmation dialogs before
 * the click that raises them, then check form fields (many static) and database rows.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.*;

import Controler.DAOCotizacion;
import Controler.DAOPanControl;
import Util.DialogoAviso;
import View.FIngresoMontoCambioGastoChapa;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Gastos de chapa (G7): credito 700 en guaranies y 701 en dolares del chasis G7-CHASIS-700. */
class FormGastoChapaTest {

    /**
     * Shared by every budget query and by the form arguments, so all tests act on the same budget
     * row.
     */
    private static final String CHASIS = "G7-CHASIS-700";
    private FormGastoChapa form;

    @BeforeEach
    void reponer() throws Exception {
        // Cash entries are deleted before their expenses because the subquery finds them through
        // `gastos_chapa`. Reversing the order would leave orphan cash rows.
        sql("delete from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_codoperacion in"
                + " (select gch_codigo from gastos_chapa where gch_chapa in (700, 701) and gch_codigo > 701);"
                + "delete from gastos_chapa where gch_chapa in (700, 701) and gch_codigo > 701;"
                + "update gastos_chapa set gch_borrado = 0 where gch_codigo in (700, 701);"
                + "update ingresoegreso set ie_borrado = 0, ie_usuarioelimina = null where ie_origen = 'CAJA CHAPA' and ie_codoperacion in (700, 701);"
                + "update ventacre set venc_gasto = 650000, venc_tipo = 'PRENDA', venc_numerochapa = 'ABC 123', venc_escribania = 701,"
                + " venc_ubicacioncv = 702, venc_tienetitulo = 0, venc_estadoverificacion = 0 where venc_nro = 700;"
                + "update ventacre set venc_gasto = 0 where venc_nro = 701;"
                + "delete from presupuestochapa where prc_chasis = '" + CHASIS + "';"
                + "insert into presupuestochapa (prc_chasis, prc_deposito, prc_total, prc_totalinterdiccion, prc_totalverificacion,"
                + " prc_totalinscripcion, prc_totaljudicialprenda, prc_totaldominio, prc_estadoverificacion) values ('" + CHASIS + "', "
                + DAOPanControl.busca().getPc_deposito() + ", 1950000, 300000, 400000, 800000, 150000, 300000, 1)");
        Ui.cerrarAvisos();
    }

    /**
     * All arguments go as strings. The currency argument is 0 for credit 700 and 1 for 701 in
     * these tests.
     */
    private void abrir(int usuario, int credito, int moneda) throws Exception {
        EventQueue.invokeAndWait(() -> {
            try {
                form = (FormGastoChapa) Inicio.abrir("formularios.FormGastoChapa", "" + usuario, "" + credito, "" + moneda, CHASIS);
                form.pack();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    private <T> T campo(String nombre) throws Exception {
        return Ui.campo(form, nombre);
    }

    private void clic(String boton) throws Exception {
        EventQueue.invokeAndWait(((JButton) Ui.campo(form, boton))::doClick);
    }

    private List<String> fila(String tabla, int col) throws Exception {
        return columna(campo(tabla), col);
    }

    /**
     * A missing value gives index -1, and the selection call then throws.
     */
    private int seleccionar(String tabla, int col, String valor) throws Exception {
        int i = fila(tabla, col).indexOf(valor);
        JTable t = campo(tabla);
        EventQueue.invokeAndWait(() -> t.setRowSelectionInterval(i, i));
        return i;
    }

    /**
     * Each answer becomes one action clicking `btnSi` or `btnNo`. They are registered in order,
     * for successive `DialogoAviso` dialogs, so the count must match the dialogs the next click
     * raises.
     */
    private static void responder(boolean... si) {
        List<Accion<DialogoAviso>> acciones = new ArrayList<>();
        for (boolean s : si) {
            acciones.add(d -> Ui.<JButton>campo(d, s ? "btnSi" : "btnNo").doClick());
        }
        alAbrir(DialogoAviso.class, acciones.toArray(new Accion[0]));
    }

    @Test
    void c1MuestraLosGastosDelCreditoConElCliente() throws Exception {
        abrir(1, 700, 0);
        // Two seeded expenses, together 650.000,00. The client shows as ID number, " - ", then
        // name.
        assertEquals(List.of("G7 FOTOCOPIAS Y SELLOS", "G7 VERIFICACION POLICIAL"), fila("jTable1", 2));
        assertEquals("GUARANI", fila("jTable1", 5).get(0));
        assertEquals("650.000,00", FormGastoChapa.jTextFieldTotal.getText());
        assertEquals("G7-4455667 - G7 CARLOS RAMIREZ", FormGastoChapa.txtCliente.getText());
        assertEquals("G7-4455667", FormGastoChapa.cli_cedula);
    }

    @Test
    void c2GrabaElGastoConCaja() throws Exception {
        abrir(31, 700, 0);
        this.<JTextField>campo("txtDescripcion").setText("G7 PLACA NUEVA");
        this.<JTextField>campo("txtMonto").setText("100.000,00");
        clic("jButtonGrabarGasto");
        // Only the expense row matching this detail, amount, guaraní currency and today's date
        // counts. Its code then finds the cash entry.
        String codigo = valor("select gch_codigo from gastos_chapa where gch_chapa = 700 and gch_detalle = 'G7 PLACA NUEVA'"
                + " and gch_monto = 100000 and gch_moneda = 1 and gch_fecha = current_date");
        assertNotNull(codigo);
        // 650,000 + 100,000 = 750,000, and the last-payment date must be today.
        assertEquals(750000, numero("select venc_gasto from ventacre where venc_nro = 700 and venc_fechaultpagocosto = current_date"));
        assertEquals("GASTO POR CHAPA DE CHASISG7-CHASIS-700 1 100000 31", valor("select ie_concepto || ' ' || ie_moneda || ' ' || ie_egreso::int"
                + " || ' ' || ie_usuario from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_codoperacion = " + codigo + " and ie_borrado = 0"));
        // The new expense joins the two seeded ones, and the description is cleared for the next
        // entry.
        assertEquals(3, fila("jTable1", 1).size());
        assertEquals("", this.<JTextField>campo("txtDescripcion").getText());
    }

    @Test
    void c2ConvierteALaMonedaDelCreditoYSinCajaNoVaACaja() throws Exception {
        abrir(31, 701, 1);
        this.<JTextField>campo("txtMonto").setText("735.000,00");
        clic("jButtonGrabarGasto");
        // Saving without a description only warns. The record is saved by the second click, after
        // the description is set.
        assertTrue(Ui.avisos.contains("Ingrese la descripción !"), Ui.avisos.toString());
        this.<JTextField>campo("txtDescripcion").setText("G7 TASA");
        // Index 1 of the combo is the choice that, per the count check below, writes no cash
        // entry.
        this.<JComboBox<?>>campo("jComboGastoChapa").setSelectedIndex(1);
        clic("jButtonGrabarGasto");
        // 735,000 Gs is divided by the current dollar sell rate, because credit 701 is in dollars.
        double dolares = 735000 / DAOCotizacion.consultar().getDolarventa();
        assertEquals(dolares, numero("select gch_monto from gastos_chapa where gch_chapa = 701 and gch_moneda = 2"), 0.001);
        assertEquals(dolares, numero("select venc_gasto from ventacre where venc_nro = 701"), 0.001);
        assertEquals("0", valor("select count(*) from ingresoegreso where ie_codoperacion = (select gch_codigo from gastos_chapa where gch_chapa = 701)"));
        assertEquals("DOLAR", fila("jTable1", 5).get(0));
    }

    @Test
    void c3CancelarLimpiaLaCarga() throws Exception {
        abrir(1, 700, 0);
        this.<JTextField>campo("txtDescripcion").setText("G7 BORRADOR");
        this.<JTextField>campo("txtMonto").setText("5.000,00");
        // Cancelling clears the description and puts the amount back to "0,00".
        clic("jButtonCancelarGasto");
        assertEquals("", this.<JTextField>campo("txtDescripcion").getText());
        assertEquals("0,00", this.<JTextField>campo("txtMonto").getText());
    }

    @Test
    void c4AnulaElGastoSoloSiSeConfirma() throws Exception {
        abrir(31, 700, 0);
        seleccionar("jTable1", 1, "700");
        // The first "no" must leave expense 700 active; only the "yes" round deletes it.
        responder(false);
        clic("btnCancelar");
        dejarVentanas();
        assertEquals("0", valor("select gch_borrado from gastos_chapa where gch_codigo = 700"));
        responder(true);
        clic("btnCancelar");
        dejarVentanas();
        assertEquals("1", valor("select gch_borrado from gastos_chapa where gch_codigo = 700"));
        // 650,000 - 400,000 = 250,000, so seeded expense 700 is the 400,000 verification payment.
        assertEquals(250000, numero("select venc_gasto from ventacre where venc_nro = 700"));
        assertEquals("1 31", valor("select ie_borrado || ' ' || ie_usuarioelimina from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_codoperacion = 700"));
        // Deleting the verification payment sets the budget's verification back to unpaid. Every
        // item then reads PENDIENTE, since verification was the only paid one.
        assertEquals("0", valor("select prc_estadoverificacion from presupuestochapa where prc_chasis = '" + CHASIS + "'"));
        assertEquals(List.of("701"), fila("jTable1", 1));
        assertTrue(fila("tablaPresupuesto", 2).stream().allMatch("PENDIENTE"::equals));
    }

    @Test
    void c5MuestraElEstadoDeLaChapa() throws Exception {
        abrir(1, 700, 0);
        assertEquals("ABC 123", FormGastoChapa.txtNroChapa.getText());
        assertEquals("EN TRAMITE", FormGastoChapa.txtObse.getText());
        assertEquals("FALTA FIRMA DEL CLIENTE", FormGastoChapa.txtObservacionDetalle.getText());
        assertEquals("SI", FormGastoChapa.jComboChapa.getSelectedItem());
        assertEquals("PRENDA", this.<JComboBox<?>>campo("cmbTipo").getSelectedItem());
        assertEquals("701 - G7 ESCRIBANIA SAN LORENZO", FormGastoChapa.comboEscribania.getSelectedItem());
        assertEquals("702 - G7 CLIENTE", this.<JComboBox<?>>campo("cmbubicacionCv").getSelectedItem());
        assertTrue(FormGastoChapa.checkChapa.isSelected() && !FormGastoChapa.checkTitulo.isSelected());
    }

    @Test
    void c6GuardaElEstadoDeLaChapa() throws Exception {
        abrir(1, 700, 0);
        this.<JComboBox<?>>campo("cmbTipo").setSelectedItem("EMPRESA");
        FormGastoChapa.txtNroChapa.setText("XYZ 987");
        FormGastoChapa.checkTitulo.setSelected(true);
        FormGastoChapa.comboEscribania.setSelectedIndex(0);
        this.<JComboBox<?>>campo("cmbubicacionCv").setSelectedIndex(1);
        FormGastoChapa.jComboVerificacion.setSelectedIndex(1);
        clic("jButton1");
        assertTrue(Ui.avisos.contains("Modificado correctamente!"), Ui.avisos.toString());
        assertEquals("EMPRESA XYZ 987 1 700 700 1", valor("select venc_tipo || ' ' || venc_numerochapa || ' ' || venc_tienetitulo || ' ' || venc_escribania"
                + " || ' ' || venc_ubicacioncv || ' ' || venc_estadoverificacion from ventacre where venc_nro = 700"));
    }

    @Test
    void c7MuestraElPresupuestoConPagadoYDeuda() throws Exception {
        abrir(1, 700, 0);
        assertEquals(List.of("INTERDICCION", "VERIFICACION", "INSCRIPCION", "JUDICIAL PRENDA", "DOMINIO"), fila("tablaPresupuesto", 0));
        assertEquals(List.of("PENDIENTE", "PAGADO", "PENDIENTE", "PENDIENTE", "PENDIENTE"), fila("tablaPresupuesto", 2));
        assertEquals("1.950.000,00", FormGastoChapa.txtTotalPresupuesto.getText());
        assertEquals("400.000,00", FormGastoChapa.txtTotalPagado.getText());
        assertEquals("1.550.000,00", FormGastoChapa.txtDeuda.getText());
    }

    @Test
    void c8PagaUnItemDelPresupuestoYLoIngresaEnCaja() throws Exception {
        abrir(31, 700, 0);
        seleccionar("tablaPresupuesto", 0, "INTERDICCION");
        JTable t = campo("tablaPresupuesto");
        // Two dialogs follow the double-click, answered "yes" and "yes" here.
        responder(true, true);
        Ui.llamar(form, "tablaPresupuestoMouseClicked", new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        dejarVentanas();
        String codigo = valor("select gch_codigo from gastos_chapa where gch_chapa = 700 and got_tipo = 'INTERDICCION' and gch_monto = 300000");
        assertNotNull(codigo);
        // 650,000 + 300,000 interdicción = 950,000.
        assertEquals(950000, numero("select venc_gasto from ventacre where venc_nro = 700"));
        assertEquals("GASTO POR CHAPA DE CHASIS G7-CHASIS-700 - INTERDICCION 300000", valor("select ie_concepto || ' ' || ie_egreso::int"
                + " from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_codoperacion = " + codigo));
        assertEquals("1", valor("select prc_estadointerdiccion from presupuestochapa where prc_chasis = '" + CHASIS + "'"));
        assertEquals("PAGADO", fila("tablaPresupuesto", 2).get(0));

        seleccionar("tablaPresupuesto", 0, "DOMINIO");
        // With the second answer "no", dominio is still marked paid.
        responder(true, false);
        Ui.llamar(form, "tablaPresupuestoMouseClicked", new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        dejarVentanas();
        String dominio = "select prc_estadodominio from presupuestochapa where prc_chasis = '" + CHASIS + "'";
        assertEquals("1", valor(dominio));
        // Deleting the expense created for dominio reverts dominio to unpaid, as with verification
        // in c4.
        seleccionar("jTable1", 1, valor("select gch_codigo from gastos_chapa where gch_chapa = 700 and got_tipo = 'DOMINIO'"));
        responder(true);
        clic("btnCancelar");
        dejarVentanas();
        assertEquals("0", valor(dominio));
    }

    @Test
    void c9PagarTodosSoloMarcaLosItems() throws Exception {
        abrir(31, 700, 0);
        responder(true);
        // `jButton6` marks interdicción, inscripción and dominio paid but adds no expense rows:
        // the count stays at the two seeded ones.
        clic("jButton6");
        dejarVentanas();
        assertEquals("2", valor("select count(*) from gastos_chapa where gch_chapa = 700"));
        assertEquals("1 1 1", valor("select prc_estadointerdiccion || ' ' || prc_estadoinscripcion || ' ' || prc_estadodominio"
                + " from presupuestochapa where prc_chasis = '" + CHASIS + "'"));
    }

    @Test
    void c10AnulaElPresupuesto() throws Exception {
        abrir(31, 700, 0);
        responder(true);
        // `jButton5` flags the budget deleted. The table empties and the total shows 0,00.
        clic("jButton5");
        dejarVentanas();
        assertEquals("1", valor("select prc_borrado from presupuestochapa where prc_chasis = '" + CHASIS + "'"));
        assertEquals(0, this.<JTable>campo("tablaPresupuesto").getRowCount());
        assertEquals("0,00", FormGastoChapa.txtTotalPresupuesto.getText());
    }

    @Test
    void c11CambiaElMontoDeUnItemSoloConPermiso() throws Exception {
        // User 1 then user 2 try the same change with the 'p' key. Only the second is saved, so
        // the form left open after the loop is user 2's.
        for (int usuario : new int[]{1, 2}) {
            abrir(usuario, 700, 0);
            JTable t = campo("tablaPresupuesto");
            seleccionar("tablaPresupuesto", 0, "INSCRIPCION");
            alAbrir(FIngresoMontoCambioGastoChapa.class, f -> {
                Ui.<JTextField>campo(f, "txtMonto").setText("950.000,00");
                Ui.llamar(f, "btnAceptarActionPerformed", (Object) null);
            });
            Ui.llamar(form, "tablaPresupuestoKeyPressed", new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_P, 'p'));
            if (usuario == 1) {
                assertEquals("800000", valor("select prc_totalinscripcion::int from presupuestochapa where prc_chasis = '" + CHASIS + "'"));
                dejarVentanas();
            } else {
                dejarVentanas();
            }
        }
        assertEquals("950000", valor("select prc_totalinscripcion::int from presupuestochapa where prc_chasis = '" + CHASIS + "'"));
        // Row 2 is INSCRIPCION, and column 1 shows its new amount.
        assertEquals("950.000,00", fila("tablaPresupuesto", 1).get(2));
        seleccionar("tablaPresupuesto", 0, "DOMINIO");
        alAbrir(FIngresoMontoCambioGastoChapa.class, f -> {
            Ui.<JTextField>campo(f, "txtMonto").setText("350.000,00");
            Ui.llamar(f, "btnAceptarActionPerformed", (Object) null);
        });
        Ui.llamar(form, "tablaPresupuestoKeyPressed", new KeyEvent(campo("tablaPresupuesto"), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_P, 'p'));
        dejarVentanas();
        assertEquals("350000", valor("select prc_totaldominio::int from presupuestochapa where prc_chasis = '" + CHASIS + "'"));
    }

    @Test
    void c12CreaYModificaElPresupuesto() throws Exception {
        // Starts without a budget, so the first pass creates one and the second edits it.
        sql("delete from presupuestochapa where prc_chasis = '" + CHASIS + "'");
        for (String monto : new String[]{"100.000,00", "150.000,00"}) {
            abrir(1989, 700, 0);
            String[] cliente = new String[1];
            alAbrir(FormPresupuestoChapa.class, p -> {
                cliente[0] = Ui.<JTextField>campo(p, "txtCliente").getText();
                // Slots 0 and 3 of `montos` end up as the INTERDICCION and INSCRIPCION rows the
                // table shows.
                JTextField[] montos = Ui.campo(p, "montos");
                montos[0].setText(monto);
                montos[3].setText("200.000,00");
                Ui.llamar(p, "btnGrabarActionPerformed", (Object) null);
            });
            clic("jButton7");
            dejarVentanas();
            assertEquals("G7-4455667 - G7 CARLOS RAMIREZ", cliente[0]);
            assertEquals(List.of("INTERDICCION", "INSCRIPCION"), fila("tablaPresupuesto", 0));
        }
        // One live budget row, with total 150,000 + 200,000 = 350,000, shows the second pass
        // updated rather than inserted.
        assertEquals("1 350000 150000", valor("select count(*) || ' ' || max(prc_total)::int || ' ' || max(prc_totalinterdiccion)::int"
                + " from presupuestochapa where prc_borrado = 0 and prc_chasis = '" + CHASIS + "'"));
        assertEquals("350.000,00", FormGastoChapa.txtTotalPresupuesto.getText());
    }

    @Test
    void c13Sale() throws Exception {
        abrir(1, 700, 0);
        // The exit button disposes the form.
        clic("btnSali");
        assertFalse(form.isDisplayable());
    }
}
