package formularios;

import Util.TableModel;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

/** Buscador de tipos de ingreso (tip_ingreso); el elegido vuelve a FormConOtros.pasarID. */
public class FormBuscadorTipoIngresos extends JDialog {

    private TableModel modelo = new TableModel();

    public FormBuscadorTipoIngresos(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setDataVector(null, new String[]{"CODIGO", "DESCRIPCION"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(350);
        buscar();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("TIPOS DE INGRESO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 12));
        jLabel1.setText("DESCRIPCION:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 10, 100, 25));

        txtBuscar.setFont(new java.awt.Font("Roboto", 0, 12));
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
                    tabla.requestFocus();
                }
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_DOWN) {
                    buscar();
                }
            }
        });
        getContentPane().add(txtBuscar, new AbsoluteConstraints(110, 10, 340, 25));

        tabla.setModel(modelo);
        tabla.setFont(new java.awt.Font("Roboto", 0, 12));
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    elegir();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    evt.consume();
                    elegir();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(10, 45, 440, 300));

        pack();
    }

    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        String sql = "SELECT ti_codigo, trim(ti_descripcion) AS ti_descripcion FROM tip_ingreso "
                + "WHERE ti_borrado = 0 AND ti_descripcion ILIKE ? ORDER BY ti_descripcion";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, "%" + txtBuscar.getText().trim() + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                modelo.addRow(new Object[]{rs.getString("ti_codigo"), rs.getString("ti_descripcion")});
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar tipos de ingreso!!! " + e.getMessage());
        }
    }

    private void elegir() {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            FormConOtros.pasarID(Integer.parseInt(tabla.getValueAt(fila, 0).toString()));
            dispose();
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorTipoIngresos dialog = new FormBuscadorTipoIngresos(null, true);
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

    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
