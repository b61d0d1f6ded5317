/*
 * Loads a recipe's ingredients scaled to a production quantity, lets the user correct quantities,
 * and hands the table to FormProduccionPintura. The constructor fills the model through cargar,
 * which scales each ingredient and the container cost by the ratio of the amount to produce to the
 * recipe yield. cargar also computes each row's cost and the overall total. The listener is
 * attached only after loading, so later edits to the quantity column are reformatted and the row
 * cost and total recomputed. ACEPTAR commits any pending cell edit and passes the model to the
 * static FormProduccionPintura.recibirDatos.
 */
package formularios.Pinturas;

import Util.RenderGenerico;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;

/**
 * Insumos de una receta para una produccion: las cantidades de la receta se
 * escalan de su rendimiento (rcab_cantidad) a la cantidad a producir; la
 * columna CANTIDAD se puede corregir. ACEPTAR las pasa a FormProduccionPintura.
 */
public class FormProduccionModiReceta extends javax.swing.JDialog {

    private final utGen ut = new utGen();
    /**
     * Column 3 (CANTIDAD) is the only editable one; column 6 is filled by calcularFila.
     */
    private final DefaultTableModel modelo = new DefaultTableModel(null, new String[]{"ID RECETA", "CÓDIGO PRODUCTO",
        "DESCRIPCIÓN", "CANTIDAD", "CANTIDAD UNIDAD", "PRECIO", "PRECIO TOTAL"}) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 3;
        }
    };
    /**
     * Container cost already multiplied by the production factor; calcularTotal starts from it.
     */
    private double costoRecipiente;

    /**
     * Database errors from loading are thrown out of the constructor, before the dialog can be
     * shown.
     */
    public FormProduccionModiReceta(java.awt.Frame parent, boolean modal, int idReceta, double cantidadAProducir, double costoRecipiente) throws Exception {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        cargar(idReceta, cantidadAProducir, costoRecipiente);
        // Added after cargar so filling the rows does not trigger a recalculation for each one.
        modelo.addTableModelListener(this::cantidadModificada);
    }

    private void initComponents() {

        labelTitulo = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtRecipiente = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INSUMOS DE LA RECETA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelTitulo.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(0, 0, 204));
        labelTitulo.setText("AJUSTAR CANTIDADES DE LA RECETA");
        getContentPane().add(labelTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, 20));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 700, 250));

        jLabel1.setText("RECIPIENTES:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 90, 30));

        txtRecipiente.setEditable(false);
        txtRecipiente.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtRecipiente, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 300, 130, 30));

        jLabel2.setText("TOTAL:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 300, 60, 30));

        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 300, 150, 30));

        btnAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 300, 120, 35));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(595, 300, 115, 35));

        setSize(new java.awt.Dimension(735, 390));
        setLocationRelativeTo(null);
    }

    private void cargar(int idReceta, double cantidadAProducir, double costoRecipiente) throws Exception {
        String sql = "SELECT rdet_idprod, rdet_detalle, rdet_cantidad, rdet_cantunidad, rdet_precio, rcab_cantidad "
                + "FROM receta_pinturadet INNER JOIN receta_pinturacab ON rcab_id = rdet_idcab WHERE rdet_idcab = ? ORDER BY rdet_idprod";
        double factor = 1;
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, idReceta);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // The factor is the amount to produce divided by the recipe yield, or 1 when
                    // the yield is 0 or less; for example, a yield of 20 and 50 to produce gives
                    // 2.5, so 4 of an ingredient becomes 10, while quantity per unit and price
                    // stay as stored.
                    factor = rs.getDouble("rcab_cantidad") > 0 ? cantidadAProducir / rs.getDouble("rcab_cantidad") : 1;
                    modelo.addRow(new String[]{idReceta + "", rs.getString("rdet_idprod"), rs.getString("rdet_detalle"),
                        ut.cambDecimal(rs.getDouble("rdet_cantidad") * factor), ut.cambDecimal(rs.getDouble("rdet_cantunidad")),
                        ut.cambDecimal(rs.getDouble("rdet_precio")), ""});
                    // Fills the cost column of the row just added.
                    calcularFila(modelo.getRowCount() - 1);
                }
            }
        }
        // Uses the factor from the last row read; with no rows it stays 1 and the container cost
        // is shown unscaled.
        this.costoRecipiente = costoRecipiente * factor;
        txtRecipiente.setText(ut.cambDecimal(this.costoRecipiente));
        calcularTotal();
    }

    private void cantidadModificada(TableModelEvent e) {
        // Reacts only to updates of the quantity column; the writes to column 6 made by
        // calcularFila also fire events but fail this check.
        if (e.getType() == TableModelEvent.UPDATE && e.getColumn() == 3 && e.getFirstRow() >= 0) {
            String texto = modelo.getValueAt(e.getFirstRow(), 3).toString();
            String formateado = ut.cambDecimal(ut.cambNumero(texto));
            // Writes back only when the typed text differs from its formatted form; that write
            // fires another column 3 event, which is handled the same way.
            if (!texto.equals(formateado)) {
                modelo.setValueAt(formateado, e.getFirstRow(), 3);
            }
            calcularFila(e.getFirstRow());
            calcularTotal();
        }
    }

    private void calcularFila(int fila) {
        double cantidad = ut.cambNumero(modelo.getValueAt(fila, 3).toString());
        double cantUnidad = ut.cambNumero(modelo.getValueAt(fila, 4).toString());
        double precio = ut.cambNumero(modelo.getValueAt(fila, 5).toString());
        // Row cost is quantity times price divided by quantity per unit, or 0 when that is 0 or
        // less; for example, 10 needed at a price of 30000 for a unit of 5 gives 60000.
        modelo.setValueAt(ut.cambDecimal(cantUnidad > 0 ? cantidad * precio / cantUnidad : 0), fila, 6);
    }

    private void calcularTotal() {
        // Depends on costoRecipiente having been set by cargar.
        double total = costoRecipiente;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ut.cambNumero(modelo.getValueAt(i, 6).toString());
        }
        txtTotal.setText(ut.cambDecimal(total));
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Commits a cell still being edited, so its value reaches the model and the listener
        // before the data is passed on.
        if (tabla.isEditing()) {
            tabla.getCellEditor().stopCellEditing();
        }
        // Hands over the model with the current quantities and costs.
        FormProduccionPintura.recibirDatos(modelo);
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    // Launches the dialog on its own with recipe 0, quantity 1 and no container
                    // cost; a load error is printed instead of showing the dialog.
                    FormProduccionModiReceta dialog = new FormProduccionModiReceta(new javax.swing.JFrame(), true, 0, 1, 0);
                    dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                        public void windowClosing(java.awt.event.WindowEvent e) {
                            System.exit(0);
                        }
                    });
                    dialog.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtRecipiente;
    private javax.swing.JTextField txtTotal;
}
