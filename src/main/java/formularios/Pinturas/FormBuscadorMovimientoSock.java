/*
 * Shows each non-deleted movimiento_stock row for one product code given to the constructor, with
 * its location name and both quantities. The constructor sets up the table model and renderer,
 * labels the dialog with the code and loads the rows once. Nothing reloads them afterwards. Escape
 * in the grid or the SALIR button closes the dialog.
 */
package formularios.Pinturas;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/** Ubicaciones (movimiento_stock) de un producto de pintura. */
public class FormBuscadorMovimientoSock extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    /**
     * Model owned by this dialog; it starts with headers only and gains one row per location
     * found.
     */
    private final TableModel modelo = new TableModel();

    public FormBuscadorMovimientoSock(java.awt.Frame parent, boolean modal, String codigoProducto) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"UBICACIÓN", "CANTIDAD", "CANTIDAD UNIDAD"});
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        labelProducto.setText("PRODUCTO: " + codigoProducto);
        cargar(codigoProducto);
    }

    private void initComponents() {

        labelProducto = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("UBICACIONES DEL PRODUCTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelProducto.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelProducto.setForeground(new java.awt.Color(0, 0, 204));
        getContentPane().add(labelProducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 460, 20));

        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Escape is caught only while the grid has focus.
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 460, 150));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 200, 120, 35));

        setSize(new java.awt.Dimension(495, 285));
        setLocationRelativeTo(null);
    }

    /**
     * The code is trimmed here and ms_codproducto is trimmed in SQL, so padding on either side
     * does not block a match: " P10 " finds a row stored as "P10  ". Rows come ordered by location
     * number. Locations other than 1, 2 or 3 have no CASE branch and come back NULL.
     */
    private void cargar(String codigo) {
        String sql = "SELECT CASE ms_ubicacion WHEN 1 THEN 'DEPOSITO' WHEN 2 THEN 'LABORATORIO' WHEN 3 THEN 'SHOW ROOM' END AS ubicacion, "
                + "ms_cantidad, ms_cantidad_unidad FROM movimiento_stock WHERE TRIM(ms_codproducto) = ? AND ms_borrado = 0 ORDER BY ms_ubicacion";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, codigo.trim());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Both quantities are read as doubles and formatted through ut.cambDecimal
                    // before going into the String row.
                    modelo.addRow(new String[]{rs.getString("ubicacion"), ut.cambDecimal(rs.getDouble("ms_cantidad")),
                        ut.cambDecimal(rs.getDouble("ms_cantidad_unidad"))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, in the connection or the query, the rows added so far stay and the
            // message is shown over this dialog.
            JOptionPane.showMessageDialog(this, "Error al buscar ubicaciones: " + e.getMessage());
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // An empty code matches only rows whose trimmed product code is empty.
                FormBuscadorMovimientoSock dialog = new FormBuscadorMovimientoSock(new javax.swing.JFrame(), true, "");
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel labelProducto;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
}
