/*
 * Shows one otros_ingresos record as read-only text fields. After construction the caller passes
 * the record's code to pasarDatos. That method runs one parameterized query that joins tip_ingreso
 * and usuario. It then fills the eight fields, or shows a message when no row matches or the
 * lookup fails. Login only stores the user number it is given.
 */
package View;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

/** Recibo de un otro ingreso (otros_ingresos), solo lectura. */
public class FormPagoFacturas extends JDialog implements InterfaceSeguridad {

    /**
     * Shared static helper used for trimming the text columns and formatting the amount.
     */
    private static utGen ut = new utGen();
    private int usuario;

    public FormPagoFacturas(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        txtCodigo = new javax.swing.JTextField();
        txtRecibo = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        txtTipo = new javax.swing.JTextField();
        txtDetalle = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        txtMoneda = new javax.swing.JTextField();
        txtUsuario = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("RECIBO DE INGRESO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // titulos and campos are paired by index, so both arrays must keep the same length and
        // order. Each pair sits 30 pixels below the previous one: index 5, MONTO, lands at y = 10
        // + 5 * 30 = 160.
        String[] titulos = {"CODIGO:", "RECIBO NRO.:", "FECHA:", "TIPO INGRESO:", "DETALLE:", "MONTO:", "MONEDA:", "USUARIO:"};
        javax.swing.JTextField[] campos = {txtCodigo, txtRecibo, txtFecha, txtTipo, txtDetalle, txtMonto, txtMoneda, txtUsuario};
        for (int i = 0; i < campos.length; i++) {
            javax.swing.JLabel etiqueta = new javax.swing.JLabel(titulos[i]);
            etiqueta.setFont(new java.awt.Font("Roboto", 1, 12));
            getContentPane().add(etiqueta, new AbsoluteConstraints(10, 10 + i * 30, 110, 25));
            campos[i].setEditable(false);
            campos[i].setFont(new java.awt.Font("Roboto", 0, 12));
            getContentPane().add(campos[i], new AbsoluteConstraints(120, 10 + i * 30, 380, 25));
        }
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        // The last field, USUARIO, spans y 220 to 245, so y 255 puts the button just below it.
        getContentPane().add(btnSalir, new AbsoluteConstraints(400, 255, 100, 30));

        pack();
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /** Carga el ingreso oi_codigo = codigo. */
    public void pasarDatos(String codigo) {
        // The LEFT JOINs keep the ingreso row even when no type or user matches, leaving those
        // columns null. The database formats the date as day/month/year before it reaches the
        // field.
        String sql = "SELECT oi_codigo, oi_factura, to_char(oi_fecha, 'dd/MM/yyyy') AS fecha, oi_detalle, oi_monto, oi_moneda, "
                + "ti_codigo, trim(ti_descripcion) AS ti_descripcion, us_login FROM otros_ingresos "
                + "LEFT JOIN tip_ingreso ON ti_codigo = oi_tipo LEFT JOIN usuario ON us_nro = oi_usuario WHERE oi_codigo = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // A blank or non-numeric code throws NumberFormatException, which the catch below
            // reports as an error.
            ps.setInt(1, Integer.parseInt(codigo.trim()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                txtCodigo.setText(rs.getString("oi_codigo"));
                txtRecibo.setText(ut.trim(rs.getString("oi_factura")));
                txtFecha.setText(rs.getString("fecha"));
                // getInt returns 0 for SQL NULL, so an ingreso with no matching type shows code 0
                // here.
                txtTipo.setText(rs.getInt("ti_codigo") + " - " + ut.trim(rs.getString("ti_descripcion")));
                txtDetalle.setText(ut.trim(rs.getString("oi_detalle")));
                txtMonto.setText(ut.cambDecimal(rs.getDouble("oi_monto")));
                // The currency description comes from a static utGen lookup on the numeric
                // oi_moneda.
                txtMoneda.setText(utGen.obtenerDescripcionMoneda(rs.getInt("oi_moneda")));
                txtUsuario.setText(ut.trim(rs.getString("us_login")));
            } else {
                // When no row matches, the fields keep whatever they showed before.
                JOptionPane.showMessageDialog(this, "NO EXISTE EL INGRESO " + codigo);
            }
        } catch (Exception e) {
            // Connection, parsing and SQL failures all end here, after try-with-resources has
            // closed the statement and connection.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar el ingreso!!! " + e.getMessage());
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormPagoFacturas dialog = new FormPagoFacturas(null, true);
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

    private javax.swing.JButton btnSalir;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtMoneda;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtRecibo;
    private javax.swing.JTextField txtTipo;
    private javax.swing.JTextField txtUsuario;
}
