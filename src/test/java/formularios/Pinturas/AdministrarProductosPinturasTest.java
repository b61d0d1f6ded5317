/*
 * Drives the paint product form through its own handlers, called by name rather than by clicks,
 * and checks both the widgets and the rows written to productos_pintura, movimiento_stock and the
 * category table. The widgets and the cerrarPasar and noHabilitarStock flags are static members of
 * the form, so they are read unqualified, and a second form opened in a test writes into the same
 * widgets. Each test clears test data with borrarPruebas before and after, opens the form for user
 * 1 and runs its window-opened handler.
 */
package formularios.Pinturas;

import static formularios.Pinturas.AdministrarProductosPinturas.*;
import static prueba.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import formularios.Inicio;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.io.File;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Carga de productos de pinturas (A1-A9) abierta desde Inicio con el usuario 1. */
class AdministrarProductosPinturasTest {

    private AdministrarProductosPinturas form;

    @BeforeEach
    void abrir() throws Exception {
        // Clearing before as well as after means rows left by a test that stopped midway cannot
        // change the next one.
        borrarPruebas();
        // Static flags keep their value across tests in the same JVM, so a value set by one test
        // would otherwise carry into the following tests.
        cerrarPasar = 0;
        noHabilitarStock = 0;
        Ui.cerrarAvisos();
        form = (AdministrarProductosPinturas) Inicio.abrir(AdministrarProductosPinturas.class.getName(), "1");
        // The window is never shown, so its opening handler is run directly with a null event.
        Ui.llamar(form, "formWindowOpened", new Object[]{null});
    }

    @AfterEach
    void cerrar() throws Exception {
        EventQueue.invokeAndWait(form::dispose);
        borrarPruebas();
    }

    private void buscar(String codigo) throws Exception {
        // Types the barcode and hands the key handler an Enter press built on txtCodigoBarra, so
        // the event's source is that field.
        en(() -> txtCodigoBarra.setText(codigo));
        Ui.llamar(form, "txtCodigoBarraKeyPressed", new KeyEvent(txtCodigoBarra, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
    }

    private void completar(String codigo, String stock) throws Exception {
        JComboBox<?> estado = Ui.campo(AdministrarProductosPinturas.class, "cmbEstado");
        // Fills in the fields the save tests rely on. Category items read 'name - id', so
        // 'ESMALTES - 200' is saved as prp_categoria 200, and the comma-decimal '1.500,00' is
        // saved as prp_compra 1500, as a3 asserts.
        en(() -> {
            txtCodigoBarra.setText(codigo);
            txtDescripcion.setText("PRODUCTO " + codigo);
            estado.setSelectedIndex(1);
            cmbCategoria.setSelectedItem("ESMALTES - 200");
            txtStock.setText(stock);
            txtCompra.setText("1.500,00");
        });
    }

    private void guardar() throws Exception {
        Ui.llamar(form, "btnGuardarActionPerformed", new Object[]{null});
    }

    // ---- un trabajo por prueba ----
    @Test
    void a1EnterEnCodigoMuestraElProductoYUnCodigoNuevoAbreLaCarga() throws Exception {
        // An existing barcode loads the internal code, description and formatted sale price, locks
        // the description and enables Modificar.
        buscar("G2-ESM-ROJO");
        assertEquals("200", txtCodigo.getText());
        assertEquals("ESMALTE SINTETICO ROJO 1 L", txtDescripcion.getText());
        assertEquals("65.000,00", txtVenta1.getText());
        assertTrue(btnModificar.isEnabled());
        assertFalse(txtDescripcion.isEnabled());

        // An unknown barcode switches the form to new-product mode: Modificar is disabled and the
        // fields are cleared and editable.
        buscar("G2T-NUEVO");
        assertFalse(btnModificar.isEnabled());
        assertTrue(txtDescripcion.isEnabled());
        assertEquals("", txtDescripcion.getText());
    }

    @Test
    void a2BuscarDevuelveElProductoElegido() throws Exception {
        // The search button opens FormBuscadorPinturas, and ventana looks it up by class so that
        // its own search and select methods can be called.
        despues(form, "jButton5ActionPerformed", (Object) null);
        FormBuscadorPinturas buscador = ventana(FormBuscadorPinturas.class);
        JTextField texto = Ui.campo(buscador, "txtBuscar");
        en(() -> texto.setText("G2-ESM-ROJO"));
        Ui.llamar(buscador, "buscar");
        Ui.llamar(buscador, "seleccionar");
        en(() -> { });
        // Selecting must close the search window and load the chosen product, leaving the same
        // state that a barcode lookup gives.
        assertFalse(buscador.isDisplayable());
        assertEquals("ESMALTE SINTETICO ROJO 1 L", txtDescripcion.getText());
        assertTrue(btnModificar.isEnabled());
    }

    @Test
    void a3GuardarCreaElProductoYSuStockEnDeposito() throws Exception {
        // The stock text '3,00' must become one movimiento_stock row of quantity 3 at ubicacion 1,
        // linked to the new product through ms_idpro = prp_cod.
        completar("G2T-NUEVO", "3,00");
        guardar();
        assertTrue(Ui.avisos.contains("Guardado correctamente!"), Ui.avisos.toString());
        String cod = valor("select prp_cod from productos_pintura where prp_codigo = 'G2T-NUEVO' and prp_categoria = 200"
                + " and prp_compra = 1500 and prp_usuario = 1 and prp_estado = 1");
        assertNotNull(cod);
        assertEquals("3", valor("select ms_cantidad::int from movimiento_stock where ms_codproducto = 'G2T-NUEVO'"
                + " and ms_ubicacion = 1 and ms_idpro = ?", Integer.parseInt(cod)));
        // After saving, the form is back in new-product mode, with the button label reset and the
        // barcode cleared.
        assertEquals("F5 GUARDAR", btnGuardar.getText());
        assertEquals("", txtCodigoBarra.getText());
    }

    @Test
    void a4a5ModificarHabilitaYActualizarSumaAlDeposito() throws Exception {
        // The last two arguments give the product 4 units at location 1, the quantity that the
        // stock checks below start from.
        producto("G2T-EDIT", 0, 0, 1, 4);
        buscar("G2T-EDIT");
        // Modificar renames the save button ACTUALIZAR and unlocks description and stock for user
        // 1; in the user-5 test below, stock stays locked.
        Ui.llamar(form, "btnModificarActionPerformed", new Object[]{null});
        assertEquals("ACTUALIZAR", btnGuardar.getText());
        assertTrue(txtDescripcion.isEnabled());
        assertTrue(txtStock.isEnabled());
        en(() -> txtDescripcion.setText("EDITADO"));
        guardar();
        assertTrue(Ui.avisos.contains("Modificado correctamente!"), Ui.avisos.toString());
        assertTrue(Ui.avisos.contains("¿DESEA ACTUALIZAR EL DEPOSITO?"));
        // The description edit must reach the product row as well as the deposit step.
        assertEquals("EDITADO", valor("select prp_descripcion from productos_pintura where prp_codigo = 'G2T-EDIT'"));
        assertEquals(8, stock("G2T-EDIT", 1)); // con SI suma al DEPOSITO el stock del campo (L-3)
    }

    @Test
    void a6CancelarLimpiaYSalirCierra() throws Exception {
        buscar("G2-ESM-ROJO");
        Ui.llamar(form, "btnCancelarActionPerformed", new Object[]{null});
        assertEquals("", txtCodigoBarra.getText());
        assertEquals("", txtDescripcion.getText());
        // Cancel clears the product and shows the next free internal code, max(prp_cod) + 1.
        assertEquals(valor("select max(prp_cod) + 1 from productos_pintura"), txtCodigo.getText());
        Ui.llamar(form, "btnSalirActionPerformed", new Object[]{null});
        // Salir must dispose the form, so isDisplayable reports false.
        assertFalse(form.isDisplayable());
    }

    @Test
    void a7ImprimeUnaEtiquetaPorCopiaYMarcaImpreso() throws Exception {
        producto("G2T-ETQ", 0, 0);
        // Printing must mark the productos_repuesto row that has the same code, so that row is
        // inserted with prr_impreso 0 to make the change to 1 visible.
        sql("insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_impreso) values (299, 'G2T-ETQ', 'X', 0)");
        // Deleting the old file ensures that the text read below can only come from this print.
        new File("c:/REPORTES/codbarra.pdf").delete();
        buscar("G2T-ETQ");
        en(() -> {
            // jSpinField1 holds the number of copies; the checked exception from the field lookup
            // is rethrown unchecked because the lambda cannot throw it.
            try {
                ((com.toedter.components.JSpinField) Ui.campo(form, "jSpinField1")).setValue(3);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Ui.llamar(form, "jButton1ActionPerformed", new Object[]{null});
        String texto = textoPdf(new File("c:/REPORTES/codbarra.pdf"));
        // split with limit -1 keeps trailing empty strings, so the piece count minus one equals
        // the number of occurrences even when the label text ends the PDF; three copies must give
        // 3.
        assertEquals(3, texto.split("PRUEBA G2T-ETQ", -1).length - 1, texto);
        assertEquals("1", valor("select prr_impreso from productos_repuesto where prr_codigo = 'G2T-ETQ'"));
    }

    @Test
    void a8CategoriaNuevaApareceEnElCombo() throws Exception {
        // jButton2 opens the category dialog; the name saved there is stored in upper case and
        // must appear in the combo as 'NAME - id'.
        despues(form, "jButton2ActionPerformed", (Object) null);
        FormAdministrarClasificacionProPintura dialogo = ventana(FormAdministrarClasificacionProPintura.class);
        JTextField nombre = Ui.campo(dialogo, "txtNombre");
        en(() -> nombre.setText("G2T categoria"));
        Ui.llamar(dialogo, "btnGuardarActionPerformed", new Object[]{null});
        en(dialogo::dispose);
        en(() -> { });
        String id = valor("select clp_id from clasificacion_pintura where clp_nombre = 'G2T CATEGORIA' and clp_borrado = 0");
        assertNotNull(id);
        // Selecting index 0 means no category (see faltaCategoriaNoGuarda), so a real category
        // must sit above it.
        assertTrue(((javax.swing.DefaultComboBoxModel<?>) cmbCategoria.getModel()).getIndexOf("G2T CATEGORIA - " + id) > 0);
    }

    @Test
    void categoriaRenombradaYBorradaDejaElCombo() throws Exception {
        // The fixed id 299 lets the test find both the table row and the combo text 'G2T DOS -
        // 299' without reading the id back.
        sql("insert into clasificacion_pintura (clp_id, clp_nombre, clp_borrado) values (299, 'G2T UNO', 0)");
        // The dialog is built directly with no owner, and the form's combo is reloaded by calling
        // addItemClasificacion(0) by hand.
        FormAdministrarClasificacionProPintura d = new FormAdministrarClasificacionProPintura(null, true);
        javax.swing.JTable tabla = Ui.campo(d, "tabla");
        JTextField nombre = Ui.campo(d, "txtNombre");
        // Selects the row whose first column is '299' and then dispatches a one-click
        // MOUSE_CLICKED event, after which the save and delete below act on id 299, as the asserts
        // check.
        Runnable elegir299 = () -> {
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if (tabla.getValueAt(i, 0).equals("299")) {
                    tabla.setRowSelectionInterval(i, i);
                }
            }
            tabla.dispatchEvent(new java.awt.event.MouseEvent(tabla, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        };
        en(elegir299);
        en(() -> nombre.setText("g2t dos"));
        Ui.llamar(d, "btnGuardarActionPerformed", new Object[]{null});
        // The name typed in lower case is stored in upper case.
        assertEquals("G2T DOS", valor("select clp_nombre from clasificacion_pintura where clp_id = 299"));
        Ui.llamar(form, "addItemClasificacion", 0);
        assertTrue(((javax.swing.DefaultComboBoxModel<?>) cmbCategoria.getModel()).getIndexOf("G2T DOS - 299") > 0);
        en(elegir299);
        Ui.llamar(d, "btnEliminarActionPerformed", new Object[]{null});
        Ui.llamar(form, "addItemClasificacion", 0);
        // After the delete the reloaded combo must no longer list the category; getIndexOf returns
        // -1 for an absent item.
        assertEquals(-1, ((javax.swing.DefaultComboBoxModel<?>) cmbCategoria.getModel()).getIndexOf("G2T DOS - 299"));
        en(d::dispose);
    }

    @Test
    void a9AbreSobreElProductoIndicado() throws Exception {
        // A second form for the same user; its widgets are the same static ones, so the asserts
        // below read what opening it on G2-BASE-BL loaded.
        AdministrarProductosPinturas otro = (AdministrarProductosPinturas) Inicio.abrir(AdministrarProductosPinturas.class.getName(), "1");
        // The product code is set before the opening handler runs, and that handler is what loads
        // it.
        otro.setCodigoProducto("G2-BASE-BL");
        Ui.llamar(otro, "formWindowOpened", new Object[]{null});
        assertEquals("201", txtCodigo.getText());
        assertEquals("1.000,00", ((JTextField) Ui.campo(AdministrarProductosPinturas.class, "txtCantUnidad")).getText());
        // G2-BASE-BL loads with 1.000,00 per unit and comboTipo at index 1, the same type index
        // the raw-material test selects.
        assertEquals(1, ((JComboBox<?>) Ui.campo(AdministrarProductosPinturas.class, "comboTipo")).getSelectedIndex());
        EventQueue.invokeAndWait(otro::dispose);
    }

    // ---- reglas y ramas ----
    @Test
    void materiaPrimaGuardaMililitrosYCerrarPasarDevuelveElCodigo() throws Exception {
        // A non-zero cerrarPasar makes the save close the form and leave the new prp_cod in
        // cerrarPasar, as asserted below.
        cerrarPasar = 1;
        completar("G2T-MP", "2,00");
        // comboTipo index 1 with cmbUnidad index 1 and 500,00 per unit: a stock of 2 must store
        // prp_totalunidad 1000 (2 × 500) and a stock row with ms_cantidad_unidad 1000 and
        // ms_unidad 1.
        en(() -> {
            try {
                ((JComboBox<?>) Ui.campo(AdministrarProductosPinturas.class, "comboTipo")).setSelectedIndex(1);
                ((JComboBox<?>) Ui.campo(AdministrarProductosPinturas.class, "cmbUnidad")).setSelectedIndex(1);
                ((JTextField) Ui.campo(AdministrarProductosPinturas.class, "txtCantUnidad")).setText("500,00");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        guardar();
        assertEquals(valor("select prp_cod from productos_pintura where prp_codigo = 'G2T-MP' and prp_totalunidad = 1000"), "" + cerrarPasar);
        assertFalse(form.isDisplayable());
        assertEquals("1000", valor("select ms_cantidad_unidad::int from movimiento_stock where ms_codproducto = 'G2T-MP' and ms_unidad = 1"));
    }

    @Test
    void faltaCategoriaNoGuarda() throws Exception {
        completar("G2T-SINCAT", "1,00");
        // Index 0 stands for no category, so the save must refuse with a notice and write no row.
        en(() -> cmbCategoria.setSelectedIndex(0));
        guardar();
        assertTrue(Ui.avisos.contains("Seleccionar categorua"), Ui.avisos.toString());
        assertNull(valor("select prp_cod from productos_pintura where prp_codigo = 'G2T-SINCAT'"));
    }

    @Test
    void sinPermisoNoSeEditaElStockYConNoElDepositoQueda() throws Exception {
        producto("G2T-EDIT", 0, 0, 1, 4);
        // After logging in as user 5, Modificar leaves the stock field locked.
        form.Login(5, true, null);
        buscar("G2T-EDIT");
        Ui.llamar(form, "btnModificarActionPerformed", new Object[]{null});
        assertFalse(txtStock.isEnabled());
        // Answering NO to the deposit question must leave location 1 at its original 4, while the
        // product row still records user 5 as the modifier.
        Ui.respuesta = JOptionPane.NO_OPTION;
        guardar();
        assertEquals(4, stock("G2T-EDIT", 1));
        assertEquals("5", valor("select prp_usuariomodificado from productos_pintura where prp_codigo = 'G2T-EDIT'"));
    }
}
