/*
 * Seeds three expenses and drives the expense list through its handlers: listing with totals per
 * currency, filters, the delayed search while typing, PDF printing, editing a row by double click,
 * adding an expense and closing. Setup opens the form for user 1, selects the first currency entry
 * and types the 'G2T-' reason prefix to narrow the list to the seeded rows. HOY is today's date in
 * the same dd/MM/yyyy text that gp_fecha is compared with.
 */
package formularios.Pinturas;

import static prueba.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import formularios.Inicio;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Listado de gastos de la pinturería (E1-E6). */
class FormGastoPrinturaTest {

    private static final String HOY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    private FormGastoPrintura form;
    private JTable tabla;

    @BeforeEach
    void abrir() throws Exception {
        borrarPruebas();
        gasto(HOY, "G2T-LUZ", 100000, 1, 201, 1);
        gasto(HOY, "G2T-PINCELES USD", 50, 2, 202, 2);
        gasto("01/01/2020", "G2T-VIEJO", 7000, 1, 201, 1);
        Ui.cerrarAvisos();
        form = (FormGastoPrintura) Inicio.abrir(FormGastoPrintura.class.getName(), "1");
        Ui.llamar(form, "formWindowOpened", new Object[]{null});
        tabla = Ui.campo(form, "tabla1");
        en(() -> {
            try {
                ((JComboBox<?>) Ui.campo(form, "cmbMoneda")).setSelectedIndex(0);
                ((JTextField) Ui.campo(form, "txtMotivo")).setText("G2T-");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @AfterEach
    void cerrar() throws Exception {
        EventQueue.invokeAndWait(form::dispose);
        borrarPruebas();
    }

    private static void gasto(String fecha, String motivo, double monto, int moneda, int tipo, int usuario) throws Exception {
        // The bound values follow the placeholder order (fecha, monto, motivo, moneda, usuario,
        // tipo), not the method's parameter order; time is fixed at 10:00 and the invoice number
        // is empty.
        sql("insert into gasto_pintura (gp_fecha, gp_hora, gp_monto, gp_motivo, gp_moneda, gp_usuario, gp_pc, gp_tipgasto,"
                + " gp_numerofactura) values (?, '10:00:00', ?, ?, ?, ?, 'PC', ?, '')", fecha, monto, motivo, moneda, usuario, tipo);
    }

    private String texto(String campo) throws Exception {
        return ((JLabel) Ui.campo(form, campo)).getText();
    }

    private void elegir(String combo, Object item) throws Exception {
        JComboBox<?> c = Ui.campo(form, combo);
        en(() -> c.setSelectedItem(item));
    }

    @Test
    void e1ListaLosGastosDelDiaConTotalesPorMoneda() throws Exception {
        Ui.llamar(form, "btnBuscarActionPerformed", new Object[]{null});
        // Only today's two rows are listed, the dollar expense in row 0 and the guarani one in row
        // 1, and each currency total adds only its own rows: 100.000,00 and 50,00.
        assertEquals(2, tabla.getRowCount());
        assertEquals("G2T-PINCELES USD", tabla.getValueAt(0, 2));
        assertEquals("50,00", tabla.getValueAt(0, 4));
        assertEquals("202 - VARIOS", tabla.getValueAt(0, 5));
        assertEquals("100.000,00", tabla.getValueAt(1, 3));
        assertEquals("GUARANIES", tabla.getValueAt(1, 7));
        assertEquals("ADMINISTRADOR", tabla.getValueAt(1, 8));
        assertEquals("2", texto("jTextField1"));
        assertEquals("100.000,00", texto("lbTotalgs"));
        assertEquals("50,00", texto("lbTotalds"));
        // un gasto en euros se lista sin cambiar los totales
        gasto(HOY, "G2T-EUROS", 30, 5, 202, 1);
        Ui.llamar(form, "btnBuscarActionPerformed", new Object[]{null});
        assertEquals("EUROS", tabla.getValueAt(0, 7));
        assertEquals("3", texto("jTextField1"));
        assertEquals("100.000,00", texto("lbTotalgs"));
        assertEquals("50,00", texto("lbTotalds"));
    }

    @Test
    void filtrosDeFechaTipoUsuarioYMoneda() throws Exception {
        JTextField inicio = Ui.campo(form, "txtFechainicial");
        // Starting at 01/01/2020 includes the old row, giving 3 rows. Type 201 keeps LUZ and VIEJO
        // (100.000 + 7.000 = 107.000,00), user 2 keeps only the dollar row, and currency 1 keeps
        // the two guarani rows with a dollar total of 0,00.
        en(() -> inicio.setText("01/01/2020"));
        Ui.llamar(form, "busGasto");
        assertEquals(3, tabla.getRowCount());
        elegir("cmbTipogasto", "201 - SERVICIOS");
        Ui.llamar(form, "busGasto");
        assertEquals(2, tabla.getRowCount());
        assertEquals("107.000,00", texto("lbTotalgs"));
        elegir("cmbTipogasto", "TODOS");
        elegir("cmbUsuario", "2 - CAJERO");
        Ui.llamar(form, "busGasto");
        assertEquals(1, tabla.getRowCount());
        elegir("cmbUsuario", "TODOS");
        elegir("cmbMoneda", "1 - GUARANIES");
        Ui.llamar(form, "busGasto");
        assertEquals(2, tabla.getRowCount());
        assertEquals("0,00", texto("lbTotalds"));
    }

    @Test
    void e2EscribirElMotivoBuscaUnaVezTrasLaPausa() throws Exception {
        JTextField motivo = Ui.campo(form, "txtMotivo");
        // contadorsql must grow by exactly one: two key releases within the pause lead to a single
        // search after 1200 ms, and the lower-case text must still match G2T-PINCELES USD.
        int antes = Ui.campo(form, "contadorsql");
        en(() -> motivo.setText("g2t-pinc"));
        Ui.llamar(form, "txtMotivoKeyReleased", new Object[]{null});
        Ui.llamar(form, "txtMotivoKeyReleased", new Object[]{null});
        Thread.sleep(1200);
        en(() -> { });
        assertEquals(antes + 1, (int) Ui.campo(form, "contadorsql"));
        assertEquals(1, tabla.getRowCount());
        assertEquals("G2T-PINCELES USD", tabla.getValueAt(0, 2));
    }

    @Test
    void e3ImprimeElListadoEnPdf() throws Exception {
        Ui.llamar(form, "busGasto");
        en(form::validate); // las columnas toman ancho, como en pantalla: el PDF lleva las de ancho > 0
        new File("c:/REPORTES").mkdirs(); // la carpeta de reportes del equipo; utGen no crea "c:"
        // Deleting the old file ensures that the text read below can only come from this print.
        new File("c:/REPORTES/default.pdf").delete();
        despues(form, "btnImprimirActionPerformed", (Object) null);
        // The print button opens the column chooser, whose own print writes default.pdf; the file
        // must hold the title, the LUZ row with its amount, and a type text.
        View.FormEleccionColumnasAImprimir columnas = ventana(View.FormEleccionColumnasAImprimir.class);
        Ui.llamar(columnas, "btnImprimirActionPerformed");
        en(() -> { });
        String texto = textoPdf(new File("c:/REPORTES/default.pdf"));
        assertTrue(texto.contains("GASTOS") && texto.contains("G2T-LUZ 100.000,00") && texto.contains("202 - VARIOS"), texto);
    }

    @Test
    void e4DobleClicCambiaTipoYFactura() throws Exception {
        Ui.llamar(form, "busGasto");
        // Row 1 is G2T-LUZ with type 201; its id is read now so that the updated row can be
        // checked in the database.
        String id = tabla.getValueAt(1, 0).toString();
        // The click is queued so that the test thread can go on to find the update dialog while
        // the handler runs; the click count of 2 makes it a double click.
        EventQueue.invokeLater(() -> {
            tabla.setRowSelectionInterval(1, 1);
            try {
                Ui.llamar(form, "tabla1MouseClicked", new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        FormActualizarGasto dialogo = ventana(FormActualizarGasto.class);
        JComboBox<?> tipo = Ui.campo(FormActualizarGasto.class, "cmbTipogasto");
        JTextField factura = Ui.campo(FormActualizarGasto.class, "txtFactura");
        assertEquals("201 - SERVICIOS", tipo.getSelectedItem());
        en(() -> {
            tipo.setSelectedItem("200 - ALQUILER");
            factura.setText("001-001-0000123");
        });
        // Saving must write the new type and invoice number to that gp_id and refresh the type
        // column in the list.
        Ui.llamar(dialogo, "btnGuardarActionPerformed", new Object[]{null});
        en(() -> { });
        assertEquals("200/001-001-0000123", valor("select gp_tipgasto || '/' || gp_numerofactura from gasto_pintura where gp_id = ?", Integer.parseInt(id)));
        assertEquals("200 - ALQUILER", tabla.getValueAt(1, 5));
    }

    @Test
    void e5CargaUnGastoNuevoYExigeMotivo() throws Exception {
        despues(form, "jButton1ActionPerformed", (Object) null);
        FormAdministrarGasto dialogo = ventana(FormAdministrarGasto.class);
        JTextField motivo = Ui.campo(dialogo, "txtMotivo");
        JTextField monto = Ui.campo(dialogo, "txtMonto");
        // Only an amount is filled in at first, so the save must refuse, and that notice is the
        // first message.
        en(() -> monto.setText("25.000,00"));
        Ui.llamar(dialogo, "btnGuardarActionPerformed", new Object[]{null});
        assertEquals("Cargar motivo, monto y tipo de gasto", Ui.avisos.get(0));
        en(() -> {
            motivo.setText("g2t-nafta");
            monto.setText("25.000,00");
        });
        Ui.llamar(dialogo, "btnGuardarActionPerformed", new Object[]{null});
        en(dialogo::dispose);
        assertEquals("Guardado correctamente!", Ui.avisos.get(1));
        // The reason is stored in upper case, and the new row gets today's date, currency 1, user
        // 1 and type 200.
        assertEquals(HOY + "/25000/1/1/200", valor("select gp_fecha || '/' || gp_monto::int || '/' || gp_moneda || '/' || gp_usuario"
                + " || '/' || gp_tipgasto from gasto_pintura where gp_motivo = 'G2T-NAFTA' and gp_borrado = 0"));
    }

    @Test
    void e6SalirCierra() throws Exception {
        // Salir must dispose the list form.
        Ui.llamar(form, "btnSalirActionPerformed", new Object[]{null});
        assertFalse(form.isDisplayable());
    }
}
