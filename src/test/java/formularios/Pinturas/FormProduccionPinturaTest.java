/*
 * Exercises the paint production form opened through Inicio with "300", using recipes 300 (yield
 * 2) and 301 (yield 1): picking a recipe, scaling its inputs, editing an input, removing a row,
 * saving and cancelling. agregar feeds a recipe through the static pasarIDProductoFinal as the
 * finder would, sets the quantity, presses Agregar and accepts the FormProduccionModiReceta
 * dialog, which adds the recipe to tabla and its inputs to tabla2. The save tests read stock in
 * productos_pintura and movimiento_stock before and after saving and compare the differences. A
 * new form is opened before each test and disposed after it.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.*;

import formularios.Inicio;
import java.awt.EventQueue;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** GENERAR PRODUCCION: recetas 300 (rinde 2) y 301 (rinde 1) de las filas G3. */
class FormProduccionPinturaTest {

    private FormProduccionPintura form;

    @BeforeEach
    void abrir() throws Exception {
        Ui.cerrarAvisos();
        form = (FormProduccionPintura) Inicio.abrir("formularios.Pinturas.FormProduccionPintura", "300");
    }

    @AfterEach
    void cerrar() {
        form.dispose();
    }

    /**
     * Sets the text on the event queue and waits for it.
     */
    private void texto(String campo, String valor) throws Exception {
        JTextField t = Ui.campo(form, campo);
        EventQueue.invokeAndWait(() -> t.setText(valor));
    }

    /** Elige la receta (como el buscador) y la agrega con los insumos que propone el dialogo. */
    private void agregar(String id, String cod, String rinde, String total, String cantidad) throws Exception {
        EventQueue.invokeAndWait(() -> FormProduccionPintura.pasarIDProductoFinal(cod, "RECETA " + id, rinde, id, total, "300"));
        texto("txtCantidadProducir", cantidad);
        // Agregar opens the inputs dialog, which ventana returns; accepting it and waiting for it
        // to close commits the row.
        despues(campo(form, "btnAgregar"), "doClick");
        FormProduccionModiReceta d = ventana(FormProduccionModiReceta.class);
        Ui.llamar(d, "btnAceptarActionPerformed", (Object) null);
        cerrada(d);
    }

    /**
     * Reads the model, not the view, and calls toString, so a null cell throws
     * NullPointerException.
     */
    private static String celda(JTable t, int f, int c) {
        return t.getModel().getValueAt(f, c).toString();
    }

    // ---- trabajos ----

    @Test
    void recipientesDeCategoria4() throws Exception {
        JComboBox<String> cmb = Ui.campo(form, "cmbRecipiente");
        // The first item must be SELECCIONA, the category 4 bucket must be present and no item may
        // mention PIGMENTO.
        assertEquals("SELECCIONA", cmb.getItemAt(0));
        boolean hay = false;
        for (int i = 0; i < cmb.getItemCount(); i++) {
            hay |= cmb.getItemAt(i).equals("300 - G3 BALDE VACIO 4 L");
            assertFalse(cmb.getItemAt(i).contains("PIGMENTO"));
        }
        assertTrue(hay);
    }

    @Test
    void elegirRecetaEnElBuscador() throws Exception {
        despues(campo(form, "btnBuscarProduccionFinal"), "doClick");
        FormBuscadorRecetas b = ventana(FormBuscadorRecetas.class);
        JTable t = Ui.campo(b, "tabla");
        // fila ends as the last row whose first column is 300, or -1 if none.
        int fila = -1;
        for (int i = 0; i < t.getRowCount(); i++) {
            fila = celda(t, i, 0).equals("300") ? i : fila;
        }
        int f = fila;
        EventQueue.invokeAndWait(() -> t.changeSelection(f, 0, false, false));
        // Selecting closes the finder and copies recipe 300's id, code, yield 2,00, total and
        // recipient into the form.
        Ui.llamar(b, "seleccionar");
        cerrada(b);
        assertEquals("300", ((JTextField) Ui.campo(form, "txtPrp_id")).getText());
        assertEquals("G3-LATEX-BL", ((JTextField) Ui.campo(form, "txtCodigoProdFinal")).getText());
        assertEquals("2,00", ((JTextField) Ui.campo(form, "txtCantidadProFinal")).getText());
        assertEquals("85.000,00", ((JTextField) Ui.campo(form, "txttotalReceta")).getText());
        assertEquals("300 - G3 BALDE VACIO 4 L", ((JComboBox<?>) Ui.campo(form, "cmbRecipiente")).getSelectedItem());
    }

    @Test
    void agregarRecetaEscalaSusInsumos() throws Exception {
        // Quantity 4,00 against yield 2,00 doubles the recipe: 4.000 ml of base becomes 8.000 and
        // 750 g of pigment becomes 1.500.
        agregar("300", "G3-LATEX-BL", "2,00", "85.000,00", "4,00");
        JTable t = Ui.campo(form, "tabla");
        JTable t2 = Ui.campo(form, "tabla2");
        assertEquals(1, t.getRowCount());
        assertEquals("4,00", celda(t, 0, 3));
        // 8.000 ml de base a 60.000 cada 4.000 ml + 1.500 g de pigmento a 20.000 el kg
        assertEquals("150.000,00", celda(t, 0, 5));
        assertEquals(2, t2.getRowCount());
        assertEquals("G3-BASE-AC", celda(t2, 0, 1));
        assertEquals("8.000,00", celda(t2, 0, 3));
        assertEquals("1.500,00", celda(t2, 1, 3));
        assertEquals("150.000,00", ((JTextField) Ui.campo(form, "txttotal")).getText());
    }

    @Test
    void corregirUnaCantidadEnElDialogoDeInsumos() throws Exception {
        EventQueue.invokeAndWait(() -> FormProduccionPintura.pasarIDProductoFinal("G3-LATEX-BL", "LATEX", "2,00", "300", "85.000,00", "300"));
        texto("txtCantidadProducir", "2,00");
        despues(campo(form, "btnAgregar"), "doClick");
        FormProduccionModiReceta d = ventana(FormProduccionModiReceta.class);
        JTable t = Ui.campo(d, "tabla");
        // With quantity equal to yield, the dialog shows the recipe's own 4.000 ml of base.
        assertEquals("4.000,00", celda(t, 0, 3));
        // recipientes: 5.000 x 2 del rendimiento
        assertEquals("85.000,00", ((JTextField) Ui.campo(d, "txtTotal")).getText());
        // 6.000 ml at 60.000 per 4.000 ml costs 90.000, so the total rises by 30.000, from 85.000
        // to 115.000.
        EventQueue.invokeAndWait(() -> t.setValueAt("6000", 0, 3));
        assertEquals("6.000,00", celda(t, 0, 3));
        assertEquals("90.000,00", celda(t, 0, 6));
        assertEquals("115.000,00", ((JTextField) Ui.campo(d, "txtTotal")).getText());
        Ui.llamar(d, "btnAceptarActionPerformed", (Object) null);
        cerrada(d);
        // After accepting, the edited quantity reaches tabla2.
        assertEquals("6.000,00", celda(Ui.campo(form, "tabla2"), 0, 3));
    }

    @Test
    void quitarReceta() throws Exception {
        agregar("300", "G3-LATEX-BL", "2,00", "85.000,00", "2,00");
        JTable t = Ui.campo(form, "tabla");
        EventQueue.invokeAndWait(() -> t.changeSelection(0, 0, false, false));
        // jButton7 removes the selected row once the confirmation is accepted.
        despues(campo(form, "jButton7"), "doClick");
        confirmar();
        assertEquals(0, t.getRowCount());
    }

    @Test
    void guardarConDosRecetasMueveElStockUnaSolaVez() throws Exception {
        String stock = "select prp_stock from productos_pintura where prp_codigo = ";
        String gramos = "select prp_totalunidad from productos_pintura where prp_codigo = ";
        String ubic = "select ms_cantidad from movimiento_stock where ms_codproducto = ";
        // Stock before saving; the grey latex is read at location 3 and the pigment at location 2.
        double blanco = numero(stock + "'G3-LATEX-BL'"), gris = numero(ubic + "'G3-LATEX-GR' and ms_ubicacion = 3");
        double base = numero(stock + "'G3-BASE-AC'"), baseMl = numero(gramos + "'G3-BASE-AC'");
        double pigLab = numero(ubic + "'G3-PIG-BL' and ms_ubicacion = 2"), balde = numero(stock + "'G3-BALDE4'");
        double cabs = numero("select count(*) from produccion_cab");
        agregar("300", "G3-LATEX-BL", "2,00", "85.000,00", "2,00");
        agregar("301", "G3-LATEX-GR", "1,00", "70.000,00", "2,00");
        // Two recipe rows produce two headers; the G3-LATEX-GR one must have two detail rows for
        // recipe 301, two input rows and user 300.
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);

        assertTrue(Ui.avisos.contains("OPERACION CONFIRMADA"), Ui.avisos.toString());
        assertEquals(cabs + 2, numero("select count(*) from produccion_cab"));
        int id = (int) numero("select max(pcab_id) from produccion_cab where pcab_codproducto = 'G3-LATEX-GR'");
        assertEquals(2, numero("select count(*) from produccion_det where pdet_idproduccion = " + id + " and pdet_idreceta = 301"));
        assertEquals(2, numero("select count(*) from produccion_insumos where ipro_idproduccion = " + id));
        assertEquals(300, numero("select pcab_usuario from produccion_cab where pcab_id = " + id));
        // Each finished product rises by its quantity of 2.
        assertEquals(blanco + 2, numero(stock + "'G3-LATEX-BL'"));
        assertEquals(gris + 2, numero(ubic + "'G3-LATEX-GR' and ms_ubicacion = 3"));
        // base: 4.000 + 8.000 ml = 3 unidades de 4 L; pigmento 750 + 500 g
        assertEquals(base - 3, numero(stock + "'G3-BASE-AC'"), 0.001);
        assertEquals(baseMl - 12000, numero(gramos + "'G3-BASE-AC'"), 0.001);
        // Pigment is compared in kilograms: 750 + 500 g is 1.25.
        assertEquals(pigLab - 1.25, numero(ubic + "'G3-PIG-BL' and ms_ubicacion = 2"), 0.001);
        // un balde por unidad de la primera fila
        assertEquals(balde - 2, numero(stock + "'G3-BALDE4'"), 0.001);
        assertEquals(0, ((JTable) Ui.campo(form, "tabla")).getRowCount());
    }

    @Test
    void sinStockEnLaboratorioNoGuarda() throws Exception {
        double cabs = numero("select count(*) from produccion_cab");
        // Producing 5.000,00 needs more base than the laboratory holds, so saving is refused, no
        // header is written and the row stays.
        agregar("300", "G3-LATEX-BL", "2,00", "85.000,00", "5.000,00");
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        assertTrue(Ui.avisos.contains("Stock insuficiente en laboratorio para el producto: G3-BASE-AC"), Ui.avisos.toString());
        assertEquals(cabs, numero("select count(*) from produccion_cab"));
        assertEquals(1, ((JTable) Ui.campo(form, "tabla")).getRowCount());
    }

    @Test
    void cancelarYSalir() throws Exception {
        agregar("300", "G3-LATEX-BL", "2,00", "85.000,00", "2,00");
        // Cancel empties both grids; the form is shown again so that Salir can be seen closing it.
        Ui.llamar(form, "btnCancelarActionPerformed", (Object) null);
        assertEquals(0, ((JTable) Ui.campo(form, "tabla")).getRowCount());
        assertEquals(0, ((JTable) Ui.campo(form, "tabla2")).getRowCount());
        EventQueue.invokeLater(() -> form.setVisible(true));
        ventana(FormProduccionPintura.class);
        despues(campo(form, "btnSalir"), "doClick");
        cerrada(form);
        assertFalse(form.isDisplayable());
    }
}
