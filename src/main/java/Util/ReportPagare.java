/*
 * Builds a one-page promissory note from a positional string array and a total, writes it to
 * c:/REPORTES/pagare.pdf and opens it with the desktop viewer. The total appears only inside the
 * body sentence, formatted next to datos[7]. Any failure, including the viewer's, is printed and
 * swallowed, so the caller gets no signal.
 */
package Util;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;

/** Pagare de una venta a credito en PDF (c:/REPORTES/pagare.pdf). */
public class ReportPagare {

    // datos: cedula, nombre, direccion, telefono, fecha en letras, fecha, cuota, moneda y monto, observacion
    public void runReportpagarepintura(String[] datos, double total) {
        String path = "c:/REPORTES/";
        new File(path).mkdirs();
        path += "pagare.pdf";
        Document doc = new Document();
        try (FileOutputStream salida = new FileOutputStream(path)) {
            PdfWriter.getInstance(doc, salida);
            doc.open();
            // datos[6] is printed as the note number in the title, and datos[7] appears both in
            // the title and again in the body.
            doc.add(new Paragraph("PAGARE A LA ORDEN   N° " + datos[6] + "   " + datos[7], new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD)));
            doc.add(new Paragraph("Vencimiento: " + datos[5]));
            doc.add(new Paragraph(" "));
            // datos[4] supplies the date, and total is formatted with utGen.cambDecimal in
            // parentheses after datos[7].
            doc.add(new Paragraph("Asuncion, " + datos[4] + ". Pagare/mos solidariamente a la orden de la empresa la suma de "
                    + datos[7] + " (" + new utGen().cambDecimal(total) + ") por igual valor recibido a mi/nuestra entera satisfaccion."));
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph("Deudor: " + datos[1] + "   C.I.: " + datos[0]));
            doc.add(new Paragraph("Domicilio: " + datos[2] + "   Telefono: " + datos[3]));
            doc.add(new Paragraph(datos[8]));
            doc.add(new Paragraph("\n\n\n______________________________\nFirma"));
            doc.close();
            // The viewer is opened inside the same try, after close, so a viewer error is caught
            // the same way as a write error.
            Desktop.getDesktop().open(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
