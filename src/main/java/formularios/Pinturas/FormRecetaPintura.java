/*
 * Swing dialog for building and saving a paint recipe. A recipe is a final product with a quantity
 * and a container, plus a grid of raw-material lines whose costs add up to a total. Raw materials
 * enter through the code field or pasarReceta and are checked by validarDatos. existeMateria then
 * merges them into a matching grid row, or btnAgregar appends a new row, and each add or removal
 * ends in calcularTotal, which also adds the container cost from totalRecipiente. Widgets, the
 * grid model, OPERACION, usuario and cantidaUnidad are static, so the static pasar methods can
 * fill the open dialog from outside and all instances share one state. guardar writes the header
 * and one detail per grid row in a single CadConexion transaction: it inserts when OPERACION is 0
 * and otherwise replaces the recipe pasarID loaded, and iniciar then resets the form.
 */
package formularios.Pinturas;

import Controler.DAOEntrasale;
import Controler.DAOPedidorepuesto;
import Controler.DAOProductos_pintura;
import Controler.DAOProveedor_respuesto;
import Controler.DAOReceta_pinturacab;
import Controler.DAOReceta_pinturadet;
import Controler.DAOStocktodos;

import Model.EntrasaleVO;
import Model.Productos_pinturaVO;
import Model.Proveedor_respuestoVO;
import Model.Receta_pinturacabVO;
import Model.Receta_pinturadetVO;
import Model.StocktodosVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.CadConexion;
import jdbc.Conexion;

/**
 * Recipe editor dialog; it implements InterfaceSeguridad only to receive the logged-in user id
 * through Login, which it keeps in the static usuario.
 */
public class FormRecetaPintura extends javax.swing.JDialog implements InterfaceSeguridad{
    
    /**
     * Fills the final-product code and name from the record DAOProveedor_respuesto returns for
     * codigo; when that record's id is not positive, both fields keep their previous text.
     */
    static void pasarIDProveedor(int codigo ){
    Proveedor_respuestoVO proveedor_respuesto = DAOProveedor_respuesto.buscaProveedor_respuesto(codigo);
        if (proveedor_respuesto.getPrr_id()>0) {
            txtCodigoProdFinal.setText(proveedor_respuesto.getPrr_id()+"");
            txtDetalleProdFinal.setText(proveedor_respuesto.getPrr_nombre());
           
        }
    
    }
      static void pasarIDStock(int codigo ){
    StocktodosVO stocktodos = DAOStocktodos.buscaStock(codigo);
        if (stocktodos.getId()>0) {
           
        }
    
    }
    
    /**
     * Sets the final-product code and description directly, without any database check, and echoes
     * the code to standard output.
     */
    static void pasarIDProductoFinal(String codigo ,String detalle){
        System.out.println("codigo"+codigo);
        txtCodigoProdFinal.setText(codigo);
        txtDetalleProdFinal.setText(detalle);
}
    /**
     * Quantity per unit of the raw material now in the entry fields. btnAgregar divides by it, so
     * pasarReceta or the code lookup must set it to a nonzero value before a line is added. It
     * keeps the last material's value until one of them replaces it.
     */
    private static double cantidaUnidad=0;
    
     /**
      * Loads a raw material into the entry fields, including its cost; cantunidad arrives as text
      * and is parsed with ut.cambNumero, so it must use the same number format the form displays.
      */
     static void pasarReceta(String codigo ,String descripcion,String costo,String cantunidad){
        txtCodigoMateriaPrima.setText(codigo);
        txtDescripcionMateria.setText(descripcion);
        txtMat_costo.setText(costo);
         cantidaUnidad = ut.cambNumero(cantunidad);
}
     /**
      * Opens an existing recipe for editing. The header fields come from receta_pinturacab and the
      * grid is rebuilt from receta_pinturadet, so a later guardar takes the modify path for this
      * id.
      */
     public static void pasarID(int codigo) {
    // Any nonzero value makes guardar modify recipe codigo instead of inserting; iniciar sets it
    // back to 0.
    OPERACION = codigo;  // Guardar el código para usarlo en el guardado posterior

    // Only a header with rcab_borrado = 0 is read. If none matches, the header fields keep their
    // previous values, while the grid below is still replaced with whatever detail rows exist for
    // codigo.
    String sqlCabecera = "SELECT rcab_id, rcab_idproducto, rcab_descripcion, rcab_cantidad,rcab_recipiente,rcab_total,rcab_obs FROM public.receta_pinturacab " +
                 "WHERE rcab_id = ? AND rcab_borrado = 0";

    // Both queries share one connection from Conexion.conectar, separate from the CadConexion
    // transaction guardar uses; try-with-resources closes it even when a query fails.
    try (Connection conn = Conexion.conectar()) {
        // Cargar la cabecera de la receta
        try (PreparedStatement ps = conn.prepareStatement(sqlCabecera)) {
            ps.setInt(1, codigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                txtCodigoProdFinal.setText(rs.getString("rcab_idproducto"));
                txtPrp_id.setText(String.valueOf(rs.getInt("rcab_id")));
                txtDetalleProdFinal.setText(rs.getString("rcab_descripcion"));
                txtCantidadProFinal.setText(ut.cambDecimal(rs.getDouble("rcab_cantidad")));
                // Rebuilds the container list and selects the stored container id, so the combo
                // matches the loaded header.
                addRecipiente(rs.getInt("rcab_recipiente"));
                txttotal.setText(ut.cambDecimal(rs.getDouble("rcab_total")));
                txtPrp_observacion.setText(rs.getString("rcab_obs"));
            }
        }

        // Cargar los detalles de la receta en la tabla
        String sqlDetalle = "SELECT rdet_idprod, rdet_detalle, rdet_cantidad, rdet_cantunidad, rdet_precio, rdet_total " +
                            "FROM public.receta_pinturadet WHERE rdet_idcab = ? ORDER BY rdet_idprod";
        // Detail rows come ordered by product code and are not filtered by any deleted flag.
        try (PreparedStatement psDetalle = conn.prepareStatement(sqlDetalle)) {
            psDetalle.setInt(1, codigo);
            ResultSet rsDetalle = psDetalle.executeQuery();
            modelo.setRowCount(0); // Limpiar la tabla antes de cargar los datos
            while (rsDetalle.next()) {
                // mismas seis columnas y formato que las filas de btnAgregar
                Object[] fila = {
                    rsDetalle.getString("rdet_idprod"),
                    rsDetalle.getString("rdet_detalle"),
                    ut.cambDecimal(rsDetalle.getDouble("rdet_cantidad")),
                    ut.cambDecimal(rsDetalle.getDouble("rdet_cantunidad")),
                    ut.cambDecimal(rsDetalle.getDouble("rdet_precio")),
                    ut.cambDecimal(rsDetalle.getDouble("rdet_total"))
                };
                // Each cell holds formatted text, which guardarDetalle and calcularTotal later
                // parse back with ut.cambNumero.
                modelo.addRow(fila);
            }
        }

    } catch (Exception ex) {
        // Any failure, SQL or formatting, is reported in a dialog; the fields and grid may then be
        // only partly loaded.
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "Error al cargar los datos: "+ex.getMessage());
    }
}

    
    /**
     * Installs the shared modelo in the table, replacing the placeholder model from
     * initComponents, and defines its six columns; setDataVector with null data leaves the grid
     * empty. Every column index from 0 to 5 used elsewhere follows this header order, and only the
     * first five columns get a preferred width.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = new String[]{
    "CÓDIGO", "DESCRIPCIÓN", "CANTIDAD", "CANTIDAD UNIDAD", "PRECIO", "TOTAL"
};
        modelo.setDataVector(null, dat);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getTableHeader().setReorderingAllowed(false);
        // RenderGenerico draws every cell, since all cells are Objects.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(85);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
    }
    
    /**
     * Creates new form FormRecetaPintura */
    public FormRecetaPintura(java.awt.Frame parent, boolean modal) {
        // Order matters: initComponents creates the static widgets, tabPopular binds modelo, and
        // iniciar resets the fields. Only then does addRecipiente(0) replace the combo's
        // placeholder items with the containers from the database and select SELECCIONA.
        super(parent, modal);
        initComponents();
        tabPopular();
        iniciar();
        // The total comes only from calcularTotal and is not typed by the user, so the field is
        // disabled.
        txttotal.setEnabled(false);
        txttotal.setText("0,00");
        addRecipiente(0);
    }
    
    /**
     * Single grid model; because it is static, every instance and the static pasarID write into
     * the same rows.
     */
    private static TableModel modelo = new TableModel();

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBuscarProduccionFinal;
    private javax.swing.JButton btnBuscarProductoDetalle;
    private javax.swing.JButton btnCancelar;
    /**
     * Public static widgets can be read and written by other classes, such as a search dialog,
     * without a reference to this dialog. Each new instance reassigns them in initComponents, so
     * they point to the most recently created dialog.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private static javax.swing.JComboBox<String> cmbRecipiente;
    private javax.swing.JButton jButton7;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    private javax.swing.JLabel labelNombre;
    private javax.swing.JLabel labelObservacion;
    private javax.swing.JTable tabla;
    private static javax.swing.JTextField txtCantidadMateria;
    private static javax.swing.jTextFieldDouble txtCantidadProFinal;
    public static javax.swing.JTextField txtCodigoMateriaPrima;
    public static javax.swing.JTextField txtCodigoProdFinal;
    public static javax.swing.JTextField txtDescripcionMateria;
    public static javax.swing.JTextField txtDetalleProdFinal;
    private static javax.swing.JTextField txtMat_costo;
    public static javax.swing.JTextField txtPrp_id;
    public static javax.swing.JTextField txtPrp_observacion;
    private static javax.swing.JTextField txttotal;
    // End of variables declaration//GEN-END:variables
private void initComponents() {

        // Builds the widgets with absolute positions and wires each listener to its handler
        // method; the table model and combo items set here are placeholders that tabPopular and
        // addRecipiente replace.
        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtPrp_id = new javax.swing.JTextField();
        labelNombre = new javax.swing.JLabel();
        txtDetalleProdFinal = new javax.swing.JTextField();
        labelObservacion = new javax.swing.JLabel();
        txtPrp_observacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        txtCodigoProdFinal = new javax.swing.JTextField();
        btnBuscarProduccionFinal = new javax.swing.JButton();
        btnBuscarProductoDetalle = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jButton7 = new javax.swing.JButton();
        btnAgregar = new javax.swing.JButton();
        txtCantidadMateria = new javax.swing.JTextField();
        txtDescripcionMateria = new javax.swing.JTextField();
        txtCodigoMateriaPrima = new javax.swing.JTextField();
        txtMat_costo = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        txttotal = new javax.swing.JTextField();
        txtCantidadProFinal = new javax.swing.jTextFieldDouble();
        jLabel5 = new javax.swing.JLabel();
        cmbRecipiente = new javax.swing.JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("GENERAR RECETAS");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(-1, 11, 760, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 95, 30));

        txtPrp_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        // The next recipe id is shown but cannot be edited.
        txtPrp_id.setEnabled(false);
        getContentPane().add(txtPrp_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(118, 51, 120, 30));

        labelNombre.setText("PRO. FINAL:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 92, 95, 30));

        txtDetalleProdFinal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // The product description is filled only by lookups or the pasar methods, so the field is
        // disabled.
        txtDetalleProdFinal.setEnabled(false);
        txtDetalleProdFinal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDetalleProdFinalActionPerformed(evt);
            }
        });
        txtDetalleProdFinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDetalleProdFinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtDetalleProdFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 90, 240, 30));

        labelObservacion.setText("OBSERVACIÓN:");
        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 370, 95, 30));

        txtPrp_observacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrp_observacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrp_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 370, 495, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 460, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 460, 120, 62));

        txtCodigoProdFinal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoProdFinalFocusGained(evt);
            }
        });
        txtCodigoProdFinal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodigoProdFinalActionPerformed(evt);
            }
        });
        // Enter runs the product lookup, and keyTyped limits input to the characters
        // ut.soloDecimales accepts.
        txtCodigoProdFinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoProdFinalKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoProdFinalKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodigoProdFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(118, 92, 120, 30));

        btnBuscarProduccionFinal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscarProduccionFinal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarProduccionFinalActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscarProduccionFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 90, 73, 30));

        btnBuscarProductoDetalle.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscarProductoDetalle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarProductoDetalleActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscarProductoDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 35, 30));

        tabla.setModel(new javax.swing.table.DefaultTableModel(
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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 650, 150));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_eliminar4.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 210, 40, -1));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 160, 40, 30));

        txtCantidadMateria.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtCantidadMateria.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // Entry amounts start at the same 0,00 text that vaciar restores and validarDatos rejects
        // as empty.
        txtCantidadMateria.setText("0,00");
        txtCantidadMateria.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadMateriaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadMateriaFocusLost(evt);
            }
        });
        txtCantidadMateria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadMateriaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCantidadMateriaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadMateriaKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidadMateria, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 160, 89, 30));

        txtDescripcionMateria.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Filled only by a material lookup or pasarReceta; validarDatos treats it being empty as
        // no material selected.
        txtDescripcionMateria.setEnabled(false);
        txtDescripcionMateria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDescripcionMateriaActionPerformed(evt);
            }
        });
        txtDescripcionMateria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionMateriaKeyPressed(evt);
            }
        });
        getContentPane().add(txtDescripcionMateria, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 160, 240, 30));

        txtCodigoMateriaPrima.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodigoMateriaPrimaActionPerformed(evt);
            }
        });
        txtCodigoMateriaPrima.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoMateriaPrimaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigoMateriaPrima, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 90, 30));

        txtMat_costo.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtMat_costo.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtMat_costo.setText("0,00");
        txtMat_costo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMat_costoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMat_costoFocusLost(evt);
            }
        });
        txtMat_costo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMat_costoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMat_costoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMat_costoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMat_costo, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 160, 160, 30));

        jLabel1.setText("CÓDIGO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 120, 15));

        jLabel2.setText("DESCRIPCIÓN");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 210, 15));

        jLabel3.setText("CANTIDAD");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 140, 80, 15));

        jLabel4.setText("COSTO");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 140, 100, 15));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 460, 130, 60));

        jLabel6.setText("TOTAL:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 410, 90, 30));

        txttotal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txttotalKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txttotalKeyTyped(evt);
            }
        });
        getContentPane().add(txttotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 410, 240, 30));

        txtCantidadProFinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadProFinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtCantidadProFinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 90, 110, 30));

        jLabel5.setText("RECIPIENTE");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 60, 90, 20));

        cmbRecipiente.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        getContentPane().add(cmbRecipiente, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 60, 230, -1));

        setSize(new java.awt.Dimension(773, 566));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancel discards everything by calling iniciar, which also returns OPERACION to 0, so an
     * edited recipe is no longer the save target.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
      guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    /**
     * Enter does nothing here; only the function keys handled by botonGen act.
     */
    private void txtDetalleProdFinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDetalleProdFinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDetalleProdFinalKeyPressed

    /**
     * Enter on the focused save button acts like a click, and the function keys still work from
     * it.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void txtDetalleProdFinalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtDetalleProdFinalActionPerformed
        
    }//GEN-LAST:event_txtDetalleProdFinalActionPerformed

    private void txtCodigoProdFinalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCodigoProdFinalActionPerformed
        
    }//GEN-LAST:event_txtCodigoProdFinalActionPerformed

    /**
     * Enter with a code other than empty or "0" looks up the final product. The text goes through
     * Integer.parseInt, so only whole numbers are looked up. An unknown code clears the
     * description, so valido then rejects the save.
     */
    private void txtCodigoProdFinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoProdFinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtCodigoProdFinal.getText().length() > 0 && !txtCodigoProdFinal.getText().equals("0")) {
            Proveedor_respuestoVO proveedor_respuesto = DAOProveedor_respuesto.buscaProveedor_respuesto(Integer.parseInt(txtCodigoProdFinal.getText()));
            if (proveedor_respuesto.getPrr_id()>0) {
            txtCodigoProdFinal.setText(proveedor_respuesto.getPrr_id()+"");
            txtDetalleProdFinal.setText(proveedor_respuesto.getPrr_nombre());
           
            }else{
                txtDetalleProdFinal.setText("");
            }

        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoProdFinalKeyPressed

    /**
     * Opens the modal product search with the arguments 3 and 0 and passes on the current user id
     * through Login; setVisible blocks until that dialog closes.
     */
    private void btnBuscarProduccionFinalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarProduccionFinalActionPerformed
        FormBuscadorPinturas d = new FormBuscadorPinturas(null, true, 3,0);
        d.Login(usuario, true, null);
        d.setVisible(true);
    }//GEN-LAST:event_btnBuscarProduccionFinalActionPerformed

    /**
     * Same search dialog with the arguments 1 and 1, opened from the raw-material line.
     */
    private void btnBuscarProductoDetalleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarProductoDetalleActionPerformed
        FormBuscadorPinturas d = new FormBuscadorPinturas(null, true, 1 ,1);
        d.Login(usuario, true, null);
        d.setVisible(true);
        
    }//GEN-LAST:event_btnBuscarProductoDetalleActionPerformed

    private void txtPrp_observacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPrp_observacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
          
        }
        botonGen(evt);
    }//GEN-LAST:event_txtPrp_observacionKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
           
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Removes the selected grid line after the user confirms and recalculates the total. If rows
     * exist but none is selected, it only shows a message; with an empty grid it does nothing.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        if (tabla.getRowCount() > 0) {
            if (tabla.getSelectedRow() > -1) {
               DialogoAviso d = new DialogoAviso(this, true, "¿Desea quitar repuesto?");
               d.setVisible(true);
               if(d.getReturnStatus()==DialogoAviso.RET_OK) {
                modelo.removeRow(tabla.getSelectedRow());
                calcularTotal();
            } }else {
                JOptionPane.showMessageDialog(this, "Seleccione una fila para eliminar repuesto");
            }
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Adds the entry fields as a new grid line, unless existeMateria finds the code already in the
     * grid; that method has then merged the amount into the row or left it unchanged. Any message
     * thrown by validarDatos stops the add and is shown in a dialog.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
       try {
            validarDatos();
            if (existeMateria(txtCodigoMateriaPrima.getText().trim()) == false) {
                
                double total = 0;
                double cantidad = ut.cambNumero(txtCantidadMateria.getText());
                double costo = ut.cambNumero(txtMat_costo.getText());
                // Line total is amount times cost divided by quantity per unit: 2,50 units at cost
                // 200 with 5 per unit gives 2.5 × 200 / 5 = 100. Being double division, a zero
                // cantidaUnidad yields an infinite or NaN total instead of an exception.
                total = ((cantidad * costo) / cantidaUnidad);
                String[] dat = new String[]{txtCodigoMateriaPrima.getText(), txtDescripcionMateria.getText(), ut.cambDecimal(cantidad), ut.cambDecimal(cantidaUnidad), ut.cambDecimal(costo), ut.cambDecimal(total)};
                modelo.addRow(dat);
            }
            // vaciar also resets txttotal to 0,00, so calcularTotal must run after it to show the
            // real total again.
            vaciar();
            calcularTotal();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnAgregarActionPerformed

    /**
     * Enter on the focused add button acts like a click, ending the keyboard sequence that starts
     * at the final-product quantity.
     */
    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAgregarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
    }//GEN-LAST:event_btnAgregarKeyPressed

    /**
     * Selecting all text on focus lets a new amount replace the 0,00 default in one go.
     */
    private void txtCantidadMateriaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadMateriaFocusGained
        txtCantidadMateria.selectAll();
    }//GEN-LAST:event_txtCantidadMateriaFocusGained

    /**
     * Leaving the field parses what was typed and formats it back, so the grid always receives a
     * consistently formatted amount.
     */
    private void txtCantidadMateriaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadMateriaFocusLost
       txtCantidadMateria.setText(ut.cambDecimal(ut.cambNumero(txtCantidadMateria.getText())));
    }//GEN-LAST:event_txtCantidadMateriaFocusLost

    /**
     * Enter moves on to the cost field, the next step of the keyboard entry order.
     */
    private void txtCantidadMateriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadMateriaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMat_costo.requestFocus();
        }
    }//GEN-LAST:event_txtCantidadMateriaKeyPressed

    /**
     * Each key release reapplies ut.mascaraDecimal to the whole text, while keyTyped filters
     * characters through ut.soloDecimales before they are inserted.
     */
    private void txtCantidadMateriaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadMateriaKeyReleased
       txtCantidadMateria.setText(ut.mascaraDecimal(txtCantidadMateria.getText()));
    }//GEN-LAST:event_txtCantidadMateriaKeyReleased

    private void txtCantidadMateriaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadMateriaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCantidadMateriaKeyTyped

    private void txtDescripcionMateriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtDescripcionMateriaActionPerformed
       
    }//GEN-LAST:event_txtDescripcionMateriaActionPerformed

    private void txtDescripcionMateriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionMateriaKeyPressed
       
    }//GEN-LAST:event_txtDescripcionMateriaKeyPressed

    private void txtCodigoMateriaPrimaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCodigoMateriaPrimaActionPerformed
       
    }//GEN-LAST:event_txtCodigoMateriaPrimaActionPerformed

    /**
     * Enter looks up the raw material by code. It is accepted only when the record exists
     * (positive prp_cod), has prp_tipo 1 and is not deleted. On success, the code becomes the
     * stored prp_codigo, the cost resets to 0,00 for the user to type, cantidaUnidad takes the
     * material's per-unit quantity and focus moves to the amount. Otherwise a message appears and
     * focus stays on the code.
     */
    private void txtCodigoMateriaPrimaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoMateriaPrimaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtCodigoMateriaPrima.getText().length() > 0) {
            // la materia prima de pintura que ofrece el buscador, con su cantidad por unidad
            Productos_pinturaVO materia = DAOProductos_pintura.buscaProductos_pintura(txtCodigoMateriaPrima.getText());
            if (materia.getPrp_cod() > 0 && materia.getPrp_tipo() == 1 && materia.getPrp_borrado() == 0) {
                txtCodigoMateriaPrima.setText(materia.getPrp_codigo());
                txtDescripcionMateria.setText(materia.getPrp_descripcion());
                txtMat_costo.setText("0,00");
                cantidaUnidad = materia.getPrp_cantunidad();
                txtCantidadMateria.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Código no existe!");
                txtCodigoMateriaPrima.requestFocus();
            }
            
        }
    }//GEN-LAST:event_txtCodigoMateriaPrimaKeyPressed

    /**
     * Same select-all behaviour as the amount field, so a typed cost replaces the default.
     */
    private void txtMat_costoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMat_costoFocusGained
       txtMat_costo.selectAll();
    }//GEN-LAST:event_txtMat_costoFocusGained

    /**
     * Same normalisation as the amount field, applied to the cost.
     */
    private void txtMat_costoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMat_costoFocusLost
      txtMat_costo.setText(ut.cambDecimal(ut.cambNumero(txtMat_costo.getText())));
    }//GEN-LAST:event_txtMat_costoFocusLost

    /**
     * Enter moves focus to the add button, whose own Enter handler clicks it.
     */
    private void txtMat_costoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMat_costoKeyPressed
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.requestFocus();
        }
    }//GEN-LAST:event_txtMat_costoKeyPressed

    private void txtMat_costoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMat_costoKeyReleased
        txtMat_costo.setText(ut.mascaraDecimal(txtMat_costo.getText()));
    }//GEN-LAST:event_txtMat_costoKeyReleased

    private void txtMat_costoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMat_costoKeyTyped
       ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMat_costoKeyTyped

    /**
     * Only characters accepted by ut.soloDecimales reach the final-product code field.
     */
    private void txtCodigoProdFinalKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoProdFinalKeyTyped
      ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCodigoProdFinalKeyTyped

    private void txtCodigoProdFinalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoProdFinalFocusGained
      txtCodigoProdFinal.selectAll();
    }//GEN-LAST:event_txtCodigoProdFinalFocusGained

    /**
     * Closes this dialog only; the static fields and the shared grid model keep their values.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txttotalKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txttotalKeyReleased
        txttotal.setText(ut.mascaraDecimal(txttotal.getText()));
    }//GEN-LAST:event_txttotalKeyReleased

    private void txttotalKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txttotalKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txttotalKeyTyped

    /**
     * Enter on the quantity to produce jumps to the raw-material code, starting the line-entry
     * sequence.
     */
    private void txtCantidadProFinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadProFinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigoMateriaPrima.requestFocus();
        }
    }//GEN-LAST:event_txtCantidadProFinalKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch: the dialog gets a fresh frame, and closing the dialog ends the
            // JVM.
            public void run() {
                FormRecetaPintura dialog = new FormRecetaPintura(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
                
            }
        });
    }
    /**
     * Reloads the container combo. Index 0 is always the SELECCIONA placeholder, and each
     * container follows as "id - name". A match for codigo is stored as its list position, so the
     * combo index is that position plus one. For example, codigo 7 found as the third container (i
     * = 2) selects index 3, and a code not in the list, such as 0, selects the placeholder.
     */
    static void addRecipiente(int codigo){
        cmbRecipiente.removeAllItems();
    cmbRecipiente.addItem("SELECCIONA");

    List<String[]> clasificaciones = recuperarRecipiente();
    int mostrar=-1;
    
    for (int i = 0; i < clasificaciones.size(); i++) {
        String[] item = clasificaciones.get(i);
        String id = item[0]; // Primer valor es el ID
        String nombre = item[1]; // Segundo valor es el nombre
        // Integer.parseInt on the id requires every returned prp_cod to be numeric text; if ids
        // repeat, the last match wins.
        if (codigo==Integer.parseInt(id)) {
            mostrar=i;
        }
        cmbRecipiente.addItem(id + " - " + nombre);
    }

    // Seleccionar el recipiente indicado si existe en la lista
    if (mostrar >=0) {
        cmbRecipiente.setSelectedIndex(mostrar+1);
    }else{
        cmbRecipiente.setSelectedIndex(0);
    }
    }
    /**
     * Returns every non-deleted productos_pintura row with prp_categoria 4 as [code, description]
     * pairs, in the order the database returns them. On a SQLException the stack trace is printed
     * and the rows read so far are returned, possibly none, so the combo may hold only the
     * placeholder.
     */
    public static List<String[]> recuperarRecipiente() {
    List<String[]> lista = new ArrayList<>();
    String sql = "SELECT prp_cod, prp_descripcion FROM productos_pintura WHERE prp_categoria=4 AND prp_borrado=0";

    // Conexión en el bloque
    try (Connection conn = Conexion.conectar();
         PreparedStatement ps = conn.prepareStatement(sql);
         ResultSet rs = ps.executeQuery()) {

        while (rs.next()) {
            String[] producto = new String[2]; // Crea un array para cada producto
            producto[0] = rs.getString("prp_cod"); // Código del producto
            producto[1] = rs.getString("prp_descripcion"); // Descripción del producto
            lista.add(producto); // Agrega el array a la lista
        }

    } catch (SQLException e) {
        e.printStackTrace();
    }

    return lista;
}
    /**
     * Shared formatting and parsing helper; it produces and reads number text such as 0,00 used
     * across the form.
     */
    public static utGen ut = new utGen();
    /**
     * 0 means a new recipe; any other value is the id of the recipe pasarID loaded, which guardar
     * then modifies and whose lines it replaces.
     */
    public static int OPERACION = 0;
    /**
     * Id of the logged-in user, set by Login, stored in each saved header and handed to the search
     * dialogs.
     */
    public static int usuario = 0;
 /**
  * Only the user id is kept; the login flag and the UsuarioVO argument are ignored.
  */
 @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    /**
     * Resets the form for a new recipe. It shows DAOPedidorepuesto.max() plus one as the id,
     * clears the header and entry fields and empties the grid. It also sets OPERACION to 0 so the
     * next save inserts. The combo goes back to the placeholder, but its list is not reloaded
     * here.
     */
    private void iniciar() {
        txtPrp_id.setText(DAOPedidorepuesto.max() + 1 + "");
        txtCodigoProdFinal.setText("");
        txtDetalleProdFinal.setText("");
        txtCantidadProFinal.setText("0,00");
        cmbRecipiente.setSelectedIndex(0);
        txtPrp_observacion.setText("");
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        vaciar();
        ut.limpiarTabla(modelo);
        txtCodigoProdFinal.requestFocus(); 
    }
    /**
     * Function-key shortcuts shared by several key handlers: F5 saves, F6 cancels and F11 exits.
     * Each clicks its button, so the same handler runs as for a mouse click.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }
    /**
     * Checks the header before saving, in this order: a container other than the placeholder, a
     * final-product code, a description and a quantity to produce. The first failure shows its
     * message and returns false. The quantity test is textual, so only blank text or exactly 0,00
     * is rejected.
     */
    private boolean valido() {
        if(cmbRecipiente.getSelectedIndex() == 0){
            JOptionPane.showMessageDialog(null, "SELECCIONE UN RECIPIENTE");
        return false;
        
        }
        if (txtCodigoProdFinal.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Proveedor no pueder vacío");
            txtCodigoProdFinal.requestFocus();
            return false;
        }
        if (txtDetalleProdFinal.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Proveedor no pueder vacío");
            txtCodigoProdFinal.requestFocus();
            return false;
           
        }
        if (txtCantidadProFinal.getText().equals("0,00") || txtCantidadProFinal.getText().trim().isEmpty()) {
             JOptionPane.showMessageDialog(null, "CANTIDAD A PRODUCIR NO PUEDE SER 0");
            txtCantidadProFinal.requestFocus();
            return false;
        }
        return true;

    }

    /**
     * Saves in one transaction on the CadConexion connection with autocommit off. A new recipe
     * inserts the header and uses the returned id for its lines; an edited one modifies the
     * header, deletes its old lines and inserts the grid again. Any exception rolls everything
     * back and shows its message. The connection is closed in every case, and the dialog confirms
     * and resets through iniciar only after a commit.
     */
    private void guardar() {
        if (valido()) {
            boolean hecho = false;
            try {
                CadConexion.conectar();
                CadConexion.autocommit(false);
                Connection con = CadConexion.getConn();
                int codigo;
                if (OPERACION == 0) {
                    codigo = DAOReceta_pinturacab.insert(con, CargarCabecera());
                    guardarDetalle(codigo, con);
                } else {
                    DAOReceta_pinturacab.modify(con, CargarCabecera(), OPERACION);
                    // las lineas de la receta editada se reemplazan por las de la grilla
                    DAOReceta_pinturadet.delete(con, OPERACION);
                    guardarDetalle(OPERACION, con);
                }
             
                // The commit comes after all lines, so a failure on any detail insert leaves both
                // header and lines unchanged.
                CadConexion.commit();
                hecho = true;
            } catch (Exception e1) {
                CadConexion.rollback();
                JOptionPane.showMessageDialog(this, e1.getMessage());
                e1.printStackTrace();
            } finally {
                // Closing happens before the confirmation dialog, so the connection is not held
                // while the user reads it.
                CadConexion.close();
                if (hecho) {
                    JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                    iniciar();
                }
            }
            
        }
    }

    /**
     * Builds the header value object from the form. The total is read from txttotal, so
     * calcularTotal must have run after the last grid change. valido has already ensured a real
     * container is chosen, which the parse below relies on.
     */
    public Receta_pinturacabVO CargarCabecera() {
        Receta_pinturacabVO cabe = new Receta_pinturacabVO();
        cabe.setRcab_idproducto(txtCodigoProdFinal.getText());
        cabe.setRcab_descripcion(txtDetalleProdFinal.getText());
        cabe.setRcab_cantidad(ut.cambNumero(txtCantidadProFinal.getText()));
        cabe.setRcab_maquina(ut.nombrePC());
        cabe.setRcab_usuario(usuario); 
        cabe.setRcab_total(ut.cambNumero(txttotal.getText()));
        cabe.setRcab_fecha(ut.fechaActual());
        cabe.setRcab_obs(txtPrp_observacion.getText());
        // Combo text "7 - LATA" splits into "7 " and " LATA", and the trimmed first piece gives
        // container id 7; a hyphen inside the name does not affect the id.
        String[] id = cmbRecipiente.getSelectedItem().toString().split("-");
        cabe.setRcab_recipiente(Integer.parseInt(id[0].trim()));
        
        return cabe;
    }

    /**
     * Clears the raw-material entry fields back to their defaults, also zeroes the displayed
     * total, and puts focus on the material code for the next line.
     */
    private void vaciar() {
        txtCodigoMateriaPrima.setText("");
        txtDescripcionMateria.setText("");
        txtCantidadMateria.setText("0,00");
        txtMat_costo.setText("0,00");
        txttotal.setText("0,00");
        txtCodigoMateriaPrima.requestFocus();
    }

    /**
     * Sums the TOTAL column and adds the container cost for the quantity to produce. For example,
     * line totals 100 and 125 with a container bought at 50 and 10 units to produce give 225 + 50
     * × 10 = 725.
     */
    private void calcularTotal() {
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ut.cambNumero(modelo.getValueAt(i, 5).toString());
        }
        String[] id = cmbRecipiente.getSelectedItem().toString().split("-");
        // The placeholder text has no id, so the ternary parses id[0] only when the index is above
        // 0; otherwise the container adds 0.
        double costoRecipiente = cmbRecipiente.getSelectedIndex() > 0 ? totalRecipiente(Integer.parseInt(id[0].trim())) : 0;
        txttotal.setText(ut.cambDecimal(total+costoRecipiente));
    }
    /**
     * Returns the purchase price prp_compra of container cod times the quantity to produce. A
     * missing row or any exception leaves the price at 0, so the result is then 0.
     */
    private double totalRecipiente(int cod){
        String sql = "SELECT prp_compra FROM public.productos_pintura where prp_cod=?";
        double costo=0;
         try (Connection con = Conexion.conectar();
         PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, cod);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    costo = rs.getDouble("prp_compra");
                }
            }
        } catch (Exception e) {
         
        }
         return costo*ut.cambNumero(txtCantidadProFinal.getText().trim());
    }

    /**
     * Checks the entry fields before a line is added and reports problems by throwing an Exception
     * whose message btnAgregar shows. A container must be chosen first. The material needs a code
     * other than 0 and a description, which only a successful lookup or pasarReceta fills. The
     * amount may not be blank, 0 or 0,00 as text.
     */
    private void validarDatos() throws Exception {
        if(cmbRecipiente.getSelectedIndex() == 0){
            
         throw new Exception("SELECCIONE UN RECIPIENTE");
        }
        if (ut.trim(txtCodigoMateriaPrima.getText()).equals("0") || ut.trim(txtDescripcionMateria.getText()).equals("")) {
            txtCodigoMateriaPrima.requestFocus();
            throw new Exception("Seleccione una repuesto");
        }
        if (ut.trim(txtCantidadMateria.getText()).equals("0") || ut.trim(txtCantidadMateria.getText()).equals("0,00") || ut.trim(txtCantidadMateria.getText()).equals("")) {
            txtCantidadMateria.requestFocus();
            throw new Exception("Ingrese la cantidad de repuesto");
        }
       
        
    }
    
    /**
     * Looks for cod in the CÓDIGO column, ignoring case and surrounding spaces, and returns true
     * on the first match, so btnAgregar adds no duplicate line. If the user confirms, the new
     * amount is added to that row and its total is recomputed with the row's own per-unit quantity
     * and price. If the user declines, the row stays as it was, but true is still returned.
     */
    private boolean existeMateria(String cod) {
        boolean volver = false;
        double cantida = ut.cambNumero(txtCantidadMateria.getText());
        double precio = ut.cambNumero(txtMat_costo.getText());
        for (int i = 0; i < modelo.getRowCount(); i++) {
            String codGrilla = tabla.getValueAt(i, 0).toString();
            if (cod.trim().equalsIgnoreCase(codGrilla.trim())) {
                volver = true;
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea aumentar receta?");
               d.setVisible(true);
               if(d.getReturnStatus()==DialogoAviso.RET_OK) {
                double cantidadGrilla = ut.cambNumero(tabla.getValueAt(i, 2).toString());
                double cantidadUnidadGrilla = ut.cambNumero(tabla.getValueAt(i, 3).toString());
                double precioGrilla = ut.cambNumero(tabla.getValueAt(i, 4).toString());
                double cantidadNueva = (cantida + cantidadGrilla);
                // Example: a row with amount 2, 4 per unit and price 100, plus a new amount of 3,
                // becomes amount 5 with total 5 × 100 / 4 = 125.
                double totalNuevo = ((cantidadNueva * precioGrilla) / cantidadUnidadGrilla);
                modelo.setValueAt(ut.cambDecimal(cantidadNueva), i, 2);
                modelo.setValueAt(ut.cambDecimal(precioGrilla), i, 4);
                modelo.setValueAt(ut.cambDecimal(totalNuevo), i, 5);
            }
            break; }
        }
        return volver;
    }
    /**
     * Builds a cash-flow record from the grid. The description lists each row's CANTIDAD value
     * joined by ", ", the credit is the displayed total and the debit 0, and the date is today in
     * dd/MM/yyyy. It inserts through the connection CadConexion currently holds, so it runs inside
     * whatever transaction is open there.
     */
    private void guardargasto(Connection con) throws Exception {
        StringBuilder columnData = new StringBuilder();
        for (int rowIndex = 0; rowIndex < modelo.getRowCount(); rowIndex++) {
            if(rowIndex>0) columnData.append(", ");
            columnData.append(modelo.getValueAt(rowIndex, 2));
            
        }
        EntrasaleVO entrasale_repuestos = new EntrasaleVO();
        entrasale_repuestos.setEs_descripcion("PAGO DE REPUESTOS: "+columnData.toString());
        entrasale_repuestos.setEs_moneda(1);
        entrasale_repuestos.setEs_debito(0);
        entrasale_repuestos.setEs_credito(ut.cambNumero(txttotal.getText()));
        entrasale_repuestos.setEs_pc(ut.fechaActual());
        entrasale_repuestos.setEs_fecha(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        entrasale_repuestos.setEs_borrado(0);
        entrasale_repuestos.setEs_hora(ut.getHora());
        entrasale_repuestos.setEs_venta(0);
        entrasale_repuestos.setEs_usuario(usuario);
        DAOEntrasale.insertRepuestoConnection(CadConexion.getConn(), entrasale_repuestos);
    }

    /**
     * Writes one detail per grid row under header id codigo, parsing the formatted grid text back
     * into numbers; columns are read by the fixed indexes tabPopular defines. Every insert uses
     * the caller's connection, so it joins guardar's transaction, and an exception here aborts the
     * whole save.
     */
    private void guardarDetalle(int codigo, Connection con) throws Exception {
           for (int i = 0; i < modelo.getRowCount(); i++) {
            Receta_pinturadetVO detalle = new Receta_pinturadetVO();
            detalle.setRdet_idcab(codigo);
            detalle.setRdet_idprod(modelo.getValueAt(i,0).toString());
            detalle.setRdet_detalle(modelo.getValueAt(i, 1).toString());
            detalle.setRdet_cantidad(ut.cambNumero(modelo.getValueAt(i, 2).toString()));
            detalle.setRdet_cantunidad(ut.cambNumero(modelo.getValueAt(i, 3).toString()));
            detalle.setRdet_precio(ut.cambNumero(modelo.getValueAt(i, 4).toString()));
            detalle.setRdet_total(ut.cambNumero(modelo.getValueAt(i, 5).toString()));
            // en una receta editada las lineas anteriores ya se borraron en guardar()
            DAOReceta_pinturadet.insert(con, detalle);

        }
    }

}
