/*
 * Maintains the paint category table `clasificacion_pintura` from a form with a grid. The grid
 * shows only rows whose `clp_borrado` is 0, and clicking a row copies its code and name into the
 * fields. GUARDAR inserts when the code field is empty and updates that code otherwise; ELIMINAR
 * marks the row as deleted instead of removing it. Every write goes through `ejecutar`, which
 * reloads the grid and clears the fields after a successful statement.
 */
package formularios.Pinturas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/** Alta, modificación y baja (lógica) de las categorías de pinturas (clasificacion_pintura). */
public class FormAdministrarClasificacionProPintura extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * One shared model holds the grid rows; `listar` empties and refills it.
     */
    private final TableModel modelo = new TableModel();
    private int usuario = 0;

    public FormAdministrarClasificacionProPintura(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Passing null data with the column names creates an empty grid with only its two headers.
        modelo.setDataVector(null, new String[]{"CODIGO", "CATEGORIA"});
        tabla.setModel(modelo);
        // Loads the categories once on opening; after that, only successful writes reload the
        // grid.
        listar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnEliminar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CATEGORIAS DE PINTURAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CODIGO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        // The code field cannot be typed into: it is empty for a new category and is filled only
        // by clicking a row, which is what switches GUARDAR to update mode.
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 15, 80, -1));

        jLabel2.setText("NOMBRE");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, -1, -1));
        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 375, -1));

        btnNuevo.setText("NUEVO");
        btnNuevo.addActionListener(evt -> iniciar());
        getContentPane().add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 110, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(evt -> btnGuardarActionPerformed(evt));
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 90, 110, -1));

        btnEliminar.setText("ELIMINAR");
        btnEliminar.addActionListener(evt -> btnEliminarActionPerformed(evt));
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 90, 110, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(evt -> dispose());
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 90, 110, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // The check for `fila >= 0` ignores clicks that leave no row selected.
                int fila = tabla.getSelectedRow();
                if (fila >= 0) {
                    txtCodigo.setText(tabla.getValueAt(fila, 0).toString());
                    txtNombre.setText(tabla.getValueAt(fila, 1).toString());
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 455, 220));

        setSize(new java.awt.Dimension(510, 400));
        setLocationRelativeTo(null);
    }// </editor-fold>

    /**
     * Clearing the code puts GUARDAR back into insert mode.
     */
    private void iniciar() {
        txtCodigo.setText("");
        txtNombre.setText("");
        txtNombre.requestFocus();
    }

    private void listar() {
        // Resetting the row count first keeps a reload from appending duplicate rows.
        modelo.setRowCount(0);
        // Soft-deleted categories (`clp_borrado` = 1) are left out, but they keep their ids.
        String sql = "SELECT clp_id, clp_nombre FROM clasificacion_pintura WHERE clp_borrado = 0 ORDER BY clp_id";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql);
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                modelo.addRow(new Object[]{rs.getString("clp_id"), rs.getString("clp_nombre").trim()});
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al listar categorías: " + e.getMessage());
        }
    }

    /**
     * Binds the values positionally, the first value to the first `?` and so on. On success it
     * reloads the grid and clears the form; on error it shows a message and leaves the fields as
     * they were, so the user can retry.
     */
    private void ejecutar(String sql, Object... valores) {
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.executeUpdate();
            listar();
            iniciar();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error en categoría: " + e.getMessage());
        }
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        // The name is trimmed and uppercased before saving, so " azul " is stored as "AZUL".
        String nombre = txtNombre.getText().trim().toUpperCase();
        if (nombre.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Nombre no puede estar vacío");
        } else if (txtCodigo.getText().isEmpty()) {
            // The new id is computed inside the same statement as the highest id plus one,
            // counting deleted rows too. For example, ids 1 to 4 give 5, and an empty table gives
            // 0 + 1 = 1 through COALESCE.
            ejecutar("INSERT INTO clasificacion_pintura (clp_id, clp_nombre, clp_borrado) "
                    + "SELECT COALESCE(max(clp_id), 0) + 1, ?, 0 FROM clasificacion_pintura", nombre);
        } else {
            // The code comes from a clicked grid row, so it holds an integer id.
            ejecutar("UPDATE clasificacion_pintura SET clp_nombre = ? WHERE clp_id = ?", nombre, Integer.parseInt(txtCodigo.getText()));
        }
    }

    private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {
        // With no row selected the button does nothing.
        if (!txtCodigo.getText().isEmpty()) {
            ejecutar("UPDATE clasificacion_pintura SET clp_borrado = 1 WHERE clp_id = ?", Integer.parseInt(txtCodigo.getText()));
        }
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Stores the user number that the security interface passes in.
        usuario = usuarios;
    }

    /**
     * Standalone launcher with a throwaway parent frame; closing the window exits the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarClasificacionProPintura dialog = new FormAdministrarClasificacionProPintura(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtNombre;
}
