package formularios.Pinturas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

/**
 * Buscador modal de productos de pintura. Al elegir llama, segun el modo: 0 AdministrarProductosPinturas.pasarID,
 * 3 FormRecetaPintura.pasarIDProductoFinal, 1 FormRecetaPintura.pasarReceta; y se cierra. tipo 1 = solo materia prima.
 */
public class FormBuscadorPinturas extends javax.swing.JDialog implements InterfaceSeguridad {

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private final int modo;
    private final int tipo;
    private int usuario = 0;
    private UsuarioVO usuvo;

    public FormBuscadorPinturas(java.awt.Frame parent, boolean modal, int modo, int tipo) {
        super(parent, modal);
        this.modo = modo;
        this.tipo = tipo;
        initComponents();
        modelo.setDataVector(null, new String[]{"CODIGO", "DESCRIPCION", "STOCK", "COSTO", "CANT. UNIDAD"});
        tabla.setModel(modelo);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(350);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        buscar();
        setLocationRelativeTo(null);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usuvo = usua;
    }

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BUSCAR PRODUCTOS DE PINTURA");
        txtBuscar.setBorder(javax.swing.BorderFactory.createTitledBorder("Codigo o descripcion (ENTER elige, ESC sale)"));
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, java.awt.BorderLayout.NORTH);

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
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
        setSize(800, 450);
    }

    private void txtBuscarKeyReleased(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            seleccionar();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        } else {
            buscar();
        }
    }

    private void buscar() {
        ut.limpiarTabla(modelo);
        String sql = "select prp_codigo, prp_descripcion, prp_stock, prp_compra, prp_cantunidad from productos_pintura "
                + "where prp_borrado = 0 and (prp_codigo ilike ? or prp_descripcion ilike ?)"
                + (tipo == 1 ? " and prp_tipo = 1" : "") + " order by prp_descripcion limit 300";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, "%" + txtBuscar.getText().trim() + "%");
            ps.setString(2, "%" + txtBuscar.getText().trim() + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                modelo.addRow(new Object[]{ut.trim(rs.getString("prp_codigo")), ut.trim(rs.getString("prp_descripcion")),
                    ut.cambDecimal(rs.getDouble("prp_stock")), ut.cambDecimal(rs.getDouble("prp_compra")),
                    ut.cambDecimal(rs.getDouble("prp_cantunidad"))});
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al buscar productos .! " + ex.getMessage());
        }
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    private void seleccionar() {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        String codigo = tabla.getValueAt(fila, 0).toString();
        String descripcion = tabla.getValueAt(fila, 1).toString();
        if (modo == 0) {
            AdministrarProductosPinturas.pasarID(codigo);
        } else if (modo == 3) {
            FormRecetaPintura.pasarIDProductoFinal(codigo, descripcion);
        } else if (modo == 1) {
            FormRecetaPintura.pasarReceta(codigo, descripcion, tabla.getValueAt(fila, 3).toString(), tabla.getValueAt(fila, 4).toString());
        }
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(() -> {
            FormBuscadorPinturas dialog = new FormBuscadorPinturas(null, true, 0, 0);
            dialog.setVisible(true);
            System.exit(0);
        });
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
