/*
 * Swing dialog that lists rows of the otros_ingresos table for a date range, either one row per
 * record in a chosen currency or one row per income type with guaraní and dollar sums side by
 * side. The constructor builds the widgets, fills the combos and sets both dates to today. The
 * Procesar button, the grouped checkbox and typing in the description field all lead to the same
 * choice: rebuild the table columns, then run busCuota or busCuotaAgrupados. Those two methods
 * refill the shared modelo, listacuot and total that the print button reads. Static fields
 * (usuario, cmbTipoIngreso, btnBuscar) are shared across instances, so Login must run before the
 * table handlers check the user. A double click can link an income to the sale code stored by
 * mantenimeinto, in one transaction.
 */
package formularios;

import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOVentaaceite_cab;
import Controler.DAOZona;

import Model.EmpleadoVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.reportliscobranzas;
import Util.utGen;

import View.FormPagoFacturas;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB1;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal or modeless dialog chosen by the caller; InterfaceSeguridad is satisfied only through
 * Login, which stores the user number that gates the double-click and F5 actions on the table.
 */
public class FormConOtros extends JDialog implements InterfaceSeguridad {

    /**
     * Recarga los tipos de ingreso dejando seleccionado el codigo indicado.
     */
    static void pasarID(int codigo)
    {
       // Works without an instance because cmbTipoIngreso is static, but it needs a dialog to have
       // run initComponents first; the combo refers to the one built most recently.
       carTipogasto(codigo);
    }
      /**
       * Shared by the delayed search scheduled on each key release in the description field; both
       * search methods call finalizar on it in their finally blocks.
       */
      private Retraso retraso=new Retraso();

    public FormConOtros(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
      
        carTipogasto(0);
        // Both masked fields start on the current date, so the first search covers a single day
        // unless the user edits them.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        // The detail view shows one currency only, so the dollar total is hidden and the remaining
        // total label is made generic; btnBuscar and buscador toggle these again.
        lbldolar.setVisible(false);
        lbTotaldolar.setVisible(false);
        lblgs.setText("TOTAL:");
      


    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Components are created first, then configured, then placed by the two GroupLayouts at
        // the end; listeners only forward to the private handler methods below.
        bgTipo = new javax.swing.ButtonGroup();
        rbAnulado = new javax.swing.JRadioButton();
        chkGastoscobranza = new javax.swing.JCheckBox();
        cmbVendedor = new javax.swing.JComboBox<>();
        chkVendedor = new javax.swing.JCheckBox();
        chkCobrador = new javax.swing.JCheckBox();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();
        cmbCobrador = new javax.swing.JComboBox<>();
        jSeparator1 = new javax.swing.JSeparator();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        try{
            // The ##/##/#### mask makes both date fields accept digits in dd/mm/yyyy shape, the
            // same pattern the SQL feeds to to_timestamp, so the text can be bound as is.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal = new JFormattedTextField(mascara);
        }
        catch(Exception e){}
        jLabel3 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        cmbTipoIngreso = new javax.swing.JComboBox<>();
        txtMotivo = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        btnmaximizar = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        checkAgrupado = new javax.swing.JCheckBox();
        jSeparator2 = new javax.swing.JSeparator();
        lbldolar = new javax.swing.JLabel();
        lbTotaldolar = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        lblgs = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();

        bgTipo.add(rbAnulado);
        rbAnulado.setText("ANULADO");

        chkGastoscobranza.setText("SIN GASTOS COBRANZA");

        chkVendedor.setText("VENDEDOR");

        chkCobrador.setText("COBRADOR");

        chkZona.setText("ZONA");

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("OTROS INGRESOS");

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));


        tabla.setFont(new java.awt.Font("Roboto", 0, 12));

        // Placeholder four-column model; the constructor replaces it at once through tabPopular
        // with modelo.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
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
        // Column reordering is disabled because the click and F5 handlers read cells by fixed view
        // column index (4 for CODIGO, 2 for TIPO INGRESO); moving a header would make them read
        // the wrong value.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12));
        jLabel2.setText("DESDE");

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.setFont(new java.awt.Font("Roboto", 0, 12));
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.setFont(new java.awt.Font("Roboto", 0, 12));
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12));
        jLabel3.setText("MONEDA");

        btnBuscar.setBackground(new java.awt.Color(255, 255, 255));
        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 12));
        btnBuscar.setText("F2  Procesar");
        btnBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });

        jButton1.setBackground(new java.awt.Color(255, 255, 255));
        jButton1.setFont(new java.awt.Font("Roboto", 0, 12));
        jButton1.setText("F4 IMPRIMIR");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        cmbMoneda.setFont(new java.awt.Font("Roboto", 0, 12));
        // Each entry is "number - name"; the searches split the selected text on " - " and parse
        // the first part as oi_moneda. For "2 -  DOLAR" the split gives "2" and " DOLAR", so the
        // currency code is 2.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12));
        jLabel4.setText("DESCRIPCION:");

        jLabel7.setFont(new java.awt.Font("Roboto", 1, 12));
        jLabel7.setText("TIPO INGRESO");

        cmbTipoIngreso.setFont(new java.awt.Font("Roboto", 0, 12));
        // The action handler is empty, so removing and adding items while carTipogasto reloads the
        // combo triggers no search.
        cmbTipoIngreso.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoIngresoActionPerformed(evt);
            }
        });
        cmbTipoIngreso.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoIngresoKeyPressed(evt);
            }
        });

        txtMotivo.setFont(new java.awt.Font("Roboto", 0, 12));
        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMotivoKeyReleased(evt);
            }
        });

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12));
        jLabel5.setText("HASTA");

        btnmaximizar.setBackground(new java.awt.Color(255, 255, 255));
        btnmaximizar.setFont(new java.awt.Font("Roboto", 0, 12));
        btnmaximizar.setText("MAXIMIZAR");
        btnmaximizar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnmaximizar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnmaximizarActionPerformed(evt);
            }
        });

        // Bottom bar holding the filter button, the grouped checkbox and the total labels; the
        // dollar pair is shown only in grouped mode.
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 5));

        jButton2.setText("FILTRO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2);

        checkAgrupado.setText("MOSTRAR AGRUPADOS");
        // Toggling the checkbox reruns the search through btnBuscar so the table switches layout
        // at once.
        checkAgrupado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAgrupadoActionPerformed(evt);
            }
        });
        jPanel2.add(checkAgrupado);

        jSeparator2.setBackground(new java.awt.Color(240, 240, 240));
        jSeparator2.setForeground(new java.awt.Color(240, 240, 240));
        jSeparator2.setPreferredSize(new java.awt.Dimension(30, 0));
        jPanel2.add(jSeparator2);

        lbldolar.setFont(new java.awt.Font("Roboto", 0, 14)); // NOI18N
        lbldolar.setText("TOTAL DOLARES:");
        jPanel2.add(lbldolar);

        lbTotaldolar.setBackground(new java.awt.Color(0, 255, 204));
        lbTotaldolar.setFont(new java.awt.Font("Roboto", 1, 17)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotaldolar.setOpaque(true);
        lbTotaldolar.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel2.add(lbTotaldolar);

        jSeparator3.setBackground(new java.awt.Color(240, 240, 240));
        jSeparator3.setForeground(new java.awt.Color(240, 240, 240));
        jSeparator3.setPreferredSize(new java.awt.Dimension(30, 0));
        jPanel2.add(jSeparator3);

        lblgs.setFont(new java.awt.Font("Roboto", 0, 14)); // NOI18N
        lblgs.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblgs.setText("TOTAL GUARANIES:");
        jPanel2.add(lblgs);

        lbTotal.setBackground(new java.awt.Color(0, 255, 204));
        lbTotal.setFont(new java.awt.Font("Roboto", 1, 17)); // NOI18N
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        lbTotal.setPreferredSize(new java.awt.Dimension(180, 30));
        jPanel2.add(lbTotal);

        // The icon is loaded from the classpath; the button opens the income type search dialog.
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_buscador12.png"))); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(jLabel2)
                                .addGap(98, 98, 98)
                                .addComponent(jLabel5)
                                .addGap(107, 107, 107)
                                .addComponent(jLabel3)
                                .addGap(77, 77, 77)
                                .addComponent(jLabel7))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(txtFechainicial, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7)
                                .addComponent(txtFechafinal, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(11, 11, 11)
                                .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(cmbTipoIngreso, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton3))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(txtMotivo, javax.swing.GroupLayout.PREFERRED_SIZE, 430, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(30, 30, 30)
                                .addComponent(btnBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnmaximizar, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 90, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1)
                            .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(jLabel3)
                    .addComponent(jLabel7))
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(txtFechainicial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtFechafinal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(cmbTipoIngreso, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(19, 19, 19)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtMotivo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnmaximizar, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        cmbMoneda.setVisible(true);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed start size, centred on screen by the null argument to setLocationRelativeTo.
        setSize(new java.awt.Dimension(1067, 641));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter moves focus from the start date to the end date, then to btnBuscar, whose own Enter
     * handler clicks it, so a search can be run from the keyboard alone.
     */
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtFechafinal.requestFocus();
        }
        botonGen(evt);

    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBuscar.requestFocus();
        }
       botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    /**
     * The column layout is installed before the query because each search method adds rows shaped
     * for its own layout (six cells for detail, three for grouped). buscador repeats the same
     * branch for the delayed search.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        if(checkAgrupado.isSelected()){
                tabPopularAgrupado();
                busCuotaAgrupados();
                lbldolar.setVisible(true);
                lbTotaldolar.setVisible(true);
                lblgs.setText("TOTAL GUARANIES:");

            }
            else
            {
                lbldolar.setVisible(false);
                lbTotaldolar.setVisible(false);
                lblgs.setText("TOTAL:");
                tabPopular();
                busCuota();


            }
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
       botonGen(evt);
        // Enter on the focused button clicks it, finishing the keyboard path started in the date
        // fields.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           btnBuscar.doClick();
        }
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Printing needs at least one row. The report gets the raw date texts, the rows of the
        // last search in listacuot, the formatted total and the currency label. In grouped mode
        // listacuot holds three-cell rows and total holds only the guaraní sum.
        if (modelo.getRowCount()>0){
           reportliscobranzas r = new reportliscobranzas();
           r.runReportmoTROS(txtFechainicial.getText(),txtFechafinal.getText(), listacuot,ut.cambDecimal(total),cmbMoneda.getSelectedItem().toString());
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged
        
    }//GEN-LAST:event_cmbMonedaItemStateChanged

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
          if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void cmbTipoIngresoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoIngresoActionPerformed
       
    }//GEN-LAST:event_cmbTipoIngresoActionPerformed
   
    private static void carTipogasto(int codigo){
         cmbTipoIngreso.removeAllItems();
         cmbTipoIngreso.addItem("TODOS");
        try{
            Connection con = Conexion.conectar();
            String sql = "select * from tip_ingreso where ti_borrado = 0 order by ti_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index =0;
            int i = 0;
            while(rs.next()){
                int codigotg = rs.getInt("ti_codigo");
                cmbTipoIngreso.addItem(ut.trim(codigotg +" - "+ ut.trim(rs.getString("ti_descripcion"))));
                i++;
                if(codigo==codigotg)
                    index = i;
            }
            cmbTipoIngreso.setSelectedIndex(index);
             con.close();
             rs.close();
            
        }catch(Exception e){}
    }
    private void cmbTipoIngresoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoIngresoKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           
        }
    }//GEN-LAST:event_cmbTipoIngresoKeyPressed

    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMotivoKeyPressed
        // Enter in the description runs the search immediately; the key release that follows also
        // schedules a delayed one.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
        btnBuscar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMotivoKeyPressed

    private void txtMotivoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMotivoKeyReleased
        // Every key release hands buscador to retraso with the value 900, so typing refreshes the
        // table without pressing Enter; each search ends with retraso.finalizar.
        retraso.ejecutarConRetraso(()->  buscador(), 900);
    }//GEN-LAST:event_txtMotivoKeyReleased

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
     // Acts only on a double click with rows present and outside grouped mode, because grouped
     // rows have no CODIGO column. getSelectedRow and getValueAt both use view indexes, so the
     // value read belongs to the row the user clicked even when a sorter is applied.
     if(evt.getClickCount()==2 && modelo.getRowCount() > 0 && !checkAgrupado.isSelected()){
         // For the four user numbers listed, the row's oi_codigo is checked through
         // verificaotrosingresos: 0 means it is still free and it is linked to numventa; any other
         // value is shown as the receipt number it already has.
         if (usuario == 21 || usuario == 69 || usuario == 118|| usuario == 120) { 
             String id = tabla.getValueAt(tabla.getSelectedRow(), 4).toString();
             int mantenimiento = DAOVentaaceite_cab.verificaotrosingresos(Integer.parseInt(id));
           if (mantenimiento == 0) {
               actualizarmantenimeinto(Integer.parseInt(id));            
           } else {
               JOptionPane.showMessageDialog(null, "YA FUE ASIGNADO NRO. RECIBO:"+mantenimiento+" !!!");
           }
       } else {
            // For all other users, the same CODIGO value is passed as the sale number to
            // FormPagoFacturas, which is logged in with the current user before it opens.
            String numventa = tabla.getValueAt(tabla.getSelectedRow(), 4).toString();
            FormPagoFacturas g = new FormPagoFacturas(null, true);
            g.Login(usuario,true,null);
            g.pasarDatos(numventa);
            g.show();
       }
         
     }
        
    }//GEN-LAST:event_tablaMouseClicked

    private void btnmaximizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnmaximizarActionPerformed
         // Resizes to the screen area that windows may use, which excludes desktop insets such as
         // a taskbar.
         setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
    }//GEN-LAST:event_btnmaximizarActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
         aplicarSorter();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void checkAgrupadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkAgrupadoActionPerformed
        // Reuses the button's branch so that the layout and the totals follow the new checkbox
        // state.
        btnBuscar.doClick();
    }//GEN-LAST:event_checkAgrupadoActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Modal, so this handler blocks until the type search dialog closes.
        FormBuscadorTipoIngresos dialog = new FormBuscadorTipoIngresos(null, true);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        // F5 acts only for the two user numbers listed and only in detail mode. A row must be
        // selected, since the cells are read from getSelectedRow.
        if (evt.getKeyCode()==KeyEvent.VK_F5 && (usuario == 12 || usuario == 1989) && !checkAgrupado.isSelected()) {
           
            String id = tabla.getValueAt(tabla.getSelectedRow(), 4).toString();
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 2).toString();
            
            FormCambioDeCodigo dialog = new FormCambioDeCodigo(null, true);
            dialog.Login(usuario, true, null);
            // The static fields of FormCambioDeCodigo are filled after the dialog is built and
            // before setVisible, because the modal dialog blocks until closed. txtCodigo gets
            // oi_codigo and txtCodigoNuevo gets the full "code - description" type text.
            FormCambioDeCodigo.txtCodigo.setText(id);
            FormCambioDeCodigo.txtCodigoNuevo.setText(codigo);
            dialog.setVisible(true);    
            
        }
        
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Standalone launch: closing the window ends the JVM, and usuario keeps its
                // default 0, so the user-gated table actions take the non-privileged branches.
                FormConOtros dialog = new FormConOtros(null, true);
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

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgTipo;
    /**
     * Static, so it refers to the button of the most recently built dialog; other classes can
     * click it to rerun the search.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnmaximizar;
    private javax.swing.JCheckBox checkAgrupado;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkGastoscobranza;
    private javax.swing.JCheckBox chkVendedor;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    /**
     * Static so the static carTipogasto and pasarID can reach it; each new dialog replaces it.
     */
    private static javax.swing.JComboBox cmbTipoIngreso;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbldolar;
    private javax.swing.JLabel lblgs;
    private javax.swing.JRadioButton rbAnulado;
    private javax.swing.JTable tabla;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables
        private TableModel modelo = new TableModel();
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Sum of oi_monto in detail mode, or of the guaraní column in grouped mode, from the last
     * search; reset to 0 at the start of each search and read by the print button.
     */
    private double total;
    /**
     * Rows of the last search, the same arrays added to modelo, handed to the report on print.
     */
    private List<String[]> listacuot;
    private static utGen ut = new utGen();
    /**
     * Sale code set by mantenimeinto; actualizarmantenimeinto writes it into the chosen
     * otros_ingresos row. It stays 0 when the dialog is not opened through mantenimeinto.
     */
    private int numventa = 0;
    /**
     * Static and set only by Login; shared by every instance of the dialog.
     */
    public static int usuario;
    /**
     * Detail layout with six columns; column 4 (CODIGO) carries oi_codigo and is what the click
     * and F5 handlers read. Only the first five widths are set, so USUARIO keeps its default.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"FECHA", "DETALLE", "TIPO INGRESO", "MONTO", "CODIGO","USUARIO"};
        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.revalidate();
        tabla.repaint();
        
    }
   
    /**
     * Grouped layout with one row per income type and separate guaraní and dollar sums.
     */
    private void tabPopularAgrupado() {
        tabla.setModel(modelo);
        String[] col = new String[3];
        col[0] = "TIPO DE INGRESOS";
        col[1] = "MONTO GUARANIES";
        col[2] = "MONTO DOLARES";

        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(500);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(300);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.revalidate();
        tabla.repaint();

    }
        
    private void botonGen(KeyEvent e) {

    }
    
    /**
     * Same branch as btnBuscarActionPerformed, run by retraso after typing; it switches the layout
     * and totals to match the checkbox, then queries.
     */
    private void buscador() {
        if (checkAgrupado.isSelected()) {
            tabPopularAgrupado();
            busCuotaAgrupados();
            lbldolar.setVisible(true);
            lbTotaldolar.setVisible(true);
            lblgs.setText("TOTAL GUARANIES:");

        } else {
            lbldolar.setVisible(false);
            lbTotaldolar.setVisible(false);
            lblgs.setText("TOTAL:");
            tabPopular();
            busCuota();
        }
    }
  private void busCuota(){
        // Drops any sorter installed by aplicarSorter so the new rows appear unfiltered and
        // unsorted; the user applies the filter again after each search.
        total=0;
        tabla.setRowSorter(null);
        // Rows are removed from last to first so each removal does not shift the indexes still to
        // visit.
        for(int i = modelo.getRowCount()-1;i>=0;i--) {
         modelo.removeRow(i);
        }
        listacuot = new ArrayList<String[]>();
       String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String temp[] = new String[2];
        temp = mone.split(" - ");
        
        try{
                // Only rows with oi_borrado = 0 in the chosen currency are kept. The LEFT JOIN to
                // usuario keeps records without a user, with a null us_login. The tip_ingreso
                // match is made in WHERE, so records without a type do not appear.
                String sql = "SELECT trim(ti_descripcion)ti_descripcion, oi_codigo, oi_factura, oi_detalle, oi_fecha AS fecha, oi_monto, " +
                        "oi_tipo,  oi_borrado, oi_moneda, oi_usuario, oi_operacion, oi_caja,us_login,ti_codigo " +
                        "FROM otros_ingresos left join usuario on us_nro=oi_usuario, tip_ingreso " +
                        "WHERE oi_tipo = ti_codigo AND oi_fecha between to_timestamp(?,'dd/mm/yyyy') "
                        + "and to_timestamp(?,'dd/mm/yyyy') AND oi_borrado = 0 and oi_moneda = ?";
                int moneda = Integer.parseInt(temp[0].trim());

                Integer tipo = null;
                if(cmbTipoIngreso.getSelectedIndex()>0){
                        String[] v=cmbTipoIngreso.getSelectedItem().toString().split(" - ");
                        sql=sql.concat(" and oi_tipo = ?");
                        tipo = Integer.parseInt(v[0].trim());
                }

                String motivo = null;
                // The text is trimmed, uppercased and wrapped in % for ilike, which ignores case.
                // "abc" becomes "%ABC%". The length test uses the untrimmed text, so a field of
                // only spaces gives "%%", which matches any non-null detail.
                if(txtMotivo.getText().length()>0){
                               sql = sql + " and oi_detalle ilike ?";
                               motivo = "%"+txtMotivo.getText().trim().toUpperCase()+"%";
                }

                System.out.println(sql);
                Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql);
                // Parameters are bound in the order the clauses were appended (start date, end
                // date, currency, then the optional type and description), and p advances only
                // when a clause is present.
                int p = 1;
                ps.setString(p++, txtFechainicial.getText());
                ps.setString(p++, txtFechafinal.getText());
                ps.setInt(p++, moneda);
                if(tipo != null){
                    ps.setInt(p++, tipo);
                }
                if(motivo != null){
                    ps.setString(p++, motivo);
                }
                ResultSet rs = ps.executeQuery();
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                while(rs.next()){
                    // The row is built as FECHA dd/MM/yyyy, detail, "ti_codigo - description",
                    // formatted amount, oi_codigo and the user login, matching the six columns of
                    // tabPopular.
                    double totalop = rs.getDouble("oi_monto"); 
                    String[] dat =  {formato.format(rs.getDate("fecha")),rs.getString("oi_detalle"),
                    rs.getString("ti_codigo")+" - "+rs.getString("ti_descripcion"),ut.cambDecimal(totalop),
                    rs.getInt("oi_codigo")+"",rs.getString("us_login")};
                    modelo.addRow(dat);

                    listacuot.add(dat);
                    // The running total adds the raw double amounts, not the formatted cell text.
                    total=total+totalop;
                }

                rs.close();
                ps.close();
                con.close();
                lbTotal.setText(ut.cambDecimal(total));
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!"+e.getMessage());
            e.printStackTrace();
        }finally
        {
            retraso.finalizar();
        }

    }
    /**
     * Grouped search: no currency filter applies here. The two conditional sums split each type's
     * amounts by oi_moneda 1 and 2, so other currencies add to neither column.
     */
    private void busCuotaAgrupados() {
        total = 0;
        double totaldolares = 0;
        tabla.setRowSorter(null);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        listacuot = new ArrayList<String[]>();
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String temp[] = new String[2];
        temp = mone.split(" - ");

        try {
            // The WHERE repeats oi_tipo = ti_codigo, so records without a matching type are
            // excluded despite the LEFT JOIN.
            String sql = "SELECT \n"
                    + "    trim(ti_descripcion) as ti_descripcion,\n"
                    + "    sum(CASE WHEN oi_moneda = 1 THEN oi_monto ELSE 0 END) as totalguaranies,\n"
                    + "    sum(CASE WHEN oi_moneda = 2 THEN oi_monto ELSE 0 END) as totaldolares,oi_tipo\n"
                    + " FROM otros_ingresos \n"
                    + "    LEFT JOIN usuario ON us_nro = oi_usuario\n"
                    + "    LEFT JOIN tip_ingreso ON ti_codigo = oi_tipo\n"
                    + " WHERE \n"
                    + "    oi_tipo = ti_codigo \n"
                    + "    AND  oi_fecha between to_timestamp(?,'dd/mm/yyyy') and "
                    + " to_timestamp(?,'dd/mm/yyyy') AND oi_borrado = 0 " + " ";

            // Filtro por tipo de ingreso
            Integer tipo = null;
            if (cmbTipoIngreso.getSelectedIndex() > 0) {
                String[] v = cmbTipoIngreso.getSelectedItem().toString().split(" - ");
                sql = sql.concat(" and oi_tipo = ?");
                tipo = Integer.parseInt(v[0].trim());
            }

            // Filtro por descripcion
            String motivo = null;
            if (txtMotivo.getText().length() > 0) {
                // Unlike the detail search, the description text here matches the type description
                // ti_descripcion, not the record detail.
                sql = sql + " and ti_descripcion ilike ?";
                motivo = "%" + txtMotivo.getText().trim().toUpperCase() + "%";
            }
            // Grouping by oi_tipo and ti_descripcion yields one row per income type.
            sql = sql + " GROUP BY  oi_tipo, ti_descripcion;";

            System.out.println(sql);

            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            // Parameters follow the clause order: the two dates, then the optional type and
            // description; there is no currency parameter.
            int p = 1;
            ps.setString(p++, txtFechainicial.getText());
            ps.setString(p++, txtFechafinal.getText());
            if (tipo != null) {
                ps.setInt(p++, tipo);
            }
            if (motivo != null) {
                ps.setString(p++, motivo);
            }
            ResultSet rs = ps.executeQuery();
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

            while (rs.next()) {
                double totalop = rs.getDouble("totalguaranies");
                double totaldolar = rs.getDouble("totaldolares");
                // Three cells, matching tabPopularAgrupado: "code - description", the guaraní sum
                // and the dollar sum, both formatted.
                String[] dat = {
                    rs.getString("oi_tipo") + " - " + rs.getString("ti_descripcion"),
                    ut.cambDecimal(totalop),
                    ut.cambDecimal(totaldolar)
                };
                modelo.addRow(dat);
                listacuot.add(dat);
                // Both totals accumulate the raw sums; total is what the print button sends, and
                // totaldolares only feeds its own label.
                total += totalop;
                totaldolares += totaldolar;
            }

            rs.close();
            ps.close();
            con.close();
            lbTotal.setText(ut.cambDecimal(total));
            lbTotaldolar.setText(ut.cambDecimal(totaldolares));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            retraso.finalizar();
        }
    }

    private void calculoTabla(){
    }
      /**
       * Adds swingbits filter popups to the table header with search enabled and cell renderers
       * used for display. It then installs a TableRowSorter that orders every column with
       * Comparador. Each new search sets the sorter to null again.
       */
      private void aplicarSorter() {
        JTable tb=TableRowFilterSupport.forTable( tabla ).searchable( true ).useTableRenderers(true).apply();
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
      * With cod above 0 the matching zona is selected by its list position (no leading item), and
      * the first one is kept when nothing matches. With cod 0 the combo only keeps its default
      * selection of the first added item.
      */
     private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        if (cod > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
            }
        }
    }

    /**
     * The cod argument is copied into a fresh EmpleadoVO only when positive, and the branch
     * depends on that object's code. Entries are "code - surname, name" with both names trimmed.
     */
    private void addItemVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }

    /**
     * Same pattern as addItemVendedor, but the list comes from DAOEmpleado.ListCobrador.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
    }
     /**
      * numero 4 or 5 looks the credit up by venc_nro, and any other value looks it up by
      * venc_numventa; in both cases only rows with venc_borrado = 0 count. If several rows match,
      * the saldo of the last one read is kept. With none, the returned object never gets setSaldo.
      * On an error a message is shown and null is returned; DB1 is disconnected in every case.
      */
     public static VentacredVO BuscaCon(int credito, int numero) {
        try {
            DB1.conecta();
            VentacredVO venc = new VentacredVO();
            String listar = "";
            if (numero == 4 || numero == 5) {
                listar = "select venc_saldo from ventacre where venc_nro=" + credito +" and venc_borrado = 0";
            } else {
                listar = "select venc_saldo from ventacre where venc_numventa=" + credito +" and venc_borrado = 0";
            }

            DB1.executeSQLQuery(listar);
            while (DB1.resultset.next()) {
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));

            }
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            return null;
        } finally {
            DB1.desconecta();

        }
    }
    /**
     * Stores only the user number, in the static usuario; the login flag and UsuarioVO are
     * ignored. It must be called before the table's double-click and F5 handlers can apply the
     * user checks.
     */
    @Override
    public void Login(int usuari,boolean login,UsuarioVO usua){
       usuario=usuari;
    }
    
    public void mantenimeinto(String inicio, String nombre, int venta){
    txtFechainicial.setText(inicio);
    txtMotivo.setText(nombre);
    cmbTipoIngreso.setSelectedIndex(2);
    numventa = venta;
    
    busCuota();
    }
       /**
        * Both updates share one connection with autocommit off, so the sale confirmation and the
        * income link are committed together or rolled back together. close runs in every case, and
        * the dialog is disposed only after a successful commit.
        */
       private void actualizarmantenimeinto(int id){
        boolean hecho = false;
         try {
             CadConexion.conectar();
             CadConexion.autocommit(false);
             Connection con = CadConexion.getConn();
           
           confirmarmantenimiento(con,numventa);
           actualizarotrosingresos(con,numventa,id);
           CadConexion.commit();
           hecho = true;
       } catch (Exception ex) {
           CadConexion.rollback();
           ex.printStackTrace();
       JOptionPane.showMessageDialog(this, "<html>ERROR!<br>" + ex.getMessage() + "</html>");
       }finally {
       CadConexion.close();
       if (hecho) {
               JOptionPane.showMessageDialog(this, "ACTUALIZADO CON EXITO!");
               this.dispose();
               
               
               }
       }
    }
     /**
      * Marks the sale as confirmed; the count of updated rows is not checked, so a missing
      * vea_codigo raises no error. The caller owns the connection and the commit.
      */
     public static void confirmarmantenimiento(Connection con, Integer codigoVenta)throws Exception{
        String sql = "UPDATE ventaaceite_cab SET vea_confirmado=1 WHERE vea_codigo=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, codigoVenta);
        ps.executeUpdate();
        ps.close();
        
    }
    /**
     * Stores the sale code in oi_ventaaceite of the given otros_ingresos row; this is what
     * verificaotrosingresos later finds as already assigned. The caller owns the transaction.
     */
    public static void actualizarotrosingresos(Connection con, Integer codigoVenta,Integer Id_otrosingresos)throws Exception{
        String sql = "UPDATE otros_ingresos SET oi_ventaaceite=? WHERE oi_codigo=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, codigoVenta);
        ps.setInt(2, Id_otrosingresos);
        ps.executeUpdate();
        ps.close();
        
    }
    
    
    
}
