/*
 * Tests the paint recipe form against database rows prepared under the G3 codes. Each test opens a
 * fresh form for user 300 and drives it through the prueba.Ui reflection helpers and static entry
 * points such as pasarReceta. It then checks the form's fields and grid, and after a save it also
 * checks the recipe header and detail tables. The helpers build on each other: poner sets text on
 * the event thread, enter adds an Enter key press, and agregarLinea picks the 300 container, a
 * yield of 2 and one ingredient line. Tests that write rows delete them in finally blocks through
 * borrar.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.*;

import formularios.Inicio;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** GENERAR RECETAS con las filas G3 (balde 300, base y pigmento, latex). */
class FormRecetaPinturaTest {

    /**
     * Form under test, opened again before each test and disposed after it.
     */
    private FormRecetaPintura form;

    @BeforeEach
    void abrir() throws Exception {
        // Calls Ui.cerrarAvisos before opening. The form is then opened through Inicio with the
        // argument 300, which later shows up as rcab_usuario on saved recipes.
        Ui.cerrarAvisos();
        form = (FormRecetaPintura) Inicio.abrir("formularios.Pinturas.FormRecetaPintura", "300");
    }

    @AfterEach
    void cerrar() {
        // Disposes the form after each test so that no window carries over into the next one.
        form.dispose();
    }

    /**
     * Reads the current text of the text field held in the form field named campo.
     */
    private String texto(String campo) throws Exception {
        return ((JTextField) Ui.campo(form, campo)).getText();
    }

    private void poner(String campo, String valor) throws Exception {
        JTextField t = Ui.campo(form, campo);
        // The text is set through invokeAndWait, so the change runs on the Swing event thread and
        // has finished before the next step reads the field.
        EventQueue.invokeAndWait(() -> t.setText(valor));
    }

    private void enter(String campo, String valor) throws Exception {
        poner(campo, valor);
        // Calls the form's handler named after the field plus KeyPressed, with an Enter key event
        // built for that same field, after its text has been set.
        Ui.llamar(form, campo + "KeyPressed", tecla(Ui.campo(form, campo), KeyEvent.VK_ENTER));
    }

    private void elegirEnBuscador(String boton, String filtro) throws Exception {
        // Clicks the search button through despues and then takes the FormBuscadorPinturas window
        // that appears. It filters and selects in that window and waits until the window is
        // closed, so the chosen item has reached the form before the caller reads its fields.
        despues(campo(form, boton), "doClick");
        FormBuscadorPinturas b = ventana(FormBuscadorPinturas.class);
        JTextField t = Ui.campo(b, "txtBuscar");
        EventQueue.invokeAndWait(() -> t.setText(filtro));
        Ui.llamar(b, "buscar");
        Ui.llamar(b, "seleccionar");
        cerrada(b);
    }

    /** Recipiente 300, rinde 2 y una linea del insumo dado. */
    private void agregarLinea(String codigo, String costo, String cantUnidad, String cantidad) throws Exception {
        JComboBox<String> cmb = Ui.campo(form, "cmbRecipiente");
        EventQueue.invokeAndWait(() -> cmb.setSelectedItem("300 - G3 BALDE VACIO 4 L"));
        // Numbers use the form's own format, with dots for thousands and a comma for decimals, as
        // in 2,00 or 4.000,00.
        poner("txtCantidadProFinal", "2,00");
        // The static pasarReceta fills the ingredient fields with the given code, cost and unit
        // quantity, and builds the description from the code.
        EventQueue.invokeAndWait(() -> FormRecetaPintura.pasarReceta(codigo, "INSUMO " + codigo, costo, cantUnidad));
        poner("txtCantidadMateria", cantidad);
        // Calls the Add handler directly with a null event instead of clicking the button.
        Ui.llamar(form, "btnAgregarActionPerformed", (Object) null);
    }

    private JTable tabla() throws Exception {
        return Ui.campo(form, "tabla");
    }

    @Test
    void recipientesYNumeroDeReceta() throws Exception {
        JComboBox<String> cmb = Ui.campo(form, "cmbRecipiente");
        // The combo starts on the SELECCIONA placeholder. The loop ORs every comparison, so the G3
        // container is found at any position in the list.
        assertEquals("SELECCIONA", cmb.getSelectedItem());
        boolean hay = false;
        for (int i = 0; i < cmb.getItemCount(); i++) {
            hay |= cmb.getItemAt(i).equals("300 - G3 BALDE VACIO 4 L");
        }
        assertTrue(hay);
        // DAOPedidorepuesto.max() + 1 (fila 300 de pedidorepuesto)
        assertEquals("301", texto("txtPrp_id"));
    }

    @Test
    void productoFinalDesdeElBuscador() throws Exception {
        elegirEnBuscador("btnBuscarProduccionFinal", "G3-LATEX-BL");
        assertEquals("G3-LATEX-BL", texto("txtCodigoProdFinal"));
        assertEquals("G3 LATEX BLANCO 4 L", texto("txtDetalleProdFinal"));
    }

    @Test
    void productoFinalPorCodigoBuscaUnProveedor() throws Exception {
        // Code 300 resolves to a provider's name. Code 399 matches nothing, so the description is
        // left empty.
        enter("txtCodigoProdFinal", "300");
        assertEquals("G3 PROVEEDOR DE REPUESTOS", texto("txtDetalleProdFinal"));
        enter("txtCodigoProdFinal", "399");
        assertEquals("", texto("txtDetalleProdFinal"));
    }

    @Test
    void insumoDesdeElBuscadorDeMateriaPrima() throws Exception {
        elegirEnBuscador("btnBuscarProductoDetalle", "G3-PIG");
        assertEquals("G3-PIG-BL", texto("txtCodigoMateriaPrima"));
        assertEquals("G3 PIGMENTO BLANCO (MATERIA PRIMA) 1 KG", texto("txtDescripcionMateria"));
        assertEquals("20.000,00", texto("txtMat_costo"));
        // cantidaUnidad is a static field of the form, read through the class; it holds the
        // pigment's unit quantity of 1000.
        assertEquals(1000.0, (double) Ui.campo(FormRecetaPintura.class, "cantidaUnidad"));
    }

    @Test
    void insumoPorCodigoBuscaUnaMateriaPrima() throws Exception {
        // A base is loaded first, so the lookup runs with a cost and unit already filled. After
        // Enter on G3-PIG-BL, the description and unit quantity come from the pigment, but the
        // cost shows 0,00 rather than the 20.000,00 that the search dialog gives. G3-REP-1 is
        // refused with the notice Código no existe!.
        EventQueue.invokeAndWait(() -> FormRecetaPintura.pasarReceta("G3-BASE-AC", "BASE", "60.000,00", "4.000,00"));
        enter("txtCodigoMateriaPrima", "G3-PIG-BL");
        assertEquals("G3 PIGMENTO BLANCO (MATERIA PRIMA) 1 KG", texto("txtDescripcionMateria"));
        assertEquals("0,00", texto("txtMat_costo"));
        assertEquals(1000.0, (double) Ui.campo(FormRecetaPintura.class, "cantidaUnidad"));
        enter("txtCodigoMateriaPrima", "G3-REP-1");
        assertTrue(Ui.avisos.contains("Código no existe!"));
    }

    @Test
    void agregarLineaSumaElRecipientePorElRendimiento() throws Exception {
        agregarLinea("G3-BASE-AC", "60.000,00", "4.000,00", "4.000,00");
        assertEquals(1, tabla().getRowCount());
        assertEquals("4.000,00", tabla().getValueAt(0, 2));
        assertEquals("60.000,00", tabla().getValueAt(0, 5));
        // 60.000 de base + 2 baldes de 5.000
        assertEquals("70.000,00", texto("txttotal"));
    }

    @Test
    void mismaMateriaAumentaLaLineaYSinRecipienteNoAgrega() throws Exception {
        agregarLinea("G3-BASE-AC", "60.000,00", "4.000,00", "4.000,00");
        // The same code is added again through a real click plus a confirmation and merges into
        // the existing line. Quantity becomes 4.000 + 2.000 = 6.000, cost 6.000 / 4.000 × 60.000 =
        // 90.000, and total 90.000 + 2 × 5.000 = 100.000.
        EventQueue.invokeAndWait(() -> FormRecetaPintura.pasarReceta("G3-BASE-AC", "BASE", "60.000,00", "4.000,00"));
        poner("txtCantidadMateria", "2.000,00");
        despues(campo(form, "btnAgregar"), "doClick");
        confirmar();
        assertEquals(1, tabla().getRowCount());
        assertEquals("6.000,00", tabla().getValueAt(0, 2));
        assertEquals("90.000,00", tabla().getValueAt(0, 5));
        assertEquals("100.000,00", texto("txttotal"));

        JComboBox<String> cmb = Ui.campo(form, "cmbRecipiente");
        // Index 0 is the SELECCIONA placeholder. The next add is therefore refused with a notice
        // and the grid keeps its single line.
        EventQueue.invokeAndWait(() -> cmb.setSelectedIndex(0));
        EventQueue.invokeAndWait(() -> FormRecetaPintura.pasarReceta("G3-PIG-BL", "PIGMENTO", "20.000,00", "1.000,00"));
        poner("txtCantidadMateria", "500,00");
        Ui.llamar(form, "btnAgregarActionPerformed", (Object) null);
        assertTrue(Ui.avisos.contains("SELECCIONE UN RECIPIENTE"));
        assertEquals(1, tabla().getRowCount());
    }

    @Test
    void quitarLinea() throws Exception {
        agregarLinea("G3-BASE-AC", "60.000,00", "4.000,00", "4.000,00");
        JTable t = tabla();
        // Selects the only row before clicking the remove button and confirming.
        EventQueue.invokeAndWait(() -> t.changeSelection(0, 0, false, false));
        despues(campo(form, "jButton7"), "doClick");
        confirmar();
        assertEquals(0, tabla().getRowCount());
        // With no lines left, the total still counts the containers: 2 × 5.000 = 10.000.
        assertEquals("10.000,00", texto("txttotal"));
    }

    @Test
    void guardarRecetaNueva() throws Exception {
        // pasarIDProductoFinal sets the final product. The observation carries System.nanoTime so
        // that the saved header can be found by it.
        EventQueue.invokeAndWait(() -> FormRecetaPintura.pasarIDProductoFinal("G3-LATEX-GR", "G3 LATEX GRIS 4 L"));
        String obs = "R9 " + System.nanoTime();
        poner("txtPrp_observacion", obs);
        agregarLinea("G3-BASE-AC", "60.000,00", "4.000,00", "4.000,00");
        agregarLinea("G3-PIG-BL", "20.000,00", "1.000,00", "250,00");
        // Expected total: base 60.000, plus pigment 250 / 1.000 × 20.000 = 5.000, plus 2 × 5.000
        // for the containers, giving the 75.000 checked in rcab_total.
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);

        assertTrue(Ui.avisos.contains("OPERACION CONFIRMADA"), Ui.avisos.toString());
        // The id is read before the try, so borrar deletes the header and its lines even when a
        // later check fails.
        int id = (int) numero("select rcab_id from receta_pinturacab where rcab_obs = '" + obs + "'");
        try {
            assertEquals(75000, numero("select rcab_total from receta_pinturacab where rcab_id = " + id));
            assertEquals(300, numero("select rcab_recipiente from receta_pinturacab where rcab_id = " + id));
            assertEquals(300, numero("select rcab_usuario from receta_pinturacab where rcab_id = " + id));
            assertEquals(2, numero("select rcab_cantidad from receta_pinturacab where rcab_id = " + id));
            assertEquals(250, numero("select rdet_cantidad from receta_pinturadet where rdet_idcab = " + id + " and rdet_idprod = 'G3-PIG-BL'"));
            assertEquals(5000, numero("select rdet_total from receta_pinturadet where rdet_idcab = " + id + " and rdet_idprod = 'G3-PIG-BL'"));
            assertEquals(2, numero("select count(*) from receta_pinturadet where rdet_idcab = " + id));
            assertEquals(0, tabla().getRowCount());
        } finally {
            borrar(id);
        }
    }

    private static void borrar(int id) throws Exception {
        // Deletes the detail lines before their header, in a single statement.
        sql("delete from receta_pinturadet where rdet_idcab = " + id + "; delete from receta_pinturacab where rcab_id = " + id);
    }

    @Test
    void cargarRecetaYGuardarCabeceraYLineas() throws Exception {
        // Inserts a header with a stored total of 70000 and a quantity of 3. The two detail lines
        // are inserted by column position.
        int id = Integer.parseInt(valor("insert into receta_pinturacab (rcab_descripcion, rcab_borrado, rcab_usuario, rcab_cantidad, "
                + "rcab_idproducto, rcab_total, rcab_obs, rcab_recipiente) values ('G3 GRIS R10', 0, 1, 3, 'G3-LATEX-GR', 70000, 'ANTES', 300) returning rcab_id"));
        sql("insert into receta_pinturadet values (" + id + ", 'G3-PIG-BL', 'PIGMENTO', 250.5, 1000, 20000, 5010), "
                + "(" + id + ", 'G3-BASE-AC', 'BASE', 4000, 4000, 60000, 60000)");
        try {
            // pasarID loads the recipe and leaves its id in the static OPERACION while it is
            // edited. The 70.000,00 shown afterwards is the stored total, not a recomputed one.
            EventQueue.invokeAndWait(() -> FormRecetaPintura.pasarID(id));
            assertEquals(id, FormRecetaPintura.OPERACION);
            assertEquals("G3-LATEX-GR", texto("txtCodigoProdFinal"));
            assertEquals("3,00", texto("txtCantidadProFinal"));
            assertEquals("70.000,00", texto("txttotal"));
            assertEquals("300 - G3 BALDE VACIO 4 L", ((JComboBox<?>) Ui.campo(form, "cmbRecipiente")).getSelectedItem());
            assertEquals(2, tabla().getRowCount());
            assertEquals("G3-BASE-AC", tabla().getValueAt(0, 0));
            // las seis columnas de la grilla, con decimales; el total se puede recalcular
            assertEquals("250,50", tabla().getValueAt(1, 2));
            assertEquals("1.000,00", tabla().getValueAt(1, 3));
            assertEquals("5.010,00", tabla().getValueAt(1, 5));
            // Recomputing gives 60.000 + 5.010 + 3 × 5.000 = 80.010.
            Ui.llamar(form, "calcularTotal");
            assertEquals("80.010,00", texto("txttotal"));

            // se quita la base y se agrega el balde: las lineas guardadas son las de la grilla
            JTable t = tabla();
            EventQueue.invokeAndWait(() -> t.changeSelection(0, 0, false, false));
            despues(campo(form, "jButton7"), "doClick");
            confirmar();
            agregarLinea("G3-BALDE4", "5.000,00", "1,00", "1,00");
            poner("txtPrp_observacion", "DESPUES");
            Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
            assertTrue(Ui.avisos.contains("OPERACION CONFIRMADA"), Ui.avisos.toString());
            // Saving rewrites the same header id instead of inserting a new one. The lines stored
            // afterwards are exactly those left in the grid.
            assertEquals(1, numero("select count(*) from receta_pinturacab where rcab_obs = 'DESPUES' and rcab_id = " + id));
            assertEquals("G3-BALDE4/1, G3-PIG-BL/250.5", valor("select string_agg(rdet_idprod || '/' || rdet_cantidad::float, ', ' "
                    + "order by rdet_idprod) from receta_pinturadet where rdet_idcab = ?", id));
            assertEquals(0, FormRecetaPintura.OPERACION);
        } finally {
            borrar(id);
        }
    }

    @Test
    void cancelarYSalir() throws Exception {
        agregarLinea("G3-BASE-AC", "60.000,00", "4.000,00", "4.000,00");
        // Sets OPERACION to a non-zero value, so the test can check that cancel clears it together
        // with the grid.
        FormRecetaPintura.OPERACION = 7;
        Ui.llamar(form, "btnCancelarActionPerformed", (Object) null);
        assertEquals(0, tabla().getRowCount());
        assertEquals(0, FormRecetaPintura.OPERACION);
        // The form is shown through invokeLater and the test then waits for the window, so Exit is
        // clicked on a visible form; cerrada then waits for the form to close.
        EventQueue.invokeLater(() -> form.setVisible(true));
        ventana(FormRecetaPintura.class);
        despues(campo(form, "btnSalir"), "doClick");
        cerrada(form);
        assertFalse(form.isDisplayable());
    }
}
