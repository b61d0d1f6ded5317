/*
 * Writes the other-income listing as a portrait A4 PDF and opens it with the desktop. The layout
 * is picked from the first row: three values mean a grouped summary per income type, anything else
 * the six-column detail that also shows the currency. Amount columns are right-aligned, and a bold
 * total, passed in already formatted, ends the report.
 */
package Util;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Listado de otros ingresos en PDF (c:/REPORTES/otros_ingresos.pdf). */
public class reportliscobranzas {

    private static final String ARCHIVO = "c:/REPORTES/otros_ingresos.pdf";

    /**
     * Filas de 6 columnas (detalle) o de 3 (agrupado por tipo de ingreso).
     */
    public void runReportmoTROS(String fechaDesde, String fechaHasta, List<String[]> filas, String totalFormateado, String monedaTexto) {
        // With no rows the detail layout is used, so an empty report shows the six detail headers.
        boolean agrupado = !filas.isEmpty() && filas.get(0).length == 3;
        String[] titulos = agrupado
                ? new String[]{"TIPO DE INGRESOS", "MONTO GUARANIES", "MONTO DOLARES"}
                : new String[]{"FECHA", "DETALLE", "TIPO INGRESO", "MONTO", "CODIGO", "USUARIO"};
        // Widths are 5:3:3 when grouped and 2:6:4:3:2:2 for detail, matching the 3 and 6 headers.
        float[] anchos = agrupado ? new float[]{5, 3, 3} : new float[]{2, 6, 4, 3, 2, 2};
        Font chica = new Font(Font.FontFamily.HELVETICA, 8);
        Font negrita = new Font(Font.FontFamily.HELVETICA, 9, Font.BOLD);
        Document doc = new Document(PageSize.A4, 20f, 20f, 20f, 20f);
        try {
            // getParentFile() gives c:/REPORTES, which is created if missing before the file is
            // written.
            new File(ARCHIVO).getParentFile().mkdirs();
            PdfWriter.getInstance(doc, new FileOutputStream(ARCHIVO));
            doc.open();
            doc.add(new Paragraph("OTROS INGRESOS", new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD)));
            doc.add(new Paragraph("DESDE: " + fechaDesde + "   HASTA: " + fechaHasta
                    + (agrupado ? "" : "   MONEDA: " + monedaTexto), chica));
            doc.add(new Paragraph(" "));
            PdfPTable tabla = new PdfPTable(anchos);
            tabla.setWidthPercentage(100);
            for (String t : titulos) {
                tabla.addCell(new PdfPCell(new Phrase(t, negrita)));
            }
            for (String[] fila : filas) {
                // Cells follow the length of each row, so every row must have as many entries as
                // there are headers for the table to stay aligned.
                for (int i = 0; i < fila.length; i++) {
                    PdfPCell celda = new PdfPCell(new Phrase(fila[i] == null ? "" : fila[i], chica));
                    // Grouped rows treat both currency columns (1 and 2) as amounts; detail rows
                    // only MONTO at index 3.
                    boolean monto = agrupado ? i > 0 : i == 3;
                    celda.setHorizontalAlignment(monto ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT);
                    tabla.addCell(celda);
                }
            }
            doc.add(tabla);
            Paragraph total = new Paragraph((agrupado ? "TOTAL GUARANIES: " : "TOTAL: ") + totalFormateado, negrita);
            total.setAlignment(Element.ALIGN_RIGHT);
            doc.add(total);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The document is closed only when open() was reached, whether or not building the
            // table failed.
            if (doc.isOpen()) {
                doc.close();
            }
        }
        try {
            Desktop.getDesktop().open(new File(ARCHIVO));
        } catch (Exception e) {
            System.out.println("No se pudo abrir " + ARCHIVO + ": " + e.getMessage());
        }
    }
}
