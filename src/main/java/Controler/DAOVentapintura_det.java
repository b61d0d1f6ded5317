/*
 * Writes and reads paint-sale detail rows in ventapintura_det, moves product stock in
 * productos_pintura, and renders a sale note as a PDF. insert and actualizaStockConnection use a
 * connection the caller supplies and neither commit nor close it, so a caller can put a detail
 * insert and its stock decrease in one transaction. listar and aumentaStock open their own
 * connection through Conexion.conectar and only print their errors. imprimirnota takes rows that
 * are already formatted, plus the sale header, then writes the file and opens it.
 */
package Controler;

import Model.Productos_pinturaVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;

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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOVentapintura_det {

    /**
     * Inserts one detail row. vpd_codigo is taken from the object as given, so the caller must
     * supply a code that is not already in use. Exceptions propagate so that an enclosing
     * transaction can be rolled back.
     */
    public static void insert(Connection conn, VentaPinturaDetVO det) throws Exception {
        String insert = "INSERT INTO ventapintura_det (vpd_codigo,vpd_venta,vpd_codigopro,vpd_detallepro,vpd_cantidad,vpd_precio,vpd_moneda,"
                + "vpd_monto,vpd_compra,vpd_id_pro,vpd_chasis,vpd_pieza) values(?,?,?,?,?,?,?,?,?,?,?,?)";
        // The twelve setters follow the column order of the INSERT text, so a column that is added
        // or moved must change in both places at once.
        try (PreparedStatement ps = conn.prepareStatement(insert)) {
            ps.setInt(1, det.getVpd_codigo());
            ps.setInt(2, det.getVpd_venta());
            ps.setString(3, det.getVpd_codigopro());
            ps.setString(4, det.getVpd_detallepro());
            ps.setDouble(5, det.getVpd_cantidad());
            ps.setDouble(6, det.getVpd_precio());
            ps.setString(7, det.getVpd_moneda());
            ps.setDouble(8, det.getVpd_monto());
            ps.setDouble(9, det.getVpd_compra());
            ps.setInt(10, det.getVpd_id_pro());
            ps.setString(11, det.getVpd_chasis());
            ps.setDouble(12, det.getVpd_pieza());
            ps.executeUpdate();
        }
    }

    /**
     * Decreases stock by the amount held in the object's prp_stock field, which here carries the
     * quantity to subtract, not the product's current stock.
     */
    public static void actualizaStockConnection(Connection conn, Productos_pinturaVO p) throws Exception {
        // The stored code is trimmed before the comparison but the argument is not, so the code
        // must be passed without surrounding spaces. If no row matches, nothing changes and no
        // error is raised. For example, a stock of 10 with prp_stock 3 leaves 7.
        try (PreparedStatement ps = conn.prepareStatement("UPDATE productos_pintura SET prp_stock = prp_stock - ? WHERE trim(prp_codigo) = ?")) {
            ps.setDouble(1, p.getPrp_stock());
            ps.setString(2, p.getPrp_codigo());
            ps.executeUpdate();
        }
    }

    public static List<VentaPinturaDetVO> listar(int venta) {
        List<VentaPinturaDetVO> lista = new ArrayList<>();
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement("SELECT * FROM ventapintura_det WHERE vpd_venta = ?")) {
            ps.setInt(1, venta);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    VentaPinturaDetVO det = new VentaPinturaDetVO();
                    det.setVpd_codigo(rs.getInt("vpd_codigo"));
                    det.setVpd_codigopro(rs.getString("vpd_codigopro"));
                    det.setVpd_detallepro(rs.getString("vpd_detallepro"));
                    det.setVpd_cantidad(rs.getDouble("vpd_cantidad"));
                    det.setVpd_precio(rs.getDouble("vpd_precio"));
                    det.setVpd_monto(rs.getDouble("vpd_monto"));
                    det.setVpd_compra(rs.getDouble("vpd_compra"));
                    det.setVpd_moneda(rs.getString("vpd_moneda"));
                    det.setVpd_chasis(rs.getString("vpd_chasis"));
                    lista.add(det);
                }
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so the caller gets an empty list, or the rows read
            // before the failure, and cannot tell this apart from a sale with fewer details.
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Adds prp_stock to the matching product's stock on a fresh connection, so the change belongs
     * to no transaction the caller holds.
     */
    public static void aumentaStock(Productos_pinturaVO p) {
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement("UPDATE productos_pintura SET prp_stock = prp_stock + ? WHERE prp_codigo = ?")) {
            ps.setDouble(1, p.getPrp_stock());
            ps.setString(2, p.getPrp_codigo());
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // nota de venta en PDF (c:/REPORTES/nota_<venta>.pdf); pagare == 1 agrega el pagare
    public void imprimirnota(List<String[]> filas, VentaPinturaCabVO cab, String cliente, String tipoVenta, int pagare) {
        String moneda = cab.getVep_moneda() == 2 ? "DOLARES" : "GUARANIES";
        // The total comes from the header, not from summing the rows. It is formatted with
        // grouping and two decimals in the default locale, so 1234567.5 becomes 1,234,567.50 in an
        // English locale.
        String total = String.format("%,.2f", cab.getVep_total());
        String path = "c:/REPORTES/nota_" + cab.getVep_codigo() + ".pdf";
        Font negrita = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);
        Font normal = new Font(Font.FontFamily.HELVETICA, 9);
        Document doc = new Document(PageSize.A4, 30f, 30f, 30f, 30f);
        try {
            // Creates the folder if it is missing. FileOutputStream overwrites an earlier note
            // that has the same sale number.
            new File("c:/REPORTES/").mkdirs();
            PdfWriter.getInstance(doc, new FileOutputStream(path));
            doc.open();
            Paragraph titulo = new Paragraph("NOTA DE VENTA N° " + cab.getVep_codigo(), new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD));
            titulo.setAlignment(Element.ALIGN_CENTER);
            doc.add(titulo);
            doc.add(new Paragraph("FECHA: " + cab.getVep_fecha() + "        CONDICION: " + tipoVenta + "        MONEDA: " + moneda, normal));
            doc.add(new Paragraph("CLIENTE: " + cliente + "        C.I./RUC: " + cab.getVep_cedula(), normal));
            doc.add(new Paragraph(" "));
            // Six columns with relative widths 2:5:1.5:2:2:3, one for each header label below.
            PdfPTable tabla = new PdfPTable(new float[]{2f, 5f, 1.5f, 2f, 2f, 3f});
            tabla.setWidthPercentage(100);
            for (String c : new String[]{"CODIGO", "DESCRIPCION", "CANT.", "PRECIO", "TOTAL", "CHASIS"}) {
                tabla.addCell(new PdfPCell(new Phrase(c, negrita)));
            }
            // Each row must hold at least six strings. A shorter array throws and ends the method
            // through the catch below.
            for (String[] fila : filas) {
                for (int i = 0; i < 6; i++) {
                    PdfPCell celda = new PdfPCell(new Phrase(fila[i] == null ? "" : fila[i], normal));
                    // Indexes 2 to 4 are the quantity, price and total columns, aligned right so
                    // the numbers line up.
                    if (i >= 2 && i <= 4) {
                        celda.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    }
                    tabla.addCell(celda);
                }
            }
            doc.add(tabla);
            Paragraph pie = new Paragraph("TOTAL " + moneda + ": " + total, negrita);
            pie.setAlignment(Element.ALIGN_RIGHT);
            doc.add(pie);
            // Only the value 1 adds the promissory text, which repeats the footer's currency and
            // total.
            if (pagare == 1) {
                doc.add(new Paragraph(" "));
                doc.add(new Paragraph("PAGARE A LA ORDEN", negrita));
                doc.add(new Paragraph("Por " + moneda + " " + total + ". Pagare(mos) solidariamente a la orden de la empresa la suma de "
                        + moneda + " " + total + " por igual valor recibido en mercaderias segun nota de venta N° " + cab.getVep_codigo()
                        + " del " + cab.getVep_fecha() + ". La falta de pago en la fecha convenida producira la mora de pleno derecho.", normal));
                doc.add(new Paragraph("DEUDOR: " + cliente + "        C.I./RUC: " + cab.getVep_cedula(), normal));
                doc.add(new Paragraph("\n\n______________________________\nFIRMA", normal));
            }
            doc.close();
            Desktop.getDesktop().open(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
