/*
 * Drives the other-income query form against seeded June 2016 rows and checks both what it shows
 * and what it writes to the database. Each test opens the form for a user id on the event thread,
 * sets the date range, then triggers search, key or table handlers by name and checks the table,
 * totals, notices and database rows. The `reponer` step undoes the rows that o8 and o10 modify, so
 * tests can run in any order. Rows are located by the record code in column 4.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.*;

import Model.VentacredVO;
import View.FormPagoFacturas;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.table.JTableHeader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.oxbow.swingbits.list.ICheckListModel;
import prueba.Ui;

/** Otros ingresos (G6): filas 600-605 de junio de 2016, venta de aceite 600, credito 600. */
class FormConOtrosTest {

    /**
     * Replaced by every `abrir` call. Once o8 closes the form, a later `abrir` is needed before
     * using it again.
     */
    private FormConOtros form;

    @BeforeEach
    void reponer() throws Exception {
        // Undoes what o8 and o10 write: the oil-sale links on 601 and 603, 603's type (back to
        // 601) and the sale's confirmed flag. A rerun of o8 would otherwise see the receipt as
        // already assigned.
        sql("update otros_ingresos set oi_ventaaceite = null, oi_tipo = 601 where oi_codigo = 603;"
                + "update otros_ingresos set oi_ventaaceite = null where oi_codigo = 601;"
                + "update ventaaceite_cab set vea_confirmado = 0 where vea_codigo = 600");
        Ui.cerrarAvisos();
    }

    @AfterEach
    void cerrar() {
        // Runs after every test, including failing ones, so a window left open by one test does
        // not reach the next.
        dejarVentanas();
    }

    /**
     * The form is built inside `invokeAndWait` so construction runs on the event thread. The
     * checked exception is wrapped because a `Runnable` cannot throw it. No search runs here: each
     * test decides when, and o3 loads only through the checkbox click.
     */
    private FormConOtros abrir(int usuario) throws Exception {
        EventQueue.invokeAndWait(() -> {
            try {
                form = (FormConOtros) Inicio.abrir("formularios.FormConOtros", String.valueOf(usuario));
                form.pack();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The range covers the whole of June 2016, where all seeded rows 600-603 fall.
        this.<JTextField>campo("txtFechainicial").setText("01/06/2016");
        this.<JTextField>campo("txtFechafinal").setText("30/06/2016");
        return form;
    }

    /**
     * `T` is inferred at the call site, so a wrong type surfaces as a `ClassCastException` where
     * the result is used.
     */
    private <T> T campo(String nombre) throws Exception {
        return Ui.campo(form, nombre);
    }

    private List<String> columna(int col) throws Exception {
        return Ui.columna(campo("tabla"), col);
    }

    private void buscar() throws Exception {
        Ui.llamar(form, "btnBuscarActionPerformed", (Object) null);
    }

    private int filaDe(String codigo) throws Exception {
        // If the code is absent, `indexOf` gives -1 and `setRowSelectionInterval` throws, failing
        // the test at the selection rather than later.
        int fila = columna(4).indexOf(codigo);
        JTable tabla = campo("tabla");
        EventQueue.invokeAndWait(() -> tabla.setRowSelectionInterval(fila, fila));
        return fila;
    }

    private void dobleClick() throws Exception {
        JTable tabla = campo("tabla");
        // A `MOUSE_CLICKED` with click count 2 is passed straight to the handler, not dispatched,
        // so the form never has to be on screen.
        Ui.llamar(form, "tablaMouseClicked", new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
    }

    @Test
    void o1ListaLosIngresosDelRangoEnGuaraniesConTotal() throws Exception {
        abrir(1);
        buscar();
        // Sorted because query order is not under test. Row 602 is missing here because o1Filtra
        // shows it only comes back with the other currency selected.
        assertEquals(List.of("600", "601", "603"), columna(4).stream().sorted().toList());
        // Stripping ",00" lets the check pass whether or not the label shows decimals.
        assertEquals("2.100.000", this.<JLabel>campo("lbTotal").getText().replace(",00", ""));
        int fila = columna(4).indexOf("600");
        JTable tabla = campo("tabla");
        assertEquals("10/06/2016", tabla.getValueAt(fila, 0));
        assertEquals("600 - G6 ALQUILERES", tabla.getValueAt(fila, 2));
        assertEquals("admin", tabla.getValueAt(fila, 5));
    }

    @Test
    void o1FiltraPorMonedaTipoYDetalle() throws Exception {
        abrir(1);
        this.<JComboBox<?>>campo("cmbMoneda").setSelectedIndex(1);
        buscar();
        assertEquals(List.of("602"), columna(4));
        this.<JComboBox<?>>campo("cmbMoneda").setSelectedIndex(0);
        // `pasarID` is static, so it is set back to 0 before the next search. Its effect is shown
        // by the text filter that follows returning 603 (type 601), not only type 600.
        FormConOtros.pasarID(600);
        buscar();
        assertEquals(List.of("600"), columna(4));
        FormConOtros.pasarID(0);
        this.<JTextField>campo("txtMotivo").setText("chatarra");
        buscar();
        assertEquals(List.of("603"), columna(4));
    }

    @Test
    void o2BuscaAlDejarDeEscribir() throws Exception {
        abrir(1);
        this.<JTextField>campo("txtMotivo").setText("aceite");
        // Right after the key release the table is still empty, so the search is deferred. The
        // 1500 ms sleep must outlast that delay.
        Ui.llamar(form, "txtMotivoKeyReleased", (Object) null);
        assertEquals(0, this.<JTable>campo("tabla").getRowCount());
        Thread.sleep(1500);
        assertEquals(List.of("601"), columna(4));
    }

    @Test
    void o3AgrupaPorTipoEnGuaraniesYDolares() throws Exception {
        abrir(1);
        JCheckBox agrupado = campo("checkAgrupado");
        // The click alone reloads the grid, grouped into three columns (type, guaraníes, dollars).
        // Type 600 sums 1,500,000 Gs and 400 USD, and the guaraní total matches the detailed total
        // of o1.
        EventQueue.invokeAndWait(agrupado::doClick);
        JTable tabla = campo("tabla");
        assertEquals(3, tabla.getColumnCount());
        List<String> tipos = columna(0);
        int fila = tipos.indexOf("600 - G6 ALQUILERES");
        assertEquals("1.500.000", tabla.getValueAt(fila, 1).toString().replace(",00", ""));
        assertEquals("400", tabla.getValueAt(fila, 2).toString().replace(",00", ""));
        assertTrue(tipos.contains("59 - MANTENIMIENTO") && tipos.contains("601 - G6 VARIOS"), tipos.toString());
        assertEquals("2.100.000", this.<JLabel>campo("lbTotal").getText().replace(",00", ""));
        assertEquals("400", this.<JLabel>campo("lbTotaldolar").getText().replace(",00", ""));
    }

    @Test
    void o4ImprimeLasFilasEnPdfDetalladoYAgrupado() throws Exception {
        // The report is written to this fixed path. Deleting it before each print makes `textoPdf`
        // read the file produced by that click, not a leftover.
        File pdf = new File("c:/REPORTES/otros_ingresos.pdf");
        pdf.delete();
        abrir(1);
        buscar();
        EventQueue.invokeAndWait(this.<JButton>campo("jButton1")::doClick);
        String texto = textoPdf(pdf);
        assertTrue(texto.contains("DESDE: 01/06/2016") && texto.contains("1 - GUARANI"), texto);
        assertTrue(texto.contains("G6 ALQUILER SALON JUNIO") && texto.contains("G6 VENTA DE CHATARRA"), texto);
        assertTrue(texto.contains("TOTAL: 2.100.000"), texto);
        pdf.delete();
        // Toggling grouping before the second print switches the report to the grouped layout,
        // with a dollar column and a "TOTAL GUARANIES" line.
        EventQueue.invokeAndWait(this.<JCheckBox>campo("checkAgrupado")::doClick);
        EventQueue.invokeAndWait(this.<JButton>campo("jButton1")::doClick);
        texto = textoPdf(pdf);
        assertTrue(texto.contains("MONTO DOLARES") && texto.contains("600 - G6 ALQUILERES"), texto);
        assertTrue(texto.contains("TOTAL GUARANIES: 2.100.000"), texto);
        pdf.delete();
    }

    @Test
    void o5FiltroYOrdenEnLaGrilla() throws Exception {
        abrir(1);
        buscar();
        // `jButton2` installs the row sorter. The first `toggleSortOrder(3)` sorts amounts
        // ascending, so of the three rows 250,000 comes first and 1,500,000 last.
        EventQueue.invokeAndWait(this.<JButton>campo("jButton2")::doClick);
        JTable tabla = campo("tabla");
        assertNotNull(tabla.getRowSorter());
        EventQueue.invokeAndWait(() -> tabla.getRowSorter().toggleSortOrder(3));
        assertEquals("250.000", tabla.getValueAt(0, 3).toString().replace(",00", ""));
        assertEquals("1.500.000", tabla.getValueAt(2, 3).toString().replace(",00", ""));
        // clic derecho en la cabecera TIPO: el filtro de swingbits; sin "600 - G6 ALQUILERES" y Apply
        despues(form, "setVisible", true);
        ventana(FormConOtros.class);
        // Unlike the other tests, this header press is really dispatched, so the form is made
        // visible first. It is a button-3 press flagged as popup trigger at a point 5 pixels
        // inside the TIPO header.
        JTableHeader cabecera = tabla.getTableHeader();
        Rectangle r = cabecera.getHeaderRect(2);
        EventQueue.invokeAndWait(() -> cabecera.dispatchEvent(new MouseEvent(cabecera, MouseEvent.MOUSE_PRESSED, 0,
                InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3)));
        // The filter popup is taken from the head of the menu selection path and read inside `en`.
        JPopupMenu filtro = en(() -> (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0]);
        assertTrue(filtro.isVisible());
        en(() -> {
            JList<?> lista = Ui.buscar(filtro, JList.class);
            ICheckListModel<?> valores = (ICheckListModel<?>) lista.getModel();
            // Every value is checked except "600 - G6 ALQUILERES". The cell-height check proves
            // that value is rendered in the list, not just held in the model. After Apply only 601
            // and 603 remain.
            for (int i = 0; i < valores.getSize(); i++) {
                boolean alquileres = String.valueOf(valores.getElementAt(i)).equals("600 - G6 ALQUILERES");
                if (alquileres) {
                    assertTrue(lista.getCellBounds(i, i).height > 0, "el valor no se ve en la lista");
                }
                valores.setCheckedIndex(i, !alquileres);
            }
            boton(filtro, "Apply").doClick();
        });
        assertEquals(List.of("601", "603"), columna(4).stream().sorted().toList());
        // Disposed explicitly because this test made the form visible.
        en(form::dispose);
    }

    @Test
    void o6Maximiza() throws Exception {
        abrir(1);
        EventQueue.invokeAndWait(this.<JButton>campo("btnmaximizar")::doClick);
        // Maximizing must give exactly the usable screen area reported by the graphics
        // environment.
        assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds(), form.getBounds());
    }

    @Test
    void o7BuscaUnTipoDeIngresoYLoSelecciona() throws Exception {
        abrir(1);
        // The dialog action is registered before the button handler that opens the search dialog.
        // "varios" must match exactly one type, whose selection lands in the combo.
        alAbrir(FormBuscadorTipoIngresos.class, b -> {
            JTextField txt = Ui.campo(b, "txtBuscar");
            txt.setText("varios");
            Ui.llamar(b, "buscar");
            JTable tabla = Ui.campo(b, "tabla");
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            Ui.llamar(b, "seleccionar");
        });
        Ui.llamar(form, "jButton3ActionPerformed", (Object) null);
        assertEquals("601 - G6 VARIOS", this.<JComboBox<?>>campo("cmbTipoIngreso").getSelectedItem());
    }

    @Test
    void o8LigaElReciboALaVentaDeAceiteUnaSolaVez() throws Exception {
        abrir(21);
        // User 21 with the preset for sale 600. Double-clicking 601 links it to the sale, confirms
        // the sale and closes the form.
        form.mantenimeinto("01/06/2016", "aceite", 600);
        filaDe("601");
        dobleClick();
        assertTrue(Ui.avisos.contains("ACTUALIZADO CON EXITO!"), Ui.avisos.toString());
        assertFalse(form.isDisplayable());
        assertEquals("600", valor("select oi_ventaaceite from otros_ingresos where oi_codigo = 601"));
        assertEquals("1", valor("select vea_confirmado from ventaaceite_cab where vea_codigo = 600"));

        // The second attempt on the same row finds it already linked: it reports the receipt
        // number and leaves the form open, so the link is made only once.
        abrir(21);
        buscar();
        filaDe("601");
        dobleClick();
        assertTrue(Ui.avisos.contains("YA FUE ASIGNADO NRO. RECIBO:600 !!!"), Ui.avisos.toString());
        assertTrue(form.isDisplayable());
    }

    @Test
    void o9MuestraElReciboDelIngreso() throws Exception {
        abrir(1);
        buscar();
        filaDe("603");
        // The array lets the dialog action hand values back out of the lambda. They are read while
        // the receipt dialog is open.
        String[] visto = new String[3];
        alAbrir(FormPagoFacturas.class, p -> {
            visto[0] = Ui.<JTextField>campo(p, "txtRecibo").getText();
            visto[1] = Ui.<JTextField>campo(p, "txtMonto").getText();
            visto[2] = Ui.<JTextField>campo(p, "txtUsuario").getText();
        });
        dobleClick();
        // Record 603 appears as receipt 001-001-0000603, its code zero-padded to seven digits
        // after the prefix.
        assertEquals("001-001-0000603", visto[0]);
        assertEquals("250.000", visto[1].replace(",00", ""));
        assertEquals("supervisor", visto[2]);
    }

    @Test
    void o10CambiaElTipoDelIngreso() throws Exception {
        abrir(12);
        buscar();
        filaDe("603");
        JTable tabla = campo("tabla");
        // F5 for user 12 opens the code-change dialog prefilled with the row code and its current
        // type. Saving there stores type 600.
        KeyEvent f5 = new KeyEvent(tabla, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED);
        String[] inicial = new String[1];
        alAbrir(FormCambioDeCodigo.class, c -> {
            inicial[0] = FormCambioDeCodigo.txtCodigo.getText() + " / " + FormCambioDeCodigo.txtCodigoNuevo.getText();
            FormCambioDeCodigo.txtCodigoNuevo.setText("600 - G6 ALQUILERES");
            Ui.llamar(c, "btnGrabarActionPerformed", (Object) null);
        });
        Ui.llamar(form, "tablaKeyPressed", f5);
        assertEquals("603 / 601 - G6 VARIOS", inicial[0]);
        assertTrue(Ui.avisos.contains("ACTUALIZADO CON EXITO!"), Ui.avisos.toString());
        assertEquals("600", valor("select oi_tipo from otros_ingresos where oi_codigo = 603"));
    }

    @Test
    void o10SinPermisoF5NoAbreNada() throws Exception {
        abrir(1);
        buscar();
        filaDe("603");
        JTable tabla = campo("tabla");
        Ui.llamar(form, "tablaKeyPressed", new KeyEvent(tabla, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED));
        // With user 1, F5 changes nothing: 603 keeps type 601.
        assertEquals("601", valor("select oi_tipo from otros_ingresos where oi_codigo = 603"));
    }

    @Test
    void o11PresetDeMantenimiento() throws Exception {
        abrir(21);
        // The preset selects type 59 and loads rows by itself, since no search is called. It also
        // stores the sale number in `numventa`.
        form.mantenimeinto("11/06/2016", "hilux", 600);
        assertEquals("59 - MANTENIMIENTO", this.<JComboBox<?>>campo("cmbTipoIngreso").getSelectedItem());
        assertEquals(List.of("601"), columna(4));
        assertEquals(600, (int) Ui.campo(form, "numventa"));
    }

    @Test
    void o12SaldoDelCreditoPorNumeroOVenta() {
        // The same credit balance is reached as number 600 with selector 4 or as 6600 with
        // selector 1, while 6600 with selector 5 gives balance 0.
        VentacredVO porNumero = FormConOtros.BuscaCon(600, 4);
        assertEquals(2500000, porNumero.getSaldo());
        assertEquals(2500000, FormConOtros.BuscaCon(6600, 1).getSaldo());
        assertEquals(0, FormConOtros.BuscaCon(6600, 5).getSaldo());
    }
}
