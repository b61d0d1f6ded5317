/*
 * Exports a three-row grid through utGen to PDF, Excel and mail. PDF and mail go through the modal
 * column selector, so each test first registers with elegir how the dialog is to be answered, then
 * calls the export. The PDF is read back with PDFBox for text and page orientation, the workbooks
 * with POI, and the mail is captured by a local GreenMail SMTP server.
 */
package Util;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;
import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;
import View.FormEleccionColumnasAImprimir;

/** Exportar una grilla: PDF por el selector de columnas, Excel y el PDF por correo. */
class utGenExportarTest {

    private final utGen ut = new utGen();
    /**
     * This is the path the PDF export writes to; it is deleted before each test so a stale file
     * cannot satisfy the checks.
     */
    private final File pdf = new File("c:/REPORTES/default.pdf");
    private JDialog dueno;
    private JTable tabla;

    @BeforeEach
    void grilla() {
        TableModel modelo = new TableModel();
        // Null data with column names gives an empty model with those three headers.
        modelo.setDataVector(null, new String[]{"CODIGO", "DESCRIPCION", "MONTO"});
        modelo.addRow(new Object[]{"A-1", "LATEX BLANCO", "1.000,50"});
        modelo.addRow(new Object[]{"A-2", "ESMALTE", "2.500,00"});
        // The null description checks how empty cells are exported; the Excel test expects an
        // empty string there.
        modelo.addRow(new Object[]{"A-3", null, "250,25"});
        tabla = new JTable(modelo);
        dueno = new JDialog();
        pdf.delete();
    }

    @AfterEach
    void cerrar() {
        Ui.dejarVentanas();
    }

    /** Contesta el selector de columnas modal: desmarca esas columnas, elige la hoja y pulsa el boton. */
    private void elegir(List<String> desmarcar, boolean horizontal, boolean imprimir) {
        // Drops any handler from an earlier call, so only this answer applies to the next dialog.
        cerrar();
        Ui.alAbrir(FormEleccionColumnasAImprimir.class, w -> {
            // Fields of the dialog are read by name, so renaming checks, rbHorizontal, rbVertical,
            // btnImprimir or btnCancelar there breaks these tests.
            List<JCheckBox> checks = Ui.campo(w, "checks");
            checks.stream().filter(c -> desmarcar.contains(c.getText())).forEach(c -> c.setSelected(false));
            ((JRadioButton) Ui.campo(w, horizontal ? "rbHorizontal" : "rbVertical")).setSelected(true);
            ((JButton) Ui.campo(w, imprimir ? "btnImprimir" : "btnCancelar")).doClick();
        });
    }

    private String textoPdf(boolean horizontal) throws Exception {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            PDRectangle hoja = doc.getPage(0).getMediaBox();
            // A page counts as landscape when its media box is wider than tall, or when it is
            // portrait but rotated by 90 or 270 degrees; the XOR accepts either form.
            assertEquals(horizontal, hoja.getWidth() > hoja.getHeight() ^ doc.getPage(0).getRotation() % 180 != 0);
            return new PDFTextStripper().getText(doc);
        }
    }

    @Test
    void pdfConLasColumnasMarcadasLaHojaElegidaYLaFilaDeTotales() throws Exception {
        elegir(List.of("CODIGO"), true, true);
        Ui.llamar(ut, "exportarTablaAPDF", tabla, dueno, "LISTADO DE PRUEBA");
        String texto = textoPdf(true);
        assertTrue(texto.contains("LISTADO DE PRUEBA") && texto.contains("DESCRIPCION") && texto.contains("LATEX BLANCO"), texto);
        assertFalse(texto.contains("CODIGO") || texto.contains("A-1"), texto);
        // The total row sums MONTO, 1,000.50 + 2,500.00 + 250.25 = 3,750.75, printed in local
        // format.
        assertTrue(texto.contains("3.750,75"), texto);
        assertTrue(texto.contains("Página 1"), texto);

        elegir(List.of(), false, true);
        Ui.llamar(ut, "exportarTablaAPDF", tabla, dueno, "VERTICAL");
        assertTrue(textoPdf(false).contains("A-3"));

        pdf.delete();
        // Cancelling must produce no file, which is why the file was deleted just before.
        elegir(List.of(), false, false);
        Ui.llamar(ut, "exportarTablaAPDF", tabla, dueno, "CANCELADO");
        assertFalse(pdf.exists());
    }

    @Test
    void excelXlsxYXlsConNumerosComoNumerosYSinLasColumnasOmitidas() throws Exception {
        File xlsx = File.createTempFile("grilla", ".xlsx");
        File xls = File.createTempFile("grilla", ".xls");
        // Column index 0 is omitted in both formats, and the sheet name comes back upper-cased as
        // VENTAS.
        assertTrue(ut.exportarTablaAExcel(tabla, xlsx.getPath(), "ventas", List.of(0)));
        assertTrue(ut.exportarTablaAXLS(tabla, xls.getPath(), "ventas", List.of(0)));
        for (File f : new File[]{xlsx, xls}) {
            try (Workbook libro = WorkbookFactory.create(new FileInputStream(f))) {
                Sheet hoja = libro.getSheet("VENTAS");
                assertEquals("DESCRIPCION", hoja.getRow(0).getCell(0).getStringCellValue());
                assertEquals("MONTO", hoja.getRow(0).getCell(1).getStringCellValue());
                // Formatted strings such as 1.000,50 are stored as numeric cells, here 1000.5.
                assertEquals(1000.5, hoja.getRow(1).getCell(1).getNumericCellValue(), 1e-9);
                assertEquals(2500, hoja.getRow(2).getCell(1).getNumericCellValue(), 1e-9);
                assertEquals("", hoja.getRow(3).getCell(0).getStringCellValue());
                assertEquals(2, hoja.getRow(0).getLastCellNum());
            }
            f.delete();
        }
    }

    @Test
    void pdfPorCorreoAlServidorSmtpDeLaConfiguracion() throws Exception {
        int puerto;
        // Binding port 0 and closing the socket yields a free port for the SMTP server.
        try (ServerSocket s = new ServerSocket(0)) {
            puerto = s.getLocalPort();
        }
        GreenMail smtp = new GreenMail(new ServerSetup(puerto, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // utGen takes the SMTP host and port from these system properties, which is how the mail
        // reaches the local server.
        System.setProperty("smtp.servidor", "127.0.0.1");
        System.setProperty("smtp.puerto", String.valueOf(puerto));
        try {
            Ui.cerrarAvisos();
            elegir(List.of(), false, true);
            Ui.llamar(ut, "enviarTablaACorreo", tabla, dueno, "a@hvn.example, b@hvn.example", "LISTADO", "Listado del dia");
            MimeMessage[] recibidos = smtp.getReceivedMessages();
            // Two comma-separated recipients give two received messages, one per address.
            assertEquals(2, recibidos.length);
            MimeMessage m = recibidos[0];
            assertEquals("Listado del dia", m.getSubject());
            Multipart partes = (Multipart) m.getContent();
            assertEquals("LISTADO", partes.getBodyPart(0).getContent().toString().trim());
            // The first part is the body text and the second the attached PDF under this fixed
            // name.
            assertEquals("ARCHIVO.pdf", partes.getBodyPart(1).getFileName());
            assertTrue(Ui.avisos.stream().anyMatch(a -> a.startsWith("Correo enviado")), Ui.avisos.toString());
        } finally {
            System.clearProperty("smtp.servidor");
            System.clearProperty("smtp.puerto");
            smtp.stop();
        }
    }
}
