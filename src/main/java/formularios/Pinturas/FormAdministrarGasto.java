/*
 * Records a new pintura expense. The form gathers date, reason, amount, currency, expense type and
 * invoice, checks the required ones and inserts one gasto_pintura row. The constructor fills the
 * type combo from DAOTip_gasto_pintura and then resets the fields through iniciar. iniciar also
 * runs after every successful save, so the dialog stays open for the next entry. The user id
 * written with each row comes from Login and stays 0 until that is called.
 */
package formularios.Pinturas;

import Controler.DAOTip_gasto_pintura;

import Model.Tipo_Gasto_PinturaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/** Carga de gastos de la pinturería (tabla gasto_pintura). */
public class FormAdministrarGasto extends javax.swing.JDialog implements InterfaceSeguridad {

    private final utGen ut = new utGen();
    /**
     * Written to gp_usuario on every insert.
     */
    private int usuario = 0;

    public FormAdministrarGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Loading has to run after initComponents, because that is where the combo is created.
        // Items use the "code - description" form that the save step splits apart.
        for (Tipo_Gasto_PinturaVO t : DAOTip_gasto_pintura.listar()) {
            cmbTipogasto.addItem(t.getT_codigo() + " - " + t.getT_descripcion());
        }
        iniciar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        txtMotivo = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        cmbTipogasto = new javax.swing.JComboBox<>();
        txtFactura = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CARGAR GASTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("FECHA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 15, 120, -1));

        jLabel2.setText("MOTIVO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, -1, -1));
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 50, 300, -1));

        jLabel3.setText("MONTO");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                // On leaving the field, its text goes through ut.cambNumero and back through
                // ut.cambDecimal, so the field shows the amount in the form that saving later
                // reads with cambNumero.
                txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 85, 120, -1));

        jLabel4.setText("MONEDA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, -1, -1));
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 120, 150, -1));

        jLabel5.setText("TIPO DE GASTO");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, -1, -1));
        getContentPane().add(cmbTipogasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 155, 300, -1));

        jLabel6.setText("FACTURA");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 195, -1, -1));
        getContentPane().add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 190, 150, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> btnGuardarActionPerformed(evt));
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 235, 140, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(305, 235, 140, -1));

        setSize(new java.awt.Dimension(485, 320));
        setLocationRelativeTo(null);
    }// </editor-fold>

    /**
     * Puts the form back to a blank entry: today's date from ut.fechaActual, empty reason and
     * invoice, amount "0,00" and the first currency. The expense type keeps its selection, and
     * focus goes to the reason field.
     */
    private void iniciar() {
        txtFecha.setText(ut.fechaActual());
        txtMotivo.setText("");
        txtMonto.setText("0,00");
        txtFactura.setText("");
        cmbMoneda.setSelectedIndex(0);
        txtMotivo.requestFocus();
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        double monto = ut.cambNumero(txtMonto.getText());
        // Three checks block the insert: a blank reason, an amount not above zero, or no expense
        // type chosen. The currency always has a selection from its fixed model.
        if (txtMotivo.getText().trim().isEmpty() || monto <= 0 || cmbTipogasto.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(null, "Cargar motivo, monto y tipo de gasto");
            return;
        }
        // gp_borrado is written as the literal 0, so every new row starts as not deleted. The
        // other nine values are bound in column order below.
        String sql = "INSERT INTO gasto_pintura (gp_fecha, gp_hora, gp_monto, gp_motivo, gp_moneda, gp_borrado, "
                + "gp_usuario, gp_pc, gp_tipgasto, gp_numerofactura) VALUES (?, ?, ?, ?, ?, 0, ?, ?, ?, ?)";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            // The date is sent as the field's text, without being parsed.
            ps.setString(1, txtFecha.getText().trim());
            ps.setString(2, ut.getHora());
            ps.setDouble(3, monto);
            ps.setString(4, txtMotivo.getText().trim().toUpperCase());
            // The currency code is the combo index plus one: "1 - GUARANIES" at index 0 gives 1
            // and "2 - DOLARES" gives 2. The item order set in initComponents must therefore match
            // those codes.
            ps.setInt(5, cmbMoneda.getSelectedIndex() + 1);
            ps.setInt(6, usuario);
            ps.setString(7, ut.nombrePC());
            // The type code is the text before " - " in the chosen item; for example "4 - LUZ"
            // gives 4.
            ps.setInt(8, Integer.parseInt(cmbTipogasto.getSelectedItem().toString().split(" - ")[0]));
            ps.setString(9, txtFactura.getText().trim());
            ps.executeUpdate();
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            iniciar();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al guardar el gasto: " + e.getMessage());
        }
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarGasto dialog = new FormAdministrarGasto(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> cmbTipogasto;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField txtFactura;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMotivo;
}
