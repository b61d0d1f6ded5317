/*
 * Shows painting expense records from the gasto_pintura table in a dialog sized to the usable
 * screen area, filtered by a date range, currency, expense type, user and a free-text reason. The
 * constructor builds the widgets, installs the nine-column table model and loads the type and user
 * combos. No rows appear until busGasto runs, from the F3 button or from typing in the reason
 * field. busGasto rebuilds the rows, installs a fresh filter and sorter, and calls calculoTabla,
 * which recounts rows and totals; the sorter calls it again on each sort change. Double-clicking a
 * row opens an edit dialog and then searches again, and F4 exports the visible table to PDF.
 */
package formularios.Pinturas;

import Controler.DAOPanControl;
import Controler.DAOTip_gasto_pintura;

import Model.PanControlVO;
import Model.Tipo_Gasto_PinturaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Implements InterfaceSeguridad so a caller can pass the logged-in user through Login before
 * showing the dialog; the stored user id is later handed on to the expense administration dialog
 * opened by jButton1.
 */
public class FormGastoPrintura extends javax.swing.JDialog implements InterfaceSeguridad {

    private JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipogasto;
    private JComboBox cmbUsuario;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    /**
     * Despite its name this is a JLabel; calculoTabla writes the number of visible table rows into
     * it.
     */
    private JLabel jTextField1;
    /**
     * Receives the dollar total from calculoTabla, formatted by ut.cambDecimal.
     */
    private JLabel lbTotalds;
    /**
     * Receives the guaranies total from calculoTabla, formatted by ut.cambDecimal.
     */
    private JLabel lbTotalgs;
    private JTable tabla1;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    private JTextField txtMotivo;
    
    /**
     * Incremented at the end of every busGasto call and printed to the console. It starts at 1, so
     * the first search prints TOTAL CONSULTA SQL=2.
     */
    int contadorsql=1;
    /**
     * One instance is shared by the reason field's key-release handler, which schedules searches
     * through it, and by busGasto, which calls its finalizar method when it ends.
     */
    private Retraso retraso= new Retraso();

    /**
     * The field initializers declared further down, such as ut and conf, run before this body, so
     * they are ready here. initComponents must run first because tabPopular and the later calls
     * use the widgets it creates.
     */
    public FormGastoPrintura(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // Both dates start as today, so a search run without editing them covers only the current
        // day.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        addItemgastos(0);
        if (cmbTipogasto.getItemCount() > 0)
        cmbTipogasto.setSelectedIndex(0);
        carUsuario(0);
        if (cmbUsuario.getItemCount() > 0)
        cmbUsuario.setSelectedIndex(0);
        
        // busGasto's totals and the double-click handler read cells by column position. Reordering
        // is disabled so that positions 0, 5, 6 and 7 keep holding the code, type, invoice and
        // currency.
        tabla1.getTableHeader().setReorderingAllowed(false);
        // Replaces the size and centred position set at the end of initComponents, so the dialog
        // opens filling the screen's usable area.
        setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
    }

   
    /**
     * Creates and lays out the widgets and wires each listener to a handler method of this class.
     * The table model set here is a four-column placeholder that tabPopular replaces right after.
     * Closing the window disposes the dialog.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        // MaskFormatter's constructor declares the checked ParseException, which is why widget
        // creation sits inside this try.
        try {
        // The mask takes two, two and four digits, matching the dd/MM/yyyy pattern that busGasto
        // passes to to_timestamp. Both date fields are given this same formatter instance.
        MaskFormatter mascara = new MaskFormatter("##/##/####");
        txtFechainicial = new JFormattedTextField(mascara);
        txtFechafinal = new JFormattedTextField(mascara);
        btnBuscar = new JButton();
        cmbMoneda = new JComboBox<>();
        cmbTipogasto = new javax.swing.JComboBox();
        cmbUsuario = new JComboBox();
        // txtMotivo is a JTextFieldHint built around a new JTextField, with the given text as its
        // hint.
        txtMotivo = new JTextFieldHint(new JTextField(), "FILTRAR POR MOTIVO DEL GASTO");
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        jLabel3 = new JLabel();
        jLabel1 = new JLabel();
        jLabel7 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jTextField1 = new JLabel();
        jLabel8 = new JLabel();
        lbTotalds = new JLabel();
        jLabel6 = new JLabel();
        lbTotalgs = new JLabel();
        btnImprimir = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Opening the window runs formWindowOpened, which picks the default currency from
        // configuration.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new Color(255, 255, 255));

        jLabel2.setFont(new Font("Roboto", 1, 12)); // NOI18N
        jLabel2.setForeground(new Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("GASTOS");
        } catch (Exception e) {}

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Each filter field's key handler moves focus to the next field on Enter and then passes
        // the key to botonGen for the function-key shortcuts.
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        btnBuscar.setBackground(new Color(255, 255, 255));
        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });

        cmbMoneda.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "0 - TODOS", "1 - GUARANIES", "2 -  DOLARES", "3 -  REALES", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        cmbTipogasto.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        cmbTipogasto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbTipogastoActionPerformed(evt);
            }
        });
        cmbTipogasto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbTipogastoKeyPressed(evt);
            }
        });

        cmbUsuario.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        cmbUsuario.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbUsuarioKeyPressed(evt);
            }
        });

        // Releasing a key in the reason field schedules a search, so the table follows the typed
        // text without pressing F3.
        txtMotivo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMotivoKeyReleased(evt);
            }

        });

        tabla1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        tabla1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // A double click opens the selected expense for editing; see tabla1MouseClicked.
        tabla1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel1.setText("DESDE");

        jLabel7.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel7.setText("HASTA");

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel10.setText("MONEDA");

        jLabel11.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel11.setText("TIPO DE GASTO");

        jLabel12.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel12.setText("USUARIO");

        // Opens the expense administration dialog for the user stored by Login.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Bottom strip holding the row count, both totals and the print and exit buttons, laid out
        // left to right and centred.
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 6));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel5.setText(" CANTIDAD ");
        jPanel2.add(jLabel5);

        jTextField1.setBackground(new java.awt.Color(0, 255, 204));
        jTextField1.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField1.setOpaque(true);
        jTextField1.setPreferredSize(new java.awt.Dimension(150, 30));
        jPanel2.add(jTextField1);

        jLabel8.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel8.setText("TOTAL  DOLARES:");
        jPanel2.add(jLabel8);

        lbTotalds.setBackground(new java.awt.Color(0, 255, 204));
        lbTotalds.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        lbTotalds.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalds.setOpaque(true);
        lbTotalds.setPreferredSize(new java.awt.Dimension(150, 30));
        jPanel2.add(lbTotalds);

        jLabel6.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel6.setText("TOTAL GUARANIES:");
        jPanel2.add(jLabel6);

        lbTotalgs.setBackground(new java.awt.Color(0, 255, 204));
        lbTotalgs.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        lbTotalgs.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalgs.setOpaque(true);
        lbTotalgs.setPreferredSize(new java.awt.Dimension(150, 30));
        jPanel2.add(lbTotalgs);

        btnImprimir.setBackground(new Color(255, 255, 255));
        btnImprimir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        btnImprimir.setText("F4  IMPRIMIR");
        btnImprimir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnImprimir.setPreferredSize(new java.awt.Dimension(121, 30));
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        jPanel2.add(btnImprimir);

        btnSalir.setBackground(new Color(255, 255, 255));
        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new Cursor(Cursor.HAND_CURSOR));
        btnSalir.setPreferredSize(new java.awt.Dimension(121, 30));
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir);

        // Stacks the title, the filter rows, the reason field, the table and the bottom strip top
        // to bottom. Only the table's scroll pane and the bottom strip stretch with the width.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 1028, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txtMotivo, GroupLayout.PREFERRED_SIZE, 631, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(txtFechainicial)
                                            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(txtFechafinal, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                                        .addGap(10, 10, 10)
                                        .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cmbTipogasto, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(246, 246, 246)
                                        .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(cmbUsuario, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)))
                        .addGap(20, 20, 20))
                    .addComponent(jLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addComponent(jLabel2)
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(3, 3, 3)
                                .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(txtFechainicial, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtFechafinal, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cmbMoneda, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cmbTipogasto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(btnBuscar, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addGap(4, 4, 4)
                            .addComponent(cmbUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(txtMotivo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10)
                .addComponent(jScrollPane1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // This size and centring apply only until the constructor calls setBounds.
        setSize(new java.awt.Dimension(1064, 667));
        setLocationRelativeTo(null);
    }

    /**
     * Enter moves focus to the end date. Every key, Enter included, then goes through botonGen, so
     * F3, F4, F11 and Escape work from this field too.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        txtFechafinal.requestFocus();
        botonGen(evt);
    }

    /**
     * Enter moves focus on to the currency combo.
     */
    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        cmbMoneda.requestFocus();
        botonGen(evt);
    }

    /**
     * Enter moves focus on to the expense type combo.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        cmbTipogasto.requestFocus();
        botonGen(evt);
    }

    /**
     * The F3 shortcut, the Enter key on this button and the refresh after an edit all reach
     * busGasto through this listener, via doClick.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {
        busGasto();
    }

    /**
     * doClick fires the same action listeners as a mouse click, so Enter on the focused button
     * behaves like clicking it.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        btnBuscar.doClick();
        botonGen(evt);
    }

    private void btnImprimirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        btnImprimir.doClick();
        botonGen(evt);
    }

    private void tabla1KeyPressed(KeyEvent evt) {
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        btnSalir.doClick();
        botonGen(evt);
    }

    /**
     * Only closes the dialog; the exit shortcuts in botonGen end up here too.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void formWindowOpened(WindowEvent evt) {
        // Works because the currency index equals its code. For example, a configured currency 2
        // selects "2 -  DOLARES". The empty action handler makes this selection run no search.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
    }

    private void btnImprimirActionPerformed(ActionEvent evt) {
        // Nothing is exported when the table shows no rows. The PDF gets the title GASTOS.
        if (tabla1.getRowCount()>0)
            ut.exportarTablaAPDF(tabla1,this,"GASTOS");
    }

    /**
     * Only a double click acts. A single click just selects the row.
     */
    private void tabla1MouseClicked(MouseEvent evt) {
        if (evt.getClickCount()==2) {
            // JTable.getValueAt takes view row and column indexes, as getSelectedRow returns, so
            // the record under the cursor is read even after sorting or filtering.
            String codigo = tabla1.getValueAt(tabla1.getSelectedRow(),0).toString();
            String gasto = tabla1.getValueAt(tabla1.getSelectedRow(),5).toString();
            String factura = (tabla1.getValueAt(tabla1.getSelectedRow(),6).toString());
            // The type cell holds "code - description"; for example "4 - MATERIALES" yields "4",
            // which is parsed to an int.
            String[] soloNumero = gasto.split(" - ");
            FormActualizarGasto dialog = new FormActualizarGasto(new JFrame(),true);
            // The type code, invoice and expense code are passed through a static method of the
            // edit dialog before it is shown.
            FormActualizarGasto.addItemgastos(Integer.parseInt(soloNumero[0]),factura,codigo);
            // The edit dialog is modal, so setVisible returns only after it closes. The search
            // that follows then reloads the rows with any changes.
            dialog.setVisible(true);
            btnBuscar.doClick();
        }
    }

    private void txtMotivoKeyReleased(KeyEvent evt) {
        // Each key release hands busGasto and the value 500 to retraso. busGasto calls
        // retraso.finalizar() when it ends.
        retraso.ejecutarConRetraso(() -> {busGasto();},500);
    }

    private void txtMotivoKeyPressed(KeyEvent evt) {
    }

    /**
     * Enter moves focus on to the user combo.
     */
    private void cmbTipogastoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        cmbUsuario.requestFocus();
        botonGen(evt);
    }

    /**
     * Enter moves focus to the reason field, the last of the Enter chain.
     */
    private void cmbUsuarioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)
        txtMotivo.requestFocus();
        botonGen(evt);
    }

    private void cmbTipogastoActionPerformed(ActionEvent evt) {
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Passes the user id stored by Login, or 0 if Login was never called. The dialog is modal,
        // so this handler returns only after it closes.
        FormAdministrarGasto dialog = new FormAdministrarGasto(null,true);
        dialog.Login(usuario,true,null);
        dialog.show();
    }

   
    /**
     * Launches the dialog on its own on the event thread, ending the process when its window is
     * closed.
     */
    public static void main(String args[]) {
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormGastoPrintura dialog = new FormGastoPrintura(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    /**
     * Single model behind tabla1. tabPopular sets its columns, and busGasto clears and refills its
     * rows.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    private double totgasto;
    private int usuario=0;
    private UsuarioVO usuvo;
    /**
     * Read once per dialog as the field is initialized. formWindowOpened takes the default
     * currency from it.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private List<String[]> lis;

    /**
     * Gives the table its nine columns and preferred widths and installs the shared renderer. It
     * runs once from the constructor, before any rows are loaded.
     */
    private void tabPopular() {
        tabla1.setModel(modelo1);
        // The nine headers line up with the nine-element row arrays built in busGasto.
        // calculoTabla reads columns 3, 4 and 7 by position, so their order must stay as is.
        String[] col = new String[9];
        col[0] = "CODIGO";
        col[1] = "FECHA";
        col[2] = "MOTIVO";
        col[3] = "MONTO GS";
        col[4] = "MONTO USD";
        col[5] = "TIPO DE GASTO";
        col[6] = "FACTURA";
        col[7] = "MONEDA";
        col[8] = "USUARIO";
        modelo1.setDataVector(null, col);
        // Only the first six columns get a preferred width; the others keep the table's default.
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(55);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(500);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(140);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
       
        // RenderGenerico draws every cell whose column class is Object, which covers all the text
        // cells here.
        tabla1.setDefaultRenderer(Object.class, new RenderGenerico());
    }


    /**
     * Builds a SELECT from the current filters, runs it and replaces all table rows with the
     * results, newest first. It then reinstalls filtering and sorting and refreshes the totals.
     * Date, type, user and currency values are joined into the SQL text. Only the reason is bound
     * as a parameter.
     */
    private void busGasto() {
        // Rows are removed from the last to the first so that each removal leaves the remaining
        // lower indexes unchanged.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        // Only rows with gp_borrado=0 are listed. The left joins keep expenses whose type or user
        // row is missing, and COALESCE turns a missing user name into an empty string.
        String sql = "SELECT gp_id,gp_fecha, gp_hora, gp_monto, gp_motivo, gp_moneda, gp_borrado, \n"
                + "gp_usuario, gp_pc, gp_caja, gp_tipgasto, gp_numerofactura,COALESCE(trim(upper(us_nombre)),'') us_nombre,t_descripcion\n"
                + "FROM gasto_pintura\n"
                + "left join tip_gasto_pintura on t_codigo = gp_tipgasto\n"
                + "left join usuario on us_nro = gp_usuario where gp_borrado=0 ";
        // gp_fecha is text parsed with the same dd/MM/yyyy pattern as the field contents. BETWEEN
        // includes both ends, so a range from one day to the same day returns that day's expenses.
        sql = sql.concat(" and to_timestamp(gp_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText() + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText() + "','dd/MM/yyyy')");
        if (cmbTipogasto.getItemCount() > 0 && cmbTipogasto.getSelectedIndex() > 0) {
            String[] t = cmbTipogasto.getItemAt(cmbTipogasto.getSelectedIndex()).toString().split(" - ");
            sql = sql + " and gp_tipgasto = " + t[0] + "";
        }
        if (cmbUsuario.getItemCount() > 0 && cmbUsuario.getSelectedIndex() > 0) {
            String[] t = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
            sql= sql +" and gp_usuario ="+t[0];
        };
        // the reason filter is bound as a parameter, not concatenated
        String motivo = null;
        // This is the only placeholder in the statement, so it is bound as index 1 below. For
        // example, "rodillo" becomes "%RODILLO%". ilike ignores case, so uppercasing does not
        // narrow the match. The length test runs before trimming, so text of only spaces binds
        // "%%".
        if (txtMotivo.getText().length()>0){
            sql=sql+" and gp_motivo ilike ?";
            motivo = "%"+txtMotivo.getText().trim().toUpperCase()+"%";
        }
        // For example, "2 -  DOLARES" splits into "2" and " DOLARES", so the filter compares
        // gp_moneda with 2.
        if (cmbMoneda.getSelectedIndex() > 0) {
            String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
            String[] temp = new String[2];
            temp = mone.split(" - ");
            sql = sql.concat(" and gp_moneda = " + temp[0]);
        }
        sql = sql + " order by gp_id DESC";
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            if (motivo != null) {
                ps.setString(1, motivo);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String[] dat = new String[9];
                // Columns 0 to 2 and 5 to 6 are filled the same way for every currency. Columns 3,
                // 4 and 7 depend on gp_moneda below.
                dat[0] = String.valueOf(rs.getInt("gp_id"));
                dat[1] = rs.getString("gp_fecha").trim();
                dat[2] = rs.getString("gp_motivo").trim();
                dat[5] = rs.getString("gp_tipgasto") + " - " + rs.getString("t_descripcion");
                dat[6] = ut.trim(rs.getString("gp_numerofactura"));
                // A guaranies amount goes to column 3 and a dollar amount to column 4, with zero
                // in the other. calculoTabla later reads each amount from the column named by the
                // text in column 7.
                if (rs.getInt("gp_moneda") == 1) {
                    dat[3] = ut.cambDecimal(rs.getDouble("gp_monto"));
                    dat[4] = ut.cambDecimal(0.0);
                    dat[7] = "GUARANIES";
                } else if (rs.getInt("gp_moneda") == 2) {
                    dat[3] = ut.cambDecimal(0.0);
                    dat[4] = ut.cambDecimal(rs.getDouble("gp_monto"));
                    dat[7] = "DOLARES";
                } else {
                    // REALES, PESOS o EUROS: sin monto en guaranies ni en dolares
                    dat[3] = ut.cambDecimal(0.0);
                    dat[4] = ut.cambDecimal(0.0);
                    dat[7] = utGen.obtenerDescripcionMoneda(rs.getInt("gp_moneda"));
                }
                // Never null, because the query wraps the name in COALESCE.
                dat[8]=rs.getString("us_nombre");
                modelo1.addRow(dat);
               
            }
            rs.close();
            con.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar gastos: " + ex.getMessage());
        }
        // Adds the swingbits column filter support to tabla1, with search enabled and the table's
        // own renderers used in the filter lists. The JTable returned by apply() receives the
        // sorter below.
        JTable tb=TableRowFilterSupport.forTable(tabla1).searchable(true).useTableRenderers(true).apply();
        // A new sorter is built on each search, with Comparador deciding the order of every
        // column.
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount() ; i++) {
            sorter.setComparator(i,new Comparador());
        }
        
        // Every sort or filter change recomputes the count and totals, so they match the rows
        // being shown.
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
            
        });
        tb.setRowSorter(sorter);
        // Runs once after loading, because installing the sorter alone is not relied on to fire
        // sorterChanged.
        calculoTabla();
        contadorsql++;
        retraso.finalizar();
        System.out.println("TOTAL CONSULTA SQL="+contadorsql);
    }

    /**
     * Stores the caller's user id and user object. The id is only used when opening the
     * administration dialog, and the search is not filtered by it.
     */
    @Override
    public void Login(int usuarios,boolean login,UsuarioVO usua) {
        usuario= usuarios;
        usuvo=usua;
    }

    /**
     * Shared shortcut handler called by the key handlers of the filter fields and buttons. For
     * example, pressing F3 in the start date field runs the search. F11 and Escape both close the
     * dialog.
     */
    private void botonGen(KeyEvent e){
        if (e.getKeyCode()==KeyEvent.VK_F11)
        btnSalir.doClick();
        if (e.getKeyCode()==KeyEvent.VK_F3)
        btnBuscar.doClick();
        if (e.getKeyCode()==KeyEvent.VK_F4)
        btnImprimir.doClick();
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
        btnSalir.doClick();

    }

    private void carTipogasto(int codigo) {
        cmbTipogasto.removeAllItems();
        cmbTipogasto.addItem("TODOS");
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index=0;
            int i=0;
            while (rs.next()) {
                cmbTipogasto.addItem(ut.trim(rs.getString("tg_codigo")+" - "+ut.trim(rs.getString("tg_descripcion"))));
                if (codigo!=0 && codigo==rs.getInt("tg_codigo"))
                index=i;
                i++;
            }
            cmbTipogasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

     private void carUsuario(int codigo) {
        cmbUsuario.removeAllItems();
        cmbUsuario.addItem("TODOS");
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from usuario where us_borrado = 0 order by us_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index=0;
            int i=0;
            while (rs.next()) {
                cmbUsuario.addItem(ut.trim(rs.getString("us_nro")+" - "+ut.trim(rs.getString("us_nombre"))));
                if (codigo!=0 && codigo==rs.getInt("us_nro"))
                index=i;
                i++;
            }
            cmbUsuario.setSelectedIndex(index);
            rs.close();
            con.close();
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }
    }
     
    /**
     * Writes the visible row count and the guaranies and dollar totals into the bottom labels.
     * JTable.getRowCount and getValueAt work on the view, so filtered-out rows are neither counted
     * nor summed.
     */
    private void calculoTabla(){
         jTextField1.setText(tabla1.getRowCount()+"");
         double totgastogs=0;
         double totgastousd=0;
         for(int i=0;i<tabla1.getRowCount();i++){
             // Only GUARANIES and DOLARES rows add to a total; other currencies are counted as
             // rows but summed nowhere. For example, guaranies rows of 1000 and 500 plus one
             // dollar row of 20 give totals of 1500 and 20. The cells hold text made by
             // ut.cambDecimal, so each is converted with ut.cambNumero before adding.
             if (tabla1.getValueAt(i,7).toString().trim().equals("GUARANIES"))
             totgastogs += ut.cambNumero(tabla1.getValueAt(i,3).toString().trim());
             else if (tabla1.getValueAt(i,7).toString().trim().equals("DOLARES"))
             totgastousd += ut.cambNumero(tabla1.getValueAt(i,4).toString().trim());

         }
         lbTotalgs.setText(ut.cambDecimal(totgastogs));
         lbTotalds.setText(ut.cambDecimal(totgastousd));
    }

    public void addItemgastos(int codigo) {
        this.cmbTipogasto.removeAllItems();
        this.cmbTipogasto.addItem("TODOS");
        List<Tipo_Gasto_PinturaVO> lista = DAOTip_gasto_pintura.listar();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            Tipo_Gasto_PinturaVO c = lista.get(i);
            // If several types share the code, the last one in the list is the one selected.
            if (codigo == c.getT_codigo()) {
                mostrar = i;
            }
            this.cmbTipogasto.addItem(c.getT_codigo() + " - " + c.getT_descripcion());
        }
        if (mostrar >= 0) {
            this.cmbTipogasto.setSelectedIndex(mostrar + 1);
        } else {
            this.cmbTipogasto.setSelectedIndex(0);
        }
    }

}
