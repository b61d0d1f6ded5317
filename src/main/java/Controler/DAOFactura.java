/*
 * Builds an A4 PDF of an electronic invoice's printed form with iText, saves it under c:/REPORTES/
 * named after the invoice number, then asks the desktop to open it. The page is built as four
 * stacked tables: issuer header, buyer and sale conditions, the eight-column item grid with
 * totals, and a footer with a QR code and the CDC. Two static helpers make padded cells and strip
 * HTML from header titles.
 */
package Controler;

import Model.Factura_CabVO;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BarcodeQRCode;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class DAOFactura {

    /**
     * The 8-point fonts are instance fields, so printing needs a DAOFactura object, while the
     * helpers below are static.
     */
    private final Font chica = FontFactory.getFont(FontFactory.HELVETICA, 8);
    private final Font negrita = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8);

    // KuDE (representacion impresa de la factura electronica) en c:/REPORTES/; filas de 8 columnas:
    // codigo, descripcion, cantidad, precio unitario, descuento, exentas, 5 %, 10 %
    public void imprimirnotapdf(List<String[]> detalle, Factura_CabVO cab) {
        String path = "c:/REPORTES/";
        // Creates the folder when missing; its result is ignored, so a failure only surfaces when
        // the output stream cannot be opened.
        new File(path).mkdirs();
        path = path + "KuDE_" + cab.getFatura() + ".pdf";
        Document doc = new Document(PageSize.A4, 25, 25, 25, 25);
        try {
            PdfWriter.getInstance(doc, new FileOutputStream(path));
            doc.open();

            PdfPTable cabecera = new PdfPTable(new float[]{3, 2});
            cabecera.setWidthPercentage(100);
            cabecera.addCell(celda(texto(cab.getTitulo()) + "\n" + texto(cab.getTitulo2()), chica, 1));
            cabecera.addCell(celda("RUC: " + cab.getRuc() + "\nTimbrado N°: " + cab.getTimbrado() + "\nInicio de vigencia: " + cab.getVigencia()
                    + "\n\nFACTURA ELECTRÓNICA\nN° " + cab.getFatura(), negrita, 1));
            doc.add(cabecera);

            PdfPTable receptor = new PdfPTable(2);
            receptor.setWidthPercentage(100);
            receptor.addCell(celda("Fecha de emisión: " + cab.getFecha() + "\nRUC/Documento: " + cab.getDocumento()
                    + "\nNombre o razón social: " + cab.getRazon_social() + "\nDirección: " + cab.getDireccion()
                    + "\nTeléfono: " + cab.getTelefono(), chica, 1));
            // Currency code 1 prints as guaraní; any other value prints as dollar.
            receptor.addCell(celda("Condición de venta: " + cab.getCondicion_venta() + "\nMoneda: " + (cab.getMoneda() == 1 ? "Guaraní" : "Dólar")
                    + "\nTipo de cambio: " + cab.getTipo_cambio() + "\nTipo de operación: " + cab.getTipo_operacion(), chica, 1));
            doc.add(receptor);

            PdfPTable lineas = new PdfPTable(new float[]{1.6f, 4.2f, 1.4f, 2.4f, 1.7f, 2.4f, 2.4f, 2.4f});
            lineas.setWidthPercentage(100);
            for (String titulo : new String[]{"Código", "Descripción", "Cantidad", "Precio unitario", "Descuento", "Exentas", "5%", "10%"}) {
                lineas.addCell(celda(titulo, negrita, 1));
            }
            // Each detail row must supply exactly eight strings, because the table fills cells
            // left to right and wraps every eight; a shorter or longer row shifts every later cell
            // into the wrong column.
            for (String[] fila : detalle) {
                for (String valor : fila) {
                    lineas.addCell(celda(valor, chica, 1));
                }
            }
            // Spans add up to eight per row: 5 plus three single cells for the subtotals, 7 plus 1
            // for each total, and 8 for the VAT line.
            lineas.addCell(celda("SUBTOTAL", negrita, 5));
            lineas.addCell(celda(cab.getExenta(), chica, 1));
            lineas.addCell(celda(cab.getSubtotal5(), chica, 1));
            lineas.addCell(celda(cab.getSubtotal10(), chica, 1));
            lineas.addCell(celda("TOTAL DE LA OPERACIÓN", negrita, 7));
            lineas.addCell(celda(cab.getTotal_operacion(), negrita, 1));
            lineas.addCell(celda("TOTAL EN GUARANÍES", negrita, 7));
            lineas.addCell(celda(cab.getTotal_guaranies(), negrita, 1));
            lineas.addCell(celda("LIQUIDACIÓN IVA:   (5%) " + cab.getLiquidacion5() + "   (10%) " + cab.getLiquidacion10()
                    + "   TOTAL IVA: " + cab.getTotaliva(), negrita, 8));
            doc.add(lineas);

            PdfPTable pie = new PdfPTable(new float[]{1, 4});
            pie.setWidthPercentage(100);
            PdfPCell qr = new PdfPCell();
            // Without a link the footer still gets an empty cell, keeping its two-column row
            // complete. The QR image is generated at module size 1 and then scaled to fit 90 by 90
            // points.
            if (cab.getLink() != null) {
                Image imagen = new BarcodeQRCode(cab.getLink(), 1, 1, null).getImage();
                imagen.scaleToFit(90, 90);
                qr = new PdfPCell(imagen);
            }
            pie.addCell(qr);
            pie.addCell(celda("Consulte la validez de esta Factura Electrónica con el número de CDC impreso abajo en:\n"
                    + "https://ekuatia.set.gov.py/consultas/\n\nCDC: " + cab.getCdc()
                    + "\n\nESTE DOCUMENTO ES UNA REPRESENTACIÓN GRÁFICA DE UN DOCUMENTO ELECTRÓNICO (XML)", negrita, 1));
            doc.add(pie);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        doc.close();
        try {
            // Failure to open the file, for example where desktop support is missing, is only
            // printed.
            Desktop.getDesktop().open(new File(path));
        } catch (Exception ex) {
            System.out.println("No se pudo abrir " + path + ": " + ex.getMessage());
        }
    }

    private static PdfPCell celda(String valor, Font fuente, int columnas) {
        PdfPCell cell = new PdfPCell(new Phrase(valor, fuente));
        cell.setColspan(columnas);
        cell.setPadding(2);
        return cell;
    }

    // Texto plano de los titulos HTML de la cabecera
    private static String texto(String html) {
        // Each closing </p> becomes a line break, every other tag is removed and the ends are
        // trimmed; null gives an empty string. Example: "<p>A</p><p>B</p>" becomes "A\nB\n" and
        // then "A\nB".
        return html == null ? "" : html.replace("</p>", "\n").replaceAll("<[^>]+>", "").trim();
    }
}
