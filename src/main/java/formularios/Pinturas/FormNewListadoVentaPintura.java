/*
 * Lists paint sales for a date range and a set of filters, shows the lines of the chosen sale, and
 * acts on sales: reprinting a ticket or note, voiding a sale with its stock put back, opening a
 * promissory-note editor, and settling checked pending credit sales in one batch. busCuota builds
 * one SQL query from the filter controls, fills the shared static table model and writes
 * per-currency totals into the labels. The row sorter installed by aplicarsorter then recalculates
 * those totals through calculoTabla whenever the visible rows change. Selecting a header row loads
 * its detail lines through pasarPro into the second table, while the SELECCIONAR checkboxes feed
 * actualizarTotal and guardar. Login must be called to set the user, since several actions check
 * or store it.
 */
package formularios.Pinturas;

import Controler.DAOClasificacion_pintura;
import Controler.DAOCliente_pintura;
import Controler.DAOCotizacion;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentapintura_cab;
import Controler.DAOVentapintura_det;

import Model.Clasificacion_pinturaVO;
import Model.Cliente_pinturaVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_pinturaVO;
import Model.UsuarioVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.CalculoRuc;
import utilidades.Comparador;

/**
 * InterfaceClientes supplies buscaCliente(String), which writes a chosen client code into the code
 * field; InterfaceSeguridad supplies Login, which stores the acting user number and record.
 */
public class FormNewListadoVentaPintura extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    public static int actualizar = 0;
    private int codigoIngreso;
    private int codigooperacion = 0;
    private ButtonGroup bgCuotas;
    private JButton btnImprimir1;
    private JButton btnSalir;
    private JButton btnVercli;
    /**
     * Static so the static permisosusuario can reach it; each new dialog overwrites the reference
     * in initComponents, so that call acts on the most recently built dialog.
     */
    public static JButton btnliquidarcredito;
    private JButton btnpagare;
    private ButtonGroup buttonGroup1;
    private JCheckBox chkCliente;
    private JCheckBox chkUltimoPago;
    private JComboBox<String> cmbCategoria;
    public static JComboBox cmbTIPO;
    public static JComboBox<String> cmbTipoDeGasto;
    private JButton jButton1;
    private JButton jButton2;
    public static JButton jButtonBuscar;

    private JComboBox<String> jCimpresion;
    private JComboBox jComboBoxMoneda1;
    private JComboBox<String> jCtipocliente;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel3;
    private JLabel jLabel32;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextField jTextField1;
    private JComboBox<String> jcestado;
    private JComboBox<String> jcfiltrobuscar;
    public static JCheckBox jcgasto;
    private JLabel lbCantclientes13;
    private JLabel lbCantclientes14;
    private JLabel lbCantclientes15;
    private JLabel lbCantclientes16;
    private JLabel lbCantclientes5;
    private JLabel lbCantclientes6;
    private JLabel lbCantclientes7;
    private JLabel lbCantclientes8;
    private JTable tabla;
    private JTable tabla_cab;
    private JLabel txtCantidadDolar;
    private JLabel txtCantidadGuaranies;
    /**
     * Static, like txtCodCliente below, so the static buscaCliente(String, String) can write to
     * them; every new dialog overwrites both references, so that call targets the most recently
     * created dialog.
     */
    public static JTextField txtCliNombre;
    public static JTextField txtCodCliente;
    private JLabel txtCompraDolar;
    private JLabel txtCompraGuaranies;
    private JDateChooser txtDesdeBloqueado;
    private JDateChooser txtDesdeFecha;
    private JTextField txtDias1;
    private JLabel txtGananciaDolar;
    private JLabel txtGananciaGuaranies;
    private JDateChooser txtHastaBloqueado;
    private JDateChooser txtHastaFecha;
    private JLabel txtVentaDolar;
    private JLabel txtVentaGuaranies;
    private JTextField txtobs;
    private JTextField txtobservacion;
    private JLabel txtsaldogs;

    /**
     * Creates new form FormNewListadoVentaPintura
     *
     * @param parent
     * @param modal
     */
    public FormNewListadoVentaPintura(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because every later step uses its components. tabPopular
        // installs the shared modelo and hides columns, tablePopulaDetalle sets the detail
        // columns, carTipogasto(40) fills the expense types preselecting code 40 when it exists,
        // and setBounds then replaces the fixed size set in initComponents with the screen's
        // usable area.
        initComponents();
        // The client filter starts off: the code field and search button stay disabled until
        // chkCliente is ticked.
        this.txtCodCliente.setEnabled(false);
        this.btnVercli.setEnabled(false);
        this.chkCliente.setSelected(false);
        this.tabPopular();
        this.tablePopulaDetalle();
        this.carTipogasto(40);
        setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        // Fills the category combo with the SELECCIONA placeholder first; code 0 selects a
        // classification only if one has id 0, otherwise the placeholder stays selected.
        this.addItemClasificacion(0);
    }

    /**
     * Fills both the code and the name, unlike the instance buscaCliente(String), which sets the
     * code only and moves focus to it.
     */
    public static void buscaCliente(String codigo, String nombre) {
        txtCodCliente.setText(codigo);
        txtCliNombre.setText(nombre);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    private void initComponents() {
        this.bgCuotas = new ButtonGroup();
        this.txtDias1 = new JTextField();
        this.jLabel32 = new JLabel();
        this.chkUltimoPago = new JCheckBox();
        // The dd/MM/yyyy pattern and its ##/##/#### mask match the text format that busCuota and
        // formWindowOpened build for dates.
        this.txtDesdeBloqueado = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        this.txtHastaBloqueado = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        this.buttonGroup1 = new ButtonGroup();
        this.jLabel17 = new JLabel();
        this.jPanel1 = new JPanel();
        this.jScrollPane1 = new JScrollPane();
        this.tabla_cab = new JTable();
        this.txtCodCliente = new JTextField();
        this.btnVercli = new JButton();
        this.txtCliNombre = new JTextField();
        this.chkCliente = new JCheckBox();
        this.jButtonBuscar = new JButton();
        this.txtDesdeFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        this.txtHastaFecha = new JDateChooser("dd/MM/yyyy","##/##/####",' ');
        this.jPanel2 = new JPanel();
        this.txtCantidadDolar = new JLabel();
        this.jLabel1 = new JLabel();
        this.jLabel2 = new JLabel();
        this.jLabel3 = new JLabel();
        this.txtCompraDolar = new JLabel();
        this.jLabel5 = new JLabel();
        this.txtGananciaDolar = new JLabel();
        this.jPanel3 = new JPanel();
        this.lbCantclientes5 = new JLabel();
        this.lbCantclientes6 = new JLabel();
        this.jLabel4 = new JLabel();
        this.jLabel6 = new JLabel();
        this.jLabel7 = new JLabel();
        this.lbCantclientes7 = new JLabel();
        this.jLabel8 = new JLabel();
        this.lbCantclientes8 = new JLabel();
        this.txtVentaDolar = new JLabel();
        this.jPanel4 = new JPanel();
        this.txtCantidadGuaranies = new JLabel();
        this.txtVentaGuaranies = new JLabel();
        this.jLabel9 = new JLabel();
        this.jLabel10 = new JLabel();
        this.jLabel11 = new JLabel();
        this.txtCompraGuaranies = new JLabel();
        this.jLabel12 = new JLabel();
        this.txtGananciaGuaranies = new JLabel();
        this.jPanel5 = new JPanel();
        this.lbCantclientes13 = new JLabel();
        this.lbCantclientes14 = new JLabel();
        this.jLabel13 = new JLabel();
        this.jLabel14 = new JLabel();
        this.jLabel15 = new JLabel();
        this.lbCantclientes15 = new JLabel();
        this.jLabel16 = new JLabel();
        this.lbCantclientes16 = new JLabel();
        this.txtsaldogs = new JLabel();
        this.jScrollPane2 = new JScrollPane();
        this.tabla = new JTable();
        this.jLabel24 = new JLabel();
        this.jLabel25 = new JLabel();
        this.txtobservacion = new JTextField();
        this.jPanel6 = new JPanel();
        this.jLabel18 = new JLabel();
        this.jTextField1 = new JTextField();
        this.cmbTipoDeGasto = new JComboBox<>();
        this.btnliquidarcredito = new JButton();
        this.jcgasto = new JCheckBox();
        this.jPanel7 = new JPanel();
        this.jCimpresion = new JComboBox<>();
        this.jButton1 = new JButton();
        this.btnpagare = new JButton();
        this.jButton2 = new JButton();
        this.btnImprimir1 = new JButton();
        this.btnSalir = new JButton();
        this.jPanel8 = new JPanel();
        this.jLabel26 = new JLabel();
        this.jComboBoxMoneda1 = new JComboBox<>();
        this.jLabel27 = new JLabel();
        this.cmbTIPO = new JComboBox<>();
        this.jLabel19 = new JLabel();
        this.jcestado = new JComboBox<>();
        this.jCtipocliente = new JComboBox<>();
        this.jcfiltrobuscar = new JComboBox<>();
        this.txtobs = new JTextField();
        this.cmbCategoria = new JComboBox<>();

        this.txtDias1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        this.txtDias1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        this.jLabel32.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        this.jLabel32.setText("DIAS");

        this.chkUltimoPago.setBackground(new Color(204, 204, 204));
        this.chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        this.chkUltimoPago.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        this.jLabel17.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.jLabel17.setForeground(new Color(153, 0, 0));
        this.jLabel17.setPreferredSize(new Dimension(120, 30));

        // DISPOSE_ON_CLOSE lets windowClosed fire, and its handler runs desmarcar so the shared
        // model does not keep checked boxes.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("INFORME - VENTAS POR PINTURAS");
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        this.jPanel1.setBackground(new Color(255, 255, 255));
        this.jPanel1.setBorder(BorderFactory.createEtchedBorder());
        this.jPanel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jPanel1MouseClicked(evt);
            }
        });

        this.tabla_cab.setFont(new Font("Roboto", 0, 12)); // NOI18N
        // Empty placeholder model; tabPopular replaces it with the shared static modelo.
        this.tabla_cab.setModel(new DefaultTableModel(
                new Object[][]{
                },
                new String[]{

                }
        ));
        this.tabla_cab.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tabla_cabMouseClicked(evt);
            }
            @Override
            public void mouseEntered(MouseEvent evt) {
                tabla_cabMouseEntered(evt);
            }
        });
        // Property changes on the table include the cell editor being installed and removed while
        // a SELECCIONAR box is toggled, so this listener keeps the amount to pay current as boxes
        // are ticked.
        this.tabla_cab.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                tabla_cabPropertyChange(evt);
            }
        });
        this.tabla_cab.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tabla_cabKeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                tabla_cabKeyReleased(evt);
            }
        });
        this.jScrollPane1.setViewportView(this.tabla_cab);

        this.txtCodCliente.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts at "0", the value the Enter handler treats as no client entered.
        this.txtCodCliente.setText("0");
        this.txtCodCliente.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        this.txtCodCliente.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            @Override
            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });

        this.btnVercli.setFont(new Font("Roboto", 0, 10)); // NOI18N
        this.btnVercli.setText("F3 VER");
        this.btnVercli.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        this.btnVercli.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });

        this.txtCliNombre.setEditable(false);
        this.txtCliNombre.setFont(new Font("Roboto", 0, 11)); // NOI18N

        this.chkCliente.setBackground(new Color(204, 204, 204));
        this.chkCliente.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.chkCliente.setText("CLIENTE");
        this.chkCliente.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });

        this.jButtonBuscar.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.jButtonBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        this.jButtonBuscar.setText("BUSCAR");
        this.jButtonBuscar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.jButtonBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });

        // Both dates start at today; formWindowOpened moves the start back to the first of the
        // month when the cobrarventa field is 0.
        this.txtDesdeFecha.setDate(new Date());
        this.txtDesdeFecha.setFont(new Font("Roboto", 0, 11)); // NOI18N

        this.txtHastaFecha.setDate(new Date());
        this.txtHastaFecha.setFont(new Font("Roboto", 0, 11)); // NOI18N

        this.jPanel2.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "DOLARES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Roboto", 0, 11))); // NOI18N
        this.jPanel2.setLayout(new AbsoluteLayout());

        this.txtCantidadDolar.setBackground(new Color(204, 204, 204));
        this.txtCantidadDolar.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtCantidadDolar.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtCantidadDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtCantidadDolar.setOpaque(true);
        this.jPanel2.add(this.txtCantidadDolar, new AbsoluteConstraints(10, 36, 60, 19));

        this.jLabel1.setFont(new Font("Roboto", 0, 10)); // NOI18N
        this.jLabel1.setText("TOT. VENTA");
        this.jPanel2.add(this.jLabel1, new AbsoluteConstraints(80, 20, 130, 10));

        this.jLabel2.setFont(new Font("Roboto", 0, 10)); // NOI18N
        this.jLabel2.setText("CANTIDAD");
        this.jPanel2.add(this.jLabel2, new AbsoluteConstraints(10, 20, 60, 10));

        this.jLabel3.setFont(new Font("Roboto", 0, 10)); // NOI18N
        this.jLabel3.setText("TOT. COMPRA");
        this.jPanel2.add(this.jLabel3, new AbsoluteConstraints(220, 20, 130, 10));

        this.txtCompraDolar.setBackground(new Color(204, 204, 204));
        this.txtCompraDolar.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtCompraDolar.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtCompraDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtCompraDolar.setOpaque(true);
        this.jPanel2.add(this.txtCompraDolar, new AbsoluteConstraints(220, 36, 130, 19));

        this.jLabel5.setFont(new Font("Roboto", 0, 10)); // NOI18N
        this.jLabel5.setText("TOT. GANANCIA");
        this.jPanel2.add(this.jLabel5, new AbsoluteConstraints(360, 20, 130, 10));

        this.txtGananciaDolar.setBackground(new Color(204, 204, 204));
        this.txtGananciaDolar.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtGananciaDolar.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtGananciaDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtGananciaDolar.setOpaque(true);
        this.jPanel2.add(this.txtGananciaDolar, new AbsoluteConstraints(360, 36, 130, 19));

        this.jPanel3.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES"));
        this.jPanel3.setLayout(new AbsoluteLayout());

        this.lbCantclientes5.setBackground(new Color(204, 204, 204));
        this.lbCantclientes5.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        this.lbCantclientes5.setHorizontalAlignment(SwingConstants.CENTER);
        this.lbCantclientes5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.lbCantclientes5.setOpaque(true);
        this.jPanel3.add(this.lbCantclientes5, new AbsoluteConstraints(10, 36, 60, 19));

        this.lbCantclientes6.setBackground(new Color(204, 204, 204));
        this.lbCantclientes6.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        this.lbCantclientes6.setHorizontalAlignment(SwingConstants.CENTER);
        this.lbCantclientes6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.lbCantclientes6.setOpaque(true);
        this.jPanel3.add(this.lbCantclientes6, new AbsoluteConstraints(80, 36, 130, 19));

        this.jLabel4.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        this.jLabel4.setText("TOT. VENTA");
        this.jPanel3.add(this.jLabel4, new AbsoluteConstraints(80, 20, 130, 10));

        this.jLabel6.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        this.jLabel6.setText("CANTIDAD");
        this.jPanel3.add(this.jLabel6, new AbsoluteConstraints(10, 20, 60, 10));

        this.jLabel7.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        this.jLabel7.setText("TOT. COMPRA");
        this.jPanel3.add(this.jLabel7, new AbsoluteConstraints(220, 20, 130, 10));

        this.lbCantclientes7.setBackground(new Color(204, 204, 204));
        this.lbCantclientes7.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        this.lbCantclientes7.setHorizontalAlignment(SwingConstants.CENTER);
        this.lbCantclientes7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.lbCantclientes7.setOpaque(true);
        this.jPanel3.add(this.lbCantclientes7, new AbsoluteConstraints(220, 36, 130, 19));

        this.jLabel8.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        this.jLabel8.setText("TOT. GANANCIA");
        this.jPanel3.add(this.jLabel8, new AbsoluteConstraints(360, 20, 130, 10));

        this.lbCantclientes8.setBackground(new Color(204, 204, 204));
        this.lbCantclientes8.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        this.lbCantclientes8.setHorizontalAlignment(SwingConstants.CENTER);
        this.lbCantclientes8.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.lbCantclientes8.setOpaque(true);
        this.jPanel3.add(this.lbCantclientes8, new AbsoluteConstraints(360, 36, 130, 19));

        this.jPanel2.add(this.jPanel3, new AbsoluteConstraints(20, 420, 500, 60));

        this.txtVentaDolar.setBackground(new Color(204, 204, 204));
        this.txtVentaDolar.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtVentaDolar.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtVentaDolar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtVentaDolar.setOpaque(true);
        this.jPanel2.add(this.txtVentaDolar, new AbsoluteConstraints(80, 36, 130, 19));

        this.jPanel4.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Roboto", 0, 11))); // NOI18N
        this.jPanel4.setLayout(new AbsoluteLayout());

        this.txtCantidadGuaranies.setBackground(new Color(204, 204, 204));
        this.txtCantidadGuaranies.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtCantidadGuaranies.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtCantidadGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtCantidadGuaranies.setOpaque(true);
        this.jPanel4.add(this.txtCantidadGuaranies, new AbsoluteConstraints(10, 36, 60, 19));

        this.txtVentaGuaranies.setBackground(new Color(204, 204, 204));
        this.txtVentaGuaranies.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtVentaGuaranies.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtVentaGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtVentaGuaranies.setOpaque(true);
        this.jPanel4.add(this.txtVentaGuaranies, new AbsoluteConstraints(80, 36, 130, 19));

        this.jLabel9.setFont(new Font("Roboto", 0, 10)); // NOI18N
        this.jLabel9.setText("TOT. VENTA");
        this.jPanel4.add(this.jLabel9, new AbsoluteConstraints(80, 20, 130, 10));

        this.jLabel10.setFont(new Font("Roboto", 0, 10)); // NOI18N
        this.jLabel10.setText("CANTIDAD");
        this.jPanel4.add(this.jLabel10, new AbsoluteConstraints(10, 20, 60, 10));

        this.jLabel11.setFont(new Font("Roboto", 0, 10)); // NOI18N
        this.jLabel11.setText("TOT. COMPRA");
        this.jPanel4.add(this.jLabel11, new AbsoluteConstraints(220, 20, 130, 10));

        this.txtCompraGuaranies.setBackground(new Color(204, 204, 204));
        this.txtCompraGuaranies.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtCompraGuaranies.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtCompraGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtCompraGuaranies.setOpaque(true);
        this.jPanel4.add(this.txtCompraGuaranies, new AbsoluteConstraints(220, 36, 120, 19));

        this.jLabel12.setFont(new Font("Roboto", 0, 10)); // NOI18N
        // One label heads both the profit box and txtsaldogs beside it, which shows the summed
        // SALDO of guaraní sales.
        this.jLabel12.setText("TOT. GANANCIA                        SALDO");
        this.jPanel4.add(this.jLabel12, new AbsoluteConstraints(350, 20, 230, 10));

        this.txtGananciaGuaranies.setBackground(new Color(204, 204, 204));
        this.txtGananciaGuaranies.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtGananciaGuaranies.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtGananciaGuaranies.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtGananciaGuaranies.setOpaque(true);
        this.jPanel4.add(this.txtGananciaGuaranies, new AbsoluteConstraints(350, 36, 110, 19));

        this.jPanel5.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "GUARANIES"));
        this.jPanel5.setLayout(new AbsoluteLayout());

        this.lbCantclientes13.setBackground(new Color(204, 204, 204));
        this.lbCantclientes13.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        this.lbCantclientes13.setHorizontalAlignment(SwingConstants.CENTER);
        this.lbCantclientes13.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.lbCantclientes13.setOpaque(true);
        this.jPanel5.add(this.lbCantclientes13, new AbsoluteConstraints(10, 36, 60, 19));

        this.lbCantclientes14.setBackground(new Color(204, 204, 204));
        this.lbCantclientes14.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        this.lbCantclientes14.setHorizontalAlignment(SwingConstants.CENTER);
        this.lbCantclientes14.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.lbCantclientes14.setOpaque(true);
        this.jPanel5.add(this.lbCantclientes14, new AbsoluteConstraints(80, 36, 130, 19));

        this.jLabel13.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        this.jLabel13.setText("TOT. VENTA");
        this.jPanel5.add(this.jLabel13, new AbsoluteConstraints(80, 20, 130, 10));

        this.jLabel14.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        this.jLabel14.setText("CANTIDAD");
        this.jPanel5.add(this.jLabel14, new AbsoluteConstraints(10, 20, 60, 10));

        this.jLabel15.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        this.jLabel15.setText("TOT. COMPRA");
        this.jPanel5.add(this.jLabel15, new AbsoluteConstraints(220, 20, 130, 10));

        this.lbCantclientes15.setBackground(new Color(204, 204, 204));
        this.lbCantclientes15.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        this.lbCantclientes15.setHorizontalAlignment(SwingConstants.CENTER);
        this.lbCantclientes15.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.lbCantclientes15.setOpaque(true);
        this.jPanel5.add(this.lbCantclientes15, new AbsoluteConstraints(220, 36, 130, 19));

        this.jLabel16.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        this.jLabel16.setText("TOT. GANANCIA");
        this.jPanel5.add(this.jLabel16, new AbsoluteConstraints(360, 20, 130, 10));

        this.lbCantclientes16.setBackground(new Color(204, 204, 204));
        this.lbCantclientes16.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        this.lbCantclientes16.setHorizontalAlignment(SwingConstants.CENTER);
        this.lbCantclientes16.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.lbCantclientes16.setOpaque(true);
        this.jPanel5.add(this.lbCantclientes16, new AbsoluteConstraints(360, 36, 130, 19));

        this.jPanel4.add(this.jPanel5, new AbsoluteConstraints(20, 420, 500, 60));

        this.txtsaldogs.setBackground(new Color(204, 204, 204));
        this.txtsaldogs.setFont(new Font("Roboto", 1, 12)); // NOI18N
        this.txtsaldogs.setHorizontalAlignment(SwingConstants.CENTER);
        this.txtsaldogs.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.txtsaldogs.setOpaque(true);
        this.jPanel4.add(this.txtsaldogs, new AbsoluteConstraints(472, 35, 100, 19));

        this.tabla.setFont(new Font("Roboto", 0, 12)); // NOI18N
        // Placeholder model; tablePopulaDetalle swaps in modelodetalle with ten detail columns.
        this.tabla.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        this.tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        this.tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        this.jScrollPane2.setViewportView(this.tabla);

        this.jLabel24.setText("HASTA");

        this.jLabel25.setText("DESDE");

        this.txtobservacion.setEditable(false);
        this.txtobservacion.setBackground(new Color(204, 255, 204));
        this.txtobservacion.setFont(new Font("Roboto", 0, 12)); // NOI18N

        // Credit settlement panel: jTextField1 shows the amount actualizarTotal computes, jcgasto
        // decides whether guardar also books an expense, and cmbTipoDeGasto supplies that
        // expense's type code.
        this.jPanel6.setBorder(BorderFactory.createTitledBorder("CREDITO"));
        this.jPanel6.setLayout(new AbsoluteLayout());

        this.jLabel18.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.jLabel18.setText("MONTO PAGAR");
        this.jPanel6.add(this.jLabel18, new AbsoluteConstraints(16, 27, 111, -1));

        this.jTextField1.setFont(new Font("Roboto", 0, 12)); // NOI18N
        this.jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
        this.jTextField1.setDisabledTextColor(new Color(0, 0, 0));
        // Disabled so the amount cannot be typed; the disabled text colour is set to black so the
        // figure stays readable.
        this.jTextField1.setEnabled(false);
        this.jPanel6.add(this.jTextField1, new AbsoluteConstraints(16, 47, 150, 30));

        this.cmbTipoDeGasto.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        this.jPanel6.add(this.cmbTipoDeGasto, new AbsoluteConstraints(16, 110, 150, -1));

        this.btnliquidarcredito.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.btnliquidarcredito.setIcon(new ImageIcon(getClass().getResource("/graficos/os_efectivo.png"))); // NOI18N
        this.btnliquidarcredito.setText("PAGAR");
        this.btnliquidarcredito.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.btnliquidarcredito.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnliquidarcreditoActionPerformed(evt);
            }
        });
        this.jPanel6.add(this.btnliquidarcredito, new AbsoluteConstraints(16, 190, 150, 40));

        this.jcgasto.setFont(new Font("Roboto", 0, 12)); // NOI18N
        this.jcgasto.setText("GENERAR GASTO");
        this.jPanel6.add(this.jcgasto, new AbsoluteConstraints(16, 84, 140, 18));

        // Index 0 prints a ticket through imprimir and index 1 a note through impresionNota; the
        // note is preselected.
        this.jCimpresion.setModel(new DefaultComboBoxModel<>(new String[]{"TICKET", "NOTA"}));
        this.jCimpresion.setSelectedIndex(1);
        this.jCimpresion.setPreferredSize(new Dimension(120, 30));
        this.jPanel7.add(this.jCimpresion);

        this.jButton1.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        this.jButton1.setText("REIMPRIMIR");
        this.jButton1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.jButton1.setPreferredSize(new Dimension(120, 30));
        this.jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jButton1);

        this.btnpagare.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.btnpagare.setIcon(new ImageIcon(getClass().getResource("/graficos/modify3.png"))); // NOI18N
        this.btnpagare.setText("PAGARE");
        this.btnpagare.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.btnpagare.setPreferredSize(new Dimension(120, 30));
        this.btnpagare.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnpagareActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.btnpagare);

        this.jButton2.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1 - copia.png"))); // NOI18N
        this.jButton2.setText("ANULAR");
        this.jButton2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.jButton2.setPreferredSize(new Dimension(120, 30));
        this.jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.jButton2);

        this.btnImprimir1.setFont(new Font("Roboto", 0, 12)); // NOI18N
        this.btnImprimir1.setIcon(new ImageIcon(getClass().getResource("/graficos/sheet-of-paper - copia.png"))); // NOI18N
        this.btnImprimir1.setText("IMP. LISTA");
        this.btnImprimir1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.btnImprimir1.setPreferredSize(new Dimension(120, 30));
        this.btnImprimir1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.btnImprimir1);

        this.btnSalir.setFont(new Font("Roboto", 0, 12)); // NOI18N
        this.btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        this.btnSalir.setText("SALIR");
        this.btnSalir.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.btnSalir.setPreferredSize(new Dimension(120, 30));
        this.btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.btnSalir);

        this.jPanel8.setLayout(new FlowLayout(0));

        this.jLabel26.setText("MONEDA");
        this.jPanel8.add(this.jLabel26);

        this.jComboBoxMoneda1.setFont(new Font("Roboto", 0, 11)); // NOI18N
        this.jComboBoxMoneda1.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANI", "DOLAR"}));
        this.jComboBoxMoneda1.setPreferredSize(new Dimension(100, 20));
        this.jComboBoxMoneda1.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jComboBoxMoneda1ItemStateChanged(evt);
            }
        });
        this.jPanel8.add(this.jComboBoxMoneda1);

        this.jLabel27.setText("TIPO V.");
        this.jPanel8.add(this.jLabel27);

        this.cmbTIPO.setFont(new Font("Roboto", 0, 10)); // NOI18N
        // In busCuota index 1 adds vep_tipo = 0 and index 2 adds vep_tipo = 1; the cobrarventa
        // method locks this combo at CREDITO.
        this.cmbTIPO.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS", "CONTADO", "CREDITO"}));
        this.cmbTIPO.setPreferredSize(new Dimension(100, 19));
        this.cmbTIPO.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                cmbTIPOItemStateChanged(evt);
            }
        });
        this.cmbTIPO.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                cmbTIPOFocusGained(evt);
            }
            @Override
            public void focusLost(FocusEvent evt) {
                cmbTIPOFocusLost(evt);
            }
        });
        this.cmbTIPO.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbTIPOActionPerformed(evt);
            }
        });
        this.cmbTIPO.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbTIPOKeyPressed(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                cmbTIPOKeyReleased(evt);
            }
        });
        this.jPanel8.add(this.cmbTIPO);

        this.jLabel19.setText("ESTADO");
        this.jPanel8.add(this.jLabel19);

        // PENDIENTE restricts to credit sales with vep_pagadocredito = 0, PAGADO to rows with
        // vep_pagadocredito = 1.
        this.jcestado.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS", "PENDIENTE", "PAGADO"}));
        this.jcestado.setPreferredSize(new Dimension(100, 20));
        this.jPanel8.add(this.jcestado);

        // HVN selects sales of clients with cli_empresa = 1 and CLIENTES those with cli_empresa =
        // 0.
        this.jCtipocliente.setModel(new DefaultComboBoxModel<>(new String[]{"TODOS", "HVN", "CLIENTES"}));
        this.jCtipocliente.setPreferredSize(new Dimension(100, 20));
        this.jPanel8.add(this.jCtipocliente);

        // Chooses whether the txtobs text is matched against detail-line chasis values or the sale
        // observation; OBSERVACION is preselected.
        this.jcfiltrobuscar.setModel(new DefaultComboBoxModel<>(new String[]{"CHASIS", "OBSERVACION"}));
        this.jcfiltrobuscar.setSelectedIndex(1);
        this.jPanel8.add(this.jcfiltrobuscar);

        this.txtobs.setPreferredSize(new Dimension(120, 20));
        this.jPanel8.add(this.txtobs);

        // Placeholder items; addItemClasificacion replaces them with SELECCIONA followed by name -
        // id entries.
        this.cmbCategoria.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        this.cmbCategoria.setPreferredSize(new Dimension(120, 20));
        this.jPanel8.add(this.cmbCategoria);

        GroupLayout jPanel1Layout = new GroupLayout(this.jPanel1);
        this.jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(this.chkCliente, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(this.txtCodCliente, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addGap(1, 1, 1)
                                .addComponent(this.btnVercli, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(this.txtCliNombre, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(this.jLabel25, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(this.txtDesdeFecha, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                .addGap(13, 13, 13)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(46, 46, 46)
                                                .addComponent(this.txtHastaFecha, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(this.jLabel24, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                                .addGap(15, 15, 15)
                                .addComponent(this.jButtonBuscar, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(183, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(this.jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGap(2, 2, 2)
                                                                .addComponent(this.jPanel2, GroupLayout.DEFAULT_SIZE, 521, Short.MAX_VALUE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        )
                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(this.txtobservacion)
                                                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(this.jScrollPane2)))
                                                                .addGap(1, 1, 1))
                                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                                .addComponent(this.jScrollPane1)
                                                                .addGap(3, 3, 3)))
                                                .addGap(1, 1, 1)
                                                .addComponent(this.jPanel6, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)))
                                .addGap(10, 10, 10))
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(3, 3, 3)
                                                .addComponent(this.chkCliente))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(4, 4, 4)
                                                .addComponent(this.txtCodCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(4, 4, 4)
                                                .addComponent(this.btnVercli, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(4, 4, 4)
                                                .addComponent(this.txtCliNombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(4, 4, 4)
                                                .addComponent(this.jLabel25, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(3, 3, 3)
                                                .addComponent(this.txtDesdeFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(4, 4, 4)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.txtHastaFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.jLabel24, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(this.jButtonBuscar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.jPanel8, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(this.jScrollPane1, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.txtobservacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(6, 6, 6)
                                                .addComponent(this.jScrollPane2, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.jPanel2, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.jPanel4, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(this.jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(11, 11, 11)
                                .addComponent(this.jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(5, 5, 5))
        );

        // Hidden until chkUltimoPago is ticked. The listener goes on the chooser's inner text
        // field because that field is the component holding keyboard focus; Enter moves focus to
        // the end date and reloads the list, and every key also passes to botonGen for F3 and F11.
        this.txtDesdeBloqueado.setVisible(false);
        ((JTextField)this.txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e){
                if(e.getKeyChar()=='\n'){
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
        });

        // Enter here reloads the list without moving focus.
        this.txtHastaBloqueado.setVisible(false);
        ((JTextField)this.txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e){
                if(e.getKeyChar()=='\n'){
                    busCuota();
                }
                botonGen(e);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // This size is overridden by the constructor's setBounds once initComponents returns.
        this.setSize(new Dimension(1324, 645));
        this.setLocationRelativeTo(null);
    }//GEN-END:initComponents

    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // When cobrarventa is 0 the start date becomes the first of the current month and the list
        // loads; when it is nonzero, the filters a caller set through the cobrarventa method are
        // left untouched and no load happens here.
        if(cobrarventa==0){
            // The current date text is split on "/" into day, month and year; rebuilding it with
            // "01/" in front of month and year turns, for example, day 15 of month 03 into day 01
            // of month 03 of the same year.
            String fec[] = ut.fechaActual().toString().trim().split("/");
            String fech = "01/"+fec[1]+"/"+fec[2];
            this.txtDesdeFecha.setDate(ut.stringData(fech));
            this.busCuota();
        }
    }//GEN-LAST:event_formWindowOpened

    /**
     * Clears the checks before disposing because modelo is static and would otherwise carry them
     * into the next dialog; windowClosed calls desmarcar again.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        desmarcar();
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCodClienteFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        this.txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void txtCodClienteKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        // On Enter an empty code or "0" counts as no client: a warning is shown and both fields
        // reset. Otherwise the code is looked up as a cédula; a result with cli_id above 0 fills
        // the name, anything else clears it and warns. Every key also reaches botonGen for F3 and
        // F11.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                Cliente_pinturaVO cliente = new Cliente_pinturaVO();
                cliente.setCli_cedula(txtCodCliente.getText());
                cliente = DAOCliente_pintura.buscarClienteReducido(cliente);

                if (cliente.getCli_id() > 0) {
                    this.txtCliNombre.setText(cliente.getCli_nombre());
                    if (cliente.getCli_cedula().trim().equals("1234567")) {
                    }
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                this.txtCliNombre.setText("");
            }
        }
        this.botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void btnVercliActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // The search dialog is modal, so show() blocks here until it closes.
        DlgBuscadorCientePintura buscacli = new DlgBuscadorCientePintura(this, true, "Busca Clientes");
        buscacli.setOrigen(2);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
    }//GEN-LAST:event_btnVercliKeyPressed

    private void chkClienteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        // Both branches reset the code to "0"; busCuota adds the cédula condition whenever the box
        // is ticked and the code text is non-empty, so a ticked box still holding "0" filters on
        // that literal value.
        if (this.chkCliente.isSelected()) {
            this.txtCodCliente.setEnabled(true);
            this.txtCodCliente.setText("0");
            this.btnVercli.setEnabled(true);
            this.txtCodCliente.requestFocus();
        } else {
            this.txtCodCliente.setEnabled(false);
            this.txtCodCliente.setText("0");
            this.txtCliNombre.setText("");
            this.btnVercli.setEnabled(false);
        }
    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * Maps a currency name to a code from 0 to 4; any other text yields 0, like GUARANIES, and
     * "DOLARES" for example gives 1. These codes differ from vep_moneda, where the query in
     * busCuota uses 1 for guaraníes and 2 for dollars.
     */
    public static int monedaString(String volver) {
        int moneda = 0;
        if (volver.equals("GUARANIES")) {
            moneda = 0;
        }
        if (volver.equals("DOLARES")) {
            moneda = 1;
        }
        if (volver.equals("REALES")) {
            moneda = 2;
        }
        if (volver.equals("PESOS")) {
            moneda = 3;
        }
        if (volver.equals("EUROS")) {
            moneda = 4;
        }
        return moneda;
    }

    /**
     * Walks the shared model from the last row down and clears column 13, SELECCIONAR, in every
     * model row, including rows the filter hides.
     */
    private void desmarcar() {
        for (int s = (modelo.getRowCount() - 1); s >= 0; s--) {
            modelo.setValueAt(false, s, 13);
        }
    }

    private void tabla_cabMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tabla_cabMouseClicked
        // A double-click acts for the user numbers listed and when rows exist: it shows the
        // selected sale's detail and observation, and a positive balance opens the collection form
        // below. The first click of a double-click already arrived with a click count of 1 and ran
        // the single-click branch. Exceptions, such as no selected row, are ignored.
        if(evt.getClickCount()==2 && (usuario == 66 || usuario == 139 || usuario == 153 || usuario == 1989) && this.tabla_cab.getRowCount()>0){
            try {
                String cod = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 0).toString().trim();
                String cliente = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 2).toString().trim();
                String obs = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 4);
                String saldo = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 15);
                // SALDO holds text formatted by ut.cambDecimal in busCuota, so ut.cambNumero turns
                // it back into a number before the comparison.
                double monto = ut.cambNumero(saldo);

                this.limpiardetalle();
                pasarPro(cod);
                this.txtobservacion.setText("OBSERVACION: "+obs);
                // A balance above 0 opens FormCobroClientePintura modally for the cédula in column
                // 2, with this dialog's user applied to it; after it closes the list is reloaded
                // so the balances reflect the database again, and the detail is cleared.
                if(monto>0){
                    FormCobroClientePintura dialog = new FormCobroClientePintura(null, true);
                    dialog.Login(usuario, true, null);
                    FormCobroClientePintura.permisosusuario(usuario);
                    dialog.pasarcliente(cliente);
                    dialog.setVisible(true);
                    busCuota();
                    limpiardetalle();
                }
            } catch (Exception e) {
            }
        }
        // Single click shows the detail lines and observation of the selected sale; clearing first
        // keeps lines of the previous sale out of the detail table.
        if(evt.getClickCount()==1 && this.tabla_cab.getRowCount()>0){
            try {
                String cod = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 0).toString().trim();
                String obs = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 4);
                limpiardetalle();
                pasarPro(cod);
                this.txtobservacion.setText("OBSERVACION: "+obs);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sums what is still owed on checked rows in PENDIENTE PAGO, over the rows the table shows:
     * each adds VENTA GS minus ENTREGA, and a dollar sale adds nothing because its VENTA GS is 0.
     * For example a row with 1000000 in guaraníes and 300000 delivered adds 700000. The result
     * goes into the MONTO PAGAR field.
     */
    public void actualizarTotal() {
        double totalcompra = 0;
        int cantidad = 0;
        for (int s = 0; s < this.tabla_cab.getRowCount(); s++) {
            // Column 13 holds a Boolean, as set by busCuota and the F1/F2 keys, so the cast
            // unboxes it.
            boolean estado = (boolean) this.tabla_cab.getValueAt(s, 13);
            if (estado && this.tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")) {
                double gs = ut.cambNumero(this.tabla_cab.getValueAt(s, 6).toString());
                totalcompra = totalcompra + gs - (gs > 0 ? ut.cambNumero(this.tabla_cab.getValueAt(s, 14).toString()) : 0);
                cantidad++;
            }
        }
        this.jTextField1.setText(ut.cambDecimal(totalcompra));
    }

    public void actualizarTotalContado() {
        double totalcompra = 0;
        int cantidad = 0;
        for (int s = 0; s < this.tabla_cab.getRowCount(); s++) {
            boolean estado = (boolean) this.tabla_cab.getValueAt(s, 13);            
            if (estado && this.tabla_cab.getValueAt(s, 12).toString().trim().equals("")) {
                totalcompra += ut.cambNumero(this.tabla_cab.getValueAt(s, 6).toString());
                cantidad++;
            }
        }
    }

    private void tabla_cabMouseEntered(MouseEvent evt) {//GEN-FIRST:event_tabla_cabMouseEntered

    }//GEN-LAST:event_tabla_cabMouseEntered

    private void txtCodClienteKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
        
    }//GEN-LAST:event_txtCodClienteKeyReleased

    /**
     * Reloads the list and then clears the detail table and observation, so no lines from an
     * earlier selection remain.
     */
    private void jButtonBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        this.busCuota();
        this.limpiardetalle();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Exports the list as the table currently shows it, under the dialog's title, when it has
     * rows.
     */
    private void btnImprimir1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        if(this.tabla_cab.getRowCount()>0){
            ut.exportarTablaAPDF(this.tabla_cab, this, "INFORME - VENTAS POR PINTURA");
        }
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void txtDias1FocusGained(FocusEvent evt) {

    }

    private void txtDias1KeyPressed(KeyEvent evt) {
    }

    private void chkUltimoPagoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if(chkUltimoPago.isSelected()){
            this.txtDesdeBloqueado.setVisible(true);
            this.txtHastaBloqueado.setVisible(true);
        }else{
            this.txtDesdeBloqueado.setVisible(false);
            this.txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // impresionDocumento reads the selected row, so a selection is required.
        if (this.tabla_cab.getSelectedRow() >= 0) {
            impresionDocumento();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * After the user confirms, reads the sale number (column 0), cédula (column 2) and client name
     * (column 3) from the selected row. TICKET reloads header and detail lines through the DAOs
     * and prints raw text through imprimir; NOTA passes the number, the names and the TIPO VENTA
     * column to impresionNota. Declining the prompt does nothing, and Integer.parseInt throws if
     * column 0 is not numeric.
     */
    private void impresionDocumento() {
        DialogoAviso ds = new DialogoAviso(this, true, "Desea imprimir nota de venta!!!");
        ds.show();

        if (ds.getReturnStatus() == DialogoAviso.RET_OK) {
            if (this.jCimpresion.getSelectedIndex() == 0) {
                String cod = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 0);
                String ruc = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 2);
                String cli = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 3);
                VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(Integer.parseInt(cod));
                List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(cod));
                imprimir(pintura, listado, ruc, cli);
            } else {                
                String cod = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 0);
                String ruc = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 2);
                String cli = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 3);
                String tipo_venta = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 11);
                impresionNota(Integer.parseInt(cod), ruc, cli, tipo_venta);
            }
        }
    }

    /**
     * Reads the detail lines joined with their products and turns each into six strings: code,
     * description, quantity, unit price, total and chasis text, then hands them with the header to
     * DAOVentapintura_det.imprimirnota. A query error is printed and the lines read before it are
     * still passed on.
     */
    public void impresionNota(int venta, String ruc, String cliente, String tipo_venta) {
        VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(venta);        
        List<String[]> listado = new ArrayList<String[]>();

        try {
            DB.conecta();
            String sql = "select * from ventapintura_det  LEFT JOIN productos_pintura ON prp_cod = vpd_id_pro where  vpd_venta=" + venta;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String codigo = DB.resultset.getString("vpd_codigopro");
                String descripcion = DB.resultset.getString("prp_descripcion");
                double cantidad = DB.resultset.getDouble("vpd_cantidad");
                double precio = DB.resultset.getDouble("vpd_precio");
                double total = DB.resultset.getDouble("vpd_monto");                
                String chasis = DB.resultset.getString("vpd_chasis");
                int pieza = DB.resultset.getInt("vpd_pieza");                            

                // A non-empty chasis gets the piece count on a second line, singular for 1 and
                // plural above: chasis X with pieza 3 becomes X, a newline and (3 PIEZAS). A null
                // or empty chasis is passed as it is.
                String cahasisconpieza = chasis;
                if(chasis != null && !chasis.isEmpty()){
                    String texto = pieza > 1 ? "PIEZAS" : "PIEZA";    
                    cahasisconpieza = chasis + "\n(" + pieza + " " + texto + ")";
                }
                String[] datos = {codigo, descripcion, ut.cambDecimal(cantidad), ut.cambDecimal(precio), ut.cambDecimal(total), cahasisconpieza};
                listado.add(datos);                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DAOVentapintura_det instanciaDAO = new DAOVentapintura_det();
        instanciaDAO.imprimirnota(listado, pintura, cliente, tipo_venta, 1);
    }

    /**
     * Builds a plain-text receipt line by line, each line ended by darEspacio, from the header,
     * the detail lines and the parameter message, then sends its bytes to the configured receipt
     * printer. Any exception while building or looking up is printed and nothing is sent.
     */
    private void imprimir(VentaPinturaCabVO pintura, List<VentaPinturaDetVO> listado, String ruc, String cliente) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            DAOCotizacion.consultar();
            ParametroVO para = ImprimirTicket.buscaPar();
            CalculoRuc cr = new CalculoRuc();
            int dv = cr.Pa_Calcular_Dv_11_A(pintura.getVep_cedula(), 11);

            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());            
            imp = imp.concat("FECHA Y HORA : " + pintura.getVep_fecha() + darEspacio());
            imp = imp.concat("NOMBRE : " + cliente + darEspacio());
            int contribuyente = 0;
            if (contribuyente > 0) {
                imp = imp.concat("RUC : " + ruc + " - " + dv + darEspacio());
            } else {
                imp = imp.concat("RUC : " + ruc + darEspacio());
            }

            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());            
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("CODIGO           DESCRIPCION    " + darEspacio());
            imp = imp.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());

            for (int i = 0; i < listado.size(); i++) {
                VentaPinturaDetVO getPro = listado.get(i);
                // Descriptions longer than 24 characters are cut to their first 24; the quantity,
                // unit price and line total follow on the next line.
                if (getPro.getVpd_detallepro().length() > 24) {
                    imp = imp.concat(ut.trim(getPro.getVpd_codigopro()) + " - " + getPro.getVpd_detallepro().substring(0, 24) + darEspacio());
                } else {
                    imp = imp.concat(ut.trim(getPro.getVpd_codigopro()) + " - " + getPro.getVpd_detallepro() + darEspacio());
                }
                imp = imp.concat(ut.cambDecimal(getPro.getVpd_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVpd_precio()) + "       " + ut.cambDecimal(getPro.getVpd_monto()) + darEspacio());
            }
            imp = imp.concat("----------------------------------------" + darEspacio());
            String moneda = "GUARANIES";
            // Only vep_moneda 2 is labelled DOLARES; any other value prints GUARANIES.
            if (pintura.getVep_moneda() == 2) {
                moneda = "DOLARES";
            }
            imp = imp.concat("TOTAL: " + ut.cambDecimal(pintura.getVep_total()) + " " + moneda + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            // The run of empty lines leaves blank space above the signature line.
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
            // Lists every print service with no flavor or attribute filter, so the name match
            // below is the sole selection.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes = imp.getBytes();
            // AUTOSENSE leaves the printer to interpret the raw bytes, which getBytes produces in
            // the platform default charset.
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;

            if (services.length > 0) {
                for (PrintService service : services) {
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    // Only the service name is upper-cased; the configured name is trimmed but
                    // keeps its case, so it must be stored in capitals to match. Each match
                    // overwrites job, so with several matches the last one is used.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }
                }
            }

            // No matching service shows a message naming the configured printer and prints
            // nothing.
            if (job == null) {
                JOptionPane.showMessageDialog(null, "Impresora " + pan.getPc_implegalRecibo() + " no encontrada!!!");
                return;
            }
            try {
                // A PrintException is written to the console only; the user sees no message.
                job.print(doc, null);
                System.out.println(doc);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String darEspacio() {
        return "\n";
    }

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // The reason must be non-null and longer than 5 characters after trimming, and a row must
        // be selected; otherwise nothing happens, which includes a cancelled prompt. Stock goes
        // back first, then the header is flagged deleted with user, PC, date and reason, then the
        // cash entries are flagged, and finally the list reloads.
        String motivoExo = JOptionPane.showInputDialog(null,"INGRESAR MOTIVO DE LA ANULACION");
        if(motivoExo != null && motivoExo.trim().length()>5 && this.tabla_cab.getSelectedRow()>=0){
            // The sale number comes from column 0 of the selected view row.
            String codigo = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 0).toString().trim();
            List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(codigo));
            
            for (int i = 0; i < listado.size(); i++) {
                VentaPinturaDetVO ventarepuesto_det = listado.get(i);
                Productos_pinturaVO productos = new Productos_pinturaVO();
                productos.setPrp_codigo(ventarepuesto_det.getVpd_codigopro());
                productos.setPrp_stock(ventarepuesto_det.getVpd_cantidad());
                // aumentaStock receives the product code with the sold quantity as the stock
                // value, once per detail line.
                DAOVentapintura_det.aumentaStock(productos);
            }
            VentaPinturaCabVO ventapintura_cab = new VentaPinturaCabVO();
            ventapintura_cab.setVep_codigo(Integer.parseInt(codigo));
            ventapintura_cab.setVep_borrado(1);
            ventapintura_cab.setVep_usuarioborrado(usuario);
            ventapintura_cab.setVep_pcborrado(ut.nombrePC());
            ventapintura_cab.setVep_fechasctborrado(ut.fechaActual());
            ventapintura_cab.setVep_motivoborrado(motivoExo.trim());
            // busCuota lists only vep_borrado = 0, so after the reload the voided sale no longer
            // appears.
            DAOVentapintura_cab.delete(ventapintura_cab);
            anular(Integer.parseInt(codigo), motivoExo);
            // doClick runs jButtonBuscarActionPerformed, reloading the list and clearing the
            // detail.
            this.jButtonBuscar.doClick();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Flags every entrasale_pintura row of the sale as deleted and stores the reason, doubling
     * single quotes so a reason such as it's wrong stays inside the SQL string literal.
     */
    private void anular(int venta, String motivoExo) {
        String sqlcaja = "UPDATE entrasale_pintura SET esp_motivoanulacion='"+motivoExo.replace("'", "''")+"', esp_borrado=1 WHERE esp_venta="+venta;
        ut.executeSQL(sqlcaja);
    }

    private void cmbTIPOFocusGained(FocusEvent evt) {

    }

    private void cmbTIPOFocusLost(FocusEvent evt) {
        
    }

    private void cmbTIPOActionPerformed(ActionEvent evt) {
        
    }

    private void cmbTIPOKeyPressed(KeyEvent evt) {
    }

    private void cmbTIPOKeyReleased(KeyEvent evt) {
    
    }

    /**
     * JComboBox sends one item event for the deselected and one for the selected item, so each
     * currency change reloads the list twice.
     */
    private void jComboBoxMoneda1ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jComboBoxMoneda1ItemStateChanged
        this.busCuota();
    }//GEN-LAST:event_jComboBoxMoneda1ItemStateChanged

    /**
     * As with the currency combo, one change reloads twice; the setSelectedIndex call in the
     * cobrarventa method also triggers these reloads before its dates are set.
     */
    private void cmbTIPOItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbTIPOItemStateChanged
        this.busCuota();
    }//GEN-LAST:event_cmbTIPOItemStateChanged

    /**
     * Runs on any table property change, recalculating the amount to pay each time; with CONTADO
     * chosen actualizarTotalContado runs too.
     */
    private void tabla_cabPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_tabla_cabPropertyChange
        actualizarTotal();        
        if (this.cmbTIPO.getSelectedIndex() == 1) {
            this.actualizarTotalContado();
        }
    }//GEN-LAST:event_tabla_cabPropertyChange

    private void tabla_cabKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tabla_cabKeyPressed
        // F1 clears and F2 sets SELECCIONAR on every model row, including rows the filter hides;
        // actualizarTotal and guardar walk only the visible rows, so hidden checked rows enter
        // neither the amount shown nor the payment.
        if (evt.getKeyCode() == KeyEvent.VK_F1) {// F1: deseleccionar todo
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(false, i, 13);
            }
            actualizarTotal();
            if (this.cmbTIPO.getSelectedIndex() == 1) {
                this.actualizarTotalContado();
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {// F2: seleccionar todo
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(true, i, 13);
            }
            actualizarTotal();
            this.actualizarTotalContado();
            if (this.cmbTIPO.getSelectedIndex() == 1) {
                this.actualizarTotalContado();
            }
        }
    }//GEN-LAST:event_tabla_cabKeyPressed

    /**
     * Window close path; the same clearing runs as with SALIR, since the model outlives this
     * dialog.
     */
    private void formWindowClosed(WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        desmarcar();
    }//GEN-LAST:event_formWindowClosed

    private void tablaMouseClicked(MouseEvent evt) {
        
    }

    private void tablaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
        }
        // Lets F3 and F11 work while the detail table has focus.
        this.botonGen(evt);
    }

    /**
     * Key release, for example after moving with the arrow keys, reloads the detail for the new
     * selection; errors such as no selected row are ignored.
     */
    private void tabla_cabKeyReleased(KeyEvent evt) {//GEN-FIRST:event_tabla_cabKeyReleased
        if(this.tabla_cab.getRowCount()>0){
            try {
                String cod = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 0).toString().trim();
                String obs = (String) this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 4);
                limpiardetalle();
                pasarPro(cod);
                this.txtobservacion.setText("OBSERVACION: "+obs);
            } catch (Exception e) {
            }
        }
    }//GEN-LAST:event_tabla_cabKeyReleased

    private void jPanel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jPanel1MouseClicked
        
    }//GEN-LAST:event_jPanel1MouseClicked

    private void btnliquidarcreditoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnliquidarcreditoActionPerformed        
        try {
            // The list is reloaded whether or not guardar finished, so sales already marked paid
            // before a failing expense insert show their new state.
            guardar();
        } catch (RuntimeException e) { // DAOGasto.alta no pudo guardar el gasto
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
        this.busCuota();
    }//GEN-LAST:event_btnliquidarcreditoActionPerformed

    private void btnpagareActionPerformed(ActionEvent evt) {
        // Works on a selected sale whose TIPO VENTA is CREDITO; any other selection or none does
        // nothing.
        if(this.tabla_cab.getSelectedRow()>=0 && this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 11).toString().trim().equals("CREDITO")){            
            String nro = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 0).toString();
            String fecha = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 1).toString();
            String cedula = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 2).toString();
            String cliente = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 3).toString();
            String guarani = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 6).toString();
            String moneda = this.tabla_cab.getValueAt(this.tabla_cab.getSelectedRow(), 7).toString();

            // A VENTA USD amount above 0 replaces the guaraní amount and sets the currency flag to
            // "1"; otherwise VENTA GS goes with "0". A dollar sale of 500 therefore passes its
            // formatted 500 and "1".
            if (ut.cambNumero(moneda) > 0) {
                guarani = moneda;
                moneda = "1";
            } else {
                moneda = "0";
            }
            EditarPagarePintura dialog = new EditarPagarePintura(this, true);
            // The data is handed over through the static pasar before the modal editor is shown,
            // so the editor has it when it opens.
            EditarPagarePintura.pasar(fecha, cedula, cliente, guarani, moneda, nro, usuario);
            dialog.setLocationRelativeTo(null);
            dialog.show();
        }
    }

    /**
     * Settles every visible checked row in PENDIENTE PAGO: its remaining amount, sale minus
     * ENTREGA, is added to the guaraní or dollar sum, since at most one of the two sale columns is
     * non-zero per row, and pagar marks the sale paid at once. After the loop each currency with a
     * sum above 0 optionally gets an expense and then an otros_ingresos row.
     */
    private void guardar() {
        double montos_gs = 0;
        double montos_us = 0;
        for (int s = 0; s < this.tabla_cab.getRowCount(); s++) {
            boolean estado = (boolean) this.tabla_cab.getValueAt(s, 13);
            System.out.println("estado->"+estado);
            if (estado && this.tabla_cab.getValueAt(s, 12).toString().trim().equals("PENDIENTE PAGO")) {
                // la entrega esta en la moneda de la venta: se descuenta solo de esa moneda
                double gs = ut.cambNumero(this.tabla_cab.getValueAt(s, 6).toString());
                double us = ut.cambNumero(this.tabla_cab.getValueAt(s, 7).toString());
                // A dollar row with VENTA USD 200 and ENTREGA 50 adds 150 to montos_us and 0 to
                // montos_gs, because gs is 0 and no entrega is subtracted from it.
                double montogs = gs - (gs > 0 ? ut.cambNumero(this.tabla_cab.getValueAt(s, 14).toString()) : 0);
                double montous = us - (us > 0 ? ut.cambNumero(this.tabla_cab.getValueAt(s, 14).toString()) : 0);
                montos_gs += montogs;
                montos_us += montous;

                // Each sale is marked paid inside the loop, before any expense or income is
                // written; if DAOGasto.alta later throws, these updates remain and the
                // otros_ingresos insert for that currency is not reached.
                pagar(Integer.parseInt(this.tabla_cab.getValueAt(s, 0).toString()));

            }
        }

        if (montos_gs > 0) {
            int cod_gasto_gs =0;
            if(jcgasto.isSelected()){
                GastoVO gasto = new GastoVO();
                // The expense code is the current highest plus one, read just before the insert.
                // Expense currency 1 goes with the guaraní sum, as oi_moneda 1 does in the income
                // row below.
                gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                gasto.setCaja(ut.nombrePC());
                gasto.setFecha(ut.fechaActual());
                gasto.setMonto(montos_gs);
                gasto.setMoneda(1);
                gasto.setUsuario(usuario);
                gasto.setFechacarga(ut.fechaActual());
                gasto.setMotivo("LIQUIDACION DE LOTE DE PINTURA VENDIDOS A CREDITOS A LA EMPRESA");
                gasto.setG_deposito(1);
                // The expense type code is the text before " - " in the selected item as
                // carTipogasto builds it; an item reading 12 - some description gives 12.
                String[] codgast = this.cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
                int t_gasto = Integer.parseInt(codgast[0]);
                gasto.setG_tipgasto(t_gasto);
                gasto.setValor(montos_gs);
                gasto.setIngresarencaja(0);                
                DAOGasto.alta(gasto);
                cod_gasto_gs  = gasto.getCodigo();
            }
            // The income row references the expense code through oi_operacion, or 0 when no
            // expense was generated.
            String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) "
                    + "values('0', 'LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA',"
                    + "to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy'), " + montos_gs + " , 58, 1, " + usuario + ", " + cod_gasto_gs + ", 0)";
            ut.executeSQL(sql);
        }
        // Same steps for the dollar sum, with expense currency 2 and oi_moneda 2.
        if (montos_us > 0) {
            int cod_gasto_us = 0;
            if(jcgasto.isSelected()){
                GastoVO gasto = new GastoVO();
                gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                gasto.setCaja(ut.nombrePC());
                gasto.setFecha(ut.fechaActual());
                gasto.setMonto(montos_us);
                gasto.setMoneda(2);
                gasto.setUsuario(usuario);
                gasto.setFechacarga(ut.fechaActual());
                gasto.setMotivo("LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA");
                gasto.setG_deposito(1);
                String[] codgast = this.cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
                int t_gasto = Integer.parseInt(codgast[0]);
                gasto.setG_tipgasto(t_gasto);
                gasto.setValor(montos_us);
                gasto.setIngresarencaja(0);                
                DAOGasto.alta(gasto);
                cod_gasto_us  = gasto.getCodigo();
            }
            String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) "
                    + "values('0', 'LIQUIDACION DE LOTE DE PINTURAS VENDIDOS A CREDITOS A LA EMPRESA',"
                    + "to_timestamp('" + ut.fechaActual() + "', 'dd/MM/yyyy'), " + montos_us + " , 58, 2, " + usuario + ", " + cod_gasto_us + ", 0)";
            ut.executeSQL(sql);
        }
    }

    public static void main(String args[]) {
        // Standalone launch without an owner; Login is never called, so usuario stays 0, and
        // closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                FormNewListadoVentaPintura dialog = new FormNewListadoVentaPintura(null, true);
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

    /**
     * Instance field initializers run after the JDialog constructor returns and before the
     * constructor body, so ut and modelodetalle already exist when initComponents and the table
     * setup run.
     */
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderMoroso mor = new RenderMoroso();
    private List<String[]> liss;
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    private double total;
    private double totaldolar;
    /**
     * Read from the database each time a dialog is created.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * 0 until Login runs; the double-click collection branch checks it, and expenses, incomes and
     * deletions record it.
     */
    private int usuario = 0;
    private UsuarioVO usu;    
    private String zona = "";    
    private TableModel modelodetalle = new TableModel();    
    /**
     * A nonzero value makes formWindowOpened skip its first-of-month load and makes busCuota skip
     * installing the filter header and sorter. Callers set it before the window opens; the
     * cobrarventa method does not change it.
     */
    public int cobrarventa=0;
    
    public static void permisosusuario(int usuario) {
        // Disables PAGAR for every user number except 1989; nothing here re-enables it, and it
        // acts on the button of the most recently created dialog.
        if(usuario != 1989) {
            btnliquidarcredito.setEnabled(false);
        }              
    }

    /**
     * Static, so every instance of this dialog shares one set of rows and checkboxes, which is why
     * desmarcar runs on exit and close. Its 17 columns line up with datos2 in busCuota, and the
     * code reads them by index: 0 sale number, 5 purchase, 6 and 7 amounts, 12 ESTADO, 13
     * SELECCIONAR, 14 ENTREGA, 15 SALDO.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]{}, new String[]{
        "NRO DE OPERACION", "FECHA", "CEDULA",
        "CLIENTE", "OBSERVACION", "COMPRA", "VENTA GS", "VENTA USD", "GANANCIA", "FACTURA", "USUARIO", "TIPO VENTA", "ESTADO",
        "SELECCIONAR", "ENTREGA", "SALDO", "CHASIS"}) {

        // Boolean for column 13 makes JTable render and edit it as a checkbox; every other column
        // is a string, already formatted by ut.cambDecimal where numeric.
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.Boolean.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
        };

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only SELECCIONAR can be edited; all other cells are read-only.
            if (column == 13) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Installs the shared model, sets widths for the first four columns and hides VENTA USD (7),
     * FACTURA (9) and CHASIS (16) through ut.ocultarColumna.
     */
    private void tabPopular() {
        this.tabla_cab.setModel(modelo);
        this.tabla_cab.setRowHeight(20);
        this.tabla_cab.getColumnModel().getColumn(0).setPreferredWidth(50);
        this.tabla_cab.getColumnModel().getColumn(1).setPreferredWidth(100);
        this.tabla_cab.getColumnModel().getColumn(2).setPreferredWidth(100);
        this.tabla_cab.getColumnModel().getColumn(3).setPreferredWidth(220);
        
        ut.ocultarColumna(tabla_cab, 7);
        ut.ocultarColumna(tabla_cab, 9);
        ut.ocultarColumna(tabla_cab, 16);
    }

    /**
     * Ten column names, matching the ten strings pasarPro adds for each line.
     */
    private void tablePopulaDetalle() {
        this.tabla.setModel(modelodetalle);
        String columnas[] = new String[]{
            "ID", "CODIGO", "DETALLE","CANTIDAD","COMPRA","PRECIO UNITARIO", "TOTAL","GANANCIA","MONEDA","CHASIS"};
        modelodetalle.setDataVector(null, columnas);
        this.tabla.getTableHeader().setReorderingAllowed(false);
        this.tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        this.tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        this.tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
        this.tabla.getColumnModel().getColumn(3).setPreferredWidth(80);
        this.tabla.getColumnModel().getColumn(4).setPreferredWidth(50);
        this.tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        this.tabla.getColumnModel().getColumn(6).setPreferredWidth(80);
    }

    @Override
    public void buscaCliente(String codigo) {
        // Trims the code into the field and focuses it, leaving the name for the Enter lookup in
        // txtCodClienteKeyPressed to fill.
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    private void busCuota() {
        // Removes from the end so the indices still to be removed stay valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Amounts are split by currency in SQL: vep_moneda 1 puts vep_total and vep_compra
            // into the guaraní columns, 2 into the dollar columns, and the other side gets 0.
            // ESTADO is PENDIENTE PAGO for credit sales not yet paid, and contado sales read
            // PAGADO.
            String sql = "SELECT vep_codigo AS nrodeoperacion,vep_empleado as completador, vep_fecha as fecha,\n" +
                        "vep_observacion ,vep_cedula as ced,trim(cli_nombre) as clientes, case when vep_tipo = 0 then 'CONTADO' else 'CREDITO' end as tipo,\n" +
                        " case when vep_tipo = 1 and vep_pagadocredito = 0 then 'PENDIENTE PAGO'   else 'PAGADO'  end as estado, \n" +
                        " case when vep_moneda = 1 then vep_total else 0 end as guaranies,\n" +
                        "  case when vep_moneda = 2 then vep_total else 0 end as dolares, \n" +
                        "  case when vep_moneda = 1 then vep_compra else 0 end as compraguaranies, \n" +
                        "  case when vep_moneda = 2 then vep_compra else 0 end as compradolares, \n" +
                        "   vep_factura as factura,us_login,vep_entrega as entrega,vep_total as total,cli_empresa,vep_chasis \n" +
                        "    FROM ventapintura_cab   \n" +
                        "    left join cliente_pintura on cli_cedula=vep_cedula   \n" +
                        "     left join usuario on us_nro=vep_usuario   \n" +
                        "     WHERE cli_cedula = vep_cedula and vep_borrado = 0 ";

            if(this.chkCliente.isSelected() && this.txtCodCliente.getText().length()>0) {
                // Single quotes in the code are doubled so the value stays inside the SQL literal.
                sql = sql.concat(" and cli_cedula ='"+this.txtCodCliente.getText().replace("'", "''")+"'");
            }

            if (this.jComboBoxMoneda1.getSelectedIndex()>0) {
                sql += " and vep_moneda = "+this.jComboBoxMoneda1.getSelectedIndex();
            }
            if (this.cmbTIPO.getSelectedIndex()>0) {
                if (this.cmbTIPO.getSelectedIndex() == 1) {
                    sql += " and vep_tipo = 0" ;
                } else {
                    sql += " and vep_tipo = 1" ;
                }
            }

            if (this.jcestado.getSelectedIndex()>0) {
                if (this.jcestado.getSelectedIndex() == 1) {
                    sql += " and vep_tipo = 1 and vep_pagadocredito = 0";
                } else {
                    sql += " and vep_pagadocredito = 1" ;
                }
            }

            if (this.jCtipocliente.getSelectedIndex()>0) {
                if (this.jCtipocliente.getSelectedIndex() == 1) {
                    sql += " and cli_empresa = 1";
                } else {
                    sql += " and cli_empresa = 0" ;
                }
            }
            // Category items read name - id; the id after the separator limits the list to sales
            // with at least one detail line whose product is in that category, so an item ending
            // in - 7 gives category 7.
            if (this.cmbCategoria.getSelectedIndex()>0) {
                String cod = this.cmbCategoria.getItemAt(this.cmbCategoria.getSelectedIndex());
                String[] c = cod.split(" - ");
                sql += " and vep_codigo in (SELECT vpd_venta from ventapintura_det, productos_pintura where prp_cod = vpd_id_pro AND prp_categoria="+Integer.parseInt(c[1])+")";
            }
            // CHASIS searches the detail-line chasis with LIKE, which is case-sensitive;
            // OBSERVACION searches the header with ILIKE, which ignores case.
            if (this.txtobs.getText().length()>0) {
                if (this.jcfiltrobuscar.getSelectedIndex() == 0) {
                    sql += " and vep_codigo in (SELECT vpd_venta from ventapintura_det where vpd_chasis like '%"+this.txtobs.getText().replace("'", "''")+"%')";
                } else {
                    sql += " and vep_observacion ILIKE '%" + this.txtobs.getText().replace("'", "''") + "%'";
                }
            }
            
            // vep_fecha is stored as text, so both sides go through to_date in day/month/year
            // order; BETWEEN includes both end dates. Either date left empty drops the date
            // condition.
            if (this.txtDesdeFecha.getDate() != null && this.txtHastaFecha.getDate() != null) {
                sql = sql.concat(" and (to_date(vep_fecha,'dd/MM/yyyy')  between to_date('"
                        + new SimpleDateFormat("dd/MM/yyyy").format(this.txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('"
                        + new SimpleDateFormat("dd/MM/yyyy").format(this.txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }

            sql += " order by vep_codigo desc";            
            System.out.println("SQL="+sql);
            DB.executeSQLQuery(sql);

            double opeguarani = 0;
            double opedolar = 0;
            double compraguarani = 0;
            double compradolar = 0;
            double ganancia = 0;
            int cantguarani = 0;
            int cantdolar = 0;
            double total_saldo = 0;

            liss = new ArrayList<>();
            while (DB.resultset.next()) {
                int nrodeoperacion = DB.resultset.getInt("nrodeoperacion");
                String fecha = DB.resultset.getString("fecha");
                String ced = DB.resultset.getString("ced");                
                String cliente = DB.resultset.getString("clientes");
                String obs = DB.resultset.getString("vep_observacion");
                String chasis = DB.resultset.getString("vep_chasis");
                double guaranies = DB.resultset.getDouble("guaranies");
                double dolares = DB.resultset.getDouble("dolares");
                // ganancia is reset for each row, so a sale in neither currency shows 0; a guaraní
                // sale of 500 bought for 350 shows 150. The per-currency counts rise only for
                // positive amounts.
                ganancia = 0;
                if(guaranies>0){
                    ganancia = DB.resultset.getDouble("guaranies")-DB.resultset.getDouble("compraguaranies");
                    cantguarani++;
                }
                if(dolares>0){
                    ganancia = DB.resultset.getDouble("dolares")-DB.resultset.getDouble("compradolares");
                    cantdolar++;
                }
                String factura = DB.resultset.getString("factura");
                double guaraniesc =DB.resultset.getDouble("compraguaranies");
                double dolaresc = DB.resultset.getDouble("compradolares");
                String usuario = DB.resultset.getString("us_login");
                String tipo = DB.resultset.getString("tipo");
                String estado = DB.resultset.getString("estado");
                double entrega = DB.resultset.getDouble("entrega");   
                // Balance is total minus what was delivered, in the sale's own currency; only
                // guaraní sales add to total_saldo, which feeds txtsaldogs.
                double saldo = DB.resultset.getDouble("total")-DB.resultset.getDouble("entrega");

                // datos keeps the first 13 values plus chasis for liss, while datos2 adds the
                // unticked SELECCIONAR box, ENTREGA and SALDO so its 17 entries line up with
                // modelo.
                String[] datos = {nrodeoperacion+"", fecha, ced, cliente, obs, ut.cambDecimal(guaraniesc+dolaresc), ut.cambDecimal(guaranies), ut.cambDecimal(dolares), ut.cambDecimal(ganancia), factura, usuario, tipo, estado, chasis};
                Object[] datos2 = {nrodeoperacion+"", fecha, ced, cliente, obs, ut.cambDecimal(guaraniesc+dolaresc), ut.cambDecimal(guaranies), ut.cambDecimal(dolares), ut.cambDecimal(ganancia), factura, usuario, tipo, estado, false, ut.cambDecimal(entrega), ut.cambDecimal(saldo), chasis};
                modelo.addRow(datos2);
                opeguarani += guaranies;
                opedolar += dolares;
                compraguarani += guaraniesc;
                compradolar += dolaresc;
                if (guaranies > 0) {
                    total_saldo += saldo;
                }
                liss.add(datos);
            }

            txtCantidadDolar.setText(cantdolar+"");
            txtVentaDolar.setText(ut.cambDecimal(opedolar));
            txtCompraDolar.setText(ut.cambDecimal(compradolar));
            // Profit labels come from the summed sale and purchase totals, not from the per-row
            // ganancia values.
            txtGananciaDolar.setText(ut.cambDecimal(opedolar-compradolar));

            txtCantidadGuaranies.setText(cantguarani+"");
            txtVentaGuaranies.setText(ut.cambDecimal(opeguarani));
            txtCompraGuaranies.setText(ut.cambDecimal(compraguarani));
            txtGananciaGuaranies.setText(ut.cambDecimal(opeguarani-compraguarani));

            txtsaldogs.setText(ut.cambDecimal(total_saldo));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // The filter header and sorter are installed again after each reload while cobrarventa is
        // 0.
        if(cobrarventa == 0){
            aplicarsorter();
        }
    }

    /**
     * Adds the TableRowFilterSupport filter header to tabla_cab, then sets a new TableRowSorter
     * whose every column compares with Comparador. The sorter listener calls calculoTabla on sort
     * and filter changes, so the total labels follow the rows left visible; each call replaces the
     * previous sorter.
     */
    public void aplicarsorter() {        
        JTable tb = TableRowFilterSupport.forTable(tabla_cab).searchable(true).useTableRenderers(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }    
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();                                   
            }
        });
        tb.setRowSorter(sorter);
    }

    /**
     * Recalculates the total labels from the rows the table shows, so they reflect the filter. A
     * row with VENTA GS above 0 counts as a guaraní sale and one with VENTA USD above 0 as a
     * dollar sale; both take the purchase from COMPRA (5) and the balance from SALDO (15). Visible
     * guaraní sales of 500 and 300 with purchases 350 and 200 show 800, 550 and a profit of 250.
     */
    private void calculoTabla() {
        int cantguarani = 0;
        int cantdolar = 0;

        double guaraniesA = 0;
        double dolaresA = 0;
        double com_guaraniesA = 0;
        double com_dolaresA = 0;
        double gan_guaraniesA = 0;
        double gan_dolaresA = 0;
        
        int columna_Gs = 6;
        int columna_US = 7;
        int columna_compra = 5;
        int columna_saldo = 15;
        
        double saldogs=0;
        double saldous=0;

        for (int i = 0; i < this.tabla_cab.getRowCount(); i++) {
            double gs = ut.cambNumero(this.tabla_cab.getValueAt(i, columna_Gs).toString());
            double us = ut.cambNumero(this.tabla_cab.getValueAt(i, columna_US).toString());
            if (gs > 0) {
                guaraniesA = guaraniesA + ut.cambNumero(this.tabla_cab.getValueAt(i, columna_Gs).toString());
                com_guaraniesA = com_guaraniesA + ut.cambNumero(this.tabla_cab.getValueAt(i, columna_compra).toString());
                saldogs += ut.cambNumero(this.tabla_cab.getValueAt(i, columna_saldo).toString());
                gan_guaraniesA = guaraniesA - com_guaraniesA;
                cantguarani++;
            }
            if (us > 0) {
                dolaresA = dolaresA + ut.cambNumero(this.tabla_cab.getValueAt(i, columna_US).toString());
                com_dolaresA = com_dolaresA + ut.cambNumero(this.tabla_cab.getValueAt(i, columna_compra).toString());
                saldous+=ut.cambNumero(this.tabla_cab.getValueAt(i, columna_saldo).toString());
                gan_dolaresA = dolaresA - com_dolaresA;
                cantdolar++;
            }
        }
        this.txtVentaGuaranies.setText(ut.cambDecimal(guaraniesA));
        this.txtVentaDolar.setText(ut.cambDecimal(dolaresA));

        this.txtCompraGuaranies.setText(ut.cambDecimal(com_guaraniesA));
        this.txtCompraDolar.setText(ut.cambDecimal(com_dolaresA));

        this.txtGananciaGuaranies.setText(ut.cambDecimal(gan_guaraniesA));
        this.txtGananciaDolar.setText(ut.cambDecimal(gan_dolaresA));

        this.txtCantidadDolar.setText(cantdolar+"");
        this.txtCantidadGuaranies.setText(cantguarani+"");

        this.txtsaldogs.setText(ut.cambDecimal(saldogs));
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Stores the user passed in by the caller; usuario gates the double-click collection and
        // is written into expenses, incomes and deletions.
        usu = usua;
        usuario = usuari;
    }

    /**
     * F3 opens the client search and F11 closes the dialog through their buttons, so the same
     * handlers run as with a click.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Counts, per client, the unpaid instalments whose due date is before today and writes each
     * count into cli_cantcuotasatrasadas, matching cédulas trimmed and upper-cased on both sides.
     * The updates are concatenated into one string and sent in a single ut.executeSQLB call after
     * the connection closes; clients without overdue instalments are not updated.
     */
    private void actualizaAtrazosClientes() {
        String sql = "";
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp('" + fecha + "', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ResultSet rs = ps.executeQuery();
            int i = 0;
            while (rs.next()) {
                sql = sql + "update clientes set cli_cantcuotasatrasadas = " + rs.getInt("num") + "  where trim(upper(cli_cedula)) = trim(upper('" + rs.getString("vcta_cliente") + "'));";
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
        System.out.println(sql);
        ut.executeSQLB(sql);
    }

    /**
     * Labels 1, 2 and 3 explicitly; every other value, 0 included, falls to the euro label.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if (aInt == 1) {
            volver = " (CUENTA EN GUARANIES)";
        } else if (aInt == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (aInt == 3) {
            volver = " (CUENTA EN REAL)";
        } else {
            volver = " (CUENTA EN EURO)";
        }

        return volver;
    }

    /**
     * Returns pro_moneda of the first product whose pro_codori equals the text, or 0 when none
     * matches or the query fails; quotes in the text are doubled.
     */
    public static int monedavehi(String text) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT pro_moneda FROM productos where pro_codori = '" + text.replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            System.out.println("monedavehi -> "+sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("pro_moneda");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Marks the sale paid and sets ENTREGA equal to the total, so the next reload shows it as
     * PAGADO with SALDO 0.
     */
    private void pagar(int venta) {
        try {
            String sql = "UPDATE ventapintura_cab SET vep_pagadocredito=1, vep_entrega = vep_total WHERE vep_codigo="+venta;            
            ut.executeSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one row per detail line of the sale without clearing the table, so callers run
     * limpiardetalle first. Line profit is monto minus compra: a line total of 150 bought for 100
     * shows 50.
     */
    void pasarPro(String cod) {
        List<VentaPinturaDetVO> listado = DAOVentapintura_det.listar(Integer.parseInt(cod));
        double total = 0;
        for (int i = 0; i < listado.size(); i++) {
            VentaPinturaDetVO pintura_det = listado.get(i);
            total += pintura_det.getVpd_monto();
            String[] datos = {pintura_det.getVpd_codigo() + "", pintura_det.getVpd_codigopro(), pintura_det.getVpd_detallepro(), ut.cambDecimal(pintura_det.getVpd_cantidad()), ut.cambDecimal(pintura_det.getVpd_compra()), ut.cambDecimal(pintura_det.getVpd_precio()), ut.cambDecimal(pintura_det.getVpd_monto()), ut.cambDecimal(pintura_det.getVpd_monto() - pintura_det.getVpd_compra()), pintura_det.getVpd_moneda(), pintura_det.getVpd_chasis()};
            modelodetalle.addRow(datos);
        }
    }

    /**
     * Removes row 0 until no rows remain, and clears the observation text shown above the detail.
     */
    private void limpiardetalle() {
        this.txtobservacion.setText("");
        while (tabla.getRowCount() > 0) {
            modelodetalle.removeRow(0);
        }
    }

    /**
     * Reloads the expense types as code - description items in code order and selects the one
     * whose code equals codigo; 0 or a code not found leaves index 0. With codes 10, 40 and 55 and
     * codigo 40, index 1 is chosen. With no active types, setSelectedIndex(0) throws and the error
     * dialog appears.
     */
    public void carTipogasto(int codigo) {
        this.cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("tg_codigo")) {
                        index = i;
                    }
                }
                i++;
            }
            this.cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

    /**
     * Presets the filters for one client's pending credit sales between two dates given as
     * dd/MM/yyyy text, locks the type and state combos, then reloads and clears the detail.
     * Changing cmbTIPO fires its item listener, so busCuota also runs before the dates are set;
     * the last call uses all the filters.
     */
    public void cobrarventa(String cedula, String nombre, String inicio, String fin) {
        this.chkCliente.setSelected(true);
        txtCodCliente.setText(cedula);
        txtCliNombre.setText(nombre);
        this.cmbTIPO.setSelectedIndex(2);
        this.cmbTIPO.setEnabled(false);
        this.jcestado.setSelectedIndex(1);
        this.jcestado.setEnabled(false);
        this.txtDesdeFecha.setDate(ut.stringData(inicio));
        this.txtHastaFecha.setDate(ut.stringData(fin));
        busCuota();
        limpiardetalle();
    }

    /**
     * Rebuilds the category combo with SELECCIONA at index 0 and then name - id for each
     * classification. A match's list position is shifted by one for the placeholder, so the third
     * classification becomes combo index 3; no match selects SELECCIONA, which busCuota ignores.
     */
    public void addItemClasificacion(int codigo) {
        this.cmbCategoria.removeAllItems();
        this.cmbCategoria.addItem("SELECCIONA");
        List<Clasificacion_pinturaVO> lista = DAOClasificacion_pintura.listarClasificacion_pintura();
        int mostrar = -1;
        for (int i = 0; i < lista.size(); i++) {
            Clasificacion_pinturaVO c = lista.get(i);
            if (codigo == c.getClp_id()) {
                mostrar = i;
            }
            this.cmbCategoria.addItem(c.getClp_nombre()+" - "+c.getClp_id());
        }
        if (mostrar >= 0) {
            this.cmbCategoria.setSelectedIndex(mostrar + 1);
        } else {
            this.cmbCategoria.setSelectedIndex(0);
        }
    }
}
