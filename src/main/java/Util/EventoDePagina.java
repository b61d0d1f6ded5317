/*
 * iText page event that, as each PDF page ends, writes "Página N" in 8-point Helvetica,
 * right-aligned at the right margin and 10 units below the bottom margin, outside the content
 * area.
 */
package Util;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/** Pie de pagina de los PDF de grillas: numero de pagina. */
public class EventoDePagina extends PdfPageEventHelper {

    private final Font fuente = new Font(Font.FontFamily.HELVETICA, 8);

    public EventoDePagina() {
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // writer.getPageNumber() is the page being finished, so the first page reads "Página 1".
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_RIGHT,
                new Phrase("Página " + writer.getPageNumber(), fuente),
                document.right(), document.bottom() - 10, 0);
    }
}
