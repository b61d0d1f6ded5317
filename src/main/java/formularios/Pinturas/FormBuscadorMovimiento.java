package formularios.Pinturas;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

/** Buscador de productos con stock (movimiento_stock) para la transferencia. */
public class FormBuscadorMovimiento extends javax.swing.JDialog {

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();

    public FormBuscadorMovimiento(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setDataVector(null, new String[]{"CODIGO", "DESCRIPCION", "UBICACION", "CANTIDAD"});
        tabla.setModel(modelo);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BUSCAR PRODUCTO EN STOCK");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
                    tabla.requestFocus();
                } else {
                    buscar();
                }
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    seleccionar();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    evt.consume();
                    seleccionar();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 560, 320));

        setSize(new java.awt.Dimension(600, 410));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private void buscar() {
        modelo.setRowCount(0);
        String sql = "SELECT ms_codproducto, prp_descripcion, ms_ubicacion, ms_cantidad FROM movimiento_stock "
                + "LEFT JOIN productos_pintura ON prp_codigo = ms_codproducto "
                + "WHERE ms_borrado = 0 AND (ms_codproducto ILIKE ? OR prp_descripcion ILIKE ?) "
                + "ORDER BY prp_descripcion, ms_ubicacion";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            String filtro = "%" + txtBuscar.getText().trim() + "%";
            ps.setString(1, filtro);
            ps.setString(2, filtro);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                int ubicacion = rs.getInt("ms_ubicacion");
                modelo.addRow(new Object[]{rs.getString("ms_codproducto").trim(), rs.getString("prp_descripcion"),
                    ubicacion == 1 ? "DEPOSITO" : ubicacion == 2 ? "LABORATORIO" : "SHOW ROOM",
                    ut.cambDecimal(rs.getDouble("ms_cantidad"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void seleccionar() {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            FormAdministrarMovimientoStock.pasarID(tabla.getValueAt(fila, 0).toString(), tabla.getValueAt(fila, 2).toString());
            dispose();
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorMovimiento dialog = new FormBuscadorMovimiento(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
