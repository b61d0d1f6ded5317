/*
 * Builds a landscape A4 stock listing PDF from rows of strings and then asks the desktop to open
 * it. A grey header row repeats on every page, each row fills fourteen cells in column order, and
 * EventoDePagina numbers the pages; a count of rows closes the report. Failures while building are
 * only printed, and the file is still closed and opened afterwards.
 */
package Util;

import com.itextpdf.text.BaseColor;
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

/** Listado de stock de pinturas en PDF (c:/REPORTES/listastock.pdf). */
public class ReportListstock {

    private static final String[] COLUMNAS = {"CODIGO", "DETALLE", "P. COMPRA", "P. VENTA 1", "P. VENTA 2", "P. VENTA 3",
        "STOCK TOTAL", "STOCK UNIDADES", "STOCK UBICACION", "STOCK UNIDADES", "STOCK MINIMO", "FECHA MODIFICACION",
        "FECHA CARGA", "TOTAL COMPRA"};
    private final utGen ut = new utGen();

    private static final String ruta = "c:/REPORTES/listastock.pdf";

    /**
     * Each row must hold at least 14 entries, in the order of COLUMNAS; null entries print as
     * empty cells.
     */
    public void runReportListadoREPUESTO(List<String[]> lista) {
        Document doc = new Document(PageSize.A4.rotate(), 15f, 15f, 20f, 20f);
        try {
            // Creating the folder first lets the FileOutputStream below open a file in a directory
            // that may not exist yet.
            new File("c:/REPORTES/").mkdirs();
            PdfWriter.getInstance(doc, new FileOutputStream(ruta)).setPageEvent(new EventoDePagina());
            doc.open();
            Font titulo = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD);
            Font cabecera = new Font(Font.FontFamily.HELVETICA, 7, Font.BOLD);
            Font letra = new Font(Font.FontFamily.HELVETICA, 7);
            doc.add(new Paragraph("LISTADO DE STOCK (" + ut.fechaActual() + " " + ut.getHora() + ")", titulo));
            doc.add(new Paragraph(" "));
            // Fourteen relative widths, one per header, with DETALLE the widest at 16 parts.
            PdfPTable tbl = new PdfPTable(new float[]{6, 16, 6, 6, 6, 6, 5, 5, 5, 5, 5, 7, 7, 7});
            tbl.setWidthPercentage(100);
            tbl.setHeaderRows(1);
            for (String c : COLUMNAS) {
                PdfPCell cell = new PdfPCell(new Phrase(c, cabecera));
                cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
                tbl.addCell(cell);
            }
            for (String[] fila : lista) {
                for (int i = 0; i < COLUMNAS.length; i++) {
                    PdfPCell cell = new PdfPCell(new Phrase(fila[i] == null ? "" : fila[i], letra));
                    // Columns 2 to 10 (prices and stock) and 13 (total purchase) are
                    // right-aligned; code, detail and the two dates stay left.
                    cell.setHorizontalAlignment(i >= 2 && i <= 10 || i == 13 ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT);
                    tbl.addCell(cell);
                }
            }
            doc.add(tbl);
            doc.add(new Paragraph("CANTIDAD DE PRODUCTOS: " + lista.size(), cabecera));
        } catch (Exception e) {
            e.printStackTrace();
        }
        doc.close();
        try {
            // If the desktop cannot open the PDF only a console message is printed; the file stays
            // on disk.
            Desktop.getDesktop().open(new File(ruta));
        } catch (Exception e) {
            System.out.println("No se pudo abrir " + ruta + ": " + e.getMessage());
        }
    }
}
