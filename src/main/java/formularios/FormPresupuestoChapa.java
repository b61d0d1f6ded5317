/*
 * Edits the thirteen chapa budget amounts for the chassis in FormGastoChapa.chasischapa and the
 * deposit from FormGastoChapa.conf. pasarcliente must be called first. It shows the client, loads
 * any non-deleted row for that chassis and deposit, and sets existe. existe then decides whether
 * GRABAR issues an UPDATE or an INSERT. Every label, amount field, loaded value and statement
 * parameter is driven by ITEMS and follows its order. The total is recomputed from the fields
 * whenever an amount loses focus, and again when saving.
 */
package formularios;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

/**
 * Presupuesto de chapa (presupuestochapa) del chasis abierto en FormGastoChapa y
 * del deposito de esta maquina: lo crea o modifica sus montos.
 */
public class FormPresupuestoChapa extends JDialog implements InterfaceSeguridad {

    /**
     * Each entry is {label, column}. Adding one adds a field, a load and a save column; the column
     * must exist in presupuestochapa.
     */
    static final String[][] ITEMS = {
        {"INTERDICCION", "prc_totalinterdiccion"}, {"VERIFICACION", "prc_totalverificacion"},
        {"TASA JUDICIAL", "prc_totaltasajudicial"}, {"INSCRIPCION", "prc_totalinscripcion"},
        {"TASA FIJA", "prc_totaltasafija"}, {"INTERES BANCARIO", "prc_interesbancario"},
        {"JUDICIAL PRENDA", "prc_totaljudicialprenda"}, {"ROGGIO", "prc_totalroggio"},
        {"ESCRIBANIA", "prc_totalescribano"}, {"WILMAR", "prc_totalwilmar"},
        {"OTROS URGIMIENTO", "prc_totalotrosurgimiento"}, {"CEDULA ADICIONAL", "prc_totalcantidadcedula"},
        {"DOMINIO", "prc_totaldominio"}};
    private static utGen ut = new utGen();
    private int usuario;
    /**
     * Stays false until pasarcliente finds a row, so without that call GRABAR always inserts.
     */
    private boolean existe = false;
    /**
     * montos[i] holds the amount for ITEMS[i].
     */
    private JTextField[] montos = new JTextField[ITEMS.length];

    public FormPresupuestoChapa(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        txtCliente = new javax.swing.JTextField();
        txtChasis = new javax.swing.JTextField();
        lbTotal = new javax.swing.JLabel();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PRESUPUESTO DE CHAPA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Disabled so the field only displays, with black disabled text so it stays readable.
        txtCliente.setEnabled(false);
        txtCliente.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtCliente, new AbsoluteConstraints(10, 10, 400, 25));
        txtChasis.setEnabled(false);
        txtChasis.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtChasis, new AbsoluteConstraints(10, 40, 400, 25));

        for (int i = 0; i < ITEMS.length; i++) {
            javax.swing.JLabel etiqueta = new javax.swing.JLabel(ITEMS[i][0] + ":");
            etiqueta.setFont(new java.awt.Font("Tahoma", 1, 11));
            // Rows are 27 pixels apart from y 75, so the last item (i = 12) sits at 399, just
            // above the total at 435.
            getContentPane().add(etiqueta, new AbsoluteConstraints(10, 75 + i * 27, 170, 25));
            final JTextField campo = new JTextField("0,00");
            // Final per-iteration copy captured by the ENTER listener below.
            final int siguiente = i + 1;
            campo.setHorizontalAlignment(JTextField.RIGHT);
            campo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    ut.soloDecimales(evt);
                }
            });
            campo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    campo.selectAll();
                }

                public void focusLost(java.awt.event.FocusEvent evt) {
                    // On focus loss the text is normalized through cambNumero and then
                    // cambDecimal, and the total label is refreshed.
                    campo.setText(ut.cambDecimal(ut.cambNumero(campo.getText())));
                    sumar();
                }
            });
            // ENTER moves focus to the next amount; from the last one (siguiente == 13) it moves
            // to GRABAR.
            campo.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    (siguiente < ITEMS.length ? montos[siguiente] : btnGrabar).requestFocus();
                }
            });
            montos[i] = campo;
            getContentPane().add(campo, new AbsoluteConstraints(180, 75 + i * 27, 230, 25));
        }

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbTotal.setText("TOTAL: 0,00");
        getContentPane().add(lbTotal, new AbsoluteConstraints(10, 435, 400, 25));

        btnGrabar.setText("GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new AbsoluteConstraints(180, 470, 110, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(300, 470, 110, 30));

        pack();
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /** Muestra el cliente de la cedula y carga el presupuesto activo del chasis. */
    public void pasarcliente(String cedula) {
        // Limited to non-deleted rows for this chassis and this deposit; if several match, only
        // the first one returned is loaded.
        String sql = "SELECT * FROM presupuestochapa WHERE prc_chasis = ? AND prc_borrado = 0 AND prc_deposito = ?";
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("SELECT cli_nombre FROM clientes WHERE cli_cedula = ?");
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            // An unknown cedula shows the cedula, then " - " and an empty name.
            txtCliente.setText(cedula + " - " + (rs.next() ? ut.trim(rs.getString("cli_nombre")) : ""));
            txtChasis.setText("CHASIS: " + FormGastoChapa.chasischapa);
            // ps is reassigned; the first statement is closed when the connection closes at the
            // end of the try.
            ps = con.prepareStatement(sql);
            ps.setString(1, FormGastoChapa.chasischapa);
            ps.setInt(2, FormGastoChapa.conf.getPc_deposito());
            rs = ps.executeQuery();
            // existe is set here. When no row exists, every field is reset to a formatted zero.
            existe = rs.next();
            for (int i = 0; i < ITEMS.length; i++) {
                montos[i].setText(ut.cambDecimal(existe ? rs.getDouble(ITEMS[i][1]) : 0));
            }
            sumar();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al cargar el presupuesto!!! " + e.getMessage());
        }
    }

    /**
     * Adds the parsed value of every field, shows the sum and returns it, so the saved total
     * always matches the label.
     */
    private double sumar() {
        double total = 0;
        for (JTextField campo : montos) {
            total += ut.cambNumero(campo.getText());
        }
        lbTotal.setText("TOTAL: " + ut.cambDecimal(total));
        return total;
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // The UPDATE form builds "col = ?, " per item and the INSERT form builds "col, ", so both
        // place the thirteen amounts first.
        String columnas = "";
        for (String[] item : ITEMS) {
            columnas += existe ? item[1] + " = ?, " : item[1] + ", ";
        }
        // In both statements, parameters 1 to 13 are the amounts, 14 is prc_total, 15 is the
        // chassis and 16 is the deposit. The UPDATE uses 15 and 16 in its WHERE clause, and the
        // INSERT writes prc_borrado as a literal 0. That shared order lets one binding loop serve
        // both statements. Only ITEMS column names go into the SQL text; every value is bound.
        String sql = existe
                ? "UPDATE presupuestochapa SET " + columnas + "prc_total = ? WHERE prc_chasis = ? AND prc_deposito = ? AND prc_borrado = 0"
                : "INSERT INTO presupuestochapa (" + columnas + "prc_total, prc_chasis, prc_deposito, prc_borrado) "
                + "VALUES (" + "?, ".repeat(ITEMS.length) + "?, ?, ?, 0)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < ITEMS.length; i++) {
                ps.setDouble(i + 1, ut.cambNumero(montos[i].getText()));
            }
            // sumar is called again to recompute from the fields' current text, in case an amount
            // was never left by focus.
            ps.setDouble(ITEMS.length + 1, sumar());
            ps.setString(ITEMS.length + 2, FormGastoChapa.chasischapa);
            ps.setInt(ITEMS.length + 3, FormGastoChapa.conf.getPc_deposito());
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "PRESUPUESTO GUARDADO!");
            // The dialog closes only on success; after an error it stays open with the values
            // entered.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar el presupuesto!!! " + e.getMessage());
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormPresupuestoChapa dialog = new FormPresupuestoChapa(null, true);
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

    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliente;
}
