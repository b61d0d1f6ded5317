/*
 * Dialog that changes the type of one otros_ingresos row. The caller puts the ingreso number in
 * the public static txtCodigo field, which is read-only. The new type code is entered in
 * txtCodigoNuevo. GRABAR, or ENTER in that field, runs a single UPDATE and closes the dialog on
 * success. Both text fields are static, so every instance shares them, and each new dialog
 * replaces them in initComponents. Login stores the user number only.
 */
package formularios;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

/** Cambia el tipo (oi_tipo) del otro ingreso de txtCodigo al codigo escrito en txtCodigoNuevo. */
public class FormCambioDeCodigo extends JDialog implements InterfaceSeguridad {

    private int usuario;

    public FormCambioDeCodigo(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtCodigoNuevo = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIO DE TIPO DE INGRESO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 12));
        jLabel1.setText("INGRESO NRO.:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 10, 120, 25));
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new AbsoluteConstraints(130, 10, 100, 25));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 12));
        jLabel2.setText("TIPO NUEVO:");
        getContentPane().add(jLabel2, new AbsoluteConstraints(10, 45, 120, 25));
        // Selecting all on focus lets new typing replace the previous code.
        txtCodigoNuevo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoNuevo.selectAll();
            }
        });
        // ENTER goes through doClick, so it follows exactly the same path as pressing GRABAR.
        txtCodigoNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabar.doClick();
            }
        });
        getContentPane().add(txtCodigoNuevo, new AbsoluteConstraints(130, 45, 250, 25));

        btnGrabar.setText("GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new AbsoluteConstraints(150, 85, 110, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(270, 85, 110, 30));

        pack();
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        try (Connection con = Conexion.conectar()) {
            // Keeps only the text before the first " - ": "12 - VENTAS" yields 12, and a plain
            // "12" works as well. Non-numeric text throws NumberFormatException, which is shown by
            // the catch below.
            int tipo = Integer.parseInt(txtCodigoNuevo.getText().split(" - ")[0].trim());
            // The statement is not in the resource list; it is closed when the connection closes
            // at the end of the try.
            PreparedStatement ps = con.prepareStatement("UPDATE otros_ingresos SET oi_tipo = ? WHERE oi_codigo = ?");
            ps.setInt(1, tipo);
            ps.setInt(2, Integer.parseInt(txtCodigo.getText().trim()));
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "ACTUALIZADO CON EXITO!");
            // The dialog closes only on success; after an error it stays open so the user can
            // correct the code.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al cambiar el tipo!!! " + e.getMessage());
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCambioDeCodigo dialog = new FormCambioDeCodigo(null, true);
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

    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    /**
     * Public and static so other code can set the ingreso number; it is reassigned each time a new
     * dialog is built.
     */
    public static javax.swing.JTextField txtCodigo;
    public static javax.swing.JTextField txtCodigoNuevo;
}
