package formularios.Pinturas;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/** Buscador de recetas de pintura (receta_pinturacab no borradas). */
public class FormBuscadorRecetas extends javax.swing.JDialog {

    private final int modo;
    private final utGen ut = new utGen();
    private final TableModel modelo = new TableModel();

    public FormBuscadorRecetas(java.awt.Frame parent, boolean modal, int modo) {
        super(parent, modal);
        this.modo = modo;
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"ID", "CÓDIGO", "DESCRIPCIÓN", "CANTIDAD", "TOTAL", "RECIPIENTE"});
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.getColumnModel().getColumn(2).setPreferredWidth(300);
        cargar();
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BUSCADOR DE RECETAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("BUSCAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 70, 30));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 400, 30));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 700, 300));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 360, 120, 35));

        setSize(new java.awt.Dimension(735, 445));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyReleased(KeyEvent evt) {
        if (evt.getKeyCode() != KeyEvent.VK_ENTER) {
            cargar();
        }
    }

    private void txtBuscarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && modelo.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.changeSelection(0, 0, false, false);
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            seleccionar();
        }
    }

    private void tablaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
            seleccionar();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    private void cargar() {
        ut.limpiarTabla(modelo);
        String sql = "SELECT rcab_id, rcab_idproducto, rcab_descripcion, rcab_cantidad, rcab_total, rcab_recipiente "
                + "FROM receta_pinturacab WHERE rcab_borrado = 0 AND (rcab_descripcion ILIKE ? OR rcab_idproducto ILIKE ?) ORDER BY rcab_id DESC";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            String filtro = "%" + txtBuscar.getText().trim() + "%";
            ps.setString(1, filtro);
            ps.setString(2, filtro);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    modelo.addRow(new String[]{rs.getInt("rcab_id") + "", rs.getString("rcab_idproducto"), rs.getString("rcab_descripcion"),
                        ut.cambDecimal(rs.getDouble("rcab_cantidad")), ut.cambDecimal(rs.getDouble("rcab_total")), rs.getInt("rcab_recipiente") + ""});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar recetas: " + e.getMessage());
        }
    }

    private void seleccionar() {
        int r = tabla.getSelectedRow();
        if (r < 0) {
            return;
        }
        if (modo == 1) {
            FormProduccionPintura.pasarIDProductoFinal(modelo.getValueAt(r, 1).toString(), modelo.getValueAt(r, 2).toString(),
                    modelo.getValueAt(r, 3).toString(), modelo.getValueAt(r, 0).toString(), modelo.getValueAt(r, 4).toString(),
                    modelo.getValueAt(r, 5).toString());
        }
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorRecetas dialog = new FormBuscadorRecetas(new javax.swing.JFrame(), true, 1);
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
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
