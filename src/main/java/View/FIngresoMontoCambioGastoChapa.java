/*
 * Modal dialog that asks for a new amount for a budget item and leaves the result in static
 * fields. The constructor resets monto to -1 and ok to 0; ACEPTAR sets both only for a
 * non-negative number, while CANCELAR or the close box keep the reset values. The caller reads
 * monto and ok after the modal dialog returns; being static, they hold only the last dialog's
 * result.
 */
package View;

import Util.utGen;

import java.awt.Dialog;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

/** Ingreso del nuevo monto de un item del presupuesto de chapa; el resultado queda en monto y ok. */
public class FIngresoMontoCambioGastoChapa extends JDialog {

    /**
     * -1 marks no accepted amount; read together with ok, which becomes 1 only after a valid
     * ACEPTAR.
     */
    public static double monto = -1;
    public static int ok = 0;
    private static utGen ut = new utGen();

    public FIngresoMontoCambioGastoChapa(Dialog parent, boolean modal) {
        super(parent, modal);
        // Reset on each construction because the fields are static and would otherwise keep an
        // earlier dialog's result.
        monto = -1;
        ok = 0;
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NUEVO MONTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("MONTO:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 10, 70, 25));

        txtMonto.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.setText("0,00");
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        // Enter in the field runs the same validation as pressing ACEPTAR.
        txtMonto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptar.doClick();
            }
        });
        getContentPane().add(txtMonto, new AbsoluteConstraints(80, 10, 180, 25));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new AbsoluteConstraints(30, 45, 110, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Closing here leaves ok at 0 and monto at -1.
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(150, 45, 110, 30));

        pack();
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            double valor = ut.cambNumeroConExepcion(txtMonto.getText().trim());
            // A negative amount is sent to the same catch block as a NumberFormatException, so it
            // gets the same message and the dialog stays open with focus back on the field.
            if (valor < 0) {
                throw new NumberFormatException();
            }
            // Both results are written before dispose, which ends the modal wait.
            monto = valor;
            ok = 1;
            dispose();
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Favor ingresar numero Correcto!!!");
            txtMonto.requestFocus();
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FIngresoMontoCambioGastoChapa dialog = new FIngresoMontoCambioGastoChapa(null, true);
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
