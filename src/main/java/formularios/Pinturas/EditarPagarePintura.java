/*
 * Builds and prints the promissory note for a paint sale on credit as a PDF. The static `pasar`
 * method loads the sale data into static fields and writes a default note text, which the user can
 * then edit. The IMPRIMIR button reads whatever the fields hold at that moment, writes a PDF named
 * after the sale number and opens it in the system viewer. Because the widgets are static, `pasar`
 * can only be called after a dialog has been built, and it fills the dialog that was built last.
 */
package formularios.Pinturas;

import Util.utGen;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** Muestra, deja editar e imprime (PDF) el pagare de una venta de pinturas a credito. */
public class EditarPagarePintura extends javax.swing.JDialog {

    private JButton btnImprimir;
    private JButton btnSalir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    /**
     * Static so that `pasar`, which has no instance, can switch this label between guaranies and
     * dollars.
     */
    private static JLabel jLabel5;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    /**
     * Created anew by each constructor and shared by all instances, so the values always go to the
     * most recently built dialog.
     */
    public static JTextField txtNroVenta;
    public static JTextField txtFecha;
    public static JTextField txtCedula;
    public static JTextField txtDeudor;
    public static JTextField txtMonto;
    public static JTextArea txtTexto;
    /**
     * Both are written by `pasar` and read only when printing; `simbolo` keeps its guaranies
     * default until `pasar` runs.
     */
    private static int usuario = 0;
    private static String simbolo = "GS.";
    private utGen ut = new utGen();

    public EditarPagarePintura(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        txtNroVenta = new JTextField();
        txtFecha = new JTextField();
        txtCedula = new JTextField();
        txtDeudor = new JTextField();
        txtMonto = new JTextField();
        jScrollPane1 = new JScrollPane();
        txtTexto = new JTextArea();
        btnImprimir = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PAGARE");
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setText("VENTA NRO");
        jPanel1.add(jLabel1, new AbsoluteConstraints(10, 10, 90, 20));
        // The sale number cannot be edited because it names both the PDF file and its title; the
        // other fields stay editable so the user can correct them before printing.
        txtNroVenta.setEditable(false);
        jPanel1.add(txtNroVenta, new AbsoluteConstraints(100, 10, 100, 24));
        jLabel2.setText("FECHA");
        jPanel1.add(jLabel2, new AbsoluteConstraints(220, 10, 60, 20));
        jPanel1.add(txtFecha, new AbsoluteConstraints(280, 10, 100, 24));
        jLabel3.setText("CEDULA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(10, 40, 90, 20));
        jPanel1.add(txtCedula, new AbsoluteConstraints(100, 40, 100, 24));
        jLabel4.setText("DEUDOR");
        jPanel1.add(jLabel4, new AbsoluteConstraints(220, 40, 60, 20));
        jPanel1.add(txtDeudor, new AbsoluteConstraints(280, 40, 250, 24));
        jLabel5.setText("MONTO GS");
        jPanel1.add(jLabel5, new AbsoluteConstraints(10, 70, 90, 20));
        jPanel1.add(txtMonto, new AbsoluteConstraints(100, 70, 130, 24));

        // Word wrapping keeps the long note text inside the fixed 520-pixel area instead of one
        // scrolling line.
        txtTexto.setLineWrap(true);
        txtTexto.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtTexto);
        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 100, 520, 150));

        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new AbsoluteConstraints(300, 260, 110, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(420, 260, 110, 30));

        getContentPane().add(jPanel1);
        setSize(560, 340);
    }

    /** moneda "0" es guaranies y otra, dolares; el monto va en esa moneda. */
    public static void pasar(String fecha, String cedula, String cliente, String monto, String moneda, String nroVenta, int usu) {
        // Must run after the constructor, because `initComponents` creates the widgets written
        // here; before that the static fields are null.
        usuario = usu;
        // For example, moneda "0" gives "GS." and "MONTO GS", while any other value, such as "1",
        // gives "USD" and "MONTO USD".
        simbolo = moneda.equals("0") ? "GS." : "USD";
        jLabel5.setText(moneda.equals("0") ? "MONTO GS" : "MONTO USD");
        txtNroVenta.setText(nroVenta);
        txtFecha.setText(fecha);
        txtCedula.setText(cedula);
        txtDeudor.setText(cliente);
        txtMonto.setText(monto);
        // The amount is inserted exactly as passed, with no formatting, so it should already be in
        // display form.
        txtTexto.setText("Debo y pagare a la orden de HVN la suma de " + (moneda.equals("0") ? "GUARANIES " : "DOLARES ") + monto
                + ", por igual valor recibido en mercaderias (venta de pinturas nro " + nroVenta + ") a mi entera satisfaccion.");
    }

    private void btnImprimirActionPerformed(ActionEvent evt) {
        // `mkdirs` creates the report folder if it is missing and does nothing when it already
        // exists.
        String path = "c:/REPORTES/";
        new File(path).mkdirs();
        // For example, sale " 125 " gives `c:/REPORTES/pagare125.pdf`, and printing the same sale
        // again overwrites that file.
        path += "pagare" + txtNroVenta.getText().trim() + ".pdf";
        try {
            Document doc = new Document();
            PdfWriter.getInstance(doc, new FileOutputStream(path));
            doc.open();
            // With sale 125, guaranies and amount "1.500.000", the title reads "PAGARE A LA ORDEN
            // NRO 125   GS. 1.500.000".
            Paragraph titulo = new Paragraph("PAGARE A LA ORDEN  NRO " + txtNroVenta.getText() + "   " + simbolo + " " + txtMonto.getText(), new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD));
            titulo.setAlignment(Element.ALIGN_CENTER);
            doc.add(titulo);
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph("Fecha: " + txtFecha.getText()));
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph(txtTexto.getText()));
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph("Firma: ....................................."));
            doc.add(new Paragraph("Deudor: " + txtDeudor.getText()));
            doc.add(new Paragraph("C.I.: " + txtCedula.getText()));
            // The footer stamps the user number stored by `pasar` together with the result of
            // `ut.fechaActual()`.
            doc.add(new Paragraph("Usuario: " + usuario + "  " + ut.fechaActual()));
            doc.close();
        } catch (Exception e) {
            // The method returns here so that the viewer is not asked to open a file that failed
            // to be written.
            JOptionPane.showMessageDialog(null, "Error al imprimir pagare: " + e.getMessage());
            return;
        }
        try {
            // A failure to open the viewer is only printed to the console, because the PDF has
            // already been saved by this point.
            Desktop.getDesktop().open(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone launcher with a throwaway parent; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                EditarPagarePintura dialog = new EditarPagarePintura(new javax.swing.JDialog(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
