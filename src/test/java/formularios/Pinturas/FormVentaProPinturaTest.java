/*
 * Tests selling paint through FormVentaProPintura, opened from Inicio as user 1. The data is a
 * client, two products, stock movements and a production batch, seeded under cedula 4000490 and
 * codes starting G4T-. Many form fields are static, so tests set them directly and call key, mouse
 * and button handlers by name. Dialogs that the form opens are answered in advance with alAbrir
 * and the Accion builders. Saves are checked in the sale, stock, cash, payment, cheque and batch
 * tables. limpiar runs before every test and after all of them, deleting each row tied to the test
 * client or the G4T codes.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.*;

import Util.utGen;
import formularios.Inicio;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Trabajos V1-V19 de la venta de pintura, abiertos desde Inicio con el usuario 1. */
class FormVentaProPinturaTest {

    /**
     * Cedula of the test client. Every sale, payment and cheque made under it is removed by
     * limpiar.
     */
    static final String CLI = "4000490";
    FormVentaProPintura f;
    utGen ut = new utGen();

    static Accion<Window> boton(String nombre) {
        // Returns an action that clicks the named button of whichever window it is given.
        return w -> ((JButton) Ui.campo(w, nombre)).doClick();
    }

    static Accion<Window> escribirYLlamar(String texto, String metodo, Object... args) {
        // Returns an action that types into the window's txtBuscar, runs its buscar, then calls
        // the named method with args, such as elegir with row 0.
        return w -> {
            ((JTextField) Ui.campo(w, "txtBuscar")).setText(texto);
            Ui.llamar(w, "buscar");
            Ui.llamar(w, metodo, args);
        };
    }

    void tecla(String manejador, JComponent c, int codigo) throws Exception {
        // Calls the handler by name with a key event aimed at component c.
        Ui.llamar(f, manejador, Ui.tecla(c, codigo));
    }

    void producto(String codigo, String cantidad) throws Exception {
        // Enters the code with Enter, which fills the product fields, and only then writes the
        // quantity.
        FormVentaProPintura.txtCodigoBarra.setText(codigo);
        tecla("txtCodigoBarraKeyPressed", FormVentaProPintura.txtCodigoBarra, KeyEvent.VK_ENTER);
        FormVentaProPintura.txtCantidad.setText(cantidad);
    }

    void linea(String codigo, String cantidad) throws Exception {
        producto(codigo, cantidad);
        // Adds the product as a grid line by calling the Add handler directly.
        Ui.llamar(f, "btnAgregarActionPerformed", (Object) null);
    }

    void cliente() throws Exception {
        // Enters the test cedula and presses Enter, which loads the client name.
        FormVentaProPintura.txtCedula.setText(CLI);
        tecla("txtCedulaKeyPressed", FormVentaProPintura.txtCedula, KeyEvent.VK_ENTER);
    }

    JTable tabla() throws Exception {
        return Ui.campo(f, "tabla");
    }

    @AfterAll
    static void limpiar() throws Exception {
        // The subquery selects the test client's sale codes. Cash entries and detail lines are
        // removed before the headers, and products are removed after their movements and batches.
        // The G4T% pattern also catches the cash entry written in v18.
        String ventas = "(SELECT vep_codigo FROM ventapintura_cab WHERE vep_cedula = '" + CLI + "')";
        sql("DELETE FROM entrasale_pintura WHERE esp_venta IN " + ventas + " OR esp_descripcion LIKE 'G4T%'; "
                + "DELETE FROM ventapintura_det WHERE vpd_venta IN " + ventas + "; "
                + "DELETE FROM ventapintura_cab WHERE vep_cedula = '" + CLI + "'; "
                + "DELETE FROM pago_venta_global WHERE pv_cliente = '" + CLI + "'; "
                + "DELETE FROM chequereci WHERE che_codpersona = '" + CLI + "'; "
                + "DELETE FROM cliente_pintura WHERE cli_cedula = '" + CLI + "'; "
                + "DELETE FROM movimiento_stock WHERE ms_codproducto LIKE 'G4T-%'; "
                + "DELETE FROM produccion_cab WHERE pcab_codproducto LIKE 'G4T-%'; "
                + "DELETE FROM productos_pintura WHERE prp_codigo LIKE 'G4T-%'");
    }

    @AfterEach
    void cerrar() {
        dejarVentanas();
    }

    @BeforeEach
    void abrir() throws Exception {
        // Deletes leftovers first so the fixed ids 490 and 491 can be inserted again. G4T-491 has
        // stock 5, price levels 80000, 70000 and 65000, and 1000 per unit. G4T-492 has stock 3 and
        // no unit. Both sit at location 3, and batch 490 holds 4 units of G4T-492 totalling
        // 100000.
        limpiar();
        sql("INSERT INTO cliente_pintura (cli_id, cli_cedula, cli_nombre) VALUES (490, '" + CLI + "', 'CLIENTE PRUEBA G4'); "
                + "INSERT INTO productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_compra, prp_venta1, prp_venta2, "
                + "prp_venta3, prp_unidad, prp_cantunidad, prp_inventario) VALUES "
                + "(490, 'G4T-491', 'PINTURA PRUEBA G4', 5, 40000, 80000, 70000, 65000, 1, 1000, 0), "
                + "(491, 'G4T-492', 'MEZCLA PRUEBA G4', 3, 30000, 60000, 55000, 50000, 0, 0, 1); "
                + "INSERT INTO movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_unidad, ms_cantidad_unidad) VALUES "
                + "('G4T-491', 5, 3, 1, 5000), ('G4T-492', 3, 3, 0, 0); "
                + "INSERT INTO produccion_cab (pcab_id, pcab_cantidad, pcab_total, pcab_codproducto) VALUES (490, 4, 100000, 'G4T-492')");
        // idProduccion is static and keeps its value between tests, so it is reset before the form
        // opens.
        FormVentaProPintura.idProduccion = 0;
        Ui.cerrarAvisos();
        f = (FormVentaProPintura) Inicio.abrir("formularios.Pinturas.FormVentaProPintura", "1");
        // iniciar is called explicitly once the form is open.
        Ui.llamar(f, "iniciar");
    }

    @Test
    void v1ClientePorCedula() throws Exception {
        cliente();
        assertEquals("CLIENTE PRUEBA G4", FormVentaProPintura.txtCliNombre.getText());
        // The unknown cedula 99999990 clears the name and raises a notice.
        FormVentaProPintura.txtCedula.setText("99999990");
        tecla("txtCedulaKeyPressed", FormVentaProPintura.txtCedula, KeyEvent.VK_ENTER);
        assertEquals("", FormVentaProPintura.txtCliNombre.getText());
        assertTrue(Ui.avisos.contains("Favor verificar cliente!!!"));
    }

    @Test
    void v2BuscarCliente() throws Exception {
        // The client search dialog is answered before the button opens it.
        alAbrir(DlgBuscadorCientePintura.class, w -> {
            ((JTextField) Ui.campo(w, "txtBuscar")).setText(CLI);
            Ui.llamar(w, "buscar");
            Ui.llamar(w, "seleccionar");
        });
        Ui.llamar(f, "btnVercliActionPerformed", (Object) null);
        assertEquals(CLI, FormVentaProPintura.txtCedula.getText());
        assertEquals("CLIENTE PRUEBA G4", FormVentaProPintura.txtCliNombre.getText());
    }

    @Test
    void v3VehiculoPorChasis() throws Exception {
        FormVentaProPintura.txtChasis.setText("CHASIS400");
        // Entering part of a chassis fills in the full chassis and the vehicle description.
        tecla("txtChasisKeyPressed", FormVentaProPintura.txtChasis, KeyEvent.VK_ENTER);
        assertEquals("G4CHASIS400XYZ", FormVentaProPintura.txtChasis.getText());
        assertEquals("TOYOTA HILUX 2.8 4X4 2020", ((JTextField) Ui.campo(FormVentaProPintura.class, "txtVehiculo")).getText());
    }

    @Test
    void v4BuscarVehiculo() throws Exception {
        alAbrir(View.FBuscaVehiculos.class, escribirYLlamar("HILUX 2.8", "elegir", 0));
        Ui.llamar(f, "jButtonBuscarActionPerformed", (Object) null);
        assertEquals("G4CHASIS400XYZ", FormVentaProPintura.txtChasis.getText());
        assertEquals("TOYOTA HILUX 2.8 4X4 2020", ((JTextField) Ui.campo(FormVentaProPintura.class, "txtVehiculo")).getText());
    }

    @Test
    void v5ProductoConLoteDeProduccion() throws Exception {
        // The batch chooser opens when G4T-492 is entered and picks row 0, batch 490. That gives a
        // purchase price of 100.000 / 4 = 25.000 and the level 3 sale price of 50.000. The
        // description stays editable.
        alAbrir(FormBuscadorProducionVenta.class, w -> Ui.llamar(w, "elegir", 0));
        producto("G4T-492", "1");
        assertEquals("MEZCLA PRUEBA G4", FormVentaProPintura.txtDetallePro.getText());
        assertTrue(FormVentaProPintura.txtDetallePro.isEditable());
        assertEquals("50.000,00", FormVentaProPintura.txtMontoUnitario.getText());
        assertEquals(25000, FormVentaProPintura.preciocompra);
        assertEquals(490, FormVentaProPintura.idProduccion);
    }

    @Test
    void v6CambioRapidoDeLinea() throws Exception {
        linea("G4T-491", "3");
        tabla().setRowSelectionInterval(0, 0);
        // Each order is typed into the code field with Enter and acts on the selected row. -1
        // takes the quantity from 3 to 2, *60.000 sets the unit price, and +9 is refused. The
        // totals become 2 × 60.000 = 120.000, with a cost of 2 × 40.000 = 80.000. Then +2 gives a
        // quantity of 4 and a cost of 160.000.
        for (String orden : new String[]{"-1", "*60.000", "+9"}) {
            FormVentaProPintura.txtCodigoBarra.setText(orden);
            tecla("txtCodigoBarraKeyPressed", FormVentaProPintura.txtCodigoBarra, KeyEvent.VK_ENTER);
            tabla().setRowSelectionInterval(0, 0);
        }
        assertEquals("2,00", tabla().getValueAt(0, 2));
        assertEquals("60.000,00", tabla().getValueAt(0, 3));
        assertEquals("120.000,00", tabla().getValueAt(0, 5));
        // "+N" mira el stock de pintura (5 - 2 = 3): +9 no alcanza, +2 si; la compra sigue a la cantidad
        assertTrue(Ui.avisos.contains("Stock insuficiente, solo cuenta con 3.0 unidades!"));
        assertEquals("80.000,00", tabla().getValueAt(0, 6));
        FormVentaProPintura.txtCodigoBarra.setText("+2");
        tecla("txtCodigoBarraKeyPressed", FormVentaProPintura.txtCodigoBarra, KeyEvent.VK_ENTER);
        assertEquals("4,00", tabla().getValueAt(0, 2));
        assertEquals("160.000,00", tabla().getValueAt(0, 6));
    }

    @Test
    void v7ListaDeStockDePinturas() throws Exception {
        // Choosing row 0 in the stock list fills the description and the level 3 price of 65.000.
        alAbrir(FormStockListaVentaPintura.class, escribirYLlamar("PINTURA PRUEBA G4", "elegir", 0));
        Ui.llamar(f, "jButton1ActionPerformed", (Object) null);
        assertEquals("PINTURA PRUEBA G4", FormVentaProPintura.txtDetallePro.getText());
        assertEquals("65.000,00", FormVentaProPintura.txtMontoUnitario.getText());
    }

    @Test
    void v8ListaDeRepuestosConF3() throws Exception {
        // F3 in the code field opens the spare parts list. The action copies column 1 of that grid
        // before disposing the window, so the test can check which parts were listed.
        List<Object> vistos = new ArrayList<>();
        alAbrir(formularios.Repuestos.FormStockListaVentaRepuesto.class, w -> {
            JTable t = Ui.campo(w, "tabla");
            for (int i = 0; i < t.getRowCount(); i++) {
                vistos.add(t.getValueAt(i, 1));
            }
            w.dispose();
        });
        tecla("txtCodigoBarraKeyPressed", FormVentaProPintura.txtCodigoBarra, KeyEvent.VK_F3);
        assertTrue(vistos.contains("FILTRO DE ACEITE G4"));
    }

    @Test
    void v9NivelDePrecio() throws Exception {
        producto("G4T-491", "1");
        // Index 0 shows prp_venta1, 80.000, and index 1 shows prp_venta2, 70.000.
        EventQueue.invokeAndWait(() -> FormVentaProPintura.cmbPrecio.setSelectedIndex(0));
        assertEquals("80.000,00", FormVentaProPintura.txtMontoUnitario.getText());
        EventQueue.invokeAndWait(() -> FormVentaProPintura.cmbPrecio.setSelectedIndex(1));
        assertEquals("70.000,00", FormVentaProPintura.txtMontoUnitario.getText());
    }

    @Test
    void v10Medida250ml() throws Exception {
        producto("G4T-491", "1");
        JComboBox<?> medida = Ui.campo(f, "jcmedida");
        // The amount dialog opened by the 250 ml measure is answered with 20.000. Switching back
        // to index 0 restores a quantity of 1,00 and the 65.000 price.
        alAbrir(CambioAceite.FIngresoMontoVenta.class, w -> {
            ((JTextField) Ui.campo(w, "txtMonto")).setText("20.000");
            boton("btnAceptar").con(w);
        });
        EventQueue.invokeAndWait(() -> medida.setSelectedIndex(1));
        assertEquals("0,250", FormVentaProPintura.txtCantidad.getText());
        assertEquals("80.000,00", FormVentaProPintura.txtMontoUnitario.getText());
        EventQueue.invokeAndWait(() -> medida.setSelectedIndex(0));
        assertEquals("1,00", FormVentaProPintura.txtCantidad.getText());
        assertEquals("65.000,00", FormVentaProPintura.txtMontoUnitario.getText());
    }

    @Test
    void v11AgregarLineaConStockDelShowRoom() throws Exception {
        linea("G4T-491", "4");
        // The columns are code, description, quantity, unit price, currency, total 4 × 65.000 =
        // 260.000, cost 4 × 40.000 = 160.000, and 490, which matches the seeded prp_cod. With 4 of
        // the 5 units taken, a second line of 2 is refused, and a quantity of 0 is rejected.
        assertEquals(List.of("G4T-491", "PINTURA PRUEBA G4", "4,00", "65.000,00", "GUARANIES", "260.000,00", "160.000,00", "490"),
                List.of(tabla().getValueAt(0, 0), tabla().getValueAt(0, 1), tabla().getValueAt(0, 2), tabla().getValueAt(0, 3),
                        tabla().getValueAt(0, 4), tabla().getValueAt(0, 5), tabla().getValueAt(0, 6), tabla().getValueAt(0, 7)));
        linea("G4T-491", "2");
        assertEquals(1, tabla().getRowCount());
        assertTrue(Ui.avisos.contains("Stock insuficiente, solo cuenta con 1.0 unidades!"));
        linea("G4T-491", "0");
        assertTrue(Ui.avisos.contains("Cantidad debe ser mayor a 0"));
        assertEquals("260.000,00", ((javax.swing.JLabel) Ui.campo(f, "lbTotalguarani")).getText());
    }

    @Test
    void v12CambiarPrecioConDobleClic() throws Exception {
        linea("G4T-491", "2");
        tabla().setRowSelectionInterval(0, 0);
        // Double-clicking the selected row opens the amount dialog. Its 70.000 replaces the price,
        // so the total becomes 2 × 70.000 = 140.000.
        alAbrir(CambioAceite.FIngresoMontoVenta.class, w -> {
            ((JTextField) Ui.campo(w, "txtMonto")).setText("70.000");
            boton("btnAceptar").con(w);
        });
        Ui.llamar(f, "tablaMouseClicked", new MouseEvent(tabla(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        assertEquals("70.000,00", tabla().getValueAt(0, 3));
        assertEquals("140.000,00", ((javax.swing.JLabel) Ui.campo(f, "lbTotalguarani")).getText());
    }

    @Test
    void v13QuitarLinea() throws Exception {
        linea("G4T-491", "2");
        tabla().setRowSelectionInterval(0, 0);
        // The removal confirmation is answered Yes.
        alAbrir(Util.DialogoAviso.class, boton("btnSi"));
        Ui.llamar(f, "btnEliminarActionPerformed", (Object) null);
        assertEquals(0, tabla().getRowCount());
        assertEquals("0,00", ((javax.swing.JLabel) Ui.campo(f, "lbTotalguarani")).getText());
    }

    @Test
    void v14MonedaPasaLineasEnDolaresAGuaranies() throws Exception {
        ((Util.TableModel) Ui.campo(f, "modelo")).addRow(new String[]{"G4T-491", "X", "2,00", "10,00", "DOLARES", "20,00", "0,00", "490", "", "0", "0,00"});
        tecla("cmbMonedaKeyPressed", FormVentaProPintura.cmbMoneda, KeyEvent.VK_ENTER);
        double precio = 10 * utGen.cotizacion.getDolarcompra();
        assertEquals("GUARANIES", tabla().getValueAt(0, 4));
        assertEquals(ut.cambDecimal(precio), tabla().getValueAt(0, 3));
        assertEquals(ut.cambDecimal(2 * precio), ((javax.swing.JLabel) Ui.campo(f, "lbTotalguarani")).getText());
    }

    @Test
    void v15GuardarContadoConPagoMixtoYNotaDeVenta() throws Exception {
        // The sale is 2 × 65.000 + 1 × 50.000 for the batch line = 180.000. It is paid with 50.000
        // cash, 30.000 transfer, 20.000 debit, 30.000 credit and a 50.000 cheque, which is added
        // before confirming; together these make 180.000.
        cliente();
        linea("G4T-491", "2");
        alAbrir(FormBuscadorProducionVenta.class, w -> Ui.llamar(w, "elegir", 0));
        linea("G4T-492", "1");
        alAbrir(Util.DialogoAviso.class, boton("btnSi"));
        alAbrir(FormCobroPintura.class, w -> {
            String[][] campos = {{"txtEfectivo", "50.000"}, {"txtTransferencia", "30.000"}, {"txtBanco", "2"}, {"txtDebito", "20.000"},
                {"txtCredito", "30.000"}, {"txtCheNumero", "G4T-CH1"}, {"txtCheBanco", "3"}, {"txtCheMonto", "50.000"}};
            for (String[] c : campos) {
                ((JTextField) Ui.campo(w, c[0])).setText(c[1]);
            }
            boton("btnAgregarCheque").con(w);
            boton("btnConfirmar").con(w);
        });
        Ui.llamar(f, "btnGuardarActionPerformed", (Object) null);

        // Stock drops 5 − 2 = 3 and 3 − 1 = 2, and the unit movement drops 5000 − 2 × 1000 = 3000.
        // Only the 50.000 cash reaches the cash entry, as a debit with the PC name. Batch 490 is
        // marked sold, the note PDF exists, and the grid is empty.
        String venta = valor("SELECT vep_codigo FROM ventapintura_cab WHERE vep_cedula = '" + CLI + "'");
        assertEquals("180000|0|1|180000|2", valor("SELECT vep_total::int || '|' || vep_tipo || '|' || vep_usuario || '|' || vep_entrega::int "
                + "|| '|' || (SELECT count(*) FROM ventapintura_det WHERE vpd_venta = vep_codigo) FROM ventapintura_cab WHERE vep_codigo = " + venta));
        assertEquals("3|2", valor("SELECT string_agg(prp_stock::int::text, '|' ORDER BY prp_codigo) FROM productos_pintura WHERE prp_codigo LIKE 'G4T-%'"));
        assertEquals("3|3000|2", valor("SELECT string_agg(ms_cantidad::int || CASE WHEN ms_unidad = 1 THEN '|' || ms_cantidad_unidad::int ELSE '' END, '|' "
                + "ORDER BY ms_codproducto) FROM movimiento_stock WHERE ms_codproducto LIKE 'G4T-%' AND ms_ubicacion = 3"));
        assertEquals("50000|" + ut.nombrePC() + "|1", valor("SELECT esp_debito::int || '|' || esp_pc || '|' || esp_usuario FROM entrasale_pintura WHERE esp_venta = " + venta));
        assertEquals("50000|30000|2|20000|30000|50000|1", valor("SELECT pv_efectivo::int || '|' || pv_monto_banco::int || '|' || pv_banco || '|' "
                + "|| pv_debito::int || '|' || pv_credito::int || '|' || pv_cheque::int || '|' || pv_tipo_negocio FROM pago_venta_global WHERE pv_venta = " + venta));
        assertEquals("G4T-CH1|3|50000|1", valor("SELECT che_numero || '|' || che_banco || '|' || che_monto::int || '|' || che_usuario FROM chequereci "
                + "JOIN pago_venta_global ON pv_id = che_numoperacion WHERE pv_venta = " + venta));
        assertEquals("1", valor("SELECT pcab_vendido FROM produccion_cab WHERE pcab_id = 490"));
        assertTrue(Ui.avisos.contains("OPERACION CONFIRMADA"));
        assertTrue(new File("c:/REPORTES/nota_" + venta + ".pdf").length() > 0);
        assertEquals(0, tabla().getRowCount());
    }

    @Test
    void v15GuardarCreditoEImprimirTicket() throws Exception {
        // Records the ticket output size first, so Ui.impreso returns only what this sale printed.
        long antes = Ui.TICKETS.length();
        cliente();
        linea("G4T-491", "1");
        EventQueue.invokeAndWait(() -> {
            // Sets the credit type and printer index 0 on the event thread. campoSinError is used
            // because the lambda cannot throw a checked exception.
            FormVentaProPintura.cmbTIPO.setSelectedIndex(1);
            ((JComboBox<?>) campoSinError("jCimpresion")).setSelectedIndex(0);
        });
        alAbrir(Util.DialogoAviso.class, boton("btnSi"));
        Ui.llamar(f, "btnGuardarActionPerformed", (Object) null);

        String venta = valor("SELECT vep_codigo FROM ventapintura_cab WHERE vep_cedula = '" + CLI + "' AND vep_tipo = 1 AND vep_entrega = 0");
        assertNotNull(venta);
        // A credit sale leaves no payment row and no cash entry. The ticket holds exactly one
        // receipt number, and its RUC carries the check digit that CalculoRuc computes with base
        // 11.
        assertNull(valor("SELECT pv_id FROM pago_venta_global WHERE pv_venta = " + venta));
        assertNull(valor("SELECT esp_codigo FROM entrasale_pintura WHERE esp_venta = " + venta));
        String ticket = Ui.impreso(antes);
        assertEquals(1, ticket.split("NRO. RECIBO: ", -1).length - 1);
        int dv = new utilidades.CalculoRuc().Pa_Calcular_Dv_11_A(CLI, 11);
        assertTrue(ticket.contains("NRO. RECIBO: " + venta + "\n"));
        assertTrue(ticket.contains("RUC : " + CLI + " - " + dv + "\n"));
        assertTrue(ticket.contains("G4T-491 - PINTURA PRUEBA G4\n1,00   x   65.000,00       65.000,00"));
        assertTrue(ticket.contains(valor("SELECT par_messa FROM parametro")));
    }

    @Test
    void v15GuardarMarcaLaProduccionDeCadaLinea() throws Exception {
        // Adds a second batch, 491, for the same product. alAbrir gets one action per opening,
        // choosing rows 0 and 1. Removing row 1 drops the 491 line, so only batch 490 ends up sold
        // and idProduccion returns to 0.
        sql("INSERT INTO produccion_cab (pcab_id, pcab_cantidad, pcab_total, pcab_codproducto) VALUES (491, 4, 100000, 'G4T-492')");
        cliente();
        EventQueue.invokeAndWait(() -> FormVentaProPintura.cmbTIPO.setSelectedIndex(1));
        alAbrir(FormBuscadorProducionVenta.class, w -> Ui.llamar(w, "elegir", 0), w -> Ui.llamar(w, "elegir", 1));
        linea("G4T-492", "1");
        linea("G4T-492", "1");
        // se quita la linea del lote 491 y se agrega un producto sin lote
        tabla().setRowSelectionInterval(1, 1);
        alAbrir(Util.DialogoAviso.class, boton("btnSi"));
        Ui.llamar(f, "btnEliminarActionPerformed", (Object) null);
        linea("G4T-491", "1");
        Ui.llamar(f, "btnGuardarActionPerformed", (Object) null);
        assertEquals("1|0", valor("SELECT string_agg(pcab_vendido::text, '|' ORDER BY pcab_id) FROM produccion_cab WHERE pcab_codproducto = 'G4T-492'"));
        assertEquals(0, FormVentaProPintura.idProduccion);
    }

    Object campoSinError(String nombre) {
        // Wraps the checked reflection exception in an IllegalStateException so the lookup can run
        // inside an event-thread lambda.
        try {
            return Ui.campo(f, nombre);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void guardarValidaClienteYLineasYDeshaceSiFallaUnaLinea() throws Exception {
        alAbrir(Util.DialogoAviso.class, boton("btnSi"));
        // The first save has no client and the second has a client but no lines; each must raise
        // its own notice.
        Ui.llamar(f, "btnGuardarActionPerformed", (Object) null);
        cliente();
        Ui.llamar(f, "btnGuardarActionPerformed", (Object) null);
        assertTrue(Ui.avisos.containsAll(List.of("Ingrese cedula del cliente!", "favor ingresar productos")));
        // linea sin producto exacto (L-7): la venta entera se deshace
        EventQueue.invokeAndWait(() -> FormVentaProPintura.cmbTIPO.setSelectedIndex(1));
        linea("G4T-491", "1");
        ((Util.TableModel) Ui.campo(f, "modelo")).addRow(new String[]{"G4T-NO", "X", "1,00", "1,00", "GUARANIES", "1,00", "0,00", "0", "", "0", "0,00"});
        Ui.llamar(f, "btnGuardarActionPerformed", (Object) null);
        assertNull(valor("SELECT vep_codigo FROM ventapintura_cab WHERE vep_cedula = '" + CLI + "'"));
        assertEquals("5", valor("SELECT prp_stock::int FROM productos_pintura WHERE prp_codigo = 'G4T-491'"));
        assertFalse(Ui.avisos.contains("OPERACION CONFIRMADA"));
    }

    @Test
    void v17ReimprimirVentaAnterior() throws Exception {
        // Seeds an earlier sale and deletes its note first, so the file's presence later shows
        // that the reprint wrote it.
        String venta = valor("INSERT INTO ventapintura_cab (vep_cedula, vep_fecha, vep_moneda, vep_total, vep_tipo) "
                + "VALUES ('" + CLI + "', '02/01/2025', 1, 65000, 0) RETURNING vep_codigo");
        sql("INSERT INTO ventapintura_det (vpd_venta, vpd_codigopro, vpd_cantidad, vpd_precio, vpd_monto, vpd_id_pro) VALUES ("
                + venta + ", 'G4T-491', 1, 65000, 65000, 490)");
        File nota = new File("c:/REPORTES/nota_" + venta + ".pdf");
        nota.delete();
        alAbrir(FormBusMovimientosVentasPintura.class, w -> {
            ((JTextField) Ui.campo(w, "txtBuscar")).setText(venta);
            Ui.llamar(w, "buscar");
            // el numero de la venta tambien puede estar dentro de la cedula de otras ventas
            Ui.llamar(w, "elegir", Ui.columna(Ui.campo(w, "tabla"), 0).indexOf(venta));
            w.dispose();
        });
        Ui.llamar(f, "btnReimprimirActionPerformed", (Object) null);
        assertTrue(nota.length() > 0);
        // The static cliente_imp holds the client name used for the reprint.
        assertEquals("CLIENTE PRUEBA G4", FormVentaProPintura.cliente_imp);
    }

    @Test
    void v18CajaDeLaPintureria() throws Exception {
        // Type index 1 is stored as a credit of 15.000 with a debit of 0, by user 1 on today's
        // date. The description is stored in uppercase.
        alAbrir(FormEntraSalePinturas.class, w -> {
            ((JComboBox<?>) Ui.campo(w, "cmbTipo")).setSelectedIndex(1);
            ((JTextField) Ui.campo(w, "txtDescripcion")).setText("G4T salida de prueba");
            ((JTextField) Ui.campo(w, "txtMonto")).setText("15.000");
            boton("btnAgregar").con(w);
            w.dispose();
        });
        Ui.llamar(f, "btncajaActionPerformed", (Object) null);
        assertEquals("0|15000|1|" + ut.fechaActual(), valor("SELECT esp_debito::int || '|' || esp_credito::int || '|' || esp_usuario || '|' || esp_fecha "
                + "FROM entrasale_pintura WHERE esp_descripcion = 'G4T SALIDA DE PRUEBA'"));
    }

    @Test
    void v19CancelarYSalir() throws Exception {
        cliente();
        linea("G4T-491", "1");
        // Cancel resets the cedula to "0" and empties the grid. The dialog is made non-modal, so
        // setVisible(true) returns instead of blocking until it closes.
        Ui.llamar(f, "btnCancelarActionPerformed", (Object) null);
        assertEquals("0", FormVentaProPintura.txtCedula.getText());
        assertEquals(0, tabla().getRowCount());
        EventQueue.invokeAndWait(() -> {
            f.setModal(false);
            f.setVisible(true);
        });
        Ui.llamar(f, "btnSalirActionPerformed", (Object) null);
        assertFalse(f.isDisplayable());
    }

    @Test
    void cobroCalculaFormaDePago() throws Exception {
        // The payment dialog is built directly with no parent and a total of 100.000. Confirming
        // with no amounts sets venta and forma_pago 1. Cash of 120.000 is recorded as 100.000, and
        // a 100.000 transfer gives forma_pago 3 with no cash.
        FormCobroPintura c = new FormCobroPintura(null, true);
        c.pasardatos(100000, 1);
        Ui.llamar(c, "btnConfirmarActionPerformed", (Object) null);
        assertTrue(FormCobroPintura.venta);
        assertEquals(1, c.forma_pago);
        ((JTextField) Ui.campo(c, "txtEfectivo")).setText("120.000");
        Ui.llamar(c, "btnConfirmarActionPerformed", (Object) null);
        assertEquals(100000, c.total_efectivo);
        ((JTextField) Ui.campo(c, "txtEfectivo")).setText("0");
        ((JTextField) Ui.campo(c, "txtTransferencia")).setText("100.000");
        Ui.llamar(c, "btnConfirmarActionPerformed", (Object) null);
        assertEquals(3, c.forma_pago);
        assertEquals(0, c.total_efectivo);
        // venta is static, so it is cleared by hand. A 50.000 transfer falls short of the total,
        // and confirming then leaves venta false.
        FormCobroPintura.venta = false;
        ((JTextField) Ui.campo(c, "txtTransferencia")).setText("50.000");
        Ui.llamar(c, "btnConfirmarActionPerformed", (Object) null);
        assertFalse(FormCobroPintura.venta);
    }
}
