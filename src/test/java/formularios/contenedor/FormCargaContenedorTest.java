/*
 * Exercises the container-loading dialog end to end against a real database. Before each test,
 * preparar seeds purchase rows with ids 851 to 853 and chassis ending in 8851001 to 8851003, then
 * opens a fresh dialog. Each test drives that dialog by dropping generated B/L PDFs onto its
 * label, setting fields and invoking its handlers by name. Assertions read back the dialog's
 * fields and table, the messages collected in Ui.avisos, and the rows a save writes. BORRAR runs
 * before every test and once after all of them, so each test starts from the same seed whatever
 * the previous one left.
 */
package formularios.contenedor;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.sql;

import formularios.Inicio;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.Conexion;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Carga de contenedores desde el PDF del B/L (G8), con filas propias 851-853. */
class FormCargaContenedorTest {

    /**
     * The LIKE patterns reach every row the tests create: '%885100_' matches any chassis ending in
     * 885100 plus one character, and 'SNKO8850%' covers every BL from SNKO885000001 to
     * SNKO885000009. Detail rows are deleted before their headers and detalle_compra before
     * compras, so rows that point at another table are gone before the rows they point at.
     */
    static final String BORRAR = "delete from contenedor_detalle where ca_chasis like '%885100_';"
            + "delete from contenedor_cabecera where co_bl like 'SNKO8850%';"
            + "delete from listado_compras_junio where bl like 'SNKO8850%';"
            + "delete from detalle_compra where dc_compra between 851 and 853;"
            + "delete from compras where com_id between 851 and 853;";

    /**
     * JUnit builds a new instance for each test, so this holds only the dialog opened in preparar
     * for the current test.
     */
    FormCargaContenedor form;

    @BeforeEach
    void preparar() throws Exception {
        // Cleanup runs first in the same script, so rows left behind by a failed test cannot
        // collide with these fixed ids. Only the first two chassis get a listado_compras_junio
        // row. The third has no model data, which is why k1 expects empty model, color and year
        // for it.
        sql(BORRAR + "insert into compras (com_id) values (851), (852), (853);"
                + "insert into detalle_compra (dc_compra, dc_chasis, dc_totalus, dc_docpagajapon) values"
                + " (851, 'NZE161-8851001', 5000, 100), (852, 'ZVW30-8851002', 5000, 100), (853, 'GP1-8851003', 5000, 100);"
                + "insert into listado_compras_junio (bl, chasis, modelo, color, ano, garantia, gastolocales, desconsolidada, flete) values"
                + " ('SNKO885000001', 'NZE161-8851001', 'COROLLA AXIO', 'BLANCO', '2015', 100, 80, 50, 900),"
                + " ('SNKO885000001', 'ZVW30-8851002', 'PRIUS', 'GRIS', '2014', 100, 80, 50, 900)");
        Ui.cerrarAvisos();
        // The second argument lines up with the co_usuario of 1 that k3 expects in the saved
        // header.
        form = (FormCargaContenedor) Inicio.abrir("formularios.contenedor.FormCargaContenedor", "1");
    }

    @AfterAll
    static void limpiar() throws Exception {
        sql(BORRAR);
    }

    @Test
    void k1ImportaUnContenedorDesdeElPdf() throws Exception {
        // None of the drawn lines holds a BL number, so the expected SNKO885000001 can only come
        // from the file name passed to blUnContenedor.
        soltar(blUnContenedor("BL-SNKO885000001_ORIGINAL.pdf"));
        assertEquals("SNKO885000001", texto("txtBl"));
        assertEquals("NINGBO AUTO EXPORT CO.,LTD.", texto("txtProveedor"));
        assertEquals("TCLU8851234", texto("txtContenedor"));
        assertEquals("3", texto("txtItem"));
        assertEquals("MSC AURORA - 045E", texto("txtnaviera"));
        assertEquals("15/06/2025", dia(FormCargaContenedor.txtFecha.getDate()));
        assertEquals("04/08/2025", dia(FormCargaContenedor.txtFechaDesem.getDate()));
        JTable tabla = Ui.campo(FormCargaContenedor.class, "tabla");
        assertEquals(3, tabla.getRowCount());
        assertArrayEquals(new Object[]{"NZE161-8851001", "COROLLA AXIO", "BLANCO", "2015", "TCLU8851234"}, fila(tabla, 0));
        // The third chassis has no listado_compras_junio row, so only its trailing digits and the
        // container appear in it.
        assertArrayEquals(new Object[]{"8851003", "", "", "", "TCLU8851234"}, fila(tabla, 2));
    }

    @Test
    void k1VariosContenedoresReparteLasUnidadesYSoloTomaPdf() throws Exception {
        JComboBox<?> opciones = Ui.campo(FormCargaContenedor.class, "cmbOpciones");
        // Index 1 switches the dialog to the mode where the PDF may list several containers. The
        // text file dropped first must be rejected and must leave the BL empty.
        opciones.setSelectedIndex(1);
        File txt = File.createTempFile("bl-", ".txt");
        soltar(txt);
        JLabel label = Ui.campo(FormCargaContenedor.class, "label");
        assertEquals("Error: Solo se permiten archivos PDF.", label.getText());
        assertEquals("", texto("txtBl"));

        // Units are handed out in order by the Unit(s) line after each container. The 2 units of
        // TCLU8851234 take rows 0 and 1, and the 1 unit of MSKU8855678 takes row 2, which the
        // checks on rows 1 and 2 confirm.
        soltar(pdf("BL-SNKO885000002_ORIGINAL.pdf",
                "Transport\"(see Clause 1) NINGBO AUTO EXPORT CO.,LTD.",
                "TCLU8851234 40HC Seal Number: 101", "2 Unit(s)",
                "MSKU8855678 40HC Seal Number: 102", "1 Unit(s)",
                "CHASIS NO NZE161-8851001", "CHASIS NO ZVW30-8851002", "CHASIS NO GP1-8851003"));
        assertEquals("TCLU8851234, MSKU8855678", texto("txtContenedor"));
        JTable tabla = Ui.campo(FormCargaContenedor.class, "tabla");
        assertEquals("TCLU8851234", tabla.getValueAt(1, 4));
        assertEquals("MSKU8855678", tabla.getValueAt(2, 4));
    }

    @Test
    void k2AvisaBlDuplicadoAlEscribir() throws Exception {
        // Only SNKO885000009 is registered. SNKO885000008 is a different BL and the shorter text
        // is only a prefix of the registered one. So of the four key presses, only the last Enter
        // on the exact BL may warn, giving a single message.
        sql("insert into contenedor_cabecera (co_bl, co_borrado) values ('SNKO885000009', 0)");
        JTextField bl = Ui.campo(FormCargaContenedor.class, "txtBl");
        bl.setText("SNKO885000008");
        Ui.llamar(form, "txtBlKeyPressed", Ui.tecla(bl, KeyEvent.VK_ENTER));
        bl.setText("SNKO88500000"); // parte del BL registrado: ni al escribir ni al terminar
        Ui.llamar(form, "txtBlKeyPressed", Ui.tecla(bl, KeyEvent.VK_9));
        Ui.llamar(form, "txtBlKeyPressed", Ui.tecla(bl, KeyEvent.VK_ENTER));
        bl.setText("SNKO885000009");
        Ui.llamar(form, "txtBlKeyPressed", Ui.tecla(bl, KeyEvent.VK_ENTER));
        assertEquals(List.of("ESTE CONTENEDOR YA SE REGISTRO"), Ui.avisos);
    }

    @Test
    void k3GuardaContenedorNuevoEnUnaTransaccion() throws Exception {
        // Adds model data for the third unit so all three rows carry a listado entry before the
        // save.
        sql("insert into listado_compras_junio (bl, chasis, modelo, color, ano) values ('SNKO885000001', 'GP1-8851003', 'FIT', 'ROJO', '2013')");
        soltar(blUnContenedor("BL-SNKO885000001_ORIGINAL.pdf"));
        ((JTextField) Ui.campo(form, "txtCosto")).setText("3.000,00");
        ((JTextField) Ui.campo(form, "txtGarantia")).setText("300,00");
        // The cost of 3.000,00 over three units is expected to give 1000 per unit, checked in both
        // ca_precio and dc_costoflete. The warranty of 300,00 is expected to give a dc_garantia of
        // 100.
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        assertTrue(Ui.avisos.contains("GUARDADO CON ÉXITO"), Ui.avisos.toString());
        // A successful save clears the form, so an empty BL field shows the reset happened.
        assertEquals("", texto("txtBl"));
        try (Connection cn = Conexion.conectar()) {
            ResultSet rs = cn.createStatement().executeQuery("select * from contenedor_cabecera where co_bl = 'SNKO885000001'");
            assertTrue(rs.next());
            int id = rs.getInt("co_id");
            assertEquals(3, rs.getInt("co_cantidad"));
            assertEquals(3000, rs.getDouble("co_costo"));
            // co_fechaguardada is compared as today's date written as dd/MM/yyyy text, the same
            // pattern dia uses.
            assertEquals(dia(new Date()), rs.getString("co_fechaguardada"));
            assertEquals(1, rs.getInt("co_usuario"));
            assertEquals("04/08/2025", rs.getString("co_fechadesembarque"));
            rs = cn.createStatement().executeQuery("select count(*), min(ca_precio) from contenedor_detalle where ca_idcabecera = " + id);
            assertTrue(rs.next());
            assertEquals(3, rs.getInt(1));
            assertEquals(1000, rs.getDouble(2));
            // The purchase row of the third chassis is updated as well, and its compras header
            // receives the BL and the container.
            rs = cn.createStatement().executeQuery("select dc_costoflete, dc_fechapuerto, dc_ubicacion, dc_garantia, dc_totalgeneral, com_bl, com_contenedor"
                    + " from detalle_compra join compras on com_id = dc_compra where dc_chasis = 'GP1-8851003'");
            assertTrue(rs.next());
            assertEquals(1000, rs.getDouble(1));
            assertEquals("04/08/2025", rs.getString(2));
            assertEquals(1, rs.getInt(3));
            assertEquals(100, rs.getDouble(4));
            assertEquals(6200, rs.getDouble(5));
            assertEquals("SNKO885000001", rs.getString(6));
            assertEquals("TCLU8851234", rs.getString(7));
        }
    }

    @Test
    void k3ValidaCostoCantidadYBlRepetido() throws Exception {
        soltar(blUnContenedor("BL-SNKO885000001_ORIGINAL.pdf"));
        // Save is called three times, each meant to stop at one check in turn: first the cost is
        // still zero, then 4 items face a 3-row table, then a header with the same BL has been
        // inserted directly. The count of one afterwards is that direct row, which proves none of
        // the three attempts wrote anything.
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        ((JTextField) Ui.campo(form, "txtCosto")).setText("3.000,00");
        ((JTextField) Ui.campo(FormCargaContenedor.class, "txtItem")).setText("4");
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        sql("insert into contenedor_cabecera (co_bl, co_borrado) values ('SNKO885000001', 0)");
        ((JTextField) Ui.campo(FormCargaContenedor.class, "txtItem")).setText("3");
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        assertEquals(List.of("COSTO NO PUEDE SER 0", "LA CANTIDAD DE ITEM NO COINCIDE CON LA TABLA", "ESTE CONTENEDOR YA SE REGISTRO"),
                Ui.avisos);
        try (Connection cn = Conexion.conectar()) {
            ResultSet rs = cn.createStatement().executeQuery("select count(*) from contenedor_cabecera where co_bl = 'SNKO885000001'");
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
        }
    }

    @Test
    void k4CancelarLimpiaLosCampos() throws Exception {
        soltar(blUnContenedor("BL-SNKO885000001_ORIGINAL.pdf"));
        // Ui.respuesta sets the answer the confirmation receives. "No" must keep the loaded data
        // and "Si" must clear it.
        Ui.respuesta = "No";
        Ui.llamar(form, "btnCancelarActionPerformed", (Object) null);
        assertEquals("SNKO885000001", texto("txtBl"));
        Ui.respuesta = "Si";
        Ui.llamar(form, "btnCancelarActionPerformed", (Object) null);
        assertEquals(List.of("DESEA CANCELAR?", "DESEA CANCELAR?"), Ui.avisos);
        assertEquals("", texto("txtBl"));
        assertEquals(0, ((JTable) Ui.campo(FormCargaContenedor.class, "tabla")).getRowCount());
        // Clearing resets the cost to the formatted zero, not to an empty string.
        assertEquals("0,00", ((JTextField) Ui.campo(form, "txtCosto")).getText());
    }

    @Test
    void k5SalirCierraElFormulario() throws Exception {
        // pack makes the dialog displayable, so isDisplayable can then show whether the exit
        // handler disposed of it.
        form.pack();
        Ui.respuesta = "No";
        Ui.llamar(form, "jButton4ActionPerformed", (Object) null);
        assertTrue(form.isDisplayable());
        Ui.respuesta = "Si";
        Ui.llamar(form, "jButton4ActionPerformed", (Object) null);
        assertFalse(form.isDisplayable());
    }

    @Test
    void k6QuitaLaFilaSeleccionada() throws Exception {
        soltar(blUnContenedor("BL-SNKO885000001_ORIGINAL.pdf"));
        JTable tabla = Ui.campo(FormCargaContenedor.class, "tabla");
        // With no row selected, the handler only warns and the table keeps its three rows.
        Ui.llamar(form, "btnquitar1ActionPerformed", (Object) null);
        assertEquals(List.of("Selecciona una fila para eliminar."), Ui.avisos);
        tabla.setRowSelectionInterval(0, 0);
        Ui.llamar(form, "btnquitar1ActionPerformed", (Object) null);
        // Removing row 0 shifts the second chassis up to index 0.
        assertEquals(2, tabla.getRowCount());
        assertEquals("ZVW30-8851002", tabla.getValueAt(0, 0));
    }

    @Test
    void k7CargaUnContenedorGuardadoYLoModifica() throws Exception {
        // Seeds a saved header for two units at a cost of 3000 and copies both listado rows into
        // its detail at 1500 each. The dialog therefore opens on an existing container rather than
        // a new one.
        sql("insert into contenedor_cabecera (co_bl, co_proveedor, co_contenedor, co_cantidad, co_embarque, co_costo, co_opciones, co_borrado,"
                + " co_fechadesembarque, co_naviera) values ('SNKO885000001', 'NINGBO AUTO EXPORT CO.,LTD.', 'TCLU8851234', 2, '15/06/2025', 3000,"
                + " 'UN CONTENEDOR', 0, '04/08/2025', 'MSC AURORA - 045E');"
                + "insert into contenedor_detalle (ca_idcabecera, ca_chasis, ca_modelo, ca_color, ca_anio, ca_contenedor, ca_precio)"
                + " select co_id, chasis, modelo, color, ano, 'TCLU8851234', 1500 from contenedor_cabecera, listado_compras_junio"
                + " where co_bl = 'SNKO885000001' and bl = co_bl");
        // Loads the stored header. The warranty shown, 200,00, matches the two listado rows at 100
        // each.
        form.pasarDatos("SNKO885000001", "NINGBO AUTO EXPORT CO.,LTD.", "TCLU8851234");
        assertEquals("3.000,00", ((JTextField) Ui.campo(form, "txtCosto")).getText());
        assertEquals("200,00", ((JTextField) Ui.campo(form, "txtGarantia")).getText());
        assertEquals("04/08/2025", dia(FormCargaContenedor.txtFechaDesem.getDate()));
        assertEquals(2, ((JTable) Ui.campo(FormCargaContenedor.class, "tabla")).getRowCount());
        // id_recuperado keeps the stored header id. The checks below use it to prove the save
        // updated that row instead of adding a second one.
        int id = form.id_recuperado;

        ((JTextField) Ui.campo(form, "txtCosto")).setText("5.000,00");
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        assertTrue(Ui.avisos.contains("GUARDADO CON ÉXITO"), Ui.avisos.toString());
        try (Connection cn = Conexion.conectar()) {
            ResultSet rs = cn.createStatement().executeQuery("select count(*), sum(co_costo) from contenedor_cabecera where co_bl = 'SNKO885000001' and co_id = " + id);
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals(5000, rs.getDouble(2));
            rs = cn.createStatement().executeQuery("select count(*), min(ca_precio) from contenedor_detalle where ca_idcabecera = " + id);
            assertTrue(rs.next());
            assertEquals(2, rs.getInt(1));
            // The new cost of 5000 spread over the two rows is expected as 2500 per unit.
            assertEquals(2500, rs.getDouble(2));
        }
        soltar(blUnContenedor("BL-SNKO885000002_ORIGINAL.pdf")); // el siguiente es un contenedor nuevo
        ((JTextField) Ui.campo(form, "txtCosto")).setText("3.000,00");
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        // Both BLs being present shows that a drop made after an edit starts a fresh header rather
        // than overwriting the recovered one.
        assertEquals("SNKO885000001 SNKO885000002", Ui.valor("select string_agg(co_bl, ' ' order by co_bl) from contenedor_cabecera where co_bl like 'SNKO8850%'"));
    }

    @Test
    void k9SinContenedorEnElPdfUsaElDelCampoYUnErrorNoQuedaComoGuardado() throws Exception {
        // This PDF has no container line, so the container comes from what the test types into the
        // field.
        soltar(pdf("BL-SNKO885000003_ORIGINAL.pdf", "Transport\"(see Clause 1) NINGBO AUTO EXPORT CO.,LTD.",
                "2 Unit(s)", "CHASIS NO NZE161-8851001", "CHASIS NO ZVW30-8851002"));
        ((JTextField) Ui.campo(form, "txtCosto")).setText("2.000,00");
        JTextField contenedor = Ui.campo(FormCargaContenedor.class, "txtContenedor");
        contenedor.setText("TCLU8851234, MSKU8855678, TGHU8851111, CAIU8852222, SEGU8853333"); // no cabe en el detalle
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        // The failed save must not report success, and it must keep the BL on screen so the user
        // can retry.
        assertFalse(Ui.avisos.contains("GUARDADO CON ÉXITO"), Ui.avisos.toString());
        assertEquals("SNKO885000003", texto("txtBl"));
        contenedor.setText("TCLU8851234");
        Ui.llamar(form, "btnGuardarActionPerformed", (Object) null);
        assertTrue(Ui.avisos.contains("GUARDADO CON ÉXITO"), Ui.avisos.toString());
        // Both detail rows get the single container typed, and the purchase header 851 gets it
        // too.
        assertEquals("TCLU8851234 TCLU8851234", Ui.valor("select string_agg(ca_contenedor, ' ') from contenedor_detalle where ca_chasis like '%885100_'"));
        assertEquals("TCLU8851234", Ui.valor("select com_contenedor from compras where com_id = 851"));
    }

    @Test
    void k8EnterPasaDelCostoALosGastos() throws Exception {
        // A modal dialog would block invokeAndWait on setVisible, so it is made modeless to let
        // the test keep running while the dialog is shown.
        form.setModal(false);
        java.awt.EventQueue.invokeAndWait(() -> form.setVisible(true));
        try {
            JTextField[] campos = {Ui.campo(form, "txtCosto"), Ui.campo(form, "txtGarantia"),
                Ui.campo(form, "txtDesconsolidada"), Ui.campo(form, "txtGastosLocales")};
            // Three steps cover four fields: Enter in each of the first three must move focus to
            // the next field. The last field has no successor to check.
            for (int i = 0; i < 3; i++) {
                JTextField campo = campos[i];
                java.awt.EventQueue.invokeAndWait(() -> campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_PRESSED,
                        System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
                // Focus changes are delivered asynchronously, so this polls up to 50 times, every
                // 20 ms, for about one second before asserting.
                for (int n = 0; n < 50 && !campos[i + 1].isFocusOwner(); n++) {
                    Thread.sleep(20);
                }
                assertTrue(campos[i + 1].isFocusOwner(), "foco tras " + i);
            }
        } finally {
            // Disposing in finally closes the visible window even when an assertion fails.
            java.awt.EventQueue.invokeAndWait(form::dispose);
        }
    }

    /**
     * Builds the single-container B/L that most tests use: one container line, a 3 Unit(s) line,
     * three chassis lines, the vessel line and a dated line. The BL number comes only from the
     * file name.
     */
    static File blUnContenedor(String nombre) throws Exception {
        return pdf(nombre, "BILL OF LADING", "Shipper: Transport\"(see Clause 1) NINGBO AUTO EXPORT CO.,LTD. SHANGHAI",
                "TCLU8851234 cu. m.", "3 Unit(s) USED VEHICLES",
                "CHASIS NO NZE161-8851001", "CHASIS NO ZVW30-8851002", "CHASIS NO GP1-8851003",
                "NO.& SEQUENCE OF ORIGINAL B/L's MSC AURORA - 045E THREE",
                "15-Jun-2025 Cargo shall not be delivered unless the original B/L is surrendered");
    }

    /** Un B/L de prueba: una pagina con una linea de texto por elemento. */
    static File pdf(String nombre, String... lineas) throws Exception {
        // A fresh temporary directory lets the file carry exactly the given name, which is where
        // the dialog gets the BL. createTempFile would add extra characters to that name.
        File f = Files.createTempDirectory("bl").resolve(nombre).toFile();
        try (PDDocument doc = new PDDocument()) {
            PDPage pagina = new PDPage();
            doc.addPage(pagina);
            try (PDPageContentStream cs = new PDPageContentStream(doc, pagina)) {
                cs.beginText();
                // Each element is drawn on its own line, 12 points below the previous one,
                // starting at offset (40, 740), so they sit on separate lines of the page.
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 9);
                cs.setLeading(12);
                cs.newLineAtOffset(40, 740);
                for (String l : lineas) {
                    cs.showText(l);
                    cs.newLine();
                }
                cs.endText();
            }
            doc.save(f);
        }
        return f;
    }

    /** Suelta los archivos sobre la etiqueta como lo hace el arrastre desde el escritorio. */
    static void soltar(File... archivos) throws Exception {
        // The drop goes to the DropTarget attached to the dialog's label, the same one a real drag
        // would reach.
        JLabel label = Ui.campo(FormCargaContenedor.class, "label");
        DropTarget destino = label.getDropTarget();
        // Offers only the file-list flavor, the one a desktop file drag carries. getTransferData
        // returns the list whatever flavor is asked for.
        Transferable datos = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor f) {
                return DataFlavor.javaFileListFlavor.equals(f);
            }

            public Object getTransferData(DataFlavor f) {
                return List.of(archivos);
            }
        };
        // drop is called directly with an event whose getTransferable is overridden, so no real
        // drag session or visible window is needed. The point and the copy actions only satisfy
        // the constructor.
        Ui.llamar(destino, "drop", new DropTargetDropEvent(destino.getDropTargetContext(), new Point(5, 5),
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            @Override
            public Transferable getTransferable() {
                return datos;
            }
        });
    }

    /**
     * Reads a text field of the dialog by its field name.
     */
    static String texto(String campo) throws Exception {
        return ((JTextField) Ui.campo(FormCargaContenedor.class, campo)).getText();
    }

    /**
     * Copies every column of row f, so assertArrayEquals can compare a whole row at once.
     */
    static Object[] fila(JTable t, int f) {
        Object[] r = new Object[t.getColumnCount()];
        for (int c = 0; c < r.length; c++) {
            r[c] = t.getValueAt(f, c);
        }
        return r;
    }

    /**
     * Formats with dd/MM/yyyy in the default time zone, the same text form the tests compare the
     * database date columns against.
     */
    static String dia(Date d) {
        return new SimpleDateFormat("dd/MM/yyyy").format(d);
    }
}
