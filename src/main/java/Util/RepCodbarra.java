/*
 * For each input row, builds one cell holding the description in small centred Helvetica and a
 * Code 128 image drawn through the writer's direct content. It then completes the last row and
 * adds the whole table to an A4 page with 20-point margins. The PDF is written first and opened
 * afterwards: a write failure throws, while a failure to open is only printed.
 */
package Util;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.Barcode128;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Etiquetas de codigo de barras (Code 128) en c:/REPORTES/codbarra.pdf, tres por fila; luego lo abre. */
public class RepCodbarra {

    public RepCodbarra() {
    }

    /** Una etiqueta por fila {descripcion, codigo_barra, ""}; un error sale como RuntimeException. */
    public void runReport(List<String[]> filas) {
        // mkdirs creates c:/REPORTES when it is absent, and the PDF is overwritten on every run.
        new File("c:/REPORTES/").mkdirs();
        File archivo = new File("c:/REPORTES/codbarra.pdf");
        Document doc = new Document(PageSize.A4, 20f, 20f, 20f, 20f);
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            PdfWriter writer = PdfWriter.getInstance(doc, salida);
            doc.open();
            PdfPTable tabla = new PdfPTable(3);
            tabla.setWidthPercentage(100);
            for (String[] fila : filas) {
                Barcode128 codigo = new Barcode128();
                codigo.setCode(fila[1]);
                PdfPCell celda = new PdfPCell();
                celda.setPadding(6);
                celda.setMinimumHeight(80);
                Paragraph descripcion = new Paragraph(fila[0], new Font(Font.FontFamily.HELVETICA, 7));
                descripcion.setAlignment(Element.ALIGN_CENTER);
                celda.addElement(descripcion);
                // The image is built from the writer's direct content, so the writer must exist
                // and the document must be open before any cell is built.
                com.itextpdf.text.Image imagen = codigo.createImageWithBarcode(writer.getDirectContent(), null, null);
                imagen.setAlignment(Element.ALIGN_CENTER);
                celda.addElement(imagen);
                tabla.addCell(celda);
            }
            // completeRow pads an unfinished last row with default cells. For example, 7 labels
            // give two full rows plus one label, and completeRow adds two empty cells so the
            // seventh label is printed.
            tabla.completeRow();
            doc.add(tabla);
            // Closing the document here flushes the PDF before try-with-resources closes the
            // stream and before the viewer opens the file.
            doc.close();
        } catch (Exception e) {
            throw new RuntimeException("No se pudo generar las etiquetas: " + e.getMessage(), e);
        }
        // Opening the file is a separate step, so a missing viewer does not turn an already
        // written PDF into an error.
        try {
            Desktop.getDesktop().open(archivo);
        } catch (Exception e) {
            System.out.println("No se pudo abrir " + archivo + ": " + e.getMessage());
        }
    }
}
