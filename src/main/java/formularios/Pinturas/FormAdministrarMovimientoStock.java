/*
 * Dialog that moves a quantity of one product from one stock location to another, writing both
 * sides in one database transaction. A product code arrives through the static pasarID, which
 * loads the product's quantity per location into the origin combo. The destination choices are
 * then derived from the chosen origin, and guardar checks the amount against the quantity shown in
 * the origin entry before it adds to or creates the destination row and subtracts from the origin.
 * The widgets and helpers are static so these entry points work without a reference to the dialog,
 * which ties them to the most recently built dialog. Location ids map both ways as 1 DEPOSITO, 2
 * LABORATORIO and anything else SHOW ROOM, both in SQL and in retornarUbicacion.
 */
package formularios.Pinturas;

import Controler.DAOMovimiento_stock;

import Model.Movimiento_stockVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.jTextFieldDouble;

import jdbc.Conexion;

/**
 * Implements InterfaceSeguridad so the login hook can pass in the current user id, which is kept
 * in the static usuario.
 */
public class FormAdministrarMovimientoStock extends javax.swing.JDialog implements InterfaceSeguridad {

    //VARIABLES DE TRABAJO
    private JButton btnBuscarProduccionFinal;
    /**
     * Public and static so the keyboard handlers and other code can trigger a save through
     * doClick.
     */
    public static JButton btnGuardar;
    /**
     * Holds entries shaped as "NAME CANTIDAD = amount". AsignarDestino and guardar split on
     * "CANTIDAD" and validarCantidadTranferir splits on "=", so all three depend on this exact
     * format.
     */
    private static JComboBox<String> cmbOrigen;
    /**
     * Holds plain location names. guardar turns the selected name back into an id through
     * retornarUbicacion.
     */
    private static JComboBox<String> cmbTransferirDestino;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JLabel labelAdministrar;
    /**
     * Amount to move. guardar, cargarDatos and validarCantidadTranferir each parse it again with
     * ut.cambNumero.
     */
    private static jTextFieldDouble txtCantidad;
    /**
     * Read-only product code, filled only by pasarID. An empty value means no product has been
     * chosen yet.
     */
    private static JTextField txtCodOrigen;

    public FormAdministrarMovimientoStock(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        labelAdministrar = new JLabel();
        btnGuardar = new JButton();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        cmbTransferirDestino = new JComboBox<>();
        txtCantidad = new jTextFieldDouble();
        jLabel4 = new JLabel();
        btnBuscarProduccionFinal = new JButton();
        txtCodOrigen = new JTextField();
        cmbOrigen = new JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Runs iniciar once the dialog is shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(SwingConstants.CENTER);
        labelAdministrar.setText("ADMINISTRAR TRANSFERENCIA");

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("TRANFERIR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        // Lets the keyboard trigger a save while the button has focus.
        btnGuardar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        jLabel1.setText("PRODUCTOS A TRANSFERIR");

        jLabel2.setText("TRANSFERIR DESDE ORIGEN");

        jLabel3.setText("CANTIDAD A TRANSFERIR");

        jLabel4.setText("TRANSFERIR A DESTINO");

        btnBuscarProduccionFinal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        // Opens the product search dialog, which is the intended source of the pasarID call.
        btnBuscarProduccionFinal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarProduccionFinalActionPerformed(evt);
            }
        });

        // Kept read-only so the code can only come from pasarID, together with the origin entries
        // that match it.
        txtCodOrigen.setEditable(false);

        // Each change of origin rebuilds the destination list, so the origin is never offered as
        // its own destination.
        cmbOrigen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbOrigenActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(50, 50, 50)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                                .addComponent(cmbTransferirDestino, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(cmbOrigen, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(txtCodOrigen)
                                                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(btnBuscarProduccionFinal)))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(15, 15, 15)
                        .addComponent(jLabel1)
                        .addGap(13, 13, 13)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(btnBuscarProduccionFinal)
                                .addComponent(txtCodOrigen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cmbOrigen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(14, 14, 14)
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cmbTransferirDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtCantidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(labelAdministrar, GroupLayout.PREFERRED_SIZE, 382, GroupLayout.PREFERRED_SIZE)))
                        .addGap(86, 86, 86))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btnGuardar, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                        .addGap(243, 243, 243))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(11, 11, 11)
                        .addComponent(labelAdministrar, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnGuardar, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
                        .addGap(36, 36, 36))
        );

        // Fixed size, centered on the screen because the relative component is null.
        setSize(new Dimension(404, 411));
        setLocationRelativeTo(null);
    }// </editor-fold>

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        guardar();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        iniciar();
    }

    /**
     * Enter saves, and botonGen also maps F5 to a save. Both act only while the button has focus.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void btnBuscarProduccionFinalActionPerformed(java.awt.event.ActionEvent evt) {
        // The dialog is modal, so this call blocks until the search window closes.
        FormBuscadorMovimiento dialog = new FormBuscadorMovimiento(null, true);
        dialog.setVisible(true);
    }

    private void cmbOrigenActionPerformed(java.awt.event.ActionEvent evt) {
        AsignarDestino();
    }

    /**
     * Standalone launcher. Closing this dialog exits the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarMovimientoStock dialog = new FormAdministrarMovimientoStock(new javax.swing.JFrame(), true);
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
     * Refills the destination combo with "SELECCIONA" followed by every non-deleted location, and
     * preselects the one whose id equals idSeleccionar. If no id matches, the selection stays at
     * index 0.
     */
    public static void addItemUbicacion(int idSeleccionar) {

        cmbTransferirDestino.removeAllItems();
        cmbTransferirDestino.addItem("SELECCIONA");

        List<String[]> lista = BuscaUbicacion();
        int indexToSelect = 0;

        for (int i = 0; i < lista.size(); i++) {
            String[] fila = lista.get(i);
            cmbTransferirDestino.addItem(fila[1]);

            // Detectar cuál es el índice a seleccionar
            if (Integer.parseInt(fila[0]) == idSeleccionar) {
                // Example: if the matching row is at list position 2, the combo index is 3 because
                // "SELECCIONA" sits at 0.
                indexToSelect = i + 1; // Sumar 1 por el índice "SELECCIONA"
            }
        }
        // Applied after the loop so that it points at an item that already exists.
        cmbTransferirDestino.setSelectedIndex(indexToSelect);
    }
    
    /**
     * Returns [id, description] pairs of the non-deleted rows in ubicacion_pintura, with both
     * values read as strings. Any error is printed and the rows collected so far are returned, so
     * a failure may give an empty list.
     */
    public static List<String[]> BuscaUbicacion() {
        List<String[]> datos = new ArrayList<>();
        String sql = "SELECT ubs_id, ubs_descripcion FROM public.ubicacion_pintura WHERE ubs_borrado=0";

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    datos.add(new String[]{
                        rs.getString("ubs_id"),
                        rs.getString("ubs_descripcion")
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return datos;
    }
    
    /**
     * Variable para operar con la clase utilidades generales
     */
    public static utGen ut = new utGen();
    public static int OPERACION = 0;
    /**
     * Id of the logged-in user, written only by Login.
     */
    public static int usuario = 0;

    /**
     * Stores only the user id. The login flag and the UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;

    }

    // -------------------------------------------------------------------------------    
    private void anular() {
    }

    /**
     * F5 shortcut for the save button. It is called for every key press on that button, after the
     * Enter check.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
    }

    private void iniciar() {

        
    }

    /**
     * Static and package-visible, so another class in the package can load a product into this
     * dialog without holding the instance. NombreUbicacion is not used; the origin list comes only
     * from the database.
     */
    static void pasarID(String Cod, String NombreUbicacion) {
        txtCodOrigen.setText("");
        txtCodOrigen.setText(Cod);
        // Cleared before refilling, so a repeated call (guardar does one after each transfer)
        // shows fresh quantities rather than appending to the old ones.
        cmbOrigen.removeAllItems();
        List<String> destinos = recuperarDestino(Cod);
        for (String destino : destinos) {
            cmbOrigen.addItem(destino);
        }
        // Called explicitly so the destination list matches whichever origin ends up selected
        // after the refill.
        AsignarDestino();
    }

    /**
     * Takes the location name in front of "CANTIDAD" in the selected origin and lists the other
     * fixed locations as destinations. Example: "SHOW ROOM CANTIDAD = 5" gives DEPOSITO and
     * LABORATORIO. With nothing selected, String.valueOf yields "null", which matches no name, so
     * all three are offered.
     */
    public static void AsignarDestino() {
        String[] valor = String.valueOf(cmbOrigen.getSelectedItem()).trim().split("CANTIDAD");
        String seleccion = valor[0].trim();
        System.out.println(seleccion);
        // Fixed list of names. It must use the same spelling as retornarUbicacion and the SQL CASE
        // in recuperarDestino, or the comparisons stop matching.
        List<String> ubicaciones = Arrays.asList("DEPOSITO", "SHOW ROOM", "LABORATORIO");
        cmbTransferirDestino.removeAllItems();

        for (String ubic : ubicaciones) {
            if (!ubic.equals(seleccion)) {
                cmbTransferirDestino.addItem(ubic);
            }
        }
    }

    /**
     * Runs one transfer: validate, resolve names to ids, write the destination, subtract from the
     * origin, commit, then reload the origin quantities. If validation fails, the connection is
     * opened and closed with nothing written.
     */
    private void guardar() {

        Connection conn = null;

        try {
            conn = Conexion.conectar();
            // With auto-commit off, the destination write and the origin subtraction are confirmed
            // or undone together at commit or rollback.
            conn.setAutoCommit(false); // OBLIGATORIO para transferencia
            if (validarCantidadTranferir()) {
                // Keeps only the location name, dropping the quantity text after "CANTIDAD".
                String[] origenCompleto = cmbOrigen.getSelectedItem().toString().split("CANTIDAD");
                String nombreOrigen = origenCompleto[0].trim();
                String nombreDestino = cmbTransferirDestino.getSelectedItem().toString().trim();
                String codigoProducto = txtCodOrigen.getText().trim();
                double cantidadTransferida = ut.cambNumero(txtCantidad.getText());
                // Names become ids 1, 2 or 3 through retornarUbicacion. Any unrecognized name
                // becomes 3.
                int idUbicacionDestino = retornarUbicacion(nombreDestino);
                int idUbicacionOrigen = retornarUbicacion(nombreOrigen);

                // Type 1 takes the raw-material path, which also carries a unit and a unit-based
                // quantity. Every other value takes the finished-product path.
                int tipoProducto = DAOMovimiento_stock.buscarTipo(txtCodOrigen.getText().trim());
                //Stoke de Materia Prima
                if (tipoProducto == 1) {
                    // retornarUnidad returns the unit id at index 0 and a per-unit factor at index
                    // 1. Example: factor 4 and a transfer of 2.5 give cantunidad 10.
                    String[] datos = DAOMovimiento_stock.retornarUnidad(codigoProducto);
                    int unidad = Integer.parseInt(datos[0]);
                    double cantunidad = ut.cambNumero(datos[1]) * cantidadTransferida;

                    // Uses the same connection as the writes, so the check takes part in the
                    // transaction.
                    boolean existeDestino = existencia(codigoProducto, idUbicacionDestino, conn);

                    if (existeDestino) {
                        System.out.println("Ya existe en destino - Materia Prima");
                        DAOMovimiento_stock.modifyAdministrarPorCodigo(idUbicacionDestino, codigoProducto, cantidadTransferida, unidad, cantunidad, conn);
                    } else {
                        System.out.println("No existe en destino - Materia Prima");
                        DAOMovimiento_stock.insertMateriaPrima(cargarDatos(idUbicacionDestino), conn);
                    }
                    //Restar del origen (cantidad + cantidad unidad)
                    DAOMovimiento_stock.disminuirCantidad(
                            idUbicacionOrigen,
                            codigoProducto,
                            cantidadTransferida,
                            cantunidad, conn
                    );
                } //Stoke de Producto Terminado
                else {
                    //Verificar si ya existe en destino con ese producto
                    boolean existeDestino = existencia(codigoProducto, idUbicacionDestino, conn);

                    if (existeDestino) {
                        System.out.println("Ya existe en destino - Producto Terminado");
                        // Actualizar sumando cantidad en destino
                        DAOMovimiento_stock.modifyMovimiento(idUbicacionDestino, codigoProducto, cantidadTransferida, conn);

                    } else {
                        // No existe: Insertar nuevo registro en destino
                        System.out.println("No existe en destino - Producto Terminado");
                        // cargarDatos rebuilds the row from the text fields, so the inserted
                        // quantity is the amount typed in txtCantidad.
                        DAOMovimiento_stock.insert(cargarDatos(idUbicacionDestino), conn);

                    }

                    // Siempre: Restar del origen
                    DAOMovimiento_stock.disminuirCantidadSimple(
                            idUbicacionOrigen,
                            codigoProducto,
                            cantidadTransferida, conn
                    );
                }

                // Reached only if every write above succeeded. Any exception skips it and goes to
                // the rollback.
                conn.commit(); // Confirmar cambios

                JOptionPane.showMessageDialog(null, "TRANSFERIDO CON ÉXITO");
                // las cantidades del origen se vuelven a leer, con el mismo origen y destino elegidos
                pasarID(codigoProducto, nombreOrigen);
                // Reselects the origin by prefix, because the quantity text in the entry has
                // changed after the transfer.
                for (int i = 0; i < cmbOrigen.getItemCount(); i++) {
                    if (cmbOrigen.getItemAt(i).startsWith(nombreOrigen + " CANTIDAD")) {
                        cmbOrigen.setSelectedIndex(i);
                    }
                }
                // Set last, because selecting the origin fires its listener, and AsignarDestino
                // rebuilds the destination list.
                cmbTransferirDestino.setSelectedItem(nombreDestino);

            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al transferir: " + e.getMessage());

            try {
                // Undoes any partial write, for example a destination update whose origin
                // subtraction failed.
                conn.rollback(); // Cancelar todo en caso de error
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            try {
                // The connection is closed on every path, including after a commit or rollback.
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a location name to its id without regard to case: DEPOSITO gives 1, LABORATORIO gives
     * 2, and anything else, including SHOW ROOM, gives 3. This mirrors the CASE expression in
     * recuperarDestino.
     */
    public int retornarUbicacion(String Ubicacion) {
        System.out.println("retornarUbicacion " + Ubicacion);
        if (Ubicacion.equalsIgnoreCase("DEPOSITO")) {
            return 1;
        }
        if (Ubicacion.equalsIgnoreCase("LABORATORIO")) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Builds the row that is inserted at a destination. The product code and quantity come from
     * the form, the location is the given id, and the unit data is computed as in guardar.
     */
    public Movimiento_stockVO cargarDatos(int ubi) {
        Movimiento_stockVO movi = new Movimiento_stockVO();
        movi.setMs_codproducto(txtCodOrigen.getText().trim());
        movi.setMs_cantidad(ut.cambNumero(txtCantidad.getText()));
        movi.setMs_ubicacion(ubi);
        String[] datos = DAOMovimiento_stock.retornarUnidad(txtCodOrigen.getText());
        int unidad = Integer.parseInt(datos[0]);
        double cantunidad = ut.cambNumero(datos[1]) * ut.cambNumero(txtCantidad.getText());
        movi.setMs_unidad(unidad);
        movi.setMs_cantidad_unidad(cantunidad);
        return movi;
    }

    /**
     * Returns false after showing a message if no product is loaded, or if the typed amount
     * exceeds the quantity after "=" in the selected origin. Example: with "DEPOSITO CANTIDAD =
     * 8", an amount of 9 is rejected and 8 is accepted.
     */
    public boolean validarCantidadTranferir() {
        try {
            if (txtCodOrigen.getText().isEmpty()) {
                JOptionPane.showMessageDialog(null, "SELECCIONE UN PRODUCTO PARA TRANSFERIR");
                return false;
            }
            // Index 1 holds the quantity text. If there is no selection or no "=", an exception is
            // thrown, which the catch turns into a message and a false result.
            String[] valor = cmbOrigen.getSelectedItem().toString().split("=");
            double cantidad = ut.cambNumero(valor[1].trim());
            double CantidadTransferir = ut.cambNumero(txtCantidad.getText());
            if (CantidadTransferir > cantidad) {
                JOptionPane.showMessageDialog(null, "LA CANTIDAD A TRANSFERIR NO PUEDE SER MAYOR AL STOCK ACTUAL");
                return false;
            }
            return true;
        } catch (Exception e) {
            // Any parse or selection failure ends here, so the method returns false.
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns one "NAME CANTIDAD = amount" entry for each non-deleted row of the product. The
     * amount is formatted by ut.cambDecimal, which the "=" split in validation then parses back.
     * Any error is shown and the entries collected so far are returned.
     */
    public static List<String> recuperarDestino(String codProducto) {
        List<String> destinos = new ArrayList<>();
        // Rows with location 2 (LABORATORIO) are excluded, so the laboratory never appears as an
        // origin, though it can still be a destination.
        String sql = "SELECT \n"
                + "CASE \n"
                + "WHEN ms_ubicacion=1 THEN 'DEPOSITO'\n"
                + "WHEN ms_ubicacion=2 THEN 'LABORATORIO'\n"
                + "ELSE 'SHOW ROOM'\n"
                + "END AS descripcion ,\n"
                + " ms_cantidad "
                + "FROM movimiento_stock \n"
                + "WHERE ms_codproducto=? AND ms_borrado=0 and ms_ubicacion<> 2";
        try (Connection conn = Conexion.conectar(); PreparedStatement pst = conn.prepareStatement(sql)) {

            pst.setString(1, codProducto);
            ResultSet rs = pst.executeQuery();

            while (rs.next()) {

                destinos.add(rs.getString("descripcion") + " CANTIDAD = " + ut.cambDecimal(rs.getDouble("ms_cantidad")));

            }

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al buscar ubicaciones: " + e.getMessage());

        }
        return destinos;
    }

    /**
     * Reports whether a non-deleted row for the product exists at the location, using the caller's
     * transaction connection.
     */
    public boolean existencia(String codProducto, int ubicacion, Connection conn) throws Exception {

        String sql = "SELECT * FROM movimiento_stock WHERE ms_codproducto=? AND ms_ubicacion=? AND ms_borrado=0";
        try (PreparedStatement pst = conn.prepareStatement(sql)) {
            pst.setString(1, codProducto);
            pst.setInt(2, ubicacion);
            try (ResultSet rs = pst.executeQuery()) {
                // True as soon as any one row exists, so several matching rows count the same as
                // one.
                return rs.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
        // Reached only after an error, which has already been shown. The check then counts as "no
        // row", so guardar would take its insert path.
        return false;
    }

}
