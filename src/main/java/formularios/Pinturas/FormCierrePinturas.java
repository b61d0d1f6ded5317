/*
 * Browses stock closings. The upper grid lists every cab_cierre_pintura row, newest first, loaded
 * once by the constructor. Selecting a closing fills the lower grid with its lines from
 * detalle_cierre_pintura. Each grid has its own TableModel and RenderGenerico, and numeric values
 * are shown through ut.cambDecimal. Nothing is edited, and SALIR closes the dialog.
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

/** Cierres de stock de pinturas (cab_cierre_pintura) y las lineas del cierre elegido. */
public class FormCierrePinturas extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    /**
     * Header rows; column 0 holds the cp_id text that cargarDetalle parses to find the lines.
     */
    private final TableModel modeloCab = new TableModel();
    /**
     * Lines of the selected closing; emptied before each reload.
     */
    private final TableModel modeloDet = new TableModel();

    public FormCierrePinturas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaCab.setModel(modeloCab);
        modeloCab.setDataVector(null, new String[]{"NRO", "FECHA", "HORA", "USUARIO", "MAQUINA", "CANTIDAD", "TOTAL COMPRA"});
        // The renderer is registered for Object.class, which covers these String cells.
        tablaCab.setDefaultRenderer(Object.class, new RenderGenerico());
        tablaDet.setModel(modeloDet);
        modeloDet.setDataVector(null, new String[]{"CODIGO", "DETALLE", "P. COMPRA", "VALOR", "P. VENTA 1", "P. VENTA 2",
            "P. VENTA 3", "STOCK", "STOCK MINIMO"});
        tablaDet.setDefaultRenderer(Object.class, new RenderGenerico());
        tablaDet.getColumnModel().getColumn(1).setPreferredWidth(250);
        cargarCierres();
    }

    private void initComponents() {

        labelTitulo = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaCab = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaDet = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CIERRES DE STOCK");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelTitulo.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(0, 0, 204));
        labelTitulo.setText("LISTA DE CIERRES DE STOCK");
        getContentPane().add(labelTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, 20));

        tablaCab.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                // Waits for the final selection event, so dragging across rows runs one detail
                // query instead of one per intermediate change.
                if (!evt.getValueIsAdjusting()) {
                    cargarDetalle();
                }
            }
        });
        jScrollPane1.setViewportView(tablaCab);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 900, 180));

        jScrollPane2.setViewportView(tablaDet);
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 900, 250));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 490, 120, 35));

        setSize(new java.awt.Dimension(935, 575));
        setLocationRelativeTo(null);
    }

    private void cargarCierres() {
        String sql = "SELECT cp_id, cp_fecha, cp_hora, cp_usuario, cp_maquina, cp_cantidad, cp_compra FROM cab_cierre_pintura ORDER BY cp_id DESC";
        // There is no WHERE clause, so every closing is listed. Integer columns are turned into
        // text by concatenating "" so that every cell is a String.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                modeloCab.addRow(new String[]{rs.getInt("cp_id") + "", rs.getString("cp_fecha"), rs.getString("cp_hora"),
                    rs.getInt("cp_usuario") + "", rs.getString("cp_maquina"), rs.getInt("cp_cantidad") + "", ut.cambDecimal(rs.getDouble("cp_compra"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar cierres: " + e.getMessage());
        }
    }

    private void cargarDetalle() {
        // Clearing happens before the selection check, so losing the selection leaves the lower
        // grid empty rather than showing the previous closing.
        ut.limpiarTabla(modeloDet);
        int r = tablaCab.getSelectedRow();
        if (r < 0) {
            return;
        }
        // Lines link to their header through cp_cab_cierre_pintura and are ordered by cp_detalle,
        // the text shown in the DETALLE column.
        String sql = "SELECT * FROM detalle_cierre_pintura WHERE cp_cab_cierre_pintura = ? ORDER BY cp_detalle";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            // The id is read from the model at the selected table row: with row 0 selected and
            // "17" in its first cell, the query binds 17.
            ps.setInt(1, Integer.parseInt(modeloCab.getValueAt(r, 0).toString()));
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Nine values per row, in the same order as the nine headers set in the
                    // constructor. Stock and minimum stock go through cambDecimal just like the
                    // prices.
                    modeloDet.addRow(new String[]{rs.getString("cp_codigo"), rs.getString("cp_detalle"), ut.cambDecimal(rs.getDouble("cp_compra")),
                        ut.cambDecimal(rs.getDouble("cp_valor")), ut.cambDecimal(rs.getDouble("cp_venta1")), ut.cambDecimal(rs.getDouble("cp_venta2")),
                        ut.cambDecimal(rs.getDouble("cp_venta3")), ut.cambDecimal(rs.getDouble("cp_stock")), ut.cambDecimal(rs.getDouble("cp_stok_min"))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a failure, lines already added stay in the grid and the message is shown over
            // this dialog.
            JOptionPane.showMessageDialog(this, "Error al buscar el detalle: " + e.getMessage());
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCierrePinturas dialog = new FormCierrePinturas(new javax.swing.JFrame(), true);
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
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tablaCab;
    private javax.swing.JTable tablaDet;
}
