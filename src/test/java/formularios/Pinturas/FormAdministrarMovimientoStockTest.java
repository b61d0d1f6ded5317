/*
 * Moves stock of seeded products between three locations and checks the combos and the
 * movimiento_stock quantities. Setup gives G2T-TER 10 units at location 1 and 5 at location 3, and
 * gives G2T-MP 4 units at location 1; the transfers below show that 1 is DEPOSITO, 2 is
 * LABORATORIO and 3 is SHOW ROOM. A product is loaded through the static pasarID: the origin combo
 * then lists the locations holding it with their quantities, the destination combo lists the other
 * locations, and the save handler moves the amount or refuses it.
 */
package formularios.Pinturas;

import static prueba.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import formularios.Inicio;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Transferencia de stock entre DEPOSITO, LABORATORIO y SHOW ROOM (T1-T3). */
class FormAdministrarMovimientoStockTest {

    private FormAdministrarMovimientoStock form;

    @BeforeEach
    void abrir() throws Exception {
        borrarPruebas();
        producto("G2T-TER", 0, 0, 1, 10, 3, 5);
        producto("G2T-MP", 1, 1000, 1, 4);
        Ui.cerrarAvisos();
        form = (FormAdministrarMovimientoStock) Inicio.abrir(FormAdministrarMovimientoStock.class.getName(), "1");
        Ui.llamar(form, "formWindowOpened", new Object[]{null});
    }

    @AfterEach
    void cerrar() throws Exception {
        EventQueue.invokeAndWait(form::dispose);
        borrarPruebas();
    }

    private static List<String> items(String combo) throws Exception {
        // Returns the text of every entry of one of the form's static combos, in combo order.
        JComboBox<?> c = Ui.campo(FormAdministrarMovimientoStock.class, combo);
        List<String> lista = new ArrayList<>();
        for (int i = 0; i < c.getItemCount(); i++) {
            lista.add(c.getItemAt(i).toString());
        }
        return lista;
    }

    /** Elige el producto, el origen por su nombre, el destino y la cantidad, y pulsa TRANFERIR. */
    private void transferir(String codigo, String origen, String destino, String cantidad) throws Exception {
        Ui.llamar(FormAdministrarMovimientoStock.class, "pasarID", codigo, "");
        JComboBox<?> cmbOrigen = Ui.campo(FormAdministrarMovimientoStock.class, "cmbOrigen");
        JComboBox<?> cmbDestino = Ui.campo(FormAdministrarMovimientoStock.class, "cmbTransferirDestino");
        JTextField txtCantidad = Ui.campo(FormAdministrarMovimientoStock.class, "txtCantidad");
        en(() -> {
            for (int i = 0; i < cmbOrigen.getItemCount(); i++) {
                // Origin entries read like 'DEPOSITO CANTIDAD = 10,00', so the location name is
                // matched as a prefix followed by a space.
                if (cmbOrigen.getItemAt(i).toString().startsWith(origen + " ")) {
                    cmbOrigen.setSelectedIndex(i);
                }
            }
            // Destination entries are bare names, so the item is selected directly; for a
            // non-editable combo, a name not in the list leaves the selection unchanged.
            cmbDestino.setSelectedItem(destino);
            txtCantidad.setText(cantidad);
        });
        Ui.llamar(form, "btnGuardarActionPerformed", new Object[]{null});
    }

    @Test
    void t1ElBuscadorCargaOrigenYDestinosYSePuedeElegirOtroProducto() throws Exception {
        // The search button opens FormBuscadorMovimiento; searching G2T-TER must give two rows,
        // and the second is picked.
        despues(form, "btnBuscarProduccionFinalActionPerformed", (Object) null);
        FormBuscadorMovimiento buscador = ventana(FormBuscadorMovimiento.class);
        JTextField texto = Ui.campo(buscador, "txtBuscar");
        en(() -> texto.setText("G2T-TER"));
        Ui.llamar(buscador, "buscar");
        JTable tabla = Ui.campo(buscador, "tabla");
        assertEquals(2, tabla.getRowCount());
        en(() -> tabla.setRowSelectionInterval(1, 1));
        Ui.llamar(buscador, "seleccionar");
        en(() -> { });
        assertFalse(buscador.isDisplayable());
        assertEquals("G2T-TER", ((JTextField) Ui.campo(FormAdministrarMovimientoStock.class, "txtCodOrigen")).getText());
        // Only locations holding the product appear as origins, with comma-decimal quantities;
        // DEPOSITO, the selected origin, is left out of the destinations.
        assertEquals(List.of("DEPOSITO CANTIDAD = 10,00", "SHOW ROOM CANTIDAD = 5,00"), items("cmbOrigen"));
        assertEquals(List.of("SHOW ROOM", "LABORATORIO"), items("cmbTransferirDestino"));

        // Loading another product directly, with DEPOSITO as the second argument, must rebuild
        // both combos; G2T-MP is held only in DEPOSITO.
        Ui.llamar(FormAdministrarMovimientoStock.class, "pasarID", "G2T-MP", "DEPOSITO");
        assertEquals(List.of("DEPOSITO CANTIDAD = 4,00"), items("cmbOrigen"));
        assertEquals(List.of("SHOW ROOM", "LABORATORIO"), items("cmbTransferirDestino"));
    }

    @Test
    void t2CambiarOrigenRehaceLosDestinos() throws Exception {
        Ui.llamar(FormAdministrarMovimientoStock.class, "pasarID", "G2T-TER", "");
        JComboBox<?> cmbOrigen = Ui.campo(FormAdministrarMovimientoStock.class, "cmbOrigen");
        // Choosing SHOW ROOM, the second origin entry, must rebuild the destinations without it.
        en(() -> cmbOrigen.setSelectedIndex(1));
        assertEquals(List.of("DEPOSITO", "LABORATORIO"), items("cmbTransferirDestino"));
    }

    @Test
    void t3TransfiereProductoTerminadoSumandoOCreandoElDestino() throws Exception {
        // 4 from DEPOSITO to SHOW ROOM gives 10 − 4 = 6 at location 1 and 5 + 4 = 9 at location 3;
        // then 2 from SHOW ROOM to LABORATORIO, which has no row yet, leaves 9 − 2 = 7 and creates
        // a row of 2 at location 2.
        transferir("G2T-TER", "DEPOSITO", "SHOW ROOM", "4,00");
        assertEquals(List.of("TRANSFERIDO CON ÉXITO"), Ui.avisos);
        assertEquals(6, stock("G2T-TER", 1));
        assertEquals(9, stock("G2T-TER", 3));
        transferir("G2T-TER", "SHOW ROOM", "LABORATORIO", "2,00");
        assertEquals(7, stock("G2T-TER", 3));
        assertEquals(2, stock("G2T-TER", 2));
    }

    @Test
    void materiaPrimaMueveUnidadesYMililitros() throws Exception {
        // Raw material moves units and millilitres together: two moves of 1 unit take location 1
        // from 4 units to 2, with 2000 ml left, and give location 2 a row of 2 units, 2000 ml and
        // ms_unidad 1, so each unit carries 1000.
        transferir("G2T-MP", "DEPOSITO", "LABORATORIO", "1,00");
        transferir("G2T-MP", "DEPOSITO", "LABORATORIO", "1,00");
        assertEquals(List.of("TRANSFERIDO CON ÉXITO", "TRANSFERIDO CON ÉXITO"), Ui.avisos);
        assertEquals("2/2000", valor("select ms_cantidad::int || '/' || ms_cantidad_unidad::int from movimiento_stock"
                + " where ms_codproducto = 'G2T-MP' and ms_ubicacion = 2 and ms_unidad = 1"));
        assertEquals("2/2000", valor("select ms_cantidad::int || '/' || ms_cantidad_unidad::int from movimiento_stock"
                + " where ms_codproducto = 'G2T-MP' and ms_ubicacion = 1"));
    }

    @Test
    void noTransfiereMasQueElStockDelOrigen() throws Exception {
        // SHOW ROOM holds 5, so a request for 6 must be refused with a notice and leave both
        // locations unchanged.
        transferir("G2T-TER", "SHOW ROOM", "DEPOSITO", "6,00");
        assertEquals(List.of("LA CANTIDAD A TRANSFERIR NO PUEDE SER MAYOR AL STOCK ACTUAL"), Ui.avisos);
        assertEquals(10, stock("G2T-TER", 1));
        assertEquals(5, stock("G2T-TER", 3));
        // segunda transferencia en el mismo dialogo: vale el stock que quedo en el origen
        transferir("G2T-TER", "DEPOSITO", "SHOW ROOM", "6,00");
        // Moving 6 from DEPOSITO gives 10 − 6 = 4 and 5 + 6 = 11; sorting makes the check
        // independent of the entry order.
        assertEquals(List.of("DEPOSITO CANTIDAD = 4,00", "SHOW ROOM CANTIDAD = 11,00"), items("cmbOrigen").stream().sorted().toList());
        // The destination is still selected after the move, so only the amount is entered again.
        assertEquals("SHOW ROOM", ((JComboBox<?>) Ui.campo(FormAdministrarMovimientoStock.class, "cmbTransferirDestino")).getSelectedItem());
        JTextField txtCantidad = Ui.campo(FormAdministrarMovimientoStock.class, "txtCantidad");
        en(() -> txtCantidad.setText("6,00"));
        // Another 6 from DEPOSITO, which now holds 4, must be refused against the remaining stock
        // rather than the 10 loaded first.
        Ui.llamar(form, "btnGuardarActionPerformed", new Object[]{null});
        assertEquals("LA CANTIDAD A TRANSFERIR NO PUEDE SER MAYOR AL STOCK ACTUAL", Ui.avisos.get(Ui.avisos.size() - 1));
        assertEquals(4, stock("G2T-TER", 1));
    }
}
