/*
 * Collects how a cash paint sale is paid and hands the result back through public fields. The
 * caller passes the amount with pasardatos, which also prefills cash with the full total; cheques
 * are added one by one to both the cheques list and the table. CONFIRMAR reads every field and
 * checks that the mix covers the total, with any change coming only out of cash. It then fills the
 * public amounts and a payment-form code, sets the static venta flag to true and closes. CANCELAR,
 * opening the window and a new instance all reset venta to false, so a caller should read the
 * fields only when venta is true after the modal dialog returns.
 */
package formularios.Pinturas;

import Model.ChequeVO;

import Util.TableModel;
import Util.utGen;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** Cobro de una venta de pintura al contado: efectivo, transferencia, debito, credito y cheques. */
public class FormCobroPintura extends javax.swing.JDialog {

    /**
     * Static, so it is shared by all instances and reflects only the outcome of the last dialog
     * used.
     */
    public static boolean venta = false;
    public double total_efectivo;
    public double total_transferencia;
    /**
     * Payment-form code: the code of the only positive amount, or 7 when more than one amount is
     * positive.
     */
    public int forma_pago;
    public int banco;
    public String numeroboleta = "";
    public double debito;
    public String numerodebito = "";
    public double credito;
    public String numerocredito = "";
    public double total_cheque;
    /**
     * Filled by the + button and read by the caller; kept in the same order as the rows of the
     * cheques table.
     */
    public List<ChequeVO> cheques = new ArrayList<>();

    /**
     * Amount due, set by pasardatos; it stays 0 if that call is skipped.
     */
    private double total = 0;
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();

    public FormCobroPintura(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        venta = false;
        tablaCheques.setModel(modelo);
        modelo.setDataVector(null, new String[]{"NUMERO", "BANCO", "MONTO", "VENCE"});
    }

    /**
     * Also overwrites the cash field with the total, so a full cash payment needs no typing;
     * moneda is not stored.
     */
    public void pasardatos(double total, int moneda) {
        this.total = total;
        lbTotal.setText(ut.cambDecimal(total));
        txtEfectivo.setText(ut.cambDecimal(total));
    }

    /**
     * Adds a 110-pixel-wide label at (x, y) and the text field right after it at x + 110, and
     * returns the field.
     */
    private JTextField campo(String etiqueta, int x, int y, int ancho, String valor) {
        javax.swing.JLabel l = new javax.swing.JLabel(etiqueta);
        getContentPane().add(l, new AbsoluteConstraints(x, y, 110, 22));
        JTextField t = new JTextField(valor);
        getContentPane().add(t, new AbsoluteConstraints(x + 110, y, ancho, 22));
        return t;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lbTotal = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaCheques = new javax.swing.JTable();
        btnAgregarCheque = new javax.swing.JButton();
        btnConfirmar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRO VENTA PINTURA");
        // On open, focuses and selects the cash field so typing replaces the prefilled total.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                venta = false;
                txtEfectivo.requestFocus();
                txtEfectivo.selectAll();
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 24));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotal.setBorder(javax.swing.BorderFactory.createTitledBorder("TOTAL A COBRAR (GS)"));
        getContentPane().add(lbTotal, new AbsoluteConstraints(10, 5, 560, 50));

        txtEfectivo = campo("EFECTIVO:", 10, 65, 150, "0,00");
        txtTransferencia = campo("TRANSFERENCIA:", 10, 95, 150, "0,00");
        txtBanco = campo("BANCO N°:", 290, 95, 60, "0");
        txtBoleta = campo("N° BOLETA:", 10, 125, 150, "");
        txtDebito = campo("T. DEBITO:", 10, 155, 150, "0,00");
        txtNumDebito = campo("N° DEBITO:", 290, 155, 150, "");
        txtCredito = campo("T. CREDITO:", 10, 185, 150, "0,00");
        txtNumCredito = campo("N° CREDITO:", 290, 185, 150, "");
        txtCheNumero = campo("CHEQUE N°:", 10, 225, 150, "");
        txtCheBanco = campo("BANCO N°:", 290, 225, 60, "0");
        txtCheMonto = campo("MONTO:", 10, 255, 150, "0,00");
        txtCheFecha = campo("VENCE:", 290, 255, 90, ut.fechaActual());

        btnAgregarCheque.setText("+");
        btnAgregarCheque.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarChequeActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregarCheque, new AbsoluteConstraints(500, 255, 70, 22));

        jScrollPane1.setViewportView(tablaCheques);
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(10, 285, 560, 90));

        btnConfirmar.setText("CONFIRMAR");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        getContentPane().add(btnConfirmar, new AbsoluteConstraints(330, 385, 120, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                venta = false;
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(450, 385, 120, 30));

        setSize(new java.awt.Dimension(595, 465));
        setLocationRelativeTo(null);
    }

    private void btnAgregarChequeActionPerformed(java.awt.event.ActionEvent evt) {
        double monto = ut.cambNumero(txtCheMonto.getText());
        // A cheque needs a number and a positive amount; bank and due date are not checked here.
        if (monto <= 0 || txtCheNumero.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese numero y monto del cheque");
            return;
        }
        ChequeVO ch = new ChequeVO();
        ch.setNumero(txtCheNumero.getText().trim());
        // The bank is parsed as a number and truncated to int.
        ch.setBanco((int) ut.cambNumero(txtCheBanco.getText()));
        ch.setMonto(monto);
        ch.setFechaplazo(txtCheFecha.getText().trim());
        cheques.add(ch);
        modelo.addRow(new String[]{ch.getNumero(), String.valueOf(ch.getBanco()), ut.cambDecimal(monto), ch.getFechaplazo()});
        // Only number and amount are cleared; bank and due date stay filled for the next cheque.
        txtCheNumero.setText("");
        txtCheMonto.setText("0,00");
    }

    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {
        double efectivo = ut.cambNumero(txtEfectivo.getText());
        total_transferencia = ut.cambNumero(txtTransferencia.getText());
        debito = ut.cambNumero(txtDebito.getText());
        credito = ut.cambNumero(txtCredito.getText());
        // Recomputed from the list on each confirm, so repeated clicks do not accumulate.
        total_cheque = 0;
        for (ChequeVO ch : cheques) {
            total_cheque += ch.getMonto();
        }
        double otros = total_transferencia + debito + credito + total_cheque;
        // el vuelto solo sale del efectivo
        total_efectivo = Math.min(efectivo, total - otros);
        // Rejects when all methods together fall short (for example 50000 cash plus 30000 debit on
        // 100000) or when the non-cash methods alone exceed the total.
        if (efectivo + otros < total || total_efectivo < 0) {
            JOptionPane.showMessageDialog(this, "El pago no cubre el total o supera el total sin efectivo para vuelto");
            return;
        }
        // These are read only after the amounts pass the check, so a rejected attempt leaves them
        // as they were.
        banco = (int) ut.cambNumero(txtBanco.getText());
        numeroboleta = txtBoleta.getText().trim();
        numerodebito = txtNumDebito.getText().trim();
        numerocredito = txtNumCredito.getText().trim();
        // Pairs each amount with the payment-form code at the same index in formas.
        double[] montos = {total_efectivo, 0, total_transferencia, debito, credito, total_cheque};
        int[] formas = {1, 0, 3, 4, 5, 6};
        int usadas = 0;
        // Keeps the code of the last positive amount and counts how many are positive; if none is
        // positive, forma_pago keeps its previous value, which is 0 on a new dialog.
        for (int i = 0; i < montos.length; i++) {
            if (montos[i] > 0) {
                forma_pago = formas[i];
                usadas++;
            }
        }
        if (usadas > 1) {
            forma_pago = 7;
        }
        // Set before dispose so the caller sees true once the modal call returns.
        venta = true;
        dispose();
    }

    /**
     * Launches the dialog on its own; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCobroPintura dialog = new FormCobroPintura(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnAgregarCheque;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tablaCheques;
    private JTextField txtBanco;
    private JTextField txtBoleta;
    private JTextField txtCheBanco;
    private JTextField txtCheFecha;
    private JTextField txtCheMonto;
    private JTextField txtCheNumero;
    private JTextField txtCredito;
    private JTextField txtDebito;
    private JTextField txtEfectivo;
    private JTextField txtNumCredito;
    private JTextField txtNumDebito;
    private JTextField txtTransferencia;
}
