/*
 * Edits the expense type and invoice number of one existing gasto_pintura row, found by its gp_id.
 * A caller must first construct the dialog, because the constructor creates the static combo and
 * text field. It must then call addItemgastos to load the row's values and remember its id, and
 * only then show the dialog. GUARDAR reads the type code back out of the combo text and runs one
 * UPDATE. Any error is shown in a message and the dialog stays open.
 */
package formularios.Pinturas;

import Controler.DAOTip_gasto_pintura;

import Model.Tipo_Gasto_PinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/** Cambia el tipo de gasto y el número de factura de un gasto de la pinturería. */
public class FormActualizarGasto extends javax.swing.JDialog {

    /**
     * Id of the row being edited, kept as text and parsed on save. It is static because
     * addItemgastos is static and is set only there, so until that call it is empty and saving
     * ends in the error message.
     */
    private static String idGasto = "";

    public FormActualizarGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        cmbTipogasto = new javax.swing.JComboBox<>();
        txtFactura = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ACTUALIZAR GASTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("TIPO DE GASTO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        getContentPane().add(cmbTipogasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 15, 250, -1));

        jLabel2.setText("FACTURA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, -1));
        getContentPane().add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 55, 250, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> btnGuardarActionPerformed(evt));
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 120, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 120, -1));

        setSize(new java.awt.Dimension(420, 180));
        setLocationRelativeTo(null);
    }// </editor-fold>

    /**
     * Combo items read "code - description", so splitting on " - " leaves the numeric code first:
     * "3 - PINTURA" gives tipo[0] "3". The dialog closes only after executeUpdate returns. A
     * missing selection, a non-numeric code or a database error goes to the catch block instead.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        String[] tipo = cmbTipogasto.getSelectedItem().toString().split(" - ");
        String sql = "UPDATE gasto_pintura SET gp_tipgasto=?, gp_numerofactura=? WHERE gp_id=?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, Integer.parseInt(tipo[0]));
            ps.setString(2, txtFactura.getText().trim());
            ps.setInt(3, Integer.parseInt(idGasto));
            ps.executeUpdate();
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al actualizar el gasto: " + e.getMessage());
        }
    }

    /** Carga el gasto a editar: su tipo, su factura y su gp_id. */
    public static void addItemgastos(int tipoGasto, String numeroFactura, String gpId) {
        idGasto = gpId;
        txtFactura.setText(numeroFactura);
        // Clearing first keeps repeated calls from stacking duplicate items. Because addItem on an
        // empty combo selects that first item, the first type stays selected when no code matches
        // tipoGasto.
        cmbTipogasto.removeAllItems();
        List<Tipo_Gasto_PinturaVO> lista = DAOTip_gasto_pintura.listar();
        for (int i = 0; i < lista.size(); i++) {
            Tipo_Gasto_PinturaVO t = lista.get(i);
            cmbTipogasto.addItem(t.getT_codigo() + " - " + t.getT_descripcion());
            // The list index i can be used as the combo index only because items are added in list
            // order right after the combo was cleared.
            if (t.getT_codigo() == tipoGasto) {
                cmbTipogasto.setSelectedIndex(i);
            }
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormActualizarGasto dialog = new FormActualizarGasto(new javax.swing.JFrame(), true);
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
    private static javax.swing.JComboBox<String> cmbTipogasto;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private static javax.swing.JTextField txtFactura;
}
