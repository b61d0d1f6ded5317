/*
 * Shows a client's unpaid credit paint sales and records a payment against them. pasarcliente
 * looks up the client, loads each open sale (credit type, not fully paid, not deleted) into the
 * table ordered by sale code, and sums the pending balances into the SALDO TOTAL label. The COBRAR
 * handler reads that table and label back and spreads the entered amount over the rows in order
 * inside one transaction. It then calls pasarcliente again to refresh. Login stores the user, and
 * the static permisosusuario enables or disables the shared static COBRAR button.
 */
package formularios.Pinturas;

import Controler.DAOCliente_pintura;

import Model.Cliente_pinturaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** Cobro de las ventas de pintura a credito pendientes de un cliente. */
public class FormCobroClientePintura extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Static so permisosusuario can reach it without an instance; initComponents reassigns it on
     * each construction, so it refers to the button of the most recently built dialog.
     */
    public static JButton btnCobrar;
    private JButton btnSalir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable tabla;
    private JTextField txtCedula;
    private JTextField txtNombre;
    private JTextField txtMonto;
    private JLabel txtSaldo;

    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private int usuario = 0;
    private UsuarioVO usu;

    public FormCobroClientePintura(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Sets the six headers that pasarcliente fills in this order; the COBRAR handler reads the
        // sale code from column 0 and the pending balance from column 4.
        modelo.setDataVector(null, new String[]{"NRO VENTA", "FECHA", "TOTAL", "ENTREGA", "SALDO", "OBSERVACION"});
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtCedula = new JTextField();
        txtNombre = new JTextField();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jLabel2 = new JLabel();
        txtSaldo = new JLabel();
        jLabel3 = new JLabel();
        txtMonto = new JTextField();
        btnCobrar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRO DE VENTAS DE PINTURA A CREDITO");
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setText("CLIENTE");
        jPanel1.add(jLabel1, new AbsoluteConstraints(10, 10, 70, 24));
        txtCedula.setEditable(false);
        jPanel1.add(txtCedula, new AbsoluteConstraints(80, 10, 110, 24));
        txtNombre.setEditable(false);
        jPanel1.add(txtNombre, new AbsoluteConstraints(200, 10, 380, 24));

        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 45, 570, 200));

        jLabel2.setText("SALDO TOTAL");
        jPanel1.add(jLabel2, new AbsoluteConstraints(10, 255, 110, 24));
        jPanel1.add(txtSaldo, new AbsoluteConstraints(120, 255, 120, 24));
        jLabel3.setText("MONTO A COBRAR");
        jPanel1.add(jLabel3, new AbsoluteConstraints(245, 255, 125, 24));
        // Pressing Enter in the amount field runs the same path as clicking COBRAR.
        txtMonto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCobrar.doClick();
            }
        });
        jPanel1.add(txtMonto, new AbsoluteConstraints(370, 255, 120, 24));

        btnCobrar.setText("COBRAR");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCobrar, new AbsoluteConstraints(360, 290, 105, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(475, 290, 105, 30));

        getContentPane().add(jPanel1);
        setSize(600, 370);
    }

    /**
     * Keeps the user id and user record passed in through the security interface; the login flag
     * is not kept.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usu = usua;
        usuario = usuari;
    }

    /** Solo los usuarios de cobranza (los mismos del listado) pueden cobrar. */
    public static void permisosusuario(int usuario) {
        // Enabled only for these four user ids; any other id disables the button.
        btnCobrar.setEnabled(usuario == 66 || usuario == 139 || usuario == 153 || usuario == 1989);
    }

    /**
     * Fills the header and table for the given id document and clears the amount field; a database
     * error is thrown to the caller, and if it happens after the rows are cleared the table stays
     * empty.
     */
    public void pasarcliente(String cedula) throws Exception {
        Cliente_pinturaVO cliente = new Cliente_pinturaVO();
        cliente.setCli_cedula(cedula);
        cliente = DAOCliente_pintura.buscarClienteReducido(cliente);
        txtCedula.setText(cedula);
        txtNombre.setText(cliente.getCli_nombre());
        // Clears previous rows so a reload after a payment does not duplicate them.
        modelo.setRowCount(0);
        double saldo = 0;
        String sql = "SELECT vep_codigo, vep_fecha, vep_total, vep_entrega, vep_observacion FROM ventapintura_cab "
                + "WHERE vep_cedula = ? AND vep_tipo = 1 AND vep_pagadocredito = 0 AND vep_borrado = 0 ORDER BY vep_codigo";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                double total = rs.getDouble("vep_total");
                double entrega = rs.getDouble("vep_entrega");
                // Each row's pending balance is total minus amount delivered, for example total
                // 500000 with 200000 delivered gives 300000, which is also added to the running
                // saldo.
                saldo += total - entrega;
                modelo.addRow(new Object[]{rs.getInt("vep_codigo") + "", rs.getString("vep_fecha"), ut.cambDecimal(total),
                    ut.cambDecimal(entrega), ut.cambDecimal(total - entrega), rs.getString("vep_observacion")});
            }
        }
        // saldo stays 0 when the client has no open sales, so any positive amount then fails the
        // check in the COBRAR handler.
        txtSaldo.setText(ut.cambDecimal(saldo));
        txtMonto.setText("");
    }

    /** Reparte el monto entre las ventas pendientes, de la mas antigua a la mas nueva. */
    private void btnCobrarActionPerformed(ActionEvent evt) {
        double monto = ut.cambNumero(txtMonto.getText());
        // The upper limit is the displayed total parsed back from its formatted text; a zero,
        // negative or larger amount stops here without touching the database.
        if (monto <= 0 || monto > ut.cambNumero(txtSaldo.getText())) {
            JOptionPane.showMessageDialog(null, "Favor ingresar un monto entre 1 y el saldo!!!");
            return;
        }
        // Bound with the same payment twice: once to add it to the delivered amount and once in
        // the test that flags the sale as paid.
        String sql = "UPDATE ventapintura_cab SET vep_entrega = vep_entrega + ?, "
                + "vep_pagadocredito = CASE WHEN vep_entrega + ? >= vep_total THEN 1 ELSE 0 END WHERE vep_codigo = ?";
        try (Connection con = Conexion.conectar()) {
            // Auto-commit off so all row updates are committed together or rolled back together.
            con.setAutoCommit(false);
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                double resto = monto;
                // Rows are visited in table order, ascending sale code from the load query, and
                // the loop ends once the amount is used up; for example, pending 100000 and 300000
                // with 250000 paid gives 100000 to the first sale and 150000 to the second.
                for (int i = 0; i < modelo.getRowCount() && resto > 0; i++) {
                    int venta = Integer.parseInt(modelo.getValueAt(i, 0).toString());
                    // A sale never receives more than its pending balance from column 4.
                    double paga = Math.min(resto, ut.cambNumero(modelo.getValueAt(i, 4).toString()));
                    resto -= paga;
                    ps.setDouble(1, paga);
                    ps.setDouble(2, paga);
                    ps.setInt(3, venta);
                    ps.executeUpdate();
                }
                con.commit();
            } catch (Exception e) {
                // Undoes any updates already run, then rethrows so the outer handler shows the
                // error.
                con.rollback();
                throw e;
            }
            JOptionPane.showMessageDialog(null, "Cobro registrado!!!");
            // Reloads from the database so fully paid sales drop out of the list and the balance
            // updates; an error during this reload is reported by the same handler even though the
            // payment is already committed.
            pasarcliente(txtCedula.getText());
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al registrar el cobro: " + e.getMessage());
        }
    }

    /**
     * Launches the dialog on its own; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCobroClientePintura dialog = new FormCobroClientePintura(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
