/*
 * Runs a paint-sale dialog. The user picks a client by cedula and can add a vehicle chassis.
 * Products are scanned or searched into a table, where quantities and prices can be adjusted
 * before the sale is saved. A product lookup fills shared static prices and costs, and adding a
 * line copies them into a table row whose hidden columns carry the purchase cost, product id and
 * production id. Saving writes the header, the detail lines, stock decrements, cash and payment
 * records, cheques and production sold flags in one transaction, and any exception rolls all of it
 * back. After a commit the sale number and client are kept in static fields, the form is reset,
 * and a ticket or a sale note is printed if the user asks for it.
 */
package formularios.Pinturas;

import CambioAceite.FIngresoMontoVenta;

import Controler.DAOChequereci;
import Controler.DAOCliente_pintura;
import Controler.DAOCotizacion;
import Controler.DAODeposito;
import Controler.DAOEntrasale;
import Controler.DAOMovimiento_stock;
import Controler.DAOPago_Venta_Global;
import Controler.DAOPanControl;
import Controler.DAOProductos_pintura;
import Controler.DAOVentapintura_cab;
import Controler.DAOVentapintura_det;
import Controler.DAOVentarepuesto_det;

import Model.ChequeVO;
import Model.Cliente_pinturaVO;
import Model.CotizacionVO;
import Model.EmpresaVO;
import Model.EntrasaleVO;
import Model.Pago_Venta_GlobalVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.Productos_pinturaVO;
import Model.UsuarioVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.InterfaceVentacred;
import Util.RenderGenerico;
import Util.ReportPagare;
import Util.TableModel;
import Util.utGen;

import View.FBuscaVehiculos;

import formularios.Repuestos.FormStockListaVentaRepuesto;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.jTextFieldDouble;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import utilidades.CalculoRuc;

/**
 * A modal JDialog that holds the whole sale workflow. Many widgets and price fields are static, so
 * other dialogs can push a client, product or chassis back in through the static methods. Each new
 * instance reassigns those static widgets, so static calls reach the widgets of the most recently
 * built instance. It also runs as a Runnable for the scrolling message, and Login supplies the
 * user id written to every saved record.
 */
public class FormVentaProPintura extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceVentacred, Runnable {

   /**
    * Backing model for tabla. Each row is one sale line held as strings, so every numeric cell is
    * parsed back with ut.cambNumero whenever totals are recomputed or the sale is saved.
    */
   private TableModel modelo = new TableModel();
   /**
    * Control-panel settings, loaded once when the dialog is constructed.
    */
   private PanControlVO conf = DAOPanControl.busca();
   /**
    * Thread running the message marquee. It is null when no marquee runs, and start and stop use
    * that as their guard.
    */
   Thread hilo;
   /**
    * Exchange-rate data; run reads the dolar buy and sell figures from it to build the scrolling
    * text.
    */
   CotizacionVO cot;
   /**
    * Code of the last committed sale. guardar sets it from the inserted header and iniciar puts it
    * back to 0.
    */
   int venta = 0;

   /**
    * Removes rows from the last index down to 0. Each removal then leaves the indices still to be
    * visited unchanged, whereas counting upward would skip every other row.
    */
   private void vaciaTabla() {
      for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
         modelo.removeRow(i);
      }
   }

   /**
    * Installs modelo with its eleven column names and replaces the placeholder model from
    * initComponents, so it must run after initComponents. Column positions are fixed: 0 code, 1
    * detail, 2 quantity, 3 unit price, 4 currency name, 5 line amount, 6 total purchase cost, 7
    * product id, 8 chassis, 9 production id, 10 piece count. btnAgregarActionPerformed,
    * actualizarTotal, guardar, cambiarPrecio and actualizarValor all address cells by these
    * numbers.
    */
   private void tablePopular() {
      tabla.setModel(modelo);

      String[] columnas = new String[]{"CODIGO", "DETALLE", "CANTIDAD", "PRECIO", "MONEDA", "MONTO", "PRECOM", "COD_PRO", "CHASIS", "IDPRODUCCION","PIEZA"};
      modelo.setDataVector(null, columnas);

      // One renderer for the Object class covers every column, because each cell holds a String.
      tabla.setDefaultRenderer(java.lang.Object.class, new RenderGenerico());

      tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
      tabla.getColumnModel().getColumn(1).setPreferredWidth(200);
      tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
      tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
      // The currency column only gets a preferred width of 0. Unlike columns 6, 7 and 9, it is not
      // passed to ocultarColumna.
      tabla.getColumnModel().getColumn(4).setPreferredWidth(0);
      tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
      tabla.getColumnModel().getColumn(6).setPreferredWidth(0);
      // Hidden columns keep their values in the model, so guardar can still read the cost, product
      // id and production id from them.
      ut.ocultarColumna(tabla, 6);
      ut.ocultarColumna(tabla, 7);
      ut.ocultarColumna(tabla, 9);
   }

   /**
    * Resets the whole sale: client, date, km fields, commission, notes, the product entry line and
    * every table row. Focus then returns to the cedula. It runs when the window opens, on F6
    * cancel and after each committed sale, so it also clears the sale number and the static
    * idProduccion.
    */
   private void iniciar() {
      txtCedula.setText("0");
      txtCliNombre.setText("");
      txtFecha.setText(ut.fechaActual());
      txtItems.setText("0");
      lbTotalguarani.setText("0,00");
      txtChasis.setText("");
      txtVehiculo.setText("");
      txtKmactualmotor.setText("0");
      txtKmactualcaja.setText("0");
      txtKmactualdiferencial.setText("0");
      txtKmproximomotor.setText("0");
      txtKmproximocaja.setText("0");
      txtKmproximodiferencial.setText("0");
      txtComision.setText("0,00");
      txtObservacion.setText("");
      txtobs.setText("");

      iniciarProducto();
      vaciaTabla();
      txtCedula.requestFocus();
      venta = 0;

      // Price list 3 (index 2) is the default, the same list buscarPro selects after every product
      // lookup.
      cmbPrecio.setSelectedIndex(2);
      jcmedida.setSelectedIndex(0);
      txtpieza.setText("0,00");
      idProduccion = 0;
      
      
   }

   /**
    * Clears only the product entry line, keeping the table and the client. The detail field is
    * locked again until buscarPro unlocks it for a product whose prp_inventario is not 0.
    */
   private void iniciarProducto() {
      txtDetallePro.setEnabled(false);
      txtDetallePro.setEditable(false);

      txtCodigoBarra.setText("");
      txtDetallePro.setText("");
      txtCantidad.setText("0,00");
      cmbPrecio.setSelectedIndex(2);
      txtMontoUnitario.setText("0,00");

      txtCodigoBarra.requestFocus();
      jcmedida.setSelectedIndex(0);
   }

   /**
    * Internal id of the product found by the last buscarPro. btnAgregar copies it into hidden
    * column 7, and guardar parses that with Integer.parseInt into vpd_id_pro.
    */
   static int cod_pro = 0;

   /**
    * Static entry point another dialog can use to set the client. It writes cedula and name
    * straight into the widgets and does no lookup of its own.
    */
   public static void buscaCliente(String codigo, String nombre) {
      txtCedula.setText(codigo);
      txtCliNombre.setText(nombre);
   }

   /**
    * Builds the widgets, then the table model, then the deposit list. carDeposito needs the
    * cmbDeposito created by initComponents. Field values are filled later by iniciar when the
    * window opens.
    */
   public FormVentaProPintura(java.awt.Frame parent, boolean modal) {
      super(parent, modal);
      initComponents();
      tablePopular();
      carDeposito();
   }

   /**
    * Creates and lays out every widget and binds each listener to its handler method. Most of the
    * creation sits inside a try because the MaskFormatter constructor declares a checked
    * ParseException. txtFecha uses the ##/##/#### mask that txtFechaFocusLost later parses as
    * dd/MM/yyyy.
    */
   @SuppressWarnings("unchecked")

   private void initComponents() {

      lbNumventa = new javax.swing.JLabel();
      jLabel2 = new javax.swing.JLabel();
      btnAnular = new javax.swing.JButton();
      jPanel2 = new javax.swing.JPanel();
      jLabel33 = new javax.swing.JLabel();
      txtKmactualdiferencial = new javax.swing.JTextField();
      txtKmactualcaja = new javax.swing.JTextField();
      jLabel36 = new javax.swing.JLabel();
      jLabel35 = new javax.swing.JLabel();
      txtKmactualmotor = new javax.swing.JTextField();
      jLabel1 = new javax.swing.JLabel();
      jLabel3 = new javax.swing.JLabel();
      jLabel4 = new javax.swing.JLabel();
      jPanel3 = new javax.swing.JPanel();
      jLabel40 = new javax.swing.JLabel();
      txtKmproximodiferencial = new javax.swing.JTextField();
      txtKmproximocaja = new javax.swing.JTextField();
      jLabel41 = new javax.swing.JLabel();
      jLabel42 = new javax.swing.JLabel();
      txtKmproximomotor = new javax.swing.JTextField();
      jLabel5 = new javax.swing.JLabel();
      jLabel7 = new javax.swing.JLabel();
      jLabel8 = new javax.swing.JLabel();
      txtComision = new javax.swing.JTextField();
      txtObservacion = new javax.swing.JTextField();
      jLabel43 = new javax.swing.JLabel();
      cmbDeposito = new javax.swing.JComboBox<>();
      txtCedula = new javax.swing.JTextField();
      btnVercli = new javax.swing.JButton();
      txtCliNombre = new javax.swing.JTextField();
      try {
         MaskFormatter mascara = new MaskFormatter("##/##/####");
         txtFecha = new javax.swing.JFormattedTextField(mascara);

         jLabel30 = new javax.swing.JLabel();
         txtCodigoBarra = new javax.swing.JTextField();

         txtDetallePro = new javax.swing.JTextField();
         txtCantidad = new javax.swing.JTextField();
         txtMontoUnitario = new javax.swing.JTextField();
         cmbPrecio = new javax.swing.JComboBox<>();
         jScrollPane1 = new javax.swing.JScrollPane();
         tabla = new javax.swing.JTable();
         txtItems = new javax.swing.JLabel();
         jLabel22 = new javax.swing.JLabel();
         lbTotalguarani = new javax.swing.JLabel();
         btnGuardar = new javax.swing.JButton();
         btnCancelar = new javax.swing.JButton();
         btnSalir = new javax.swing.JButton();
         btnReimprimir = new javax.swing.JButton();
         btnEliminar = new javax.swing.JButton();
         btnAgregar = new javax.swing.JButton();
         cmbMoneda = new javax.swing.JComboBox<>();
         jLabel34 = new javax.swing.JLabel();
         mensaje = new javax.swing.JLabel();
         jLabel9 = new javax.swing.JLabel();
         jButton1 = new javax.swing.JButton();
         cmbTIPO = new javax.swing.JComboBox<>();
         btncaja = new javax.swing.JButton();
         txtobs = new javax.swing.JTextField();
         jLabel10 = new javax.swing.JLabel();
         jSeparator1 = new javax.swing.JSeparator();
         jCimpresion = new javax.swing.JComboBox<>();
         txtChasis = new javax.swing.JTextField();
         jLabel6 = new javax.swing.JLabel();
         txtVehiculo = new javax.swing.JTextField();
         jButtonBuscar = new javax.swing.JButton();
         jcpagare = new javax.swing.JCheckBox();
         jcmedida = new javax.swing.JComboBox<>();
         jLabel11 = new javax.swing.JLabel();
         txtpieza = new javax.swing.jTextFieldDouble();

      lbNumventa.setBackground(new java.awt.Color(204, 204, 204));
      lbNumventa.setFont(new java.awt.Font("Tahoma", 1, 24));
      lbNumventa.setForeground(new java.awt.Color(0, 0, 102));
      lbNumventa.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      lbNumventa.setOpaque(true);

      jLabel2.setBackground(new java.awt.Color(51, 204, 0));
      jLabel2.setFont(new java.awt.Font("Tahoma", 0, 18));
      jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      jLabel2.setText("TICKET N°");
      jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
      jLabel2.setOpaque(true);

      btnAnular.setText("F7 ANULAR");

      jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "KM ACTUAL", 0, 0, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0)));

      jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel33.setText("DIFERENCIAL");

      txtKmactualdiferencial.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      txtKmactualdiferencial.setText("0");
      txtKmactualdiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtKmactualdiferencialFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtKmactualdiferencialFocusLost(evt);
         }
      });
      txtKmactualdiferencial.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            txtKmactualdiferencialActionPerformed(evt);
         }
      });
      txtKmactualdiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtKmactualdiferencialKeyPressed(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtKmactualdiferencialKeyTyped(evt);
         }
      });

      txtKmactualcaja.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      txtKmactualcaja.setText("0");
      txtKmactualcaja.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtKmactualcajaFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtKmactualcajaFocusLost(evt);
         }
      });
      txtKmactualcaja.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtKmactualcajaKeyPressed(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtKmactualcajaKeyTyped(evt);
         }
      });

      jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel36.setText("CAJA");

      jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel35.setText("MOTOR");

      txtKmactualmotor.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      txtKmactualmotor.setText("0");
      txtKmactualmotor.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtKmactualmotorFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtKmactualmotorFocusLost(evt);
         }
      });
      txtKmactualmotor.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            txtKmactualmotorActionPerformed(evt);
         }
      });
      txtKmactualmotor.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtKmactualmotorKeyPressed(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtKmactualmotorKeyTyped(evt);
         }
      });

      jLabel1.setText("Km");

      jLabel3.setText("Km");

      jLabel4.setText("Km");

      javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
      jPanel2.setLayout(jPanel2Layout);
      jPanel2Layout.setHorizontalGroup(
         jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
               .addGap(5, 5, 5)
               .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                  .addComponent(jLabel35, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addComponent(jLabel36, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addComponent(jLabel33, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
               .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
               .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                     .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(txtKmactualdiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel4))
                     .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addComponent(txtKmactualcaja, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3)))
                  .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                     .addComponent(txtKmactualmotor, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(jLabel1)))
               .addContainerGap(26, Short.MAX_VALUE))
      );
      jPanel2Layout.setVerticalGroup(
         jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
               .addGap(5, 5, 5)
               .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel35, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                     .addComponent(txtKmactualmotor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addComponent(jLabel1)))
               .addGap(6, 6, 6)
               .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel36, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                     .addComponent(txtKmactualcaja, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addComponent(jLabel3)))
               .addGap(6, 6, 6)
               .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel33, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                     .addComponent(txtKmactualdiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addComponent(jLabel4)))
               .addGap(10, 10, 10))
      );

      jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true), "PROXIMO CAMBIO DE ACEITE", 0, 0, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(255, 0, 0)));

      jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel40.setText("DIFERENCIAL");

      txtKmproximodiferencial.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      txtKmproximodiferencial.setText("0");
      txtKmproximodiferencial.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtKmproximodiferencialFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtKmproximodiferencialFocusLost(evt);
         }
      });
      txtKmproximodiferencial.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtKmproximodiferencialKeyTyped(evt);
         }
      });

      txtKmproximocaja.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      txtKmproximocaja.setText("0");
      txtKmproximocaja.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtKmproximocajaFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtKmproximocajaFocusLost(evt);
         }
      });
      txtKmproximocaja.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtKmproximocajaKeyPressed(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtKmproximocajaKeyTyped(evt);
         }
      });

      jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel41.setText("CAJA");

      jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel42.setText("MOTOR");

      txtKmproximomotor.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      txtKmproximomotor.setText("0");
      txtKmproximomotor.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtKmproximomotorFocusGained(evt);
         }
      });
      txtKmproximomotor.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            txtKmproximomotorActionPerformed(evt);
         }
      });
      txtKmproximomotor.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtKmproximomotorKeyPressed(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtKmproximomotorKeyTyped(evt);
         }
      });

      jLabel5.setText("Km");

      jLabel7.setText("Km");

      jLabel8.setText("Km");

      javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
      jPanel3.setLayout(jPanel3Layout);
      jPanel3Layout.setHorizontalGroup(
         jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
               .addGap(5, 5, 5)
               .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addGroup(jPanel3Layout.createSequentialGroup()
                     .addGap(1, 1, 1)
                     .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txtKmproximomotor, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addGroup(jPanel3Layout.createSequentialGroup()
                     .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(5, 5, 5)
                     .addComponent(txtKmproximocaja, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addGroup(jPanel3Layout.createSequentialGroup()
                     .addComponent(jLabel40, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(5, 5, 5)
                     .addComponent(txtKmproximodiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)))
               .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
               .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel7)
                  .addComponent(jLabel5)
                  .addComponent(jLabel8))
               .addContainerGap())
      );
      jPanel3Layout.setVerticalGroup(
         jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
               .addGap(5, 5, 5)
               .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel8)
                  .addGroup(jPanel3Layout.createSequentialGroup()
                     .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtKmproximomotor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                     .addGap(6, 6, 6)
                     .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                           .addComponent(txtKmproximocaja, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addComponent(jLabel7)))
                     .addGap(6, 6, 6)
                     .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel40, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                           .addComponent(txtKmproximodiferencial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addComponent(jLabel5)))))
               .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );

      txtComision.setText("0.00");
      txtComision.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtComisionFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtComisionFocusLost(evt);
         }
      });
      txtComision.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtComisionKeyPressed(evt);
         }

         public void keyReleased(java.awt.event.KeyEvent evt) {
            txtComisionKeyReleased(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtComisionKeyTyped(evt);
         }
      });

      jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel43.setText("COMISIÓN                OBSERVACIÓN     ");

      cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
         public void itemStateChanged(java.awt.event.ItemEvent evt) {
            cmbDepositoItemStateChanged(evt);
         }
      });
      cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            cmbDepositoActionPerformed(evt);
         }
      });
      cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbDepositoKeyPressed(evt);
         }
      });

      // DISPOSE_ON_CLOSE lets windowClosed fire, and formWindowClosed then stops the marquee
      // thread.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setTitle("VENTA PINTURA");
      addWindowListener(new java.awt.event.WindowAdapter() {
         public void windowClosed(java.awt.event.WindowEvent evt) {
            formWindowClosed(evt);
         }
         public void windowOpened(java.awt.event.WindowEvent evt) {
            formWindowOpened(evt);
         }
      });

      txtCedula.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
      txtCedula.setHorizontalAlignment(javax.swing.JTextField.CENTER);
      txtCedula.setText("0");
      txtCedula.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtCedulaFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtCedulaFocusLost(evt);
         }
      });
      txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtCedulaKeyPressed(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtCedulaKeyTyped(evt);
         }
      });

      btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
      btnVercli.setText("F2: VER");
      btnVercli.setPreferredSize(new java.awt.Dimension(69, 29));
      btnVercli.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnVercliActionPerformed(evt);
         }
      });
      btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            btnVercliKeyPressed(evt);
         }
      });

      // The name is read-only. Only a cedula lookup or buscaCliente fills it, and validaciones
      // rejects the sale while it is blank.
      txtCliNombre.setEditable(false);
      txtCliNombre.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
      txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtCliNombreKeyPressed(evt);
         }
      });

      } catch (Exception e) {
      }

      // The date is read-only, so it normally keeps the ut.fechaActual value set by iniciar. The
      // focus-lost check still guards its format.
      txtFecha.setEditable(false);
      txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
      txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent evt) {
            txtFechaFocusLost(evt);
         }
      });
      txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtFechaKeyPressed(evt);
         }
      });
      
      jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel30.setText("CEDULA DEL CLIENTE                                  NOMBRE Y APELLIDO                                                                                                                            FECHA");

      txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtCodigoBarraKeyPressed(evt);
         }
         public void keyReleased(java.awt.event.KeyEvent evt) {
            txtCodigoBarraKeyReleased(evt);
         }
      });

      txtDetallePro.setForeground(new java.awt.Color(0, 51, 0));
      txtDetallePro.setDisabledTextColor(new java.awt.Color(0, 0, 0));
      txtDetallePro.setEnabled(false);
      txtDetallePro.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            txtDetalleProActionPerformed(evt);
         }
      });

      txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      txtCantidad.setText("0,00");
      txtCantidad.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtCantidadFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtCantidadFocusLost(evt);
         }
      });
      txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtCantidadKeyPressed(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtCantidadKeyTyped(evt);
         }
      });

      txtMontoUnitario.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      txtMontoUnitario.setText("0,00");
      txtMontoUnitario.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtMontoUnitarioFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            txtMontoUnitarioFocusLost(evt);
         }
      });
      txtMontoUnitario.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtMontoUnitarioKeyPressed(evt);
         }
         public void keyReleased(java.awt.event.KeyEvent evt) {
            txtMontoUnitarioKeyReleased(evt);
         }
         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtMontoUnitarioKeyTyped(evt);
         }
      });

      cmbPrecio.setFont(new java.awt.Font("Tahoma", 0, 10));
      // Index 0, 1 and 2 select precio1, precio2 and precio3 in cmbPrecioItemStateChanged.
      cmbPrecio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"PRECIO 1 HVN", "PRECIO 2", "PRECIO 3" }));
      cmbPrecio.setSelectedIndex(2);
      cmbPrecio.addItemListener(new java.awt.event.ItemListener() {
         public void itemStateChanged(java.awt.event.ItemEvent evt) {
            cmbPrecioItemStateChanged(evt);
         }
      });
      cmbPrecio.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            cmbPrecioActionPerformed(evt);
         }
      });
      cmbPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbPrecioKeyPressed(evt);
         }
      });

      tabla.setFont(new java.awt.Font("Roboto", 0, 12));
      // Placeholder model; tablePopular replaces it right after initComponents returns.
      tabla.setModel(new javax.swing.table.DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
      // A double click is handled by tablaMouseClicked, which asks for a new unit price for the
      // clicked row.
      tabla.setToolTipText("Doble click para cambiar valor de la venta");
      tabla.getTableHeader().setReorderingAllowed(false);
      tabla.addMouseListener(new java.awt.event.MouseAdapter() {
         public void mouseClicked(java.awt.event.MouseEvent evt) {
            tablaMouseClicked(evt);
         }
      });
      tabla.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            tablaKeyPressed(evt);
         }
      });
      jScrollPane1.setViewportView(tabla);

      txtItems.setBackground(new java.awt.Color(153, 204, 255));
      txtItems.setFont(new java.awt.Font("Roboto", 0, 14));
      txtItems.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txtItems.setText("0");
      txtItems.setOpaque(true);

      jLabel22.setFont(new java.awt.Font("Roboto", 1, 14));
      jLabel22.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      jLabel22.setText("TOTAL ");

      lbTotalguarani.setBackground(new java.awt.Color(153, 204, 255));
      lbTotalguarani.setFont(new java.awt.Font("Roboto", 1, 18));
      lbTotalguarani.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbTotalguarani.setText("0,00");
      lbTotalguarani.setOpaque(true);

      btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11));
      btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
      btnGuardar.setText("F5 GUARDAR");
      btnGuardar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      btnGuardar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnGuardarActionPerformed(evt);
         }
      });

      btnCancelar.setFont(new java.awt.Font("Roboto", 0, 11));
      btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
      btnCancelar.setText("F6 CANCELAR");
      btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      btnCancelar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnCancelarActionPerformed(evt);
         }
      });

      btnSalir.setFont(new java.awt.Font("Roboto", 0, 11));
      btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
      btnSalir.setText("F11 SALIR");
      btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      btnSalir.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnSalirActionPerformed(evt);
         }
      });

      btnReimprimir.setFont(new java.awt.Font("Roboto", 0, 11));
      btnReimprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
      btnReimprimir.setText("F8 REIMPRIMIR");
      btnReimprimir.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      btnReimprimir.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnReimprimirActionPerformed(evt);
         }
      });

      btnEliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_eliminar4.png"))); // NOI18N
      btnEliminar.setBorder(null);
      btnEliminar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      btnEliminar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnEliminarActionPerformed(evt);
         }
      });

      btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_agregarfectivo.png"))); // NOI18N
      btnAgregar.setBorder(null);
      btnAgregar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
      btnAgregar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btnAgregarActionPerformed(evt);
         }
      });

      cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
      // Items follow the pattern 'code - NAME'. btnAgregar and cambiarPrecio split on ' - ' and
      // use the name part, and guardar saves the selected index plus 1 as vep_moneda.
      cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES"}));
      cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            cmbMonedaFocusGained(evt);
         }

         public void focusLost(java.awt.event.FocusEvent evt) {
            cmbMonedaFocusLost(evt);
         }
      });
      cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            cmbMonedaActionPerformed(evt);
         }
      });
      cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbMonedaKeyPressed(evt);
         }
         public void keyReleased(java.awt.event.KeyEvent evt) {
            cmbMonedaKeyReleased(evt);
         }
      });

      jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel34.setText("CODIGO DE BARRA - F3 BUSCAR                        DETALLE DEL PRODUCTO                                                  CANTIDAD                                                 PRECIO                  MONTO        ");

      mensaje.setFont(new java.awt.Font("Tahoma", 1, 11));
      mensaje.setForeground(new java.awt.Color(255, 0, 51));
      mensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

      jLabel9.setFont(new java.awt.Font("Roboto", 1, 14));
      jLabel9.setText("ITEM(S)");

      jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
      jButton1.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton1ActionPerformed(evt);
         }
      });

      cmbTIPO.setFont(new java.awt.Font("Roboto", 0, 10));
      // The selected index is saved as vep_tipo. 0 (CONTADO) goes through the payment dialog; 1
      // (CREDITO) saves with no cash or payment records.
      cmbTIPO.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"CONTADO", "CREDITO"}));
      cmbTIPO.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            cmbTIPOFocusGained(evt);
         }
         public void focusLost(java.awt.event.FocusEvent evt) {
            cmbTIPOFocusLost(evt);
         }
      });
      cmbTIPO.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            cmbTIPOActionPerformed(evt);
         }
      });
      cmbTIPO.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbTIPOKeyPressed(evt);
         }
         public void keyReleased(java.awt.event.KeyEvent evt) {
            cmbTIPOKeyReleased(evt);
         }
      });

      btncaja.setFont(new java.awt.Font("Roboto", 0, 11));
      btncaja.setText("CAJA");
      btncaja.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            btncajaActionPerformed(evt);
         }
      });

      jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel10.setText("OBSERVACION:");

      jCimpresion.setFont(new java.awt.Font("Roboto", 0, 10));
      // Index 0 prints the ticket through imprimir. Index 1, the default, prints the sale note
      // through impresionNota.
      jCimpresion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TICKET", "NOTA DE VENTA"}));
      jCimpresion.setSelectedIndex(1);

      txtChasis.setHorizontalAlignment(javax.swing.JTextField.LEFT);
      txtChasis.setText("0");
      txtChasis.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent evt) {
            txtChasisFocusGained(evt);
         }
         public void focusLost(java.awt.event.FocusEvent evt) {
            txtChasisFocusLost(evt);
         }
      });
      txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            txtChasisKeyPressed(evt);
         }

         public void keyTyped(java.awt.event.KeyEvent evt) {
            txtChasisKeyTyped(evt);
         }
      });

      jLabel6.setText("CHASIS                                                              DETALLE");

      txtVehiculo.setEditable(false);
      txtVehiculo.setHorizontalAlignment(javax.swing.JTextField.LEFT);
      txtVehiculo.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

      jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
      jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButtonBuscarActionPerformed(evt);
         }
      });
      jButtonBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            jButtonBuscarKeyPressed(evt);
         }
      });

      jcpagare.setFont(new java.awt.Font("Tahoma", 1, 11));
      // impresionNota reads this as the pagare flag 1 or 0. guardar ticks it again after each
      // print, so each sale starts with it selected.
      jcpagare.setSelected(true);
      jcpagare.setText("IMPRIMIR PAGARE");

      // Index 0 sells whole units. Index 1 switches to a quantity of 0,250 priced per unit from an
      // amount entered for 250 ml (see jcmedidaActionPerformed).
      jcmedida.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"UNIDAD", "250 ML"}));
      jcmedida.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            jcmedidaActionPerformed(evt);
         }
      });
      jcmedida.addKeyListener(new java.awt.event.KeyAdapter() {
         public void keyPressed(java.awt.event.KeyEvent evt) {
            jcmedidaKeyPressed(evt);
         }
      });

      jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel11.setText("PIEZA:");

      txtpieza.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
      txtpieza.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            txtpiezaActionPerformed(evt);
         }
      });

      javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addGap(10, 10, 10)
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(mensaje, javax.swing.GroupLayout.PREFERRED_SIZE, 1060, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addComponent(jLabel30, javax.swing.GroupLayout.PREFERRED_SIZE, 1000, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addGroup(layout.createSequentialGroup()
                     .addComponent(txtCedula, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(7, 7, 7)
                     .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(3, 3, 3)
                     .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 470, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(16, 16, 16)
                     .addComponent(txtFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(4, 4, 4)
                     .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addGroup(layout.createSequentialGroup()
                     .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 710, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createSequentialGroup()
                           .addComponent(txtChasis, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGap(10, 10, 10)
                           .addComponent(jButtonBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGap(10, 10, 10)
                           .addComponent(txtVehiculo, javax.swing.GroupLayout.PREFERRED_SIZE, 490, javax.swing.GroupLayout.PREFERRED_SIZE)))
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                           .addGap(20, 20, 20)
                           .addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                           .addComponent(txtpieza, javax.swing.GroupLayout.PREFERRED_SIZE, 173, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 1001, javax.swing.GroupLayout.PREFERRED_SIZE)))))
            .addGroup(layout.createSequentialGroup()
               .addContainerGap()
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                     .addGap(1, 1, 1)
                     .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(9, 9, 9)
                     .addComponent(txtobs, javax.swing.GroupLayout.PREFERRED_SIZE, 860, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addGroup(layout.createSequentialGroup()
                     .addGap(10, 10, 10)
                     .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(btncaja, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addComponent(cmbTIPO, javax.swing.GroupLayout.Alignment.LEADING, 0, 180, Short.MAX_VALUE)
                        .addComponent(jcpagare, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                     .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addGroup(layout.createSequentialGroup()
                           .addGap(140, 140, 140)
                           .addComponent(btnGuardar, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGap(9, 9, 9)
                           .addComponent(btnCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGap(8, 8, 8)
                           .addComponent(btnReimprimir)
                           .addGap(10, 10, 10)
                           .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                           .addGap(33, 33, 33)
                           .addComponent(jCimpresion, javax.swing.GroupLayout.PREFERRED_SIZE, 163, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                           .addComponent(jLabel9)
                           .addGap(2, 2, 2)
                           .addComponent(txtItems, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGap(0, 0, 0)
                           .addComponent(jLabel22, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGap(10, 10, 10)
                           .addComponent(lbTotalguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE))))
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                     .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 960, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btnEliminar, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                     .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                           .addComponent(jLabel34, javax.swing.GroupLayout.PREFERRED_SIZE, 961, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addGroup(layout.createSequentialGroup()
                              .addComponent(txtCodigoBarra, javax.swing.GroupLayout.PREFERRED_SIZE, 177, javax.swing.GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(txtDetallePro, javax.swing.GroupLayout.PREFERRED_SIZE, 276, javax.swing.GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(txtCantidad, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(jcmedida, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(cmbPrecio, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(txtMontoUnitario, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(9, 9, 9)
                        .addComponent(btnAgregar, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)))))
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addGap(9, 9, 9)
               .addComponent(mensaje, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
               .addGap(6, 6, 6)
               .addComponent(jLabel30)
               .addGap(6, 6, 6)
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(txtCedula, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addComponent(txtCliNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addComponent(txtFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
               .addGap(4, 4, 4)
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(txtChasis, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                           .addComponent(txtVehiculo, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addComponent(jLabel11, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addComponent(txtpieza, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))))
               .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel34)
                     .addGap(5, 5, 5)
                     .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(txtCodigoBarra, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jcmedida, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                           .addComponent(txtDetallePro, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                           .addComponent(txtCantidad, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(cmbPrecio, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(txtMontoUnitario, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
                  .addGroup(layout.createSequentialGroup()
                     .addGap(13, 13, 13)
                     .addComponent(btnAgregar, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
               .addGap(4, 4, 4)
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                     .addComponent(btnEliminar, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(167, 167, 167))
                  .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                     .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 203, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                     .addGap(4, 4, 4)
                     .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addComponent(txtobs, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
               .addGap(15, 15, 15)
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                     .addComponent(cmbTIPO, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addComponent(jCimpresion, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addComponent(txtItems, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addComponent(jLabel22, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addComponent(lbTotalguarani, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                  .addGroup(layout.createSequentialGroup()
                     .addGap(30, 30, 30)
                     .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(btnGuardar)
                        .addComponent(btnCancelar)
                        .addComponent(btnReimprimir)
                        .addComponent(btnSalir)))
                  .addGroup(layout.createSequentialGroup()
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                     .addComponent(jcpagare)
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addComponent(btncaja)))
               .addContainerGap(29, Short.MAX_VALUE))
      );

      // The fixed dialog size is centred on the screen, because setLocationRelativeTo gets null.
      setSize(new java.awt.Dimension(1047, 606));
      setLocationRelativeTo(null);
   }// </editor-fold>

   private void txtCedulaFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtCedulaFocusGained
      txtCedula.selectAll();
   }// GEN-LAST:event_txtCedulaFocusGained

   /**
    * On Enter, looks the client up by cedula and shows the name. If the returned client id is not
    * positive, the name is blanked and a warning appears. An empty or '0' cedula shows a message
    * and is reset to '0'. F3 opens the client search the same way the F2 button does.
    */
   private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCedulaKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

         if (txtCedula.getText().equals("") == false && ut.trim(txtCedula.getText()).equals("0") == false) {

            Cliente_pinturaVO cliente = new Cliente_pinturaVO();
            cliente.setCli_cedula(txtCedula.getText());
            cliente = DAOCliente_pintura.buscarClienteReducido(cliente);
            if (cliente.getCli_id() > 0) {
               txtCliNombre.setText(cliente.getCli_nombre());
               if (cliente.getCli_cedula().trim().equals("1000001")) {
               }
            } else {
               txtCliNombre.setText("");
               JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
            }

         } else {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
            txtCedula.setText("0");
            txtCliNombre.setText("");
         }
      }
      if (evt.getKeyCode() == KeyEvent.VK_F3) {
         btnVercli.doClick();
      }
      botonGen(evt);
   }// GEN-LAST:event_txtCedulaKeyPressed

   /**
    * ut.Alfanumerico filters each typed character of the cedula.
    */
   private void txtCedulaKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCedulaKeyTyped
      ut.Alfanumerico(evt);
   }// GEN-LAST:event_txtCedulaKeyTyped

   /**
    * Opens the modal client search with origin 0. This handler reads nothing back, so a chosen
    * client can only reach the form through the static members, for example buscaCliente.
    */
   private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnVercliActionPerformed

      // CLIENTES
      DlgBuscadorCientePintura buscacli = new DlgBuscadorCientePintura(this, true, "Busca Clientes");
      buscacli.setOrigen(0);
      buscacli.setVisible(true);

   }// GEN-LAST:event_btnVercliActionPerformed

   private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_btnVercliKeyPressed

      botonGen(evt);
   }// GEN-LAST:event_btnVercliKeyPressed

   private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCliNombreKeyPressed

      botonGen(evt);
   }// GEN-LAST:event_txtCliNombreKeyPressed

   /**
    * Expands a two-digit year. The text from position 6 on is trimmed, and if it has two digits
    * its value is added to 2000 and written back after the 'dd/MM/' prefix. The result is then
    * parsed strictly as dd/MM/yyyy. setLenient(false) makes impossible values such as day 31 in
    * month 02 fail, and any failure shows a message and restores the current date.
    */
   private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtFechaFocusLost
      String anho = txtFecha.getText().substring(6).trim();
      if (anho.length() == 2) {
         int anhos = Integer.parseInt(anho);
         int an = 2000 + anhos;
         txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
      }
      DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
      df.setLenient(false);
      try {
         df.parse(txtFecha.getText());
      } catch (Exception e) {
         JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
         txtFecha.setValue(ut.fechaActual());
      }
   }// GEN-LAST:event_txtFechaFocusLost

   private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtFechaKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

      }
      botonGen(evt);
   }// GEN-LAST:event_txtFechaKeyPressed

   /**
    * Copies the list price for the selected index from the static precio fields, which the last
    * buscarPro set, into the unit price. JComboBox fires this for both the deselected and the
    * newly selected item. Both calls write the same value, because the index is read from the
    * combo, not from the event.
    */
   private void cmbPrecioItemStateChanged(java.awt.event.ItemEvent evt) {// GEN-FIRST:event_cmbPrecioItemStateChanged
      if (cmbPrecio.getSelectedIndex() == 0) {
         txtMontoUnitario.setText(ut.cambDecimal(precio1));
      } else if (cmbPrecio.getSelectedIndex() == 1) {
         txtMontoUnitario.setText(ut.cambDecimal(precio2));
      } else {
         txtMontoUnitario.setText(ut.cambDecimal(precio3));
      }
   }// GEN-LAST:event_cmbPrecioItemStateChanged

   private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_cmbPrecioActionPerformed

   }// GEN-LAST:event_cmbPrecioActionPerformed

   /**
    * Enter moves to the unit price, the next step of the entry line.
    */
   private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbPrecioKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtMontoUnitario.requestFocus();
      }
      botonGen(evt);
   }// GEN-LAST:event_cmbPrecioKeyPressed

   /**
    * A double click on a row opens FIngresoMontoVenta and reads its static monto once the modal
    * dialog closes. A positive value replaces the unit price in column 3 and recomputes column 5
    * as quantity times price; for example, 2,00 at 30.000 gives 60.000. The cost in column 6 is
    * left unchanged. Zero or less leaves the row as it was. Any exception, such as no selected
    * row, is only printed.
    */
   private void tablaMouseClicked(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_tablaMouseClicked

      if (evt.getClickCount() == 2 && modelo.getRowCount() > 0) {
         try {
            String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
            String detalle = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
            String cantidad = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
            String precio = (String) tabla.getValueAt(tabla.getSelectedRow(), 3);
            String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 4);
            String monto = (String) tabla.getValueAt(tabla.getSelectedRow(), 5);
            String precom = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);

            FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
            dialog.setVisible(true);
            if (FIngresoMontoVenta.monto > 0) {

               tabla.setValueAt(ut.cambDecimal(FIngresoMontoVenta.monto), tabla.getSelectedRow(), 3);
               double total = ut.cambNumero(cantidad) * FIngresoMontoVenta.monto;
               tabla.setValueAt(ut.cambDecimal(total), tabla.getSelectedRow(), 5);
               actualizarTotal();
            }

         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }// GEN-LAST:event_tablaMouseClicked

   /**
    * Enter in the table sends focus back to the code field to scan the next product.
    */
   private void tablaKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_tablaKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtCodigoBarra.requestFocus();
      }

      botonGen(evt);
   }// GEN-LAST:event_tablaKeyPressed

   private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_cmbMonedaActionPerformed

   }// GEN-LAST:event_cmbMonedaActionPerformed

   private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_cmbMonedaFocusGained

   }// GEN-LAST:event_cmbMonedaFocusGained

   /**
    * Enter first converts every row to the selected currency, then re-enables and focuses the
    * cedula.
    */
   private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbMonedaKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         cambiarPrecio();
         txtCedula.setEnabled(true);
         txtCedula.requestFocus();
      }
      botonGen(evt);
   }// GEN-LAST:event_cmbMonedaKeyPressed

   private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnSalirActionPerformed
      dispose();
   }// GEN-LAST:event_btnSalirActionPerformed

   /**
    * F6 cancel discards the whole unsaved sale through iniciar; nothing has been written to the
    * database at this point.
    */
   private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnCancelarActionPerformed
      iniciar();
   }// GEN-LAST:event_btnCancelarActionPerformed

   private void txtKmactualmotorActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtKmactualmotorActionPerformed

   }// GEN-LAST:event_txtKmactualmotorActionPerformed

   private void txtKmproximomotorActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtKmproximomotorActionPerformed

   }// GEN-LAST:event_txtKmproximomotorActionPerformed

   private void txtKmactualdiferencialActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtKmactualdiferencialActionPerformed

   }// GEN-LAST:event_txtKmactualdiferencialActionPerformed

   private void txtKmactualmotorKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmactualmotorKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtKmactualmotorKeyTyped

   private void txtKmactualcajaKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmactualcajaKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtKmactualcajaKeyTyped

   private void txtKmactualdiferencialKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmactualdiferencialKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtKmactualdiferencialKeyTyped

   private void txtKmproximomotorKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmproximomotorKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtKmproximomotorKeyTyped

   private void txtKmproximocajaKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmproximocajaKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtKmproximocajaKeyTyped

   private void txtKmproximodiferencialKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmproximodiferencialKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtKmproximodiferencialKeyTyped

   /**
    * Enter walks the km fields in order: motor, caja, diferencial for the current km, then on to
    * the next-change fields in the same order.
    */
   private void txtKmactualmotorKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmactualmotorKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtKmactualcaja.requestFocus();
      }
      botonGen(evt);
   }// GEN-LAST:event_txtKmactualmotorKeyPressed

   private void txtKmactualcajaKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmactualcajaKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtKmactualdiferencial.requestFocus();
      }
      botonGen(evt);
   }// GEN-LAST:event_txtKmactualcajaKeyPressed

   private void txtKmactualdiferencialKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmactualdiferencialKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtKmproximomotor.requestFocus();
      }
      botonGen(evt);
   }// GEN-LAST:event_txtKmactualdiferencialKeyPressed

   private void txtKmproximomotorKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmproximomotorKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtKmproximocaja.requestFocus();
      }
      botonGen(evt);
   }// GEN-LAST:event_txtKmproximomotorKeyPressed

   private void txtKmproximocajaKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtKmproximocajaKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtKmproximodiferencial.requestFocus();
      }
      botonGen(evt);
   }// GEN-LAST:event_txtKmproximocajaKeyPressed

   /**
    * Production-record id chosen during the last buscarPro, or 0 when the product has no unsold
    * production or none was picked. btnAgregar stores it in column 9, and guardar marks every
    * nonzero one as sold.
    */
   public static int idProduccion = 0;

   /**
    * On Enter the code is trimmed and any apostrophe becomes '-'. A leading '+', '-' or '*' turns
    * the entry into a command on the selected row, with the rest as the number; for example, '+3'
    * adds 3 units. Because the replacement runs before this check, a code that starts with an
    * apostrophe is read as '-'. Any other text is looked up as a product code. F3 opens the stock
    * list.
    */
   private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCodigoBarraKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtCodigoBarra.setText(txtCodigoBarra.getText().trim().replace("'", "-"));
         String valor = "";
         if (txtCodigoBarra.getText().equals("") == false) {
            valor = txtCodigoBarra.getText().substring(0, 1);
            if (valor.equals("+") || valor.equals("-") || valor.equals("*")) {

               actualizarValor(valor);
            } else {

               buscarPro(txtCodigoBarra.getText());
            }
         }

      }
      if (evt.getKeyCode() == KeyEvent.VK_F3) {
         FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true, 0);
         dialog.setVisible(true);
      }
   }// GEN-LAST:event_txtCodigoBarraKeyPressed

   /**
    * The three list prices of the last product found, which cmbPrecioItemStateChanged reads. Each
    * lookup resets them to 0, so a failed lookup does not leave the previous product's prices
    * behind.
    */
   public static double precio1 = 0;
   public static double precio2 = 0;
   public static double precio3 = 0;
   /**
    * Unit purchase cost of the last product, or the cost taken from the chosen production record.
    * btnAgregar multiplies it by the quantity to fill column 6.
    */
   public static double preciocompra = 0;
   /**
    * Sum of column 6, recomputed by actualizarTotal and saved by guardar as vep_compra.
    */
   public static double totalcompra = 0;
   /**
    * Product record loaded by the last buscarPro; only its code, prices, cost, description and
    * prp_inventario are read here.
    */
   public static Productos_pinturaVO producto;

   /**
    * Static, so search dialogs can call it with a chosen code. It first checks for unsold
    * production of that code. If any exists, the user picks a record: its compra text becomes the
    * cost and its id becomes idProduccion, while a null compra (nothing chosen) leaves both at 0.
    * It then loads the product and fills prices and cost for the selected currency. Finally it
    * shows the detail with quantity 1 and list price 3 and moves focus on. If the id is not above
    * 0, it shows 'not found' instead.
    */
   public static void buscarPro(String produ) {
      txtCodigoBarra.setText(produ);
      double monto=0;
      idProduccion = 0;
      if (buscarProduccion(produ) == true) {
         FormBuscadorProducionVenta venta = new FormBuscadorProducionVenta(null, true, 0);
         venta.buscar(produ);
         venta.setVisible(true);
          if(venta.getCompra()!=null){
          monto=ut.cambNumero(venta.getCompra());
          
           System.out.println("venta.getIdProduccion()"+venta.getIdProduccion());
              idProduccion=venta.getIdProduccion();
          }else{
              monto=0;
              idProduccion=0;
          }

      }
      System.out.println("id produccion "+idProduccion);
      producto = DAOProductos_pintura.buscaProductos_Pintura(produ);
      precio1 = 0;
      precio2 = 0;
      precio3 = 0;
      if (producto.getPrp_cod() > 0) {

         // Index 0 is the only item in the currency combo. For any other index, every price and
         // the cost pass through ut.aCambioDivCOMPRA with factor 1.
         if (cmbMoneda.getSelectedIndex() == 0) {
            precio1 = producto.getPrp_venta1();
            precio2 = producto.getPrp_venta2();
            precio3 = producto.getPrp_venta3();
            // A monto of 0 means no production cost was taken, so the product's own purchase price
            // is used.
            if(monto==0){
            preciocompra = producto.getPrp_compra();
            }else{
              preciocompra = monto;  
            }
         } else {
             
            precio1 = ut.aCambioDivCOMPRA(producto.getPrp_venta1(),1);
            precio2 = ut.aCambioDivCOMPRA(producto.getPrp_venta2(),1);
            precio3 = ut.aCambioDivCOMPRA(producto.getPrp_venta3(),1);
            if(monto==0){
            preciocompra = ut.aCambioDivCOMPRA(producto.getPrp_compra(),1);
            }else{
              preciocompra = ut.aCambioDivCOMPRA(monto,1);  
            }
         }

         cod_pro = producto.getPrp_cod();
         txtDetallePro.setText(producto.getPrp_descripcion());
         // The prices are assigned before this line, so if the index changes, the item listener
         // writes the new price 3. The explicit setText below covers the case where index 2 was
         // already selected and no item event fires.
         cmbPrecio.setSelectedIndex(2);
         txtMontoUnitario.setText(ut.cambDecimal(precio3));
         txtCantidad.setText("1");

         // A prp_inventario of 0 keeps the detail locked and jumps to quantity. Any other value
         // lets the user edit the description first, and Enter there moves on to quantity.
         if (producto.getPrp_inventario() == 0) {
            txtDetallePro.setEnabled(false);
            txtDetallePro.setEditable(false);
            txtCantidad.requestFocus();
         } else {
            txtDetallePro.setEnabled(true);
            txtDetallePro.setEditable(true);
            txtDetallePro.requestFocus();
         }
      } else {
         JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
         txtCodigoBarra.requestFocus();
      }

   }
   
   /**
    * Returns true when at least one produccion_cab row for this product code is neither sold nor
    * deleted. The code is bound as a parameter. An empty result returns false, and so does any
    * exception, including a failed connection, so a lookup error skips production selection
    * without a message. Records marked sold by actualizarEstadoProduccion are no longer offered.
    */
   public static boolean buscarProduccion(String barra){
        String sql = "SELECT pcab_id FROM public.produccion_cab WHERE pcab_codproducto=? AND pcab_vendido=0 AND pcab_borrado=0";

        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, barra);
            ResultSet rs  = ps.executeQuery();
           if(rs.next()){
              return true;
           }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
       return false; 
    }

   /**
    * Selecting the whole text lets a typed quantity replace the current one at once.
    */
   private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtCantidadFocusGained
      txtCantidad.selectAll();
   }// GEN-LAST:event_txtCantidadFocusGained

   // stock
   private double saberStock() {
      // Returns the stock left after the lines already in the table, or 0 when that cannot cover
      // the quantity being added. It first sums the quantities of every row with the same code.
      // With stock 10 and rows of 3 and 1, sobra is 6: adding 6 returns 6, while adding 7 shows
      // the warning, focuses quantity and returns 0. btnAgregar adds the line only when the result
      // is above 0.
      double volver = 0;
      int count = 0;
      String codigopro = txtCodigoBarra.getText().trim();
      double montoactual = 0;
      for (int s = 0; s < tabla.getRowCount(); s++) {

         String cod = tabla.getValueAt(s, 0).toString().trim();
         if (codigopro.equals(cod)) {
            montoactual += ut.cambNumero(tabla.getValueAt(s, 2).toString());
            count++;
         }
      }

      double stock = DAOProductos_pintura.stock(codigopro);
      double cantidad = ut.cambNumero(txtCantidad.getText());

      double sobra = stock - montoactual;

      if (sobra < cantidad) {
         JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");
         txtCantidad.requestFocus();
      } else {
         volver = sobra;
      }

      return volver;
   }

   /**
    * Adds the entry line to the table when the quantity is positive and saberStock allows it;
    * otherwise the line stays for correction. The row stores quantity times price as the amount
    * and quantity times preciocompra as the cost. For example, 2 units at 45.000 with a cost of
    * 30.000 give 90.000 and 60.000. The product id, chassis, production id and piece text go into
    * the trailing columns.
    */
   private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnAgregarActionPerformed
      int sumaritem = 0;
      double cantidad = ut.cambNumero(txtCantidad.getText());
      if (cantidad > 0) {

         String codigopro = txtCodigoBarra.getText().trim();
         String detalle = txtDetallePro.getText().trim();
         double precio = ut.cambNumero(txtMontoUnitario.getText());
         // The name part after ' - ' goes into the currency column, which cambiarPrecio compares
         // against 'GUARANIES' and 'DOLARES'.
         String moneda[] = cmbMoneda.getSelectedItem().toString().split(" - ");
         // busco stock

         if (saberStock() > 0) {
            int bandera = 0;
            for (int s = 0; s < tabla.getRowCount(); s++) {
               // agarro el valor y comparo
               String cod = tabla.getValueAt(s, 0).toString().trim();
               if (codigopro.equals(cod) && sumaritem == 1) {
                  bandera = 1;
                  double montoactual = ut.cambNumero(tabla.getValueAt(s, 2).toString()) + cantidad;
                  tabla.setValueAt(ut.cambDecimal(montoactual), s, 2);
                  tabla.setValueAt(ut.cambDecimal(precio), s, 3);
                  tabla.setValueAt(ut.cambDecimal(montoactual * precio), s, 5);
                  tabla.setValueAt(ut.cambDecimal(montoactual * preciocompra), s, 6);
                  tabla.setValueAt(String.valueOf(idProduccion), s, 9);

               }
            }
            if (bandera == 0) {
               // Values follow the column order set in tablePopular. The chassis and piece text
               // are taken as typed, and the production id is the one left by the last buscarPro.
               String datos[] = new String[]{codigopro, detalle, ut.cambDecimal(cantidad), ut.cambDecimal(precio), moneda[1], ut.cambDecimal(cantidad * precio), ut.cambDecimal(cantidad * preciocompra), cod_pro+"", txtChasis.getText(),idProduccion+"",txtpieza.getText()};
               modelo.addRow(datos);
            }

            // Totals are refreshed before the entry line is cleared, so totalcompra already
            // includes the new row.
            actualizarTotal();
            iniciarProducto();
         }

      } else {
         JOptionPane.showMessageDialog(null, "Cantidad debe ser mayor a 0");
         txtCantidad.requestFocus();
      }

   }// GEN-LAST:event_btnAgregarActionPerformed

   /**
    * Enter moves from quantity to the measure combo, whose own Enter handling decides between the
    * price field and adding the line.
    */
   private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCantidadKeyPressed
      if(evt.getKeyCode()==KeyEvent.VK_ENTER){
       jcmedida.requestFocus();
      }
       
      
   }// GEN-LAST:event_txtCantidadKeyPressed

   private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCantidadKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtCantidadKeyTyped

   /**
    * Enter in the unit price adds the line, so the full keyboard path is code, quantity, measure,
    * price list, price, Enter.
    */
   private void txtMontoUnitarioKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtMontoUnitarioKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         btnAgregar.doClick();
      }
   }// GEN-LAST:event_txtMontoUnitarioKeyPressed

   private void txtMontoUnitarioKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtMontoUnitarioKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtMontoUnitarioKeyTyped

   /**
    * Empty text becomes 0,00. Any other text is parsed and re-formatted, so later ut.cambNumero
    * reads get the canonical form.
    */
   private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtCantidadFocusLost
      if (txtCantidad.getText().length() == 0) {
         txtCantidad.setText("0,00");
      } else {
         txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
      }
   }// GEN-LAST:event_txtCantidadFocusLost

   /**
    * Normalises the unit price the same way as the quantity before btnAgregar parses it.
    */
   private void txtMontoUnitarioFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtMontoUnitarioFocusLost
      if (txtMontoUnitario.getText().length() == 0) {
         txtMontoUnitario.setText("0,00");
      } else {
         txtMontoUnitario.setText(ut.cambDecimal(ut.cambNumero(txtMontoUnitario.getText())));
      }
   }// GEN-LAST:event_txtMontoUnitarioFocusLost

   /**
    * Normalises the value with cambDecimal2 and, when it is above 0, proposes the next motor
    * change 5000 km later; for example, 120.000 gives 125.000. A value of 0 leaves the next-change
    * field alone.
    */
   private void txtKmactualmotorFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmactualmotorFocusLost
      if (txtKmactualmotor.getText().length() == 0) {
         txtKmactualmotor.setText("0,00");
      } else {
         txtKmactualmotor.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualmotor.getText())));
         if (ut.cambNumero(txtKmactualmotor.getText()) > 0) {
            double km = ut.cambNumero(txtKmactualmotor.getText()) + 5000;
            txtKmproximomotor.setText(ut.cambDecimal2(km));
         }
      }
   }// GEN-LAST:event_txtKmactualmotorFocusLost

   /**
    * Same as for the motor, but the gearbox interval is 10000 km; for example, 80.000 proposes
    * 90.000.
    */
   private void txtKmactualcajaFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmactualcajaFocusLost
      if (txtKmactualcaja.getText().length() == 0) {
         txtKmactualcaja.setText("0,00");
      } else {
         txtKmactualcaja.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualcaja.getText())));
         if (ut.cambNumero(txtKmactualcaja.getText()) > 0) {
            double km = ut.cambNumero(txtKmactualcaja.getText()) + 10000;
            txtKmproximocaja.setText(ut.cambDecimal2(km));
         }
      }
   }// GEN-LAST:event_txtKmactualcajaFocusLost

   /**
    * The differential also uses a 10000 km interval, and only a positive current value overwrites
    * the proposed next change.
    */
   private void txtKmactualdiferencialFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmactualdiferencialFocusLost
      if (txtKmactualdiferencial.getText().length() == 0) {
         txtKmactualdiferencial.setText("0,00");
      } else {
         txtKmactualdiferencial.setText(ut.cambDecimal2(ut.cambNumero(txtKmactualdiferencial.getText())));
         if (ut.cambNumero(txtKmactualdiferencial.getText()) > 0) {
            double km = ut.cambNumero(txtKmactualdiferencial.getText()) + 10000;
            txtKmproximodiferencial.setText(ut.cambDecimal2(km));
         }
      }
   }// GEN-LAST:event_txtKmactualdiferencialFocusLost

   private void txtKmactualmotorFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmactualmotorFocusGained
      txtKmactualmotor.selectAll();
   }// GEN-LAST:event_txtKmactualmotorFocusGained

   private void txtKmactualcajaFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmactualcajaFocusGained
      txtKmactualcaja.selectAll();
   }// GEN-LAST:event_txtKmactualcajaFocusGained

   private void txtKmactualdiferencialFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmactualdiferencialFocusGained
      txtKmactualdiferencial.selectAll();
   }// GEN-LAST:event_txtKmactualdiferencialFocusGained

   private void txtKmproximomotorFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmproximomotorFocusGained
      txtKmproximomotor.selectAll();
   }// GEN-LAST:event_txtKmproximomotorFocusGained

   private void txtKmproximocajaFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmproximocajaFocusLost
      txtKmproximocaja.selectAll();
   }// GEN-LAST:event_txtKmproximocajaFocusLost

   private void txtKmproximodiferencialFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmproximodiferencialFocusLost
      txtKmproximodiferencial.selectAll();
   }// GEN-LAST:event_txtKmproximodiferencialFocusLost

   private void txtKmproximocajaFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmproximocajaFocusGained
      txtKmproximocaja.selectAll();
   }// GEN-LAST:event_txtKmproximocajaFocusGained

   private void txtKmproximodiferencialFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtKmproximodiferencialFocusGained
      txtKmproximodiferencial.selectAll();
   }// GEN-LAST:event_txtKmproximodiferencialFocusGained

   /**
    * Opening the window runs iniciar, so the date, defaults and an empty table are set every time
    * the dialog appears.
    */
   private void formWindowOpened(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_formWindowOpened
      iniciar();
   }// GEN-LAST:event_formWindowOpened

   /**
    * Sums the amounts (column 5), quantities (column 2) and costs (column 6) over every row.
    * txtItems shows the summed quantity, not the row count, so rows of 1,00 and 0,250 show 1,25.
    * totalcompra is static and guardar saves it as the sale cost, so this must run after every row
    * change.
    */
   private void actualizarTotal() {
      double montoactual = 0;
      double cantidad = 0;
      totalcompra = 0;
      for (int s = 0; s < tabla.getRowCount(); s++) {
         montoactual += ut.cambNumero(tabla.getValueAt(s, 5).toString());
         cantidad += ut.cambNumero(tabla.getValueAt(s, 2).toString());
         totalcompra += ut.cambNumero(tabla.getValueAt(s, 6).toString());
      }
      txtItems.setText(ut.cambDecimal(cantidad));
      lbTotalguarani.setText(ut.cambDecimal(montoactual));
   }

   private void txtMontoUnitarioFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtMontoUnitarioFocusGained
      txtMontoUnitario.selectAll();
   }// GEN-LAST:event_txtMontoUnitarioFocusGained

   /**
    * Re-formats the price text after every key release so the decimal mask is kept while typing.
    */
   private void txtMontoUnitarioKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtMontoUnitarioKeyReleased
      txtMontoUnitario.setText(ut.mascaraDecimal(txtMontoUnitario.getText()));
   }// GEN-LAST:event_txtMontoUnitarioKeyReleased

   /**
    * Header built by the latest guardar call. It is assigned before the transaction starts, so it
    * holds that header even when the save later fails.
    */
   public static VentaPinturaCabVO ventarepuesto = new VentaPinturaCabVO();
   /**
    * Asks for confirmation first. validaciones runs only after OK, because && evaluates left to
    * right, and it shows its own message on failure. A CONTADO sale opens FormCobroPintura with
    * the total and saves only when its static venta flag is set, passing the split amounts,
    * payment form, bank, references and cheques it collected. A CREDITO sale saves with zero
    * amounts and contado 0, so no cash or payment records are written.
    */
   private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnGuardarActionPerformed
      DialogoAviso dia = new DialogoAviso(this, true, "Confirma venta?");
      dia.setVisible(true);
      if (dia.getReturnStatus() == DialogoAviso.RET_OK  &&  validaciones()) {

         if (cmbTIPO.getSelectedIndex() == 0) {
            FormCobroPintura dialog = new FormCobroPintura(null, true);
            dialog.pasardatos(ut.cambNumero(lbTotalguarani.getText()), 1);
            dialog.setVisible(true);
            if (FormCobroPintura.venta) {
               guardar(dialog.total_efectivo, dialog.total_transferencia, dialog.forma_pago, dialog.banco, dialog.numeroboleta, dialog.debito, dialog.numerodebito, dialog.credito, dialog.numerocredito, 1, dialog.total_cheque, dialog.cheques);
            }

         } else {
            guardar(0, 0, 0, 0, "", 0, "", 0, "", 0, 0, null);
         }

      }

   }// GEN-LAST:event_btnGuardarActionPerformed


    /**
     * Sale number, client name and sale type, captured after a commit and before iniciar clears
     * the widgets, so the printing methods still have them.
     */
    static int venta_imp=0; 
    static String cliente_imp="";
    static String tipo_imp="";
   /**
    * Asks whether to print. On OK, the ticket path reloads the header and lines from the database
    * by venta_imp, while the note path builds its own rows from a query. Declining prints nothing,
    * and the sale stays saved either way.
    */
   private void impresionDocumento() {
       
        DialogoAviso ds = new DialogoAviso(this,true,"Desea imprimir nota de venta!!!");
        ds.setVisible(true);
        if(ds.getReturnStatus()==DialogoAviso.RET_OK ){
            if(jCimpresion.getSelectedIndex()==0){
               VentaPinturaCabVO pintura= DAOVentapintura_cab.buscaVentapintura_cab(venta_imp);
          List<VentaPinturaDetVO> listado=DAOVentapintura_det.listar(venta_imp);
              imprimir(pintura,listado);  
            }else {
          impresionNota();
            }

        }
    }

   /**
    * Builds six-column rows (code, description, quantity, price, amount, chassis) from the saved
    * lines joined to their products. It passes them to DAOVentapintura_det.imprimirnota together
    * with the header, client, sale type and the pagare flag 1 or 0. If the query fails, the error
    * is printed and whatever rows were read are still printed.
    */
   public void impresionNota() {
        int pagare = this.jcpagare.isSelected() ? 1 : 0;
        VentaPinturaCabVO pintura = DAOVentapintura_cab.buscaVentapintura_cab(venta_imp);
        List<String[]> listado = new ArrayList<>();

        try {
            DB.conecta();

            String sql = "select * from ventapintura_det " +
                    " LEFT JOIN productos_pintura ON prp_cod = vpd_id_pro " +
                    "where  vpd_venta=" + venta_imp;
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                String codigo = DB.resultset.getString("vpd_codigopro");
                String descripcion = DB.resultset.getString("prp_descripcion");
                double cantidad = DB.resultset.getDouble("vpd_cantidad");
                double precio = DB.resultset.getDouble("vpd_precio");
                double total = DB.resultset.getDouble("vpd_monto");
                String chasis= DB.resultset.getString("vpd_chasis");
                int pieza= DB.resultset.getInt("vpd_pieza");
                 // A nonblank chassis gets the piece count on a new line. Chassis C1 with pieza 2
                 // becomes 'C1', a newline, then '(2 PIEZAS)', and a count of 1 or less uses
                 // 'PIEZA'. A null or empty chassis is passed as it is.
                 String cahasisconpieza=chasis;
                if(chasis!=null){
                   if(!chasis.isEmpty()){
                      String texto=(pieza>1 ? "PIEZAS" : "PIEZA");
                      cahasisconpieza=chasis+"\n("+pieza+" "+texto+")";
                   }
                }

                // Crear array de String[] para la fila
                String[] datos = new String[]{
                        codigo,
                        descripcion,
                        ut.cambDecimal(cantidad),
                        ut.cambDecimal(precio),
                        ut.cambDecimal(total),
                        cahasisconpieza
                };

               

              listado.add(datos);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DAOVentapintura_det instanciaDAO = new DAOVentapintura_det();
        instanciaDAO.imprimirnota(listado, pintura, cliente_imp, tipo_imp, pagare);
    }


   /**
    * Saves the sale in one transaction on the shared CadConexion connection. It writes the header,
    * then for each row the detail line, the stock reduction and the stock movement. For a cash
    * sale it then writes the cash entry, the payment record and its cheques. Last come the sold
    * flags of the production records. Any exception rolls everything back and shows its message,
    * and finally closes the connection either way. Only after a commit are the print fields
    * captured, the form reset and printing offered.
    */
   public void guardar(double total_efectivo, double total_transferencia, int forma_pago, int banco, String numeroboleta, double total_debito, String numerodebito, double total_credito, String numerocredito, int contado, double cheque, List<ChequeVO> cheques) {
      double total = ut.cambNumero(lbTotalguarani.getText());
      StringBuilder detallegeneralBuilder = new StringBuilder();
      int codigo = 0;
      VentaPinturaCabVO pintura_cab = new VentaPinturaCabVO();
      pintura_cab.setVep_cedula(txtCedula.getText());
      pintura_cab.setVep_fecha(txtFecha.getText());
      pintura_cab.setVep_moneda(cmbMoneda.getSelectedIndex() + 1);
      pintura_cab.setVep_items(ut.cambNumero(txtItems.getText()));

      pintura_cab.setVep_estado(1);
      pintura_cab.setVep_borrado(0);
      pintura_cab.setVep_usuario(usuario);
      pintura_cab.setVep_pc(ut.nombrePC());
      // The deposit item starts with the empresa code before the first ' - ', as carDeposito
      // builds it, and that code is saved as vep_empresa.
      String valor[] = cmbDeposito.getSelectedItem().toString().split(" - ");
      pintura_cab.setVep_empresa(Integer.parseInt(valor[0]));
      pintura_cab.setVep_total(total);
      pintura_cab.setVep_tipo(cmbTIPO.getSelectedIndex());
      pintura_cab.setVep_compra(totalcompra);
      pintura_cab.setVep_comision(ut.cambNumero(txtComision.getText()));
      pintura_cab.setVep_observacion(txtobs.getText().toUpperCase());
      pintura_cab.setVep_chasis(txtChasis.getText().trim().toUpperCase());
      // A cash sale records the full total as delivered; a credit sale records 0.
      if (cmbTIPO.getSelectedIndex() == 0) {
         pintura_cab.setVep_entrega(ut.cambNumero(lbTotalguarani.getText()));
      } else {
         pintura_cab.setVep_entrega(0);
      }
      ventarepuesto = pintura_cab;
      boolean hecho = false;
      try {
         CadConexion.conectar();
         // With autocommit off, every insert and update below belongs to one unit that the commit
         // or the rollback settles.
         CadConexion.autocommit(false);
         codigo = DAOVentapintura_cab.insert(CadConexion.getConn(), pintura_cab);

         List<VentaPinturaDetVO> listado=new ArrayList<>();
         for (int s = 0; s < tabla.getRowCount(); s++) {
            VentaPinturaDetVO ventarepuesto_det = new VentaPinturaDetVO();
            ventarepuesto_det.setVpd_codigo(DAOVentarepuesto_det.max(CadConexion.getConn()) + 1);
            ventarepuesto_det.setVpd_venta(codigo);
            ventarepuesto_det.setVpd_codigopro(tabla.getValueAt(s, 0).toString().trim());
            ventarepuesto_det.setVpd_detallepro(tabla.getValueAt(s, 1).toString().trim());
            ventarepuesto_det.setVpd_cantidad(ut.cambNumero(tabla.getValueAt(s, 2).toString()));
            ventarepuesto_det.setVpd_precio(ut.cambNumero(tabla.getValueAt(s, 3).toString()));
            ventarepuesto_det.setVpd_moneda(tabla.getValueAt(s, 4).toString().trim());
            ventarepuesto_det.setVpd_monto(ut.cambNumero(tabla.getValueAt(s, 5).toString()));
            ventarepuesto_det.setVpd_compra(ut.cambNumero(tabla.getValueAt(s, 6).toString()));
            ventarepuesto_det.setVpd_id_pro(Integer.parseInt(tabla.getValueAt(s, 7).toString()));
            ventarepuesto_det.setVpd_chasis(tabla.getValueAt(s, 8).toString());
            ventarepuesto_det.setVpd_pieza(ut.cambNumero(tabla.getValueAt(s, 10).toString()));

            // descuento stock al producto
            Productos_pinturaVO prod = new Productos_pinturaVO();
            prod.setPrp_codigo(ventarepuesto_det.getVpd_codigopro());
            prod.setPrp_stock(ventarepuesto_det.getVpd_cantidad());
            DAOVentapintura_det.actualizaStockConnection(CadConexion.getConn(), prod);
            // retornarUnidad returns a unit id and a per-unit factor as strings. The movement
            // quantity is that factor times the sold quantity; for example, factor 4 and quantity
            // 2,00 give 8.
            String[] datos=DAOMovimiento_stock.retornarUnidad(tabla.getValueAt(s, 0).toString().trim());
            int unidad=Integer.parseInt(datos[0]);
            double cantunidad=ut.cambNumero(datos[1])*ut.cambNumero(tabla.getValueAt(s, 2).toString());

            // The stock movement is written with type 3, both the sold quantity and the converted
            // quantity, and the same connection, so a later failure undoes it too.
            DAOMovimiento_stock.disminuirCantidad(3, ventarepuesto_det.getVpd_codigopro(), ventarepuesto_det.getVpd_cantidad(), cantunidad, CadConexion.getConn());

            DAOVentapintura_det.insert(CadConexion.getConn(), ventarepuesto_det);

            listado.add(ventarepuesto_det);

            // Builds a comma-separated list of the line details, which becomes part of the cash
            // entry description.
            if (s > 0) {
               detallegeneralBuilder.append(", ");
            }
            detallegeneralBuilder.append(ventarepuesto_det.getVpd_detallepro());
         } // FIN DEL FOR

         // Only a cash sale (contado 1) writes money records. The cash entry itself is written
         // only when some cash was taken.
         if (contado == 1) {
            if (total_efectivo > 0) {
               EntrasaleVO entrasale_repuestos = new EntrasaleVO();
               entrasale_repuestos.setEs_descripcion("VENTA DE " + txtCliNombre.getText() + ": " + detallegeneralBuilder.toString());
               entrasale_repuestos.setEs_moneda(1); // solo se vende en guaranies
               // Payment form 1 puts the whole total on the cash entry. Any other form uses only
               // the cash part of a split payment.
               entrasale_repuestos.setEs_debito(forma_pago == 1 ? total : total_efectivo);
               entrasale_repuestos.setEs_credito(0);
               entrasale_repuestos.setEs_pc(ut.nombrePC());
               entrasale_repuestos.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
               entrasale_repuestos.setEs_borrado(0);
               entrasale_repuestos.setEs_hora(ut.getHora());
               entrasale_repuestos.setEs_venta(codigo);
               entrasale_repuestos.setEs_usuario(usuario);
               DAOEntrasale.insertPinturaConnection(CadConexion.getConn(), entrasale_repuestos);
            }
            Pago_Venta_GlobalVO pven = new Pago_Venta_GlobalVO();
            // Each payment form code gives the whole total to its own column: 1 pv_efectivo, 3
            // pv_monto_banco, 4 pv_debito, 5 pv_credito, 6 pv_cheque. Every other column takes the
            // amount passed in. With form 3 and a total of 150.000, pv_monto_banco is 150.000 and
            // pv_efectivo is total_efectivo.
            pven.setPv_efectivo(forma_pago == 1 ? total : total_efectivo);
            pven.setPv_banco(banco);
            pven.setPv_monto_banco(forma_pago == 3 ? total : total_transferencia);
            pven.setPv_numero(numeroboleta);
            pven.setPv_debito(forma_pago == 4 ? total : total_debito);
            pven.setPv_debito_numero(numerodebito);
            pven.setPv_credito(forma_pago == 5 ? total : total_credito);
            pven.setPv_credito_numero(numerocredito);
            pven.setPv_venta(codigo);
            pven.setPv_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            pven.setPv_hora(ut.getHora());
            pven.setPv_moneda(1);
            pven.setPv_usuario(usuario);
            pven.setPv_pc(ut.nombrePC());
            pven.setPv_cliente(txtCedula.getText());
            pven.setPv_tipo_negocio(1);
            pven.setPv_cheque(forma_pago == 6 ? total : cheque);
            // The payment id returned here is stored in each cheque's numoperacion, which links
            // the cheques to this payment.
            int idpago = DAOPago_Venta_Global.insert(CadConexion.getConn(), pven);

            // Cheques are saved only when a cheque amount was taken and a list was passed. Credit
            // sales pass null and never reach this point.
            if (cheque > 0 && cheques != null) {
               for (int i = 0; i < cheques.size(); i++) {
                  ChequeVO chequev = cheques.get(i);
                  chequev.setUsuario(usuario);
                  chequev.setNumoperacion(idpago);
                  chequev.setCodpersona(ut.trim(txtCedula.getText()));
                  DAOChequereci.abmChequepintura(CadConexion.getConn(), chequev);
               }

            }

         }
         // cada linea de produccion vendida marca su propia produccion
         for (int s = 0; s < tabla.getRowCount(); s++) {
            // Column 9 holds the production id captured when the row was added. A value of 0 means
            // no production and is skipped. An update failure throws, which rolls back the whole
            // sale.
            int idpro = Integer.parseInt(tabla.getValueAt(s, 9).toString());
            if(idpro!=0){
             actualizarEstadoProduccion(CadConexion.getConn(),idpro);
            }
         }

         // Commit makes the header, lines, stock, payments and production flags visible together.
         // hecho stays false on any earlier exception, so the finally block shows nothing.
         CadConexion.commit();
         hecho = true;

         venta = codigo;

      } catch (Exception e1) {
         CadConexion.rollback();
         JOptionPane.showMessageDialog(this, e1.getMessage());
      } finally {
         CadConexion.close();
         if (hecho) {

            JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
            // The print data is copied before iniciar clears the client name, so the ticket and
            // note still show the client.
            venta_imp=venta;
            cliente_imp=txtCliNombre.getText();
            tipo_imp=cmbTIPO.getSelectedItem().toString();
            iniciar();
            
            impresionDocumento();
            jcpagare.setSelected(true);
           

         }

      }

   }

   /**
    * Sets pcab_vendido to 1 for one production record on the caller's connection, so the update
    * joins the sale transaction. It logs and rethrows any SQLException so guardar rolls back.
    */
   public void actualizarEstadoProduccion(Connection conn, int idProduccion) throws SQLException {
       
        String sql = "UPDATE public.produccion_cab SET pcab_vendido=1 WHERE pcab_id=?";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, idProduccion);
            ps.executeUpdate();
        } catch (SQLException e) {
            System.err.println("Error al actualizar estado de producción: " + e.getMessage());
            throw e;
        }
    }

    
  

   private void cmbMonedaKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbMonedaKeyReleased

   }// GEN-LAST:event_cmbMonedaKeyReleased

   /**
    * Leaving the currency combo converts every row to the selected currency, the same as pressing
    * Enter there.
    */
   private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_cmbMonedaFocusLost
      cambiarPrecio();

   }// GEN-LAST:event_cmbMonedaFocusLost

   /**
    * Removes the selected row after a confirmation that names its detail, then refreshes the
    * totals. Nothing happens when no row is selected.
    */
   private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnEliminarActionPerformed
      if (tabla.getSelectedRow() >= 0) {
         String detalle = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
         DialogoAviso d = new DialogoAviso(this, true, "\u00BFDESEA QUITAR " + detalle + " ?");
         d.setVisible(true);
         if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            modelo.removeRow(tabla.getSelectedRow());
            actualizarTotal();
         }
      }
   }// GEN-LAST:event_btnEliminarActionPerformed

   private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {// GEN-FIRST:event_cmbDepositoItemStateChanged

   }// GEN-LAST:event_cmbDepositoItemStateChanged

   private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_cmbDepositoActionPerformed

   }// GEN-LAST:event_cmbDepositoActionPerformed

   private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbDepositoKeyPressed
      botonGen(evt);
   }// GEN-LAST:event_cmbDepositoKeyPressed

   /**
    * Repeats the cedula lookup when focus leaves the field, so a cedula typed without Enter is
    * still resolved. A blank or '0' cedula is reset to '0' and focus is pulled back to it.
    */
   private void txtCedulaFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtCedulaFocusLost

      if (txtCedula.getText().equals("") == false && ut.trim(txtCedula.getText()).equals("0") == false) {

         Cliente_pinturaVO cliente = new Cliente_pinturaVO();
         cliente.setCli_cedula(txtCedula.getText());
         cliente = DAOCliente_pintura.buscarClienteReducido(cliente);

         if (cliente.getCli_id() > 0) {
            txtCliNombre.setText(cliente.getCli_nombre());
            if (cliente.getCli_cedula().trim().equals("1000001")) {
            }
         } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(null, "Favor verificar cliente!!!");
         }

      } else {
         txtCedula.setText("0");
         txtCliNombre.setText("");
         txtCedula.requestFocus();
      }
   }// GEN-LAST:event_txtCedulaFocusLost

   /**
    * Opens the sales-movement search, where an earlier sale can be picked to print again.
    */
   private void btnReimprimirActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnReimprimirActionPerformed
      FormBusMovimientosVentasPintura dialog = new FormBusMovimientosVentasPintura(this, true);
      dialog.setVisible(true);
   }// GEN-LAST:event_btnReimprimirActionPerformed

   private void txtComisionKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtComisionKeyTyped
      ut.soloDecimales(evt);
   }// GEN-LAST:event_txtComisionKeyTyped

   /**
    * Re-applies the decimal mask to the commission after each key release.
    */
   private void txtComisionKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtComisionKeyReleased
      txtComision.setText(ut.mascaraDecimal(txtComision.getText()));
   }// GEN-LAST:event_txtComisionKeyReleased

   private void txtComisionKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtComisionKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
         txtObservacion.requestFocus();
      }
   }// GEN-LAST:event_txtComisionKeyPressed

   private void txtComisionFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtComisionFocusGained
      txtComision.selectAll();
   }// GEN-LAST:event_txtComisionFocusGained

   /**
    * Empty commission becomes 0,00. Otherwise it is parsed and re-formatted before guardar reads
    * it as vep_comision.
    */
   private void txtComisionFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtComisionFocusLost
      if (txtComision.getText().length() == 0) {
         txtComision.setText("0,00");
      } else {
         txtComision.setText(ut.cambDecimal(ut.cambNumero(txtComision.getText())));
      }
   }// GEN-LAST:event_txtComisionFocusLost

   /**
    * Sets the static consignacion flag after construction and before setVisible, because the modal
    * setVisible call blocks until the list closes.
    */
   private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton1ActionPerformed
      FormStockListaVentaPintura dialog = new FormStockListaVentaPintura(null, true, 1);
      FormStockListaVentaPintura.consignacion = 0;
      dialog.setVisible(true);
   }// GEN-LAST:event_jButton1ActionPerformed

   /**
    * Upper-cases the code after each key release, so lookups and the row-matching code comparisons
    * see upper-case text.
    */
   private void txtCodigoBarraKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCodigoBarraKeyReleased
      txtCodigoBarra.setText(ut.aMayuscula(txtCodigoBarra.getText()));
   }// GEN-LAST:event_txtCodigoBarraKeyReleased

   private void cmbTIPOFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_cmbTIPOFocusGained

   }// GEN-LAST:event_cmbTIPOFocusGained

   private void cmbTIPOFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_cmbTIPOFocusLost

   }// GEN-LAST:event_cmbTIPOFocusLost

   private void cmbTIPOActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_cmbTIPOActionPerformed

   }// GEN-LAST:event_cmbTIPOActionPerformed

   private void cmbTIPOKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbTIPOKeyPressed

   }// GEN-LAST:event_cmbTIPOKeyPressed

   private void cmbTIPOKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_cmbTIPOKeyReleased

   }// GEN-LAST:event_cmbTIPOKeyReleased

   /**
    * Opens the cash-register form with the same user id and user record that Login supplied to
    * this dialog.
    */
   private void btncajaActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btncajaActionPerformed
      FormEntraSalePinturas dialog = new FormEntraSalePinturas(null, true);
      dialog.Login(usuario, true, usua);
      dialog.setVisible(true);
   }// GEN-LAST:event_btncajaActionPerformed

   /**
    * Stops the marquee thread when the dialog is disposed.
    */
   private void formWindowClosed(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_formWindowClosed
      stop();
   }// GEN-LAST:event_formWindowClosed

   /**
    * Enter in an editable detail moves on to the quantity.
    */
   private void txtDetalleProActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtDetalleProActionPerformed
      txtCantidad.requestFocus();
   }// GEN-LAST:event_txtDetalleProActionPerformed

   private void txtChasisFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtChasisFocusGained
      txtChasis.selectAll();
   }// GEN-LAST:event_txtChasisFocusGained

   private void txtChasisFocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_txtChasisFocusLost

   }// GEN-LAST:event_txtChasisFocusLost

   /**
    * Enter in the chassis field searches vehicles by the trimmed text.
    */
   private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtChasisKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

         buscar(txtChasis.getText().trim());
      }
   }// GEN-LAST:event_txtChasisKeyPressed

   private void txtChasisKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtChasisKeyTyped

   }// GEN-LAST:event_txtChasisKeyTyped

   /**
    * Opens the vehicle search in mode 5. The chosen vehicle can come back through pasarChasis.
    */
   private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//
      // GEN-FIRST:event_jButtonBuscarActionPerformed
      FBuscaVehiculos fv = new FBuscaVehiculos(null, true,5);
      fv.setVisible(true);
   }// GEN-LAST:event_jButtonBuscarActionPerformed

   private void jButtonBuscarKeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_jButtonBuscarKeyPressed

   }// GEN-LAST:event_jButtonBuscarKeyPressed

    /**
     * With UNIDAD selected, Enter moves to the unit price and the key goes through botonGen. With
     * 250 ML selected, the price was already entered in the amount dialog, so Enter adds the line
     * at once.
     */
    private void jcmedidaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jcmedidaKeyPressed
        if(jcmedida.getSelectedIndex()==0)  {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
         txtMontoUnitario.requestFocus();
      }
       botonGen(evt);  
        }else if(evt.getKeyCode()==KeyEvent.VK_ENTER){
          btnAgregar.doClick();
        }
       
    }//GEN-LAST:event_jcmedidaKeyPressed

    /**
     * UNIDAD resets the quantity to 1,00 and selects list price 3. 250 ML sets the quantity to
     * 0,250, selects list price 2 and asks for the amount charged for 250 ml. If that amount is
     * not positive, the unit price is left as list price 2.
     */
    private void jcmedidaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcmedidaActionPerformed
      
        if(jcmedida.getSelectedIndex()==0){
          txtCantidad.setText("1,00");
          cmbPrecio.setSelectedIndex(2);
        }else{
          txtCantidad.setText("0,250"); 
          cmbPrecio.setSelectedIndex(1);
          FIngresoMontoVenta dialog = new FIngresoMontoVenta(null, true);
           dialog.setVisible(true);
           if (FIngresoMontoVenta.monto > 0) {
               // Dividing the 250 ml amount by 0.25 gives the per-unit price. So 25.000 becomes
               // 100.000, and with quantity 0,250 the row amount comes back to 25.000.
               double precio2 =FIngresoMontoVenta.monto/ 0.25;
               txtMontoUnitario.setText(ut.cambDecimal(precio2));
           }
          
        }
    }//GEN-LAST:event_jcmedidaActionPerformed

    /**
     * Enter in the piece field returns to the product code, so the chassis, piece count and
     * product flow in one keyboard sequence.
     */
    private void txtpiezaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtpiezaActionPerformed
      txtCodigoBarra.requestFocus();
    }//GEN-LAST:event_txtpiezaActionPerformed
  
   /**
    * Launches the dialog on its own with a throwaway frame. Closing the window then exits the JVM.
    */
   public static void main(String args[]) {

      /* Create and display the dialog */
      java.awt.EventQueue.invokeLater(new Runnable() {
         public void run() {
            FormVentaProPintura dialog = new FormVentaProPintura(new javax.swing.JFrame(), true);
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

   private void botonGen(java.awt.event.KeyEvent e) {// GEN-FIRST:event_botonNavegacion
      if (e.getKeyCode() == KeyEvent.VK_F5) {
      }
      if (e.getKeyCode() == KeyEvent.VK_F4) {
      }
      if (e.getKeyCode() == KeyEvent.VK_F8) {
      }
      if (e.getKeyCode() == KeyEvent.VK_F11) {
      }
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      }
   }

   /**
    * Shared helper for parsing and formatting '0,00'-style text, dates, masks and currency
    * conversion. It is static so the static methods can use it.
    */
   public static utGen ut = new utGen();

   /**
    * Searches vehicles whose chassis contains the typed text, case-insensitively, through ilike
    * with % on both sides. It copies the chassis and the product's long detail from the first
    * returned row into the fields and focuses the piece field; no ordering is requested. No match
    * changes nothing, and errors are only printed.
    */
   private void buscar(String chasis) {
      String sql = "select pro_codigo, trim(vehiculo.ve_detprod) ve_detprod, trim(vehiculo.ve_nrochasis) ve_nrochasis, pro_detallelargo, sto_cantidad from vehiculo " +
              "left join productos on ve_detprod = pro_codori " +
              "left join depstock on sto_codprod = pro_codori AND pro_borrado = 0 " +
              "where pro_borrado = 0 and ve_borrado=0 and ve_nrochasis ilike ?";

      try (Connection conn = Conexion.conectar();
           PreparedStatement pstmt = conn.prepareStatement(sql)) {

         pstmt.setString(1, "%" + chasis + "%");

         try (ResultSet rs = pstmt.executeQuery()) {
            if (rs.next()) {
               // Una fila encontrada, setear en textos
               txtChasis.setText(ut.trim(rs.getString("ve_nrochasis")));
               txtVehiculo.setText(ut.trim(rs.getString("pro_detallelargo")));

              txtpieza.requestFocus();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         
      }
   }

   private JLabel lbTotalguarani;

   /**
    * Static entry point another dialog can use to set the chassis and vehicle detail, then move
    * focus to the piece count.
    */
   public static void pasarChasis(String chasis, String detalle) {
      txtChasis.setText(chasis);
      txtVehiculo.setText(detalle);
      txtpieza.requestFocus();
   }

   // Variables declaration - do not modify//GEN-BEGIN:variables
   private JButton btnAgregar;
   private JButton btnAnular;
   private JButton btnCancelar;
   private JButton btnEliminar;
   private JButton btnGuardar;
   private JButton btnReimprimir;
   private JButton btnSalir;
   private JButton btnVercli;
   private JButton btncaja;
   private static JComboBox cmbDeposito;
   public static JComboBox cmbMoneda;
   public static JComboBox cmbPrecio;
   public static JComboBox cmbTIPO;
   private JButton jButton1;
   public static JButton jButtonBuscar;
   private javax.swing.JComboBox<String> jCimpresion;
   private JLabel jLabel1;
   private JLabel jLabel10;
   private JLabel jLabel11;
   private JLabel jLabel2;
   private JLabel jLabel22;
   private JLabel jLabel3;
   private JLabel jLabel30;
   private JLabel jLabel33;
   private JLabel jLabel34;
   private JLabel jLabel35;
   private JLabel jLabel36;
   private JLabel jLabel4;
   private JLabel jLabel40;
   private JLabel jLabel41;
   private JLabel jLabel42;
   private JLabel jLabel43;
   private JLabel jLabel5;
   private JLabel jLabel6;
   private JLabel jLabel7;
   private JLabel jLabel8;
   private JLabel jLabel9;
   private JPanel jPanel2;
   private JPanel jPanel3;
   private JScrollPane jScrollPane1;
   private JSeparator jSeparator1;
   private javax.swing.JComboBox<String> jcmedida;
   private javax.swing.JCheckBox jcpagare;
   private JLabel lbNumventa;
   private JLabel mensaje;
   private JTable tabla;
   public static JTextField txtCantidad;
   public static JTextField txtCedula;
   public static JTextField txtChasis;
   public static JTextField txtCliNombre;
   public static JTextField txtCodigoBarra;
   private JTextField txtComision;
   public static JTextField txtDetallePro;
   private JFormattedTextField txtFecha;
   private JLabel txtItems;
   private JTextField txtKmactualcaja;
   private JTextField txtKmactualdiferencial;
   private JTextField txtKmactualmotor;
   private JTextField txtKmproximocaja;
   private JTextField txtKmproximodiferencial;
   private JTextField txtKmproximomotor;
   public static JTextField txtMontoUnitario;
   private JTextField txtObservacion;
   private static JTextField txtVehiculo;
   private JTextField txtobs;
   /**
    * Piece count typed for the current sale. Its text goes into column 10 of each added row, and
    * guardar saves it as vpd_pieza.
    */
   public static jTextFieldDouble txtpieza;

   // End of variables declaration//GEN-END:variables

   private UsuarioVO usua = new UsuarioVO();
   /**
    * User id supplied by Login and written to the header, cash entry, payment and cheques. It
    * stays 0 until Login is called.
    */
   private int usuario;

   /**
    * Stores the user record and id. Call it before saving, because guardar and the cash button
    * read both.
    */
   @Override
   public void Login(int usuari, boolean login, UsuarioVO usu) {
      this.usua = usu;
      usuario = usuari;
   }

   /**
    * Converts each row to the currency now selected in cmbMoneda. A guarani row under a dolar
    * selection gets its unit price through ut.aCambioDivCOMPRA, and a dolar row under a guarani
    * selection through ut.aCambioXCOMPRA. The amount is then recomputed as quantity times the new
    * price. Rows already in the selected currency only get their label rewritten. The cost column
    * is not converted, and totals are refreshed at the end.
    */
   private void cambiarPrecio() {

      for (int s = 0; s < tabla.getRowCount(); s++) {
         String moneda[] = cmbMoneda.getSelectedItem().toString().split(" - ");
         String monedatabla = tabla.getValueAt(s, 4).toString().trim();
         // nuevo seleccionado guaranies
         if (moneda[1].equals("GUARANIES")) {
            // ya en guaranies
            if (monedatabla.equals("GUARANIES")) {
               tabla.setValueAt("GUARANIES", s, 4);
            }
            // dolares a guaranies
            if (monedatabla.equals("DOLARES")) {
               double precio = ut.aCambioXCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()),1);
               double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
               tabla.setValueAt(ut.cambDecimal(precio), s, 3);
               tabla.setValueAt("GUARANIES", s, 4);
               tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);
            }
         }

         // nuevo seleccionado dolar
         if (moneda[1].equals("DOLARES")) {
            // guaranies a dolares
            if (monedatabla.equals("GUARANIES")) {
               double precio = ut.aCambioDivCOMPRA(ut.cambNumero(tabla.getValueAt(s, 3).toString()),1);
               double cantidad = ut.cambNumero(tabla.getValueAt(s, 2).toString());
               tabla.setValueAt(ut.cambDecimal(precio), s, 3);
               tabla.setValueAt("DOLARES", s, 4);
               tabla.setValueAt(ut.cambDecimal(cantidad * precio), s, 5);
            }
            // ya en dolares
            if (monedatabla.equals("DOLARES")) {
               tabla.setValueAt("DOLARES", s, 4);

            }
         }

      }
      actualizarTotal();
   }

   @Override
   public void GrabaPagoRollback(Connection con, int numcred) throws Exception {

   }

   @Override
   public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {

   }

   @Override
   public void GrabaPago(int numcred) {

   }

   /**
    * Applies the command typed in the code field to the selected row. With no selection it returns
    * without clearing the entry. The unit cost is column 6 divided by the current quantity, so the
    * cost column scales with quantity just as it does when a row is added. '+n' adds n if
    * saberStockDirecto allows it. '-n' subtracts n only while the result stays above 0. '*n' sets
    * the unit price to n when n is positive and leaves the cost as it was. For example, quantity 2
    * at price 10.000 with '+3' gives quantity 5 and amount 50.000.
    */
   private void actualizarValor(String valor) {
      if (tabla.getSelectedRow() < 0) {
         return;
      }
      double cantidad = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 2).toString());
      double precio = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
      // costo unitario de la linea, para recalcular la columna de compra como al agregarla
      double compra = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 6).toString()) / cantidad;
      double agregarodimi = ut.cambNumero(
            txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));
      if (valor.equals("+")) {
         String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
         if (saberStockDirecto(codigo, cantidad, tabla.getSelectedRow()) > 0) {
            tabla.setValueAt(ut.cambDecimal(cantidad + agregarodimi), tabla.getSelectedRow(), 2);
            tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * precio), tabla.getSelectedRow(), 5);
            tabla.setValueAt(ut.cambDecimal((cantidad + agregarodimi) * compra), tabla.getSelectedRow(), 6);
         }
      }
      if (valor.equals("-")) {
         if (cantidad - agregarodimi > 0) {
            tabla.setValueAt(ut.cambDecimal(cantidad - agregarodimi), tabla.getSelectedRow(), 2);
            tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * precio), tabla.getSelectedRow(), 5);
            tabla.setValueAt(ut.cambDecimal((cantidad - agregarodimi) * compra), tabla.getSelectedRow(), 6);
         }

      }

      if (valor.equals("*")) {
         if (agregarodimi > 0) {
            tabla.setValueAt(ut.cambDecimal(agregarodimi), tabla.getSelectedRow(), 3);
            tabla.setValueAt(ut.cambDecimal(cantidad * agregarodimi), tabla.getSelectedRow(), 5);
         }

      }
      actualizarTotal();
      iniciarProducto();
   }

   /**
    * Checks a '+' command against the stock minus the selected row's own quantity. Unlike
    * saberStock, other rows with the same code are not subtracted here. With stock 10 and a row
    * quantity of 8, '+2' returns 2, while '+3' warns and returns 0, which leaves the row
    * unchanged.
    */
   private double saberStockDirecto(String codigopro, double cantidad, int s) {
      double volver = 0;
      double stock = DAOProductos_pintura.stock(codigopro);
      double sobra = stock - cantidad;
      double agregar = ut.cambNumero(txtCodigoBarra.getText().substring(1, txtCodigoBarra.getText().length()));

      if (sobra < agregar) {
         JOptionPane.showMessageDialog(null, "Stock insuficiente, solo cuenta con " + sobra + " unidades!");

      } else {
         volver = sobra;
      }

      return volver;
   }

   /**
    * Scrolls the dolar rate text into the message label one character every 100 ms. Once the whole
    * text is shown, it waits 4.9 s, clears the label and starts again. Interruptions are ignored,
    * so the loop only ends when stop ends the thread.
    */
   @Override
   public void run() {
      String mensajeDolar = "DOLAR COMPRA: " + ut.cambDecimal(cot.getDolarcompra()) + " - DOLAR VENTA: "
            + ut.cambDecimal(cot.getDolarventa()) + "";
      String mensajePanel = mensajeDolar;
      int i = 0;
      while (true) {
         try {
            Thread.sleep(100);
         } catch (InterruptedException e) {
         }
         if (i < mensajePanel.length()) {
            this.mensaje.setText(mensaje.getText() + "" + mensajePanel.charAt(i));
            i++;
         } else {
            try {
               Thread.sleep(4900);
               i = 0;
               this.mensaje.setText("");
            } catch (InterruptedException ex) {
            }
         }
      }
   }

   /**
    * Ends the marquee thread if one is running, and clears hilo so that start can create a new
    * one.
    */
   public void stop() {
      if (hilo != null) {
         hilo.stop();
         hilo = null;
         System.gc();
         System.out.println("para el hilo");
      }
   }

   /**
    * Starts the marquee only when no thread exists, so repeated calls do not start a second
    * scroller.
    */
   public void start() {
      if (hilo == null) {
         hilo = new Thread(this);
         hilo.start();
      }
   }

   /**
    * Checks the client first: the cedula must not be blank or '0', and a name must have been
    * resolved. Only then does it require at least one table row. Exactly one message is shown, and
    * focus goes to the field to correct.
    */
   private boolean validaciones() {
      boolean volver = true;
      if (txtCedula.getText().trim().equals("0") || txtCedula.getText().trim().equals("")
            || txtCliNombre.getText().trim().equals("")) {
         JOptionPane.showMessageDialog(null, "Ingrese cedula del cliente!");
         volver = false;
         txtCedula.requestFocus();
      } else {
         if (modelo.getRowCount() <= 0) {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
            volver = false;
            txtCodigoBarra.requestFocus();
         }
      }

      return volver;
   }

  
   /**
    * Fills the deposit combo with non-deleted empresas in descending emp_cod order. Each item
    * joins nine fields with ' - ', and guardar parses the first part as the empresa code. An empty
    * result makes setSelectedIndex(0) throw, because index 0 is then out of range.
    */
   public static void carDeposito() {
      cmbDeposito.removeAllItems();

      List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
      for (EmpresaVO dep : lisdepossito) {
         cmbDeposito
               .addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - "
                     + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - "
                     + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
      }
      cmbDeposito.setSelectedIndex(0);

   }

   /**
    * Formats a plain-text receipt from the saved header and lines, one '\n' per line. It sends it
    * as raw bytes to the print service whose upper-cased name equals the configured receipt
    * printer. The check digit shown next to the cedula comes from CalculoRuc with base 11. If no
    * service matches, a message is shown and nothing prints. Other errors are only printed to the
    * console.
    */
   private void imprimir(VentaPinturaCabVO pintura, List<VentaPinturaDetVO> listado) {
      try {
         String moneda = "";

         PanControlVO pan = DAOPanControl.busca();
         DAOCotizacion.consultar();

         ParametroVO para = ImprimirTicket.buscaPar();

         CalculoRuc cr = new CalculoRuc();
         int dv = cr.Pa_Calcular_Dv_11_A(pintura.getVep_cedula(), 11);

         String imp1 = "";

         imp1 = imp1.concat("----------------------------------------" + darEspacio());
         imp1 = imp1.concat("----------------------------------------" + darEspacio());

         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat("RECIBO DE DINERO " + darEspacio());
         imp1 = imp1.concat("NRO. RECIBO: " + pintura.getVep_codigo() + darEspacio());
         imp1 = imp1.concat("----------------------------------------" + darEspacio());
         imp1 = imp1.concat("FECHA Y HORA : " + pintura.getVep_fecha() + darEspacio());
         imp1 = imp1.concat("NOMBRE : " + cliente_imp + darEspacio());
         imp1 = imp1.concat("RUC : " + pintura.getVep_cedula() + " - " + dv + darEspacio());

         imp1 = imp1.concat("----------------------------------------" + darEspacio());

         imp1 = imp1.concat("CODIGO           DESCRIPCION    " + darEspacio());
         imp1 = imp1.concat("CANTiDAD         P.U.           TOTAL" + darEspacio());
         imp1 = imp1.concat("----------------------------------------" + darEspacio());
         
         for (int x = 0; x < listado.size(); x++) {
            VentaPinturaDetVO getPro = listado.get(x);
            imp1 = imp1.concat(ut.trim(getPro.getVpd_codigopro()) + " - " + getPro.getVpd_detallepro() + darEspacio());
            imp1 = imp1.concat(ut.cambDecimal(getPro.getVpd_cantidad()) + "   x   " + ut.cambDecimal(getPro.getVpd_precio()) + "       " + ut.cambDecimal(getPro.getVpd_monto()) + darEspacio());
         }

         imp1 = imp1.concat("----------------------------------------" + darEspacio());
         // Currency codes 1 and 2 name guaranies and dolares; any other code leaves the name
         // blank.
         if (pintura.getVep_moneda() == 1) {
            moneda = "GUARANIES";
         } else if (pintura.getVep_moneda() == 2) {
            moneda = "DOLARES";
         }
         imp1 = imp1.concat("TOTAL: " + ut.cambDecimal(pintura.getVep_total()) + " " + moneda + darEspacio());
         imp1 = imp1.concat("----------------------------------------" + darEspacio());


         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());

         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
         imp1 = imp1.concat(para.getMessa() + darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());
         imp1 = imp1.concat(darEspacio());

         imp1 = imp1.concat(" " + darEspacio());

         PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

         // getBytes uses the platform default charset, and the AUTOSENSE flavor leaves detecting
         // the data format to the print service.
         byte[] bytes = imp1.getBytes();

         DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;

         Doc doc = new SimpleDoc(bytes, flavor, null);

         DocPrintJob job = null;
         if (services.length > 0) {

            // The service name is upper-cased but the setting is only trimmed, so the setting must
            // be stored in upper case to match. If several services match, the last one wins.
            for (PrintService service : services) {
               System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
               if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                  job = service.createPrintJob(); // tirilla impresora
                  System.out.println(service.getName());

               }

            }

         }

         if (job == null) {
            JOptionPane.showMessageDialog(this, "Impresora " + pan.getPc_implegalRecibo() + " no encontrada!!!");
            return;
         }
         try {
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


  /**
   * Line break used after every receipt line; the receipt layout depends on the printer honouring
   * a bare newline.
   */
  private String darEspacio() {
      return "\n";
   }

   /**
    * Builds the nine fields for the promissory-note report from the client record and the form:
    * cedula, name, address, phone, a spelled-out date, the raw date, '1/1', the currency with the
    * total text, and a blank. It then runs runReportpagarepintura with the numeric total. Nothing
    * happens when the cedula does not match a client.
    */
   private void pagare() {
      Cliente_pinturaVO cliente = new Cliente_pinturaVO();
      cliente.setCli_cedula(txtCedula.getText());
      cliente = DAOCliente_pintura.buscarClienteReducido(cliente);
      if (cliente.getCli_id() > 0  ) {
         List<String[]> lis = new ArrayList<>();
         String[] datos = new String[9];
         String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
         String moneda = "";
         datos[0] = txtCedula.getText();
         datos[1] = txtCliNombre.getText();
         datos[2] = cliente.getCli_direccion();
         datos[3] = cliente.getCli_telefono();

         // From dd/MM/yyyy text, characters 0-1 give the day and 3-4 the month, whose value minus
         // 1 indexes meses (month 03 picks 'Marzo'). Characters 8-9 give the last two digits of
         // the year.
         datos[4] = txtFecha.getText().substring(0, 2) + " de " + meses[Integer.parseInt(txtFecha.getText().substring(3, 5)) - 1] + " del " + txtFecha.getText().substring(8, 10);
         datos[5] = txtFecha.getText();
         datos[6] = "1/1";
         if (cmbMoneda.getSelectedIndex() == 0) {
            moneda = "GUARANIES";
         } else {
            moneda = "DOLARES";
         }

         datos[7] = moneda + "  " + lbTotalguarani.getText();
         datos[8] = " ";
         double total = ut.cambNumero(lbTotalguarani.getText());

         ReportPagare p = new ReportPagare();
         p.runReportpagarepintura(datos, total);
      }
   }

}
