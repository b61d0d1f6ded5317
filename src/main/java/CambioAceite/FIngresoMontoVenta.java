/*
 * Modal dialog that asks for one amount and leaves it in the static monto field for the caller to
 * read after the dialog closes. The constructor, the window-opened handler and the Cancel button
 * all set monto to 0, so only Accept can leave a nonzero value. ENTER and ESC in the text field
 * just click Accept or Cancel, so each outcome runs through a single handler. Because monto is
 * static it is shared by every instance, and each new dialog overwrites the previous result.
 */
package CambioAceite;

import Util.utGen;

import java.awt.event.KeyEvent;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** Ingreso de un monto; queda en {@link #monto} (0 si se cancela). */
public class FIngresoMontoVenta extends javax.swing.JDialog {

    /**
     * Static so the caller can read it after dispose() without holding a reference to the dialog;
     * it is reset to 0 on each construction and each opening.
     */
    public static double monto = 0;
    private utGen ut = new utGen();

    public FIngresoMontoVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Cleared after initComponents so a value left by an earlier dialog never carries over
        // into this one.
        monto = 0;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INGRESE MONTO");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setText("MONTO:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 15, 70, 25));

        txtMonto.setFont(new java.awt.Font("Tahoma", 1, 18));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                // Every typed character is passed to ut.soloDecimales while the event is still in
                // keyTyped, before the field inserts it.
                ut.soloDecimales(evt);
            }
        });
        getContentPane().add(txtMonto, new AbsoluteConstraints(85, 10, 200, 35));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new AbsoluteConstraints(85, 55, 95, 25));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(190, 55, 95, 25));

        setSize(new java.awt.Dimension(310, 130));
        setLocationRelativeTo(null);
    }

    /**
     * Clears monto again when the window is shown and puts the caret in the amount field so the
     * user can type at once.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        monto = 0;
        txtMonto.requestFocus();
    }

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {
        // doClick runs the button's action listener, so ENTER and ESC follow exactly the same path
        // as clicking Accept or Cancel.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty field is replaced by "0" before conversion, so accepting with nothing typed
        // gives 0, the same as cancelling.
        monto = ut.cambNumero(txtMonto.getText().isEmpty() ? "0" : txtMonto.getText());
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        monto = 0;
        dispose();
    }

    /**
     * Standalone launch with a throwaway frame as parent; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FIngresoMontoVenta dialog = new FIngresoMontoVenta(new javax.swing.JFrame(), true);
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

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField txtMonto;
}
