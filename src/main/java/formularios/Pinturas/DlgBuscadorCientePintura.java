package formularios.Pinturas;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

/** Buscador modal de clientes de la pintureria; al elegir devuelve cedula y nombre segun el origen y se cierra. */
public class DlgBuscadorCientePintura extends javax.swing.JDialog {

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private int origen = 0;

    public DlgBuscadorCientePintura(java.awt.Dialog parent, boolean modal, String titulo) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        modelo.setDataVector(null, new String[]{"CEDULA", "NOMBRE", "DIRECCION", "TELEFONO"});
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        buscar();
        setLocationRelativeTo(parent);
    }

    /** 0 = FormVentaProPintura, 2 = FormNewListadoVentaPintura. */
    public void setOrigen(int origen) {
        this.origen = origen;
    }

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        txtBuscar.setBorder(javax.swing.BorderFactory.createTitledBorder("Cedula o nombre (ENTER elige, ESC sale)"));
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
        setSize(700, 400);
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
        String sql = "select cli_cedula, cli_nombre, cli_direccion, cli_telefono from cliente_pintura "
                + "where cli_cedula ilike ? or cli_nombre ilike ? order by cli_nombre limit 200";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, "%" + txtBuscar.getText().trim() + "%");
            ps.setString(2, "%" + txtBuscar.getText().trim() + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                modelo.addRow(new Object[]{ut.trim(rs.getString("cli_cedula")), ut.trim(rs.getString("cli_nombre")),
                    ut.trim(rs.getString("cli_direccion")), ut.trim(rs.getString("cli_telefono"))});
            }
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al buscar clientes .! " + ex.getMessage());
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
        String cedula = tabla.getValueAt(fila, 0).toString();
        String nombre = tabla.getValueAt(fila, 1).toString();
        if (origen == 0) {
            FormVentaProPintura.buscaCliente(cedula, nombre);
        } else if (origen == 2) {
            FormNewListadoVentaPintura.buscaCliente(cedula, nombre);
        }
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(() -> {
            DlgBuscadorCientePintura dialog = new DlgBuscadorCientePintura(null, true, "Busca Clientes");
            dialog.setVisible(true);
            System.exit(0);
        });
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
