/*
 * Tests the paint stock list form on the G3 rows. Each test opens the form for a given user with
 * abrir, narrows the grid with buscar, then drives handlers, keys and buttons. It checks the grid,
 * the notices, the PDFs written under c:/REPORTES and the product, stock and closing tables.
 * buscar applies all four filters in one event-thread task before calling carLisprod, so the
 * reload sees every filter at once. Tests that add or change rows undo them in finally blocks or
 * with a final update.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.*;

import formularios.Inicio;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Lista de stock de pinturas sobre las filas G3. */
class FormStockListaProPinturaTest {

    private FormStockListaProPintura form;

    /** Abre la lista como lo hace el programa (se muestra, carga al abrir). */
    private void abrir(String usuario) throws Exception {
        Ui.cerrarAvisos();
        form = (FormStockListaProPintura) Inicio.abrir("formularios.Pinturas.FormStockListaProPintura", usuario, "0");
        // The form is shown through invokeLater and awaited with ventana. The empty invokeAndWait
        // then drains the events queued while opening, so the initial load has run before any grid
        // read. Inicio.abrir receives the user and "0".
        EventQueue.invokeLater(() -> form.setVisible(true));
        ventana(FormStockListaProPintura.class);
        EventQueue.invokeAndWait(() -> { });
    }

    @AfterEach
    void cerrar() throws Exception {
        // Disposes the form on the event thread after each test.
        EventQueue.invokeAndWait(form::dispose);
    }

    private JTable tabla() throws Exception {
        return Ui.campo(form, "tabla");
    }

    /** Busca con los filtros: texto, ubicacion (0-3), tipo (0-2), todos los stocks. */
    private List<String> buscar(String texto, int ubicacion, int tipo) throws Exception {
        JTextField t = Ui.campo(form, "txtBuscar");
        JComboBox<?> ubic = Ui.campo(form, "cmbUbicacionMovi");
        JRadioButton todos = Ui.campo(form, "rbStotodos");
        JComboBox<?> tipos = Ui.campo(form, "comboTipo");
        // The text, location, type and the all-stocks option are set in one event-thread task, so
        // none of them is applied alone.
        EventQueue.invokeAndWait(() -> {
            t.setText(texto);
            ubic.setSelectedIndex(ubicacion);
            tipos.setSelectedIndex(tipo);
            todos.setSelected(true);
        });
        Ui.llamar(form, "carLisprod");
        // Returns the codes in column 0 of the filtered grid.
        return columna(tabla(), 0);
    }

    private void tecla(int codigo) throws Exception {
        // Sends a key event built for the grid to the tablaKeyPressed handler through despues.
        despues(form, "tablaKeyPressed", Ui.tecla(tabla(), codigo));
    }

    /** Texto del PDF sin espacios ni saltos (las celdas angostas cortan las palabras). */
    private static String pdf(String ruta, long desde) throws Exception {
        File f = new File(ruta);
        // The file must be no older than one second before the action, so a report left over from
        // an earlier run fails the check.
        assertTrue(f.lastModified() >= desde - 1000, ruta + " no se genero");
        return textoPdf(f).replaceAll("\\s", "");
    }

    @Test
    void listarConFiltrosDeTextoUbicacionYTipo() throws Exception {
        abrir("1");
        assertTrue(tabla().getRowCount() > 0);
        // Lowercase text still finds the code. Location 3 shows the finished latex but not the
        // empty container, and type 2 keeps the raw inputs while leaving out the latex.
        assertEquals(List.of("G3-BALDE4"), buscar("g3-balde", 0, 0));
        assertEquals("5.000,00", tabla().getValueAt(0, 2));
        List<String> showRoom = buscar("G3-", 3, 0);
        assertTrue(showRoom.contains("G3-LATEX-BL") && !showRoom.contains("G3-BALDE4"), showRoom.toString());
        List<String> produccion = buscar("G3-", 0, 2);
        assertTrue(produccion.containsAll(List.of("G3-BALDE4", "G3-PIG-BL", "G3-BASE-AC")) && !produccion.contains("G3-LATEX-BL"));
        // en LABORATORIO las unidades son ms_cantidad_unidad / prp_cantunidad
        assertEquals(List.of("G3-PIG-BL"), buscar("G3-PIG", 2, 0));
        // Column 8 is parsed with utLib.cambNumero and compared within 0.01, because the unit
        // figure is a division result.
        assertEquals(numero("select ms_cantidad_unidad / 1000 from movimiento_stock where ms_codproducto = 'G3-PIG-BL'"),
                new Util.utLib().cambNumero(tabla().getValueAt(0, 8).toString()), 0.01);
    }

    @Test
    void mostrarBorradosMuestraSoloLosAnulados() throws Exception {
        abrir("1");
        // Annulled rows stay hidden by default. With the checkbox set, the same search finds
        // G3-ANULADO, and the active G3-BALDE4 is no longer listed.
        assertEquals(List.of(), buscar("G3-ANULADO", 0, 0));
        ((AbstractButton) Ui.campo(form, "checkBorrados")).setSelected(true);
        assertEquals(List.of("G3-ANULADO"), buscar("G3-ANULADO", 0, 0));
        assertEquals(List.of(), buscar("G3-BALDE4", 0, 0));
    }

    @Test
    void dobleClicAbreLaFichaDelProducto() throws Exception {
        abrir("1");
        buscar("G3-BALDE4", 0, 0);
        JTable t = tabla();
        // Builds a click with a click count of 2 at point 5,5, inside the first row, and hands it
        // to the mouse handler.
        despues(form, "tablaMouseClicked", new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        AdministrarProductosPinturas ficha = ventana(AdministrarProductosPinturas.class);
        // Waits and drains the event queue so the detail window has filled its code field. After
        // that window closes, the grid selection must still be on the same product.
        Thread.sleep(300);
        EventQueue.invokeAndWait(() -> { });
        assertEquals("G3-BALDE4", AdministrarProductosPinturas.txtCodigoBarra.getText().trim());
        EventQueue.invokeAndWait(ficha::dispose);
        cerrada(ficha);
        assertEquals("G3-BALDE4", tabla().getValueAt(tabla().getSelectedRow(), 0));
    }

    @Test
    void imprimirCodigosDeBarraDeLasFilasElegidas() throws Exception {
        abrir("1");
        buscar("G3-", 0, 2);
        long desde = System.currentTimeMillis();
        JTable t = tabla();
        // Selects the first two rows. The barcode PDF must contain both of their codes.
        EventQueue.invokeAndWait(() -> t.setRowSelectionInterval(0, 1));
        Ui.llamar(form, "jButton2ActionPerformed", (Object) null);
        String texto = pdf("c:/REPORTES/codbarra.pdf", desde);
        assertTrue(texto.contains(t.getValueAt(0, 0).toString()) && texto.contains(t.getValueAt(1, 0).toString()), texto);
    }

    @Test
    void f1InvierteLaMarcaCuadra() throws Exception {
        // Starts from prp_cuadra 1, so the first F1 must turn it to 0 and the second back to 1.
        // The last update leaves the row at 0 again.
        sql("update productos_pintura set prp_cuadra = 1 where prp_codigo = 'G3-BALDE4'");
        abrir("1");
        buscar("G3-BALDE4", 0, 0);
        tecla(KeyEvent.VK_F1);
        // Sleeps, then drains the event queue, before reading the notice and the database.
        Thread.sleep(500);
        EventQueue.invokeAndWait(() -> { });
        assertTrue(Ui.avisos.contains("Actualizado correctamente!"));
        assertEquals(0, numero("select prp_cuadra from productos_pintura where prp_codigo = 'G3-BALDE4'"));
        buscar("G3-BALDE4", 0, 0);
        tecla(KeyEvent.VK_F1);
        Thread.sleep(500);
        EventQueue.invokeAndWait(() -> { });
        assertEquals(1, numero("select prp_cuadra from productos_pintura where prp_codigo = 'G3-BALDE4'"));
        sql("update productos_pintura set prp_cuadra = 0 where prp_codigo = 'G3-BALDE4'");
    }

    @Test
    void transferirConTeclaTYConElBoton() throws Exception {
        abrir("1");
        buscar("G3-BALDE4", 0, 0);
        // T opens the stock movement form with the selected code as its origin. The transfer
        // button opens the same form.
        tecla(KeyEvent.VK_T);
        FormAdministrarMovimientoStock movi = ventana(FormAdministrarMovimientoStock.class);
        assertEquals("G3-BALDE4", ((JTextField) Ui.campo(FormAdministrarMovimientoStock.class, "txtCodOrigen")).getText());
        EventQueue.invokeAndWait(movi::dispose);
        cerrada(movi);
        despues(campo(form, "btnTranferencia"), "doClick");
        movi = ventana(FormAdministrarMovimientoStock.class);
        EventQueue.invokeAndWait(movi::dispose);
        cerrada(movi);
    }

    @Test
    void teclaVMuestraLasUbicaciones() throws Exception {
        abrir("1");
        buscar("G3-BASE-AC", 0, 0);
        tecla(KeyEvent.VK_V);
        FormBuscadorMovimientoSock ubic = ventana(FormBuscadorMovimientoSock.class);
        JTable t = Ui.campo(ubic, "tabla");
        // G3-BASE-AC has exactly one stock location, LABORATORIO.
        assertEquals(1, t.getRowCount());
        assertEquals("LABORATORIO", t.getValueAt(0, 0));
        EventQueue.invokeAndWait(ubic::dispose);
        cerrada(ubic);
    }

    @Test
    void anularSoloParaUsuariosAutorizados() throws Exception {
        // Inserts product 390 with one stock movement, so there is a row to annul that no other
        // test uses.
        sql("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_borrado) values (390, 'G3-ANULAR', 'G3 PARA ANULAR', 1, 0);"
                + "insert into movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion) values ('G3-ANULAR', 1, 1)");
        try {
            // User 300 sees neither the annul button nor the deleted checkbox. The form is closed
            // and reopened for user 1, who does see the button.
            abrir("300");
            assertFalse(((AbstractButton) Ui.campo(form, "btnAnular")).isVisible());
            assertFalse(((AbstractButton) Ui.campo(form, "checkBorrados")).isVisible());
            cerrar();
            abrir("1");
            assertTrue(((AbstractButton) Ui.campo(form, "btnAnular")).isVisible());
            buscar("G3-ANULAR", 0, 0);
            despues(campo(form, "btnAnular"), "doClick");
            confirmar();
            assertEquals(0, tabla().getRowCount());
            assertTrue(Ui.avisos.contains("Anulado correctamente!"));
            // Annulling sets prp_borrado to 1, records user 1 as the modifier, and stores today's
            // date as text in DD/MM/YYYY.
            assertEquals(1, numero("select count(*) from productos_pintura where prp_codigo = 'G3-ANULAR' and prp_borrado = 1 "
                    + "and prp_usuariomodificado = 1 and prp_fechamodificado = to_char(current_date, 'DD/MM/YYYY')"));
        } finally {
            sql("delete from movimiento_stock where ms_codproducto = 'G3-ANULAR'; delete from productos_pintura where prp_cod = 390");
        }
    }

    @Test
    void exportarLaGrillaAPdf() throws Exception {
        abrir("1");
        buscar("G3-", 0, 2);
        new File("c:/REPORTES").mkdirs(); // utGen solo crea la ultima carpeta (en Windows c: existe)
        long desde = System.currentTimeMillis();
        despues(campo(form, "btnimprimirlist"), "doClick");
        // The list button opens the column chooser and its print handler is called. default.pdf
        // must then hold the title and a code once whitespace is removed.
        View.FormEleccionColumnasAImprimir columnas = ventana(View.FormEleccionColumnasAImprimir.class);
        Ui.llamar(columnas, "btnImprimirActionPerformed");
        cerrada(columnas);
        String texto = pdf("c:/REPORTES/default.pdf", desde);
        assertTrue(texto.contains("ListadeProductos") && texto.contains("G3-BALDE4"), texto);
    }

    @Test
    void imprimirListadoDeStock() throws Exception {
        abrir("1");
        buscar("G3-", 0, 2);
        long desde = System.currentTimeMillis();
        Ui.llamar(form, "btnImprimirActionPerformed", (Object) null);
        String texto = pdf("c:/REPORTES/listastock.pdf", desde);
        // listastock.pdf must hold the title, the description without spaces, and the 5.000,00
        // figure.
        assertTrue(texto.contains("LISTADODESTOCK") && texto.contains("G3BALDEVACIO4L") && texto.contains("5.000,00"), texto);
    }

    @Test
    void cerrarStockGuardaUnaFotoDeLaGrilla() throws Exception {
        abrir("1");
        buscar("G3-", 0, 2);
        // Counts the closings beforehand, so the new one can be checked as exactly one more. Its
        // id is taken as the highest cp_id.
        double cierres = numero("select count(*) from cab_cierre_pintura");
        Ui.llamar(form, "jButton5ActionPerformed", (Object) null);
        assertTrue(Ui.avisos.contains("Generados Correctamente!"), Ui.avisos.toString());
        assertEquals(cierres + 1, numero("select count(*) from cab_cierre_pintura"));
        int id = (int) numero("select max(cp_id) from cab_cierre_pintura");
        try {
            // The header quantity and the number of detail rows both equal the grid's row count.
            // The value for G3-BALDE4 equals its stock × 5000.
            assertEquals(tabla().getRowCount(), numero("select cp_cantidad from cab_cierre_pintura where cp_id = " + id));
            assertEquals(tabla().getRowCount(), numero("select count(*) from detalle_cierre_pintura where cp_cab_cierre_pintura = " + id));
            assertEquals(numero("select prp_stock * 5000 from productos_pintura where prp_codigo = 'G3-BALDE4'"),
                    numero("select cp_valor from detalle_cierre_pintura where cp_cab_cierre_pintura = " + id + " and cp_codigo = 'G3-BALDE4'"));
        } finally {
            sql("delete from detalle_cierre_pintura where cp_cab_cierre_pintura = " + id + "; delete from cab_cierre_pintura where cp_id = " + id);
        }
    }

    @Test
    void listaDeCierres() throws Exception {
        // Seeds closing 390 with one detail of 500 units valued at 2.500.000 = 500 × 5.000.
        sql("insert into cab_cierre_pintura (cp_id, cp_fecha, cp_usuario, cp_maquina, cp_hora, cp_cantidad, cp_compra) "
                + "values (390, '02/01/2025', 1, 'PC', '10:00:00', 1, 2500000);"
                + "insert into detalle_cierre_pintura (cp_cab_cierre_pintura, cp_codigo, cp_detalle, cp_compra, cp_valor, cp_stock) "
                + "values (390, 'G3-BALDE4', 'G3 BALDE VACIO 4 L', 5000, 2500000, 500)");
        try {
            abrir("1");
            despues(campo(form, "jButton6"), "doClick");
            FormCierrePinturas lista = ventana(FormCierrePinturas.class);
            JTable cab = Ui.campo(lista, "tablaCab");
            int fila = -1;
            // Keeps the last row whose first column is "390". Selecting that row loads its details
            // into tablaDet.
            for (int i = 0; i < cab.getRowCount(); i++) {
                fila = cab.getValueAt(i, 0).equals("390") ? i : fila;
            }
            int f = fila;
            EventQueue.invokeAndWait(() -> cab.changeSelection(f, 0, false, false));
            JTable det = Ui.campo(lista, "tablaDet");
            assertEquals(1, det.getRowCount());
            assertEquals("2.500.000,00", det.getValueAt(0, 3));
            EventQueue.invokeAndWait(lista::dispose);
            cerrada(lista);
        } finally {
            sql("delete from detalle_cierre_pintura where cp_cab_cierre_pintura = 390; delete from cab_cierre_pintura where cp_id = 390");
        }
    }

    @Test
    void salirConF11() throws Exception {
        abrir("1");
        JTextField t = Ui.campo(form, "txtBuscar");
        // F11 in the search field closes the form.
        Ui.llamar(form, "txtBuscarKeyPressed", Ui.tecla(t, KeyEvent.VK_F11));
        cerrada(form);
        assertFalse(form.isDisplayable());
    }
}
