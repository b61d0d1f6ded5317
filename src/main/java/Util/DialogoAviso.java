/*
 * Shows a modal yes/no confirmation with a given message and records which choice closed it. Every
 * way of closing goes through doClose, which stores the status before disposing, so a caller that
 * opened the dialog modally reads getReturnStatus() once setVisible returns. Only the SI button
 * yields RET_OK; NO, Escape and the window close box all yield RET_CANCEL.
 */
package Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/** Confirmacion modal SI/NO; getReturnStatus() es RET_OK (1) si el usuario acepto. */
public class DialogoAviso extends javax.swing.JDialog {

    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;

    public DialogoAviso(java.awt.Dialog parent, boolean modal, String mensaje) {
        super(parent, modal);
        initComponents();
        lbMensaje.setText(mensaje);
        // Enter triggers SI through the default button, while Escape is bound below to the same
        // cancel path as NO.
        getRootPane().setDefaultButton(btnSi);
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelar");
        getRootPane().getActionMap().put("cancelar", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doClose(RET_CANCEL);
            }
        });
        // Packing after the message is set sizes the dialog to the text before it is centred on
        // the parent.
        pack();
        setLocationRelativeTo(parent);
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    private void initComponents() {
        lbMensaje = new javax.swing.JLabel();
        btnSi = new javax.swing.JButton();
        btnNo = new javax.swing.JButton();
        javax.swing.JPanel pnlBotones = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("AVISO");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                doClose(RET_CANCEL);
            }
        });

        lbMensaje.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbMensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMensaje.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 30, 10, 30));
        getContentPane().add(lbMensaje, java.awt.BorderLayout.CENTER);

        btnSi.setText("SI");
        btnSi.addActionListener(evt -> doClose(RET_OK));
        pnlBotones.add(btnSi);

        btnNo.setText("NO");
        btnNo.addActionListener(evt -> doClose(RET_CANCEL));
        pnlBotones.add(btnNo);
        getContentPane().add(pnlBotones, java.awt.BorderLayout.SOUTH);
    }

    private void doClose(int retStatus) {
        // The status is set before the dialog is hidden, so the caller waiting on the modal dialog
        // never reads a stale value.
        returnStatus = retStatus;
        setVisible(false);
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(() -> {
            DialogoAviso dialog = new DialogoAviso(null, true, "¿Desea continuar?");
            dialog.setVisible(true);
            System.exit(0);
        });
    }

    private javax.swing.JButton btnNo;
    private javax.swing.JButton btnSi;
    private javax.swing.JLabel lbMensaje;
    /**
     * Starts as RET_CANCEL so a dialog closed by any route other than SI reports cancel.
     */
    private int returnStatus = RET_CANCEL;
}
