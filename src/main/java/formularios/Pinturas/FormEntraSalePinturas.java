/*
 * Shows one day's cash movements of the paint shop and lets the user add one. The superclass
 * supplies the search field, table, model and the cargar helper. buscar runs the query for the
 * date typed in the search field, then totals the ENTRADA and SALIDA columns into a label. AGREGAR
 * validates the form and inserts a movement stamped with today's date, the current time, the
 * machine name and the logged user. It then switches the search back to today and reloads.
 */
package formularios.Pinturas;

import Controler.DAOEntrasale;

import Model.EntrasaleVO;
import Model.UsuarioVO;

import Util.DialogoBusqueda;
import Util.InterfaceSeguridad;

import java.sql.Connection;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/** Caja de la pintureria: entradas y salidas de un dia (entrasale_pintura) y carga de un movimiento. */
public class FormEntraSalePinturas extends DialogoBusqueda implements InterfaceSeguridad {

    private int usuario;
    private UsuarioVO usua;

    public FormEntraSalePinturas(java.awt.Frame parent, boolean modal) {
        // Passes the title, the search prompt and the six column headers in the order the buscar
        // query returns its columns.
        super(parent, modal, "CAJA PINTURERIA", "Fecha dd/mm/aaaa (ENTER busca)",
                new String[]{"HORA", "DESCRIPCION", "ENTRADA", "SALIDA", "VENTA", "CAJA"});
        initComponents();
        tabla.getColumnModel().getColumn(1).setPreferredWidth(380);
        // Opens on today's movements.
        txtBuscar.setText(ut.fechaActual());
        buscar();
    }

    /**
     * Stores the user id that AGREGAR writes into each new movement; it stays 0 until Login is
     * called.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        lbTotales = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<>();
        txtDescripcion = new javax.swing.JTextField(35);
        txtMonto = new javax.swing.JTextField(10);
        btnAgregar = new javax.swing.JButton();

        lbTotales.setFont(new java.awt.Font("Tahoma", 1, 14));
        jPanel1.add(lbTotales);
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"ENTRADA", "SALIDA"}));
        jPanel1.add(cmbTipo);
        txtDescripcion.setBorder(javax.swing.BorderFactory.createTitledBorder("DESCRIPCION"));
        jPanel1.add(txtDescripcion);
        txtMonto.setBorder(javax.swing.BorderFactory.createTitledBorder("MONTO GS"));
        jPanel1.add(txtMonto);
        btnAgregar.setText("AGREGAR");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAgregar);
        jPanel1.setPreferredSize(new java.awt.Dimension(800, 90));
        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);
        setSize(900, 500);
        setLocationRelativeTo(null);
    }

    @Override
    protected void buscar() {
        // The search text is passed unchanged as the date parameter, so it returns rows only when
        // it equals the stored date value.
        cargar("SELECT esp_hora, esp_descripcion, esp_debito, esp_credito, esp_venta, esp_pc FROM entrasale_pintura "
                + "WHERE esp_borrado = 0 AND esp_fecha = ? ORDER BY esp_hora", txtBuscar.getText().trim());
        double entradas = 0;
        double salidas = 0;
        // esp_debito fills column 2 (ENTRADA) and esp_credito fills column 3 (SALIDA); for
        // example, entries of 500000 and 200000 with one 150000 outflow show SALDO 550000.
        for (int i = 0; i < modelo.getRowCount(); i++) {
            entradas += ut.cambNumero(modelo.getValueAt(i, 2).toString());
            salidas += ut.cambNumero(modelo.getValueAt(i, 3).toString());
        }
        lbTotales.setText("ENTRADAS: " + ut.cambDecimal(entradas) + "   SALIDAS: " + ut.cambDecimal(salidas)
                + "   SALDO: " + ut.cambDecimal(entradas - salidas));
    }

    /**
     * Choosing a row does nothing in this dialog.
     */
    @Override
    protected void elegir(int fila) {
    }

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        double monto = ut.cambNumeroSinMensaje(txtMonto.getText());
        // An amount of zero or less, or an empty description, stops before any database work.
        if (monto <= 0 || txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese descripcion y monto");
            return;
        }
        EntrasaleVO es = new EntrasaleVO();
        es.setEs_descripcion(txtDescripcion.getText().trim().toUpperCase());
        es.setEs_moneda(1);
        // Index 0 (ENTRADA) stores the amount as debit and index 1 (SALIDA) stores it as credit,
        // with the other side set to 0.
        es.setEs_debito(cmbTipo.getSelectedIndex() == 0 ? monto : 0);
        es.setEs_credito(cmbTipo.getSelectedIndex() == 1 ? monto : 0);
        es.setEs_pc(ut.nombrePC());
        es.setEs_fecha(ut.fechaActual());
        es.setEs_borrado(0);
        es.setEs_hora(ut.getHora());
        es.setEs_venta(0);
        es.setEs_usuario(usuario);
        try (Connection conn = Conexion.conectar()) {
            DAOEntrasale.insertPinturaConnection(conn, es);
            txtDescripcion.setText("");
            txtMonto.setText("");
            // Resets the search to today, the date the new movement carries, before reloading.
            txtBuscar.setText(ut.fechaActual());
            buscar();
        } catch (Exception e) {
            // Insert errors are only shown, and the form fields keep their values for another
            // attempt.
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormEntraSalePinturas dialog = new FormEntraSalePinturas(new javax.swing.JFrame(), true);
                // The dialog is modal, so this call returns only after it closes, and the JVM then
                // exits.
                dialog.setVisible(true);
                System.exit(0);
            }
        });
    }

    private javax.swing.JButton btnAgregar;
    private javax.swing.JComboBox<String> cmbTipo;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lbTotales;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
}
