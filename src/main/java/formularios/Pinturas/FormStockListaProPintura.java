/*
 * A modal dialog that lists paint products joined with their stock movements and fills a table
 * from a query that carLisprod rebuilds on almost every filter change. The query is shaped by the
 * search text, the stock radio buttons, the deleted flag, the type combo and the location combo,
 * and the summed purchase value goes to the COMPRAS field. carLisprod remembers the selected code
 * before it clears the table and selects that code again afterwards, so the user keeps their place
 * across reloads. From the table the user can edit a product, toggle a flag (F1), open transfers
 * (T) or locations (V), soft-delete a row, print barcodes or listings, and save all rows as a
 * stock close inside one transaction. The user id from Login is recorded by the delete and the
 * close and decides which controls showButtons reveals, so Login has to be called before the
 * window opens.
 */
package formularios.Pinturas;

import Controler.DAOCab_Cierre_Pintura;
import Controler.DAODetalle_cierre_Pintura;
import Controler.DAOPanControl;

import Model.Cab_Cierre_PinturaVO;
import Model.Detalle_Cierre_Pintura;
import Model.PanControlVO;
import Model.Productos_pinturaVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RepCodbarra;
import Util.ReportListstock;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;
import Util.utLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.CadConexion;
import jdbc.DB;

/**
 * Both interfaces let other screens drive this dialog. Of their methods, only Login stores
 * anything: the user id and object that the delete, close, edit and visibility logic rely on.
 */
public class FormStockListaProPintura extends javax.swing.JDialog implements InterfaceProductos, InterfaceSeguridad{

    private int deposito = 0;
    /**
     * Numeric user id from Login, 0 until Login is called. It is written into the soft-delete
     * update and the close header, and compared against a fixed list in showButtons.
     */
    private int usuario;
    /**
     * User object received in Login and passed on to the product editor opened by a double click.
     */
    private UsuarioVO usua;
    /**
     * Model index of the code column (CODIGO in colun). Used for barcode printing and for finding
     * the previously selected product again after a reload.
     */
    private int columnaBarra = 0;
    /**
     * Model index of the DETALLE column, read when barcode labels are built.
     */
    private int columnaDescripcion = 1;
    /**
     * Runs carLisprod 500 ms after a key is released in the search field, instead of on every
     * keystroke directly.
     */
    private Retraso retraso = new Retraso();
    
    /**
     * The order matters: initComponents must create tabla before tabPopular installs the model and
     * renderer. showButtons runs here with usuario still 0, because Login can only be called on
     * the finished object. formWindowOpened calls it again later.
     */
    public FormStockListaProPintura(javax.swing.JDialog parent, boolean modal, int deposito) {
        super(parent, modal);
        initComponents();
        this.deposito=deposito;
        tabPopular();
        showButtons();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanelOculto = new javax.swing.JPanel();
        cmbProveedor = new javax.swing.JComboBox<>();
        cmbLaboratorio = new javax.swing.JComboBox<>();
        cmbCategoria = new javax.swing.JComboBox<>();
        jPanel4 = new javax.swing.JPanel();
        rbEstnormal = new javax.swing.JRadioButton();
        rbEstoferta = new javax.swing.JRadioButton();
        rbEstambos = new javax.swing.JRadioButton();
        chkCategoria = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox<>();
        chkUbicacion = new javax.swing.JCheckBox();
        cmbMarca = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        chkLaboratorio = new javax.swing.JCheckBox();
        chkProveedor = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        // The search field is built as a JTextFieldHint wrapping a fresh JTextField with a hint
        // text. The field is declared as JTextField, so only JTextField methods are called on it.
        txtBuscar = new JTextFieldHint(new JTextField(),"Buscar!!");
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        checkBorrados = new javax.swing.JCheckBox();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jLabel15 = new javax.swing.JLabel();
        comboTipo = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        cmbUbicacionMovi = new javax.swing.JComboBox<>();
        jPanel3 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        txtCompra = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        btnAnular = new javax.swing.JButton();
        btnimprimirlist = new javax.swing.JButton();
        btnTranferencia = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();

        cmbProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbProveedor);

        cmbLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbLaboratorio);

        cmbCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCategoriaActionPerformed(evt);
            }
        });
        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanelOculto.add(cmbCategoria);

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        bgEstado.add(rbEstnormal);
        rbEstnormal.setText("NORMAL");
        rbEstnormal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstnormalActionPerformed(evt);
            }
        });
        rbEstnormal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstnormalKeyPressed(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height. A value of -1 means the component keeps
        // its preferred size.
        jPanel4.add(rbEstnormal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgEstado.add(rbEstoferta);
        rbEstoferta.setText("OFERTA");
        rbEstoferta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstofertaActionPerformed(evt);
            }
        });
        rbEstoferta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstofertaKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstoferta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgEstado.add(rbEstambos);
        // AMBOS starts selected, so of the NORMAL/OFERTA/AMBOS group this is the initial choice.
        rbEstambos.setSelected(true);
        rbEstambos.setText("AMBOS");
        rbEstambos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstambosActionPerformed(evt);
            }
        });
        rbEstambos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstambosKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstambos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        jPanelOculto.add(jPanel4);

        chkCategoria.setText("CATEGORIA");
        chkCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCategoriaActionPerformed(evt);
            }
        });
        chkCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        jPanelOculto.add(chkCategoria);

        cmbUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbUbicacionActionPerformed(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        jPanelOculto.add(cmbUbicacion);

        chkUbicacion.setText("UBICACION");
        chkUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUbicacionActionPerformed(evt);
            }
        });
        chkUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkUbicacionKeyPressed(evt);
            }
        });
        jPanelOculto.add(chkUbicacion);

        cmbMarca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMarcaActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbMarca);

        jLabel4.setText("X MARCAS");
        jPanelOculto.add(jLabel4);

        chkLaboratorio.setText("LABORATORIO");
        chkLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkLaboratorio);

        chkProveedor.setText("PROVEEDOR");
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkProveedor);

        jLabel3.setText("SUCURSAL");

        // DISPOSE_ON_CLOSE releases the dialog when the window is closed. Only main adds a
        // listener that also ends the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE o EL CODIGO DE BARRA  DEL PRODUCTO A BUSCAR");

        // Focus loss and Enter on the search field have empty handlers. All searching is driven by
        // key release, the radio buttons and the BUSCAR button.
        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        txtBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtBuscarActionPerformed(evt);
            }
        });
        // keyPressed handles Enter and the close keys. keyReleased schedules the delayed reload,
        // so every released key (including arrows and Enter) starts a new search.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });

        // Column moving is disabled because the rest of the code reads cells by fixed view indexes
        // (0, 1, 2…10). If a column were dragged, getValueAt would return a different field than
        // the code expects.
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
        // The table sits in a scroll pane, so long result sets scroll inside the fixed 394-pixel
        // minimum area given by the vertical layout.
        jScrollPane1.setViewportView(tabla);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N

        checkBorrados.setText("MOSTRAR BORRADOS");

        // bgSock makes the four stock radio buttons mutually exclusive, so carLisprod sees at most
        // one of the stock conditions at a time.
        bgSock.add(rbStotodos);
        rbStotodos.setText("TODOS");
        rbStotodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStotodosActionPerformed(evt);
            }
        });
        rbStotodos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbStotodosKeyPressed(evt);
            }
        });

        bgSock.add(rbStosin);
        rbStosin.setText("SIN STOCK");
        rbStosin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStosinActionPerformed(evt);
            }
        });
        rbStosin.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbStosinKeyPressed(evt);
            }
        });

        bgSock.add(rbStominimo);
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStominimoActionPerformed(evt);
            }
        });

        bgSock.add(rbConStock);
        // CON STOCK is the default, so the first load lists only products with prp_stock > 0.
        rbConStock.setSelected(true);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });

        // CERRAR STOCK saves the rows currently in the table as a close. What is saved therefore
        // depends on the filters active at that moment.
        jButton5.setText("CERRAR STOCK");
        jButton5.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setText("LISTA DE CIERRE");
        jButton6.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jLabel15.setText("TIPO:");

        comboTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PRODUCTO FINAL", "PARA PRODUCCION" }));

        jLabel16.setText("UBICACION:");

        // The selected index is written straight into the SQL as the ms_ubicacion value
        // (DEPOSITO→1, LABORATORIO→2, SHOW ROOM→3). Reordering these entries would change which
        // location is queried. Index 2 also selects the per-unit quantity formula.
        cmbUbicacionMovi.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "DEPOSITO", "LABORATORIO", "SHOW ROOM" }));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 480, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1470, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 147, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(122, 122, 122)
                                .addComponent(jLabel15, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(comboTipo, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel16, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cmbUbicacionMovi, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(txtBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 380, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(50, 50, 50)
                                .addComponent(rbStotodos)
                                .addGap(10, 10, 10)
                                .addComponent(rbStosin)
                                .addGap(10, 10, 10)
                                .addComponent(rbStominimo)
                                .addGap(10, 10, 10)
                                .addComponent(rbConStock)
                                .addGap(50, 50, 50)
                                .addComponent(checkBorrados)
                                .addGap(50, 50, 50)
                                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addGap(10, 10, 10))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jLabel1)
                .addGap(4, 4, 4)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbStotodos, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbStosin, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbStominimo, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbConStock, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkBorrados, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton5)
                                .addComponent(jButton6))
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(comboTipo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel15, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 394, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel16, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cmbUbicacionMovi, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // jPanel1 is placed at y 10 with size 1490×500. jPanel3 below it starts at y 510, inside
        // the 1518×618 dialog set at the end.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1490, 500));

        jLabel6.setForeground(new java.awt.Color(255, 51, 51));
        // This label is the only on-screen hint for the T and V keys that tablaKeyPressed handles
        // on the table.
        jLabel6.setText("T PARA HACER TRANSFERENCIA DE PRODUCTOS  - V PARA VER LAS UBICACIONES DEL PRODUCTO");

        txtCompra.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Read-only display of the summed compra × stock written by carLisprod. jButton5 reads
        // this text back as the header's purchase total, so it must hold the value of the last
        // load.
        txtCompra.setText("0,00");
        txtCompra.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCompra.setEnabled(false);

        jLabel2.setText("COMPRAS:");

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton2.setText("IMPRIMIR CODIGO BARRA");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnAnular.setText("ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });

        btnimprimirlist.setText("IMP. LISTADO");
        btnimprimirlist.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnimprimirlistActionPerformed(evt);
            }
        });

        btnTranferencia.setText("TRANSFERENCIA");
        btnTranferencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnTranferenciaActionPerformed(evt);
            }
        });

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        // btnSalir is also the target of botonGen. F11 and Escape close the dialog by clicking
        // this button.
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        btnImprimir.setText("F3 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 560, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(txtCompra, javax.swing.GroupLayout.PREFERRED_SIZE, 142, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(28, 28, 28)
                        .addComponent(btnAnular, javax.swing.GroupLayout.PREFERRED_SIZE, 104, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(6, 6, 6)
                        .addComponent(jButton2)
                        .addGap(0, 0, 0)
                        .addComponent(btnImprimir, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(25, 25, 25)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(btnimprimirlist, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(170, 170, 170)
                                .addComponent(btnTranferencia, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(14, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCompra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnAnular)
                    .addComponent(jButton2)
                    .addComponent(btnImprimir)
                    .addComponent(btnimprimirlist)
                    .addComponent(btnTranferencia)
                    .addComponent(btnSalir))
                .addContainerGap())
        );

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 510, 1240, 60));

        setSize(new java.awt.Dimension(1518, 618));
        setLocationRelativeTo(null);
    }
    
    /**
     * Only releases this dialog. When launched through main, the window listener added there ends
     * the JVM.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Runs once on the first show. The empresa check selects CON STOCK explicitly (it is already
     * the default). The first carLisprod fills the table, and showButtons runs again so that a
     * usuario set by Login after construction now takes effect.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        if (conf.getPc_empresa() == 12)
            rbConStock.setSelected(true);

        carLisprod();
        txtBuscar.requestFocus();
        showButtons();
    }

    private void txtBuscarKeyReleased(KeyEvent evt) {
        // Every key release schedules a reload through retraso after 500 ms. carLisprod reads the
        // field text when it runs, not when the key was released.
        retraso.ejecutarConRetraso(this::carLisprod, 500);
      
    }

    /**
     * Enter moves focus into the table and selects all rows, so pressing the barcode button right
     * after Enter prints labels for every listed product.
     */
    private void txtBuscarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
            tabla.selectAll();
        }
        botonGen(evt);
    }

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {
        
    }

    /**
     * This and the following key handlers only forward to botonGen, so F11 and Escape close the
     * dialog from whichever of these controls has focus.
     */
    private void chkCategoriaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbCategoriaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbStotodosKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbStosinKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstambosKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstnormalKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbEstofertaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jPanel1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Key events reach the dialog itself only while it, rather than a child component, holds
     * focus. The handlers on the child controls cover the other cases.
     */
    private void formKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Prints `lista`, which carLisprod rebuilds on each load. It reflects the rows of the last
     * query, not rows later removed from the table by ANULAR.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        ReportListstock rep = new ReportListstock();
        rep.runReportListadoREPUESTO(lista);
    }

    /**
     * Each stock or state radio button reloads immediately, so switching the filter refreshes the
     * table without pressing BUSCAR.
     */
    private void rbStotodosActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbStosinActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbStominimoActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbEstambosActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbEstnormalActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbEstofertaActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbCategoriaActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbUbicacionActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void cmbUbicacionKeyPressed(KeyEvent evt) {

    }

    private void chkUbicacionActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void chkUbicacionKeyPressed(KeyEvent evt) {
        
    }

    private void rbConStockActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void chkLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbProveedorActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void cmbMarcaActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Besides user clicks, this button is clicked by the F1 handler to reload after the flag
     * update.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    /**
     * A double click opens the product editor for the code in column 0 of the selected row,
     * passing the stored user through its Login. The editor is modal, so setVisible blocks until
     * it closes. carLisprod then reloads and selects the same code again, so any edits show at
     * once.
     */
    private void tablaMouseClicked(MouseEvent evt) {
       if (evt.getClickCount() == 2) {
           if(tabla.getRowCount() > 0){
                int r = tabla.getSelectedRow();
                String codigo = (String) tabla.getValueAt(r, 0);
                
                AdministrarProductosPinturas dialog = new AdministrarProductosPinturas(this, true);
                dialog.setLocationRelativeTo(this);
                dialog.Login(usuario, true, usua);
                dialog.setCodigoProducto(codigo);
                dialog.setVisible(true);
                carLisprod();
           }         
        }
    }
  
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        
        // Uses view row indexes in ascending order. An empty selection skips printing entirely.
        int[] seleccionados = tabla.getSelectedRows();

        if (seleccionados.length > 0) {

            // This local list hides the field `lista`, so building labels does not disturb the
            // rows btnImprimir prints.
            List<String[]> lista = new ArrayList<>();

            for (int i = 0; i < seleccionados.length; i++) {

                String descripcion = ut.trim(tabla.getValueAt(seleccionados[i], columnaDescripcion).toString());
                String barra = ut.trim(tabla.getValueAt(seleccionados[i], columnaBarra).toString());

                // Each label entry is {description, code, ""}, with the third element left empty.
                String[] dat = { descripcion, barra,"" };

                lista.add(dat);
            }

            // With at least one selected row the list is never empty. This check only guards the
            // report call.
            if (!lista.isEmpty()) {
                RepCodbarra r = new RepCodbarra();
                r.runReport(lista);
            }
        }
    }

    private void tablaKeyPressed(KeyEvent evt) {
        // F1 applies only when the model has rows, and it acts on the product in column 0 of the
        // selected row. The update is handed to ut.executeSQL and then confirmed with a message,
        // without checking any result.
        if (evt.getKeyCode() == KeyEvent.VK_F1 && modelo.getRowCount() > 0) {
             String pro = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
             // la grilla no tiene la marca: se invierte la guardada (0 pasa a 1, otra a 0)
             String sql = "UPDATE productos_pintura SET prp_cuadra = CASE WHEN prp_cuadra = 0 THEN 1 ELSE 0 END"
                     + "  WHERE  prp_codigo='" + pro.trim() +"'";
             ut.executeSQL(sql);
             JOptionPane.showMessageDialog(null,"Actualizado correctamente!");    
        
            // Clicking BUSCAR reloads through carLisprod, which keeps the selection on the same
            // code. A fresh Render instance is then installed again for Object cells.
            jButton1.doClick();
            tabla.setDefaultRenderer(Object.class, new Render());
        }
        
        // T needs a selected row. The code is handed over through the static pasarID before
        // setVisible, because the modal setVisible call blocks until the transfer dialog is
        // closed.
        if (evt.getKeyCode() == KeyEvent.VK_T && tabla.getSelectedRow() > -1) {
            String codbarra = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            FormAdministrarMovimientoStock movi = new FormAdministrarMovimientoStock(null,true);
            FormAdministrarMovimientoStock.pasarID(codbarra, "DEPOSITO");
            movi.setVisible(true);
           
        }
        
        // V needs a selected row and passes the code to the movement viewer through its
        // constructor.
        if (evt.getKeyCode() == KeyEvent.VK_V && tabla.getSelectedRow() > -1) {
             String codbarra = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
              FormBuscadorMovimientoSock movi = new FormBuscadorMovimientoSock(null,true,codbarra);
              movi.setVisible(true);
        }
    }

    /**
     * Soft delete: after the user confirms in DialogoAviso, the product is marked prp_borrado=1
     * with the user, date and machine. The row disappears from normal listings but comes back when
     * MOSTRAR BORRADOS is checked, because carLisprod then filters prp_borrado = 1.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        if(tabla.getRowCount() > 0){
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();

            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String sql = "UPDATE productos_pintura "
                        + " SET prp_borrado=1 ,  prp_usuariomodificado=" + usuario + ","
                        + " prp_fechamodificado='" + ut.fechaActual() + "', prp_maquinamodificado='" + ut.nombrePC() + "' "
                        + "WHERE prp_codigo='" + cod + "'";

                // The row is removed from the table only when ut.executeSQLB returns true, so a
                // failed update leaves the table as it was. The same selected index is used for
                // reading the code and for the removal.
                if (ut.executeSQLB(sql)){
                    modelo.removeRow(tabla.getSelectedRow());
                    JOptionPane.showMessageDialog(null, "Anulado correctamente!");
                }
            }
        }
    }
    
    private void txtBuscarActionPerformed(ActionEvent evt) {
        
    }

   /**
    * Exports the table as shown to PDF, titled "Lista de Productos". An empty table produces no
    * export.
    */
   private void btnimprimirlistActionPerformed(java.awt.event.ActionEvent evt) {
        if(tabla.getRowCount() > 0){
            ut.exportarTablaAPDF(tabla,this,"Lista de Productos");
        }
   }
   
   
    /**
     * Fills the single shared `detalle` object in place. Each call overwrites the previous values,
     * so the caller must save the detail before filling it again, as jButton5 does by calling
     * altadetalle right after.
     */
    private void cargadetalle(Connection con,
			int codcierre,
			String codigo,
			String detalle_pro,
			double compra,
			double valor,
			double venta1,
			double venta2,
			double stock,
			double stok_min,
                        double venta3) throws Exception {
        detalle.setCp_cab_cierre_pintura(codcierre);
        detalle.setCp_codigo(codigo);
        detalle.setCp_detalle(detalle_pro);
        detalle.setCp_compra(compra);
        detalle.setCp_valor(valor);
        detalle.setCp_venta1(venta1);
        detalle.setCp_venta2(venta2);
        detalle.setCp_stock(stock);
        detalle.setCp_stok_min(stok_min);
        detalle.setCp_venta3(venta3);
    }
   
    /**
     * Saves the current table as one close: a header row, then one detail per table row, all on
     * one connection with autocommit off. The header insert returns codigocierre, which links
     * every detail to that header. Either everything is committed, or the catch rolls all of it
     * back, header included.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        int sw = 0, codigocierre = 0;
        boolean hecho = false;

        try {
            // conexion a la base
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;

            Cab_Cierre_PinturaVO cierre = new Cab_Cierre_PinturaVO();
            cierre.setCp_fecha(ut.fechaActual());
            cierre.setCp_usuario(usuario);
            cierre.setCp_maquina(ut.nombrePC());
            cierre.setCp_hora(ut.getHora());
            // The header count is the number of rows shown now. It matches the number of details,
            // because the loop runs over the same model.
            cierre.setCp_cantidad(tabla.getRowCount());
            // The purchase total comes from the txtCompra text, not from the loop. It equals the
            // sum carLisprod computed on the last load.
            cierre.setCp_compra(ut.cambNumero(txtCompra.getText()));

            codigocierre = DAOCab_Cierre_Pintura.insert(con, cierre);

            for (int i = 0; i < modelo.getRowCount(); i++) {
                sw = 1;

                String codigo = tabla.getValueAt(i, 0).toString();
                String det = tabla.getValueAt(i, 1).toString();
                // Prices and stock are taken back from the formatted cell strings. Index 2 is P.
                // COMPRA, 3–5 are the three sale prices, 6 is STOCK TOTAL and 10 is STOCK MINIMO.
                double compra = ut.cambNumero(tabla.getValueAt(i, 2).toString());
                double venta1 = ut.cambNumero(tabla.getValueAt(i, 3).toString());
                double venta2 = ut.cambNumero(tabla.getValueAt(i, 4).toString());
                double venta3 = ut.cambNumero(tabla.getValueAt(i, 5).toString());
                double stock = ut.cambNumero(tabla.getValueAt(i, 6).toString());
                double stockmin = ut.cambNumero(tabla.getValueAt(i, 10).toString());
                // Stock value of the line, for example stock 4 × compra 250 = 1000.
                double valor = stock * compra;
               
                cargadetalle(con, codigocierre, codigo, det, compra, valor, venta1, venta2, stock, stockmin,venta3);
                // The detail must be saved immediately, because the next iteration's cargadetalle
                // overwrites the same object.
                DAODetalle_cierre_Pintura.altadetalle(con, detalle);
                
            }

            // The commit runs only after every detail has been saved. A failure in any row lands
            // in the catch and rolls the header back too.
            CadConexion.commit();
            hecho = true;
        } catch (Exception e) {
            // After the rollback, return leaves the method, but the finally block still closes the
            // connection. hecho is still false there, so no success message follows the error.
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACIÓN!!");
            return;
        } finally {
            // The connection is closed on both paths. The success message is shown only after a
            // commit.
            CadConexion.close();
            if (hecho)
                 JOptionPane.showMessageDialog(null,"Generados Correctamente!");
        }
    }
    
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        FormCierrePinturas dialog = new FormCierrePinturas(null, true);
        // Opens the list of saved closes as a modal dialog.
        dialog.show();
    }
    
    /**
     * Opens the transfer screen without a preset product, unlike the T key, which passes the
     * selected code first.
     */
    private void btnTranferenciaActionPerformed(java.awt.event.ActionEvent evt) {
        FormAdministrarMovimientoStock movi = new FormAdministrarMovimientoStock(null,true);
        movi.setVisible(true);
        
    }

    /**
     * Standalone launch with deposito 0 and no Login call, so usuario stays 0 for both the
     * visibility check and any saved records. Closing the window exits the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                FormStockListaProPintura dialog = new FormStockListaProPintura(null, true,0);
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
     * Fourteen headers whose positions the whole class depends on. 0 code, 1 description, 2–5
     * prices, 6 total stock, 7 hidden by tabPopular, 8 location quantity, 9 summed unit quantity,
     * 10 minimum, 11 modification date, 12 load date, 13 compra × stock. The dat array in
     * carLisprod must keep this order.
     */
    private String[] colun = {"CODIGO", "DETALLE", "P. COMPRA", "P. VENTA 1", "P. VENTA 2", "P. VENTA 3", "STOCK TOTAL", "STOCK UNIDADES", "STOCK UBICACION", "STOCK UNIDADES", "STOCK MINIMO", "FECHA MODIFICACION", "FECHA CARGA", "TOTAL COMPRA" };
    private utGen ut = new utGen();
    TableModel modelo = new TableModel();
    /**
     * Loaded while the object is built, before the constructor body runs. Only getPc_empresa is
     * read, in formWindowOpened.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Rows of the last carLisprod load, the same String[] objects added to the table model. It is
     * replaced by a new list on each load and printed by btnImprimir.
     */
    List<String[]> lista = new ArrayList<>();
    /**
     * One detail object reused for every row of a close, filled by cargadetalle and saved before
     * the next fill.
     */
    private Detalle_Cierre_Pintura detalle = new Detalle_Cierre_Pintura();
    
    /**
     * The model must be attached and its headers set before any column can be hidden or sized,
     * because the columns exist only after setDataVector. Passing null data leaves the table with
     * headers and no rows until carLisprod runs.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, colun);
        utGen.ocultarColumna(tabla, 7);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(150);
        // Render colours every Object cell, and every value in this model is a String, so it
        // applies to all cells.
        tabla.setDefaultRenderer(Object.class, new Render());
    }

    @Override
    public void buscaProductos(String codigo) {

    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {

    }

    /**
     * Reloads the table in five steps. It remembers the code of the selected row, clears the
     * model, builds a query from the current filters, adds one table row and one `lista` entry per
     * result row, and selects the remembered code again. The model is cleared before connecting,
     * so a failed query leaves the table empty.
     */
    private void carLisprod() {
        int r = tabla.getSelectedRow();
        String barra = "";

        if (r > -1) {
            try {
                barra = (String) tabla.getValueAt(r, columnaBarra);
            } catch (Exception e) {
                barra = "";
            }
        }
        
        modelo.setRowCount(0);

        try {
            DB.conecta();
            lista = new ArrayList<>();
            
            // The INNER JOIN lists only products with at least one movement row. The codes are
            // trimmed on both sides, so padding differences still match.
            String sql = "SELECT \n" +
                "    prp_codigo,\n" +
                "    prp_descripcion,\n" +
                "    prp_compra,\n" +
                "    prp_venta1,\n" +
                "    prp_venta2,\n" +
                "    prp_venta3,\n" +
                "    prp_stock,\n" +
                "    prp_stockminimo,\n" +
                "    prp_fechaingreso,\n" +
                "    prp_fechamodificado,\n" +
                "    SUM(ms_cantidad) AS cant_ubicacion,\n" +
                "    CASE \n" +
                "        WHEN prp_unidad = 0 THEN 'UNIDADES'\n" +
                "        WHEN prp_unidad = 1 THEN 'MILILITROS'\n" +
                "        ELSE 'GRAMOS'\n" +
                "    END AS unidad_stock,\n" +
                "    prp_totalunidad,\n" +
                "    CASE \n" +
                "        WHEN ms_unidad = 0 THEN 'UNIDADES'\n" +
                "        WHEN ms_unidad = 1 THEN 'MILILITROS'\n" +
                "        ELSE 'GRAMOS'\n" +
                "    END AS unidad,\n" +
                "    SUM(ms_cantidad_unidad) AS ms_cantidad_unidad,prp_cantunidad\n" +
                "FROM productos_pintura\n" +
                "INNER JOIN movimiento_stock \n" +
                "    ON TRIM(ms_codproducto) = TRIM(prp_codigo)\n" +
                "WHERE 1 = 1  ";        
            
            if (cmbUbicacionMovi.getSelectedIndex() > 0) {
                sql = sql + " and ms_ubicacion = " + cmbUbicacionMovi.getSelectedIndex();
            }
            
            if (!txtBuscar.getText().trim().isEmpty()) {
                // las comillas simples se duplican para no romper el literal SQL
                sql = sql + " and(prp_descripcion ilike '%" + txtBuscar.getText().trim().toUpperCase().replace("'", "''") + "%' "
                        + "or prp_codigo ilike '%" + txtBuscar.getText().trim().toUpperCase().replace("'", "''") + "%') ";
            }

            if (rbStosin.isSelected())
                sql = sql.concat(" and (prp_stock=0 or prp_stock is null) ");
            

            if (rbConStock.isSelected())
                sql = sql.concat(" and prp_stock > 0 ");
            

            // The two cases exclude each other: checked lists only deleted products and unchecked
            // lists only active ones. Users for whom showButtons hides the box always get the
            // active ones.
            if (checkBorrados.isSelected()) {
                sql = sql.concat(" and prp_borrado = 1 ");
            } else {
                sql = sql.concat(" and prp_borrado = 0 ");
            }

            // STOCK MIN. includes the equal case. For example, stock 5 with minimum 5 is listed.
            if (rbStominimo.isSelected())
                sql = sql.concat(" and prp_stock <= prp_stockminimo ");
            
            // Index 1 maps to prp_tipo 0 and index 2 to prp_tipo 1. Index 0 adds no condition.
            if (comboTipo.getSelectedIndex() > 0){
                if (comboTipo.getSelectedIndex() == 1) {
                    sql = sql.concat(" and prp_tipo = 0");
                } else {
                    sql = sql.concat(" and prp_tipo = 1");
                }    
            } 
            
            // Every non-summed column is grouped, ms_unidad among them. A product whose movements
            // use two different units therefore comes back as two rows with the same code, each
            // with its own sums.
            sql = sql.concat(" GROUP BY \n" +
                "    prp_codigo, prp_descripcion, prp_compra, prp_venta1, prp_venta2, prp_venta3, \n" +
                "    prp_stock, prp_stockminimo, prp_fechaingreso, prp_fechamodificado, \n" +
                "    prp_unidad, prp_totalunidad, ms_unidad,prp_cantunidad\n" +
                "ORDER BY prp_descripcion"  );     
            
            // The full query text is printed to standard output on every load.
            System.out.println("sql " + sql);
            
            DB.executeSQLQuery(sql);
            
            double total = 0;
            
            while (DB.resultset.next()) {
                Productos_pinturaVO producto = new Productos_pinturaVO();

                producto.setPrp_codigo(DB.resultset.getString("prp_codigo"));
                producto.setPrp_descripcion(DB.resultset.getString("prp_descripcion"));
                producto.setPrp_stock(DB.resultset.getDouble("prp_stock"));
                producto.setPrp_totalunidad(DB.resultset.getDouble("prp_totalunidad"));
                producto.setPrp_stockminimo(DB.resultset.getDouble("prp_stockminimo"));
                producto.setPrp_compra(DB.resultset.getDouble("prp_compra"));
                producto.setPrp_venta1(DB.resultset.getDouble("prp_venta1"));
                producto.setPrp_venta2(DB.resultset.getDouble("prp_venta2"));
                producto.setPrp_venta3(DB.resultset.getDouble("prp_venta3"));
                producto.setPrp_fechaingreso(DB.resultset.getString("prp_fechaingreso"));
                producto.setPrp_fechamodificado(DB.resultset.getString("prp_fechamodificado"));

                // Each result row adds its own compra × stock. A product split over two unit rows
                // adds its value once per row.
                total = total + producto.getPrp_compra() * producto.getPrp_stock();

                double cantidad = 0;

                // At the LABORATORIO location, or for the PARA PRODUCCION type, the quantity is
                // given in whole units of the product's size. For example, 1500 summed unit
                // quantity ÷ prp_cantunidad 500 = 3.
                boolean esLaboratorio = cmbUbicacionMovi.getSelectedIndex() == 2;
                boolean esMateriaPrima = comboTipo.getSelectedIndex() == 2;

                if (esLaboratorio || esMateriaPrima) {
                    // The division runs only for prp_cantunidad > 0. At zero or below, the plain
                    // sum of ms_cantidad is used, which also avoids dividing by zero.
                    if (DB.resultset.getDouble("prp_cantunidad") > 0) {
                        cantidad = DB.resultset.getDouble("ms_cantidad_unidad") /
                                DB.resultset.getDouble("prp_cantunidad");
                    } else {
                        cantidad = DB.resultset.getDouble("cant_ubicacion");
                    }
                } else {
                    cantidad = DB.resultset.getDouble("cant_ubicacion");
                }
                
                // Values are formatted to strings here. jButton5 and Render later turn them back
                // into numbers, so all columns are stored as text. Column 11 gets the modification
                // date and column 12 the entry date, in the order of colun.
                String[] dat = {producto.getPrp_codigo() + "", producto.getPrp_descripcion(),ut.cambDecimal(producto.getPrp_compra()),ut.cambDecimal(producto.getPrp_venta1()), 
                ut.cambDecimal(producto.getPrp_venta2()), ut.cambDecimal(producto.getPrp_venta3()),ut.cambDecimal(producto.getPrp_stock()),ut.cambDecimal(producto.getPrp_totalunidad()),ut.cambDecimal(cantidad),
                ut.cambDecimal(DB.resultset.getDouble("ms_cantidad_unidad")),ut.cambDecimal(producto.getPrp_stockminimo()),producto.getPrp_fechamodificado(),producto.getPrp_fechaingreso(),
                ut.cambDecimal(producto.getPrp_compra() * producto.getPrp_stock())};
                          
                modelo.addRow(dat);
                lista.add(dat);
            }

            // The total is written even when no rows were found, in which case it shows the
            // formatted zero.
            txtCompra.setText(ut.cambDecimal(total));
            
            // Selecting the first cell gives keyboard users a starting row. Any exception here is
            // ignored so that it cannot turn a good load into an error message.
            try {
                tabla.changeSelection(0, 0, false, false);
                tabla.setEnabled(true);
            } catch (Exception e) {}

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al buscar productos: " + e.getMessage());
            // The return still runs the finally block, so the disconnect and the reselection also
            // happen after a failed query.
            return;
        } finally {
            DB.desconecta();
            // This runs after every load, success or failure, so the row the user was on is
            // selected again whenever its code is still listed.
            seleccionarProductoEnTabla(barra);
        }
    }
    
    /**
     * Shared close-key logic for most handlers: F11 and Escape both click btnSalir, which disposes
     * the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
    
    /**
     * The only other writer of deposito besides the constructor.
     */
    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }
    
    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnTranferencia;
    private javax.swing.JButton btnimprimirlist;
    private javax.swing.JCheckBox checkBorrados;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JCheckBox chkLaboratorio;
    private javax.swing.JCheckBox chkProveedor;
    private javax.swing.JCheckBox chkUbicacion;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbMarca;
    private javax.swing.JComboBox cmbProveedor;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JComboBox<String> cmbUbicacionMovi;
    private static javax.swing.JComboBox<String> comboTipo;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanelOculto;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JRadioButton rbConStock;
    private javax.swing.JRadioButton rbEstambos;
    private javax.swing.JRadioButton rbEstnormal;
    private javax.swing.JRadioButton rbEstoferta;
    private javax.swing.JRadioButton rbStominimo;
    private javax.swing.JRadioButton rbStosin;
    private javax.swing.JRadioButton rbStotodos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    private javax.swing.JTextField txtCompra;

    /**
     * Colours each cell by the values of its row. Minimum (column 10) greater than or equal to
     * total stock (column 6) gives the first tint. A minimum of 0 gives the second tint, which
     * wins over the first. Selection turns the cell orange. For example, stock 3 with minimum 5
     * gets the first tint, and stock 0 with minimum 0 ends with the second.
     */
    public class Render extends DefaultTableCellRenderer {

        private utGen utG = new utGen();
        private utLib ut = new utLib();
        private String valor;
        private int colum;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The super call sets the cell text and the default look first. The lines below then
            // replace the background and foreground on each call, so no colour carries over from
            // the previously rendered cell.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            this.setBackground(Color.white);
            this.setForeground(Color.black);

            try {
                // The cells are read by view index and cast to String, which holds because
                // carLisprod stores only strings.
                if (ut.cambNumero((String) table.getValueAt(row, 10)) >= ut.cambNumero((String) table.getValueAt(row, 6))) {
                    this.setBackground(new java.awt.Color(100, 180, 199));
                }
                if (ut.cambNumero((String) table.getValueAt(row, 10)) == 0) {
                    this.setBackground(new Color(255, 255, 153));
                }
                // A cell is right-aligned when utG.cambNumeroConExepcion accepts its trimmed text
                // without throwing. Otherwise, as with descriptions and dates, it is left-aligned.
                try {
                    utG.cambNumeroConExepcion(table.getValueAt(row, column).toString().trim());
                    this.setHorizontalAlignment(SwingConstants.RIGHT);
                } catch (Exception e) {
                    this.setHorizontalAlignment(SwingConstants.LEFT);
                }
                // Checked last, so a selected cell is orange whatever its stock tint would have
                // been.
                if (isSelected) {
                    this.setBackground(Color.ORANGE);
                    this.setForeground(Color.BLACK);
                }
                
            } catch (Exception e) {
                e.printStackTrace();
            }

            return this;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setColum(int colum) {
            this.colum = colum;
        }
    }

    /**
     * Only stores the values. It does not refresh the buttons itself, so showButtons reflects the
     * new user only when formWindowOpened runs it after Login.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }
    
    /**
     * Linear scan for the first row whose column 0 text equals the saved code exactly, whitespace
     * included. If nothing matches, or the code was empty, marcar stays 0 and the first row is
     * selected.
     */
    private void seleccionarProductoEnTabla(String codigo) {
        Integer marcar = 0;

        for (int i = 0; i < tabla.getRowCount(); i++) {
            String barra = tabla.getValueAt(i, columnaBarra).toString();
            
            if (barra.equals(codigo)) {
                 System.out.println(codigo);
                marcar = i;
                break;
            }
        }
        
         System.out.println("marcar " + marcar);
        
        // This runs on every reload, so the table scrolls to and focuses the matched row each
        // time.
        tabla.changeSelection(marcar, marcar, false, false);
    }
    
    /**
     * A fixed set of user ids sees MOSTRAR BORRADOS and ANULAR, and everyone else has both hidden.
     * With the checkbox hidden and unchecked, those users only ever see active products.
     */
    private void showButtons() {
        if (usuario == 1 || usuario == 2 || usuario == 12 || usuario == 16 || usuario == 23 || usuario == 1989){
            checkBorrados.setVisible(true);
            btnAnular.setVisible(true);
        } else {
            checkBorrados.setVisible(false);
            btnAnular.setVisible(false);
        }   
    }

}
