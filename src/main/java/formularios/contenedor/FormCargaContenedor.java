/*
 * Reads a shipping PDF dropped on the dialog and fills a container record with its BL code,
 * carrier, container numbers, unit counts, chassis numbers, embarkation date and vessel name, then
 * saves a header plus one detail per table row in a single database transaction. A drop runs
 * handleDroppedFiles, then procesarPDF, procesarTexto and imprimirResultados. Parsed values pass
 * through the static fields of ResultadoPDF, and buscarchasis adds rows to the shared static table
 * model modelo. Many widgets are static so these static helpers can reach them. GUARDAR runs
 * validar and then guardar, and id_recuperado picks between insert and update: pasarDatos sets it
 * and inicializar clears it.
 */
package formularios.contenedor;

import Controler.DAOContenedor_cabecera;
import Controler.DAOContenedor_detalle;

import Model.Contenedor_cabeceraVO;
import Model.Contenedor_detalleVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.utGen;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.jTextFieldDouble;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Implements InterfaceSeguridad so the logged-in user id arrives through Login and is later
 * written into each saved header.
 */
public class FormCargaContenedor extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Absolute path of the last accepted PDF, set in handleDroppedFiles; being static, it is
     * shared by every instance of the dialog.
     */
    static String RutaPDf;
    /**
     * File name of that same PDF; the BL code is pulled from it by a regex in handleDroppedFiles.
     */
    static String nombrePdf;

    /**
     * The order matters: initComponents creates the widgets, tabPopular swaps tabla's placeholder
     * model for the shared modelo with its five columns, and inicializar then clears the fields
     * and id_recuperado.
     */
    public FormCargaContenedor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        
        
        inicializar();

    }

    /**
     * Builds every widget at absolute positions, installs the PDF drop target on label, and sets
     * both date choosers to the current date, so a save without a parsed PDF still has dates to
     * format.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel8 = new javax.swing.JPanel();
        label = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabelLISTADOS = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtBl = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtProveedor = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtContenedor = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtItem = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        // The chooser's dd/MM/yyyy pattern is the same one the SimpleDateFormat instances in
        // cargarCabecera, cargarDetalle and pasarDatos use to format and parse dates.
        txtFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        // The jTextFieldDouble fields hold the money amounts; inicializar writes them as "0,00",
        // and validar compares txtCosto against that exact text to reject a zero cost.
        txtCosto = new jTextFieldDouble();
        cmbOpciones = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        txtFechaDesem = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnquitar1 = new javax.swing.JButton();
        txtGarantia = new jTextFieldDouble();
        jLabel8 = new javax.swing.JLabel();
        cmbPuerto = new javax.swing.JComboBox<>();
        jLabel9 = new javax.swing.JLabel();
        txtDesconsolidada = new jTextFieldDouble();
        jLabel10 = new javax.swing.JLabel();
        txtGastosLocales = new jTextFieldDouble();
        jLabel11 = new javax.swing.JLabel();
        txtnaviera = new javax.swing.JTextField();

        // Closing the window with its frame button disposes the dialog directly, without the
        // confirmation that SALIR asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel8.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        label.setBackground(new java.awt.Color(204, 204, 204));
        label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label.setText("Arrastra y suelta un archivo PDF aquí");
        label.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout jPanel8Layout = new javax.swing.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(label, javax.swing.GroupLayout.PREFERRED_SIZE, 266, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(23, Short.MAX_VALUE))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(label, javax.swing.GroupLayout.PREFERRED_SIZE, 265, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Drop target on the prompt label: every drag is accepted as a copy when it enters, and
        // the other three drag callbacks do nothing.
        new DropTarget(label, new DropTargetListener() {
            @Override
            public void dragEnter(DropTargetDragEvent dtde) {
                dtde.acceptDrag(DnDConstants.ACTION_COPY);
            }

            @Override
            public void dragOver(DropTargetDragEvent dtde) {
            }

            @Override
            public void dropActionChanged(DropTargetDragEvent dtde) {
            }

            @Override
            public void dragExit(DropTargetEvent dte) {
            }

            @Override
            public void drop(DropTargetDropEvent dtde) {
                try {
                    // The drop has to be accepted before getTransferData is called. Only file
                    // lists are handled, any other flavor is ignored, and any exception is printed
                    // without telling the user.
                    dtde.acceptDrop(DnDConstants.ACTION_COPY);
                    Transferable transferable = dtde.getTransferable();

                    if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                        // Unchecked cast; javaFileListFlavor delivers its data as a List of File
                        // objects.
                        List<File> archivos = (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
                        handleDroppedFiles(archivos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        getContentPane().add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 61, -1, -1));

        // Placeholder model with four generic columns; tabPopular replaces it with modelo as soon
        // as initComponents returns.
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
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 498, 1274, 340));

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS DE COMPRAS ");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1270, 20));

        jLabel1.setText("PROVEEDOR");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 134, 170, 20));

        // Losing focus does nothing; pressing Enter in the BL field runs the duplicate-BL lookup
        // through txtBlKeyPressed.
        txtBl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBlFocusLost(evt);
            }
        });
        txtBl.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBlKeyPressed(evt);
            }
        });
        getContentPane().add(txtBl, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 97, 192, -1));

        jLabel2.setText("NRO BL");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 100, 170, 20));
        getContentPane().add(txtProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(541, 132, 192, -1));

        jLabel3.setText("NRO CONTENEDOR");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 169, 180, 20));
        getContentPane().add(txtContenedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 166, 192, -1));

        jLabel4.setText("TOTAL ITEM");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 224, 180, 20));

        txtItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtItemActionPerformed(evt);
            }
        });
        getContentPane().add(txtItem, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 224, 192, -1));

        jLabel5.setText("DIA DE  EMBARQUE");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 258, 170, 20));

        txtFecha.setDate(new Date());
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 258, 192, 25));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.setPreferredSize(new java.awt.Dimension(125, 50));
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1047, 100, -1, -1));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1047, 170, 130, -1));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton4.setText("SALIR");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1047, 240, 130, -1));

        jLabel6.setText("COSTO");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 332, 180, 20));

        // Enter moves focus along the money fields in a fixed chain: costo, then garantía, then
        // desconsolidada, then gastos locales.
        txtCosto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCostoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCosto, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 332, 192, -1));

        // Index 0 (UN CONTENEDOR) makes procesarTexto read a single container code before "cu.
        // m.", and index 1 collects every code followed by "Seal Number:". asignarContenedor uses
        // the same index to fill column 4, and the selected text is stored in the header as
        // co_opciones.
        cmbOpciones.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "UN CONTENEDOR", "VARIOS CONTENEDORES" }));
        getContentPane().add(cmbOpciones, new org.netbeans.lib.awtextra.AbsoluteConstraints(787, 100, 200, -1));

        jLabel7.setText("FECHA DE DESEMBARQUE");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 295, 170, 20));

        txtFechaDesem.setDate(new Date());
        getContentPane().add(txtFechaDesem, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 295, 192, 25));

        btnquitar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnquitar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnquitar1ActionPerformed(evt);
            }
        });
        getContentPane().add(btnquitar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1280, 500, 30, 30));

        txtGarantia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtGarantiaKeyPressed(evt);
            }
        });
        getContentPane().add(txtGarantia, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 360, 192, -1));

        jLabel8.setText("GARANTIA");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 360, 180, 20));

        // Index 0 makes cargarDetalle also set dc_ubicacion = 1 on each detalle_compra row; index
        // 1 runs the update without touching dc_ubicacion.
        cmbPuerto.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ACTUALIZAR EN PUERTO", "NO ACTUALIZAR" }));
        getContentPane().add(cmbPuerto, new org.netbeans.lib.awtextra.AbsoluteConstraints(787, 140, 200, -1));

        jLabel9.setText("DESCONSOLIDADA");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 394, 168, 20));

        txtDesconsolidada.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesconsolidadaKeyPressed(evt);
            }
        });
        getContentPane().add(txtDesconsolidada, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 394, 192, -1));

        jLabel10.setText("GASTOS LOCALES");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 428, 180, 20));
        getContentPane().add(txtGastosLocales, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 428, 192, -1));

        jLabel11.setText("NAVIERA");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 195, 138, 22));

        txtnaviera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtnavieraActionPerformed(evt);
            }
        });
        getContentPane().add(txtnaviera, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 195, 192, -1));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    private void txtItemActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Nothing is written unless every check in validar passes.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        if (validar()) {
            guardar();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // With the custom options Si and No, showOptionDialog returns the index of the chosen
        // button. Si gives 0, which equals YES_OPTION. No gives 1 and closing the box gives
        // CLOSED_OPTION (-1), and both leave the form untouched.
        int seleccionExpo = JOptionPane.showOptionDialog(null, "DESEA CANCELAR?", "Seleccione una opcion",
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                new Object[]{"Si", "No"}, 0);
        if (seleccionExpo == JOptionPane.YES_OPTION) {
            inicializar();
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Same index rule as the cancel dialog: only Si (index 0) disposes the dialog.
        int seleccionExpo = JOptionPane.showOptionDialog(null, "DESEA SALIR?", "Seleccione una opcion",
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                new Object[]{"Si", "No"}, 0);
        if (seleccionExpo == JOptionPane.YES_OPTION) {
            dispose();
        }
    }

    private void txtBlFocusLost(java.awt.event.FocusEvent evt) {

    }

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {

    }

    /**
     * Removes the selected row from modelo; with no row sorter installed, the view row index is
     * the model index. This changes the row count that validar compares with TOTAL ITEM.
     */
    private void btnquitar1ActionPerformed(java.awt.event.ActionEvent evt) {

        int selectedRow = tabla.getSelectedRow();

        if (selectedRow != -1) {
            modelo.removeRow(selectedRow);
        } else {
            JOptionPane.showMessageDialog(null, "Selecciona una fila para eliminar.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }
    }

    private void txtCostoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtGarantia.requestFocus();
        }
    }

    private void txtGarantiaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDesconsolidada.requestFocus();
        }
    }

    private void txtDesconsolidadaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtGastosLocales.requestFocus();
        }
    }

    /**
     * Only Enter on a non-blank BL runs the lookup. A hit only warns; it neither clears the field
     * nor blocks saving, and validar and guardar repeat the check.
     */
    private void txtBlKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && !txtBl.getText().trim().isEmpty()) {
            if (verificar()) {
                JOptionPane.showMessageDialog(null, "ESTE CONTENEDOR YA SE REGISTRO");
            }
        }
    }

    private void txtnavieraActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Standalone launcher that picks the Nimbus look and feel when it is installed and otherwise
     * keeps the default, logging any failure to set it.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormCargaContenedor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormCargaContenedor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormCargaContenedor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormCargaContenedor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The dialog gets a throwaway parent frame, and in this launch closing the window
                // ends the whole JVM.
                FormCargaContenedor dialog = new FormCargaContenedor(new javax.swing.JFrame(), true);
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
     * Walks the dropped files in order. Each file whose lower-cased name does not end in ".pdf"
     * shows a red error and is skipped. The first PDF is processed and then breaks the loop, so
     * any later files in the same drop are ignored.
     */
    private void handleDroppedFiles(List<File> archivos) {
        for (File archivo : archivos) {
            if (!archivo.getName().toLowerCase().endsWith(".pdf")) {
                label.setText("Error: Solo se permiten archivos PDF.");
                label.setForeground(Color.RED);
                resetLabelAfterDelay();
                continue; // Salta al siguiente archivo si no es un PDF
            }
            // Capturar la ruta  y el  nombre del PDF
            RutaPDf = archivo.getAbsolutePath();
            nombrePdf = archivo.getName();

            // Mostrar el nombre original en consola
            System.out.println("Archivo cargado: " + nombrePdf);

            // Expresión regular para capturar el segmento entre "-" y "_"
            Pattern patronCodigoArchivo = Pattern.compile("-([A-Z0-9]+)_", Pattern.CASE_INSENSITIVE);
            // Takes the first run of letters and digits between a hyphen and an underscore,
            // ignoring case; for a name like "INV-AB12345_copia.pdf" the BL becomes "AB12345".
            // Without a match, txtBl keeps whatever text it already had.
            Matcher matcherCodigoArchivo = patronCodigoArchivo.matcher(nombrePdf);

            // Intentar encontrar el código en el nombre del archivo
            if (matcherCodigoArchivo.find()) {
                String codigoCapturado = matcherCodigoArchivo.group(1).trim();

                System.out.println("Código Capturado: " + codigoCapturado);
                txtBl.setText(codigoCapturado);

            } else {
                System.out.println("No se encontró ningún código en el nombre del archivo.");
            }

            // Actualizar el label para indicar el éxito
            label.setText("Archivo PDF cargado: " + nombrePdf);
            // The green success text is set before parsing starts, so a parsing failure replaces
            // it with the red error set in the catch below.
            label.setForeground(Color.GREEN);

            // Procesar el PDF
            try {
                Path rutaPDF = archivo.toPath(); // Convertir a Path para procesar
                // procesarPDF fills the static ResultadoPDF fields, and imprimirResultados copies
                // them into the form fields and the table.
                ResultadoPDF resultado = procesarPDF(rutaPDF);
                imprimirResultados(resultado);
            } catch (Exception e) {
                e.printStackTrace();
                label.setText("Error al procesar el archivo PDF.");
                label.setForeground(Color.RED);
            }

            // Whatever the outcome, the label returns to the drop prompt three seconds later.
            resetLabelAfterDelay();
            break; // Procesar solo el primer archivo PDF
        }
    }

    /**
     * All fields are static, so an instance is only a handle: each new ResultadoPDF() resets the
     * single shared set of values, and procesarTexto and imprimirResultados read and write them
     * through the class name. A second PDF therefore starts from empty lists and null values.
     */
    private static class ResultadoPDF {

        static String transportCompany;
        static String containerNumber;
        static String placeOfDelivery;
        static String portOfDischarge;
        static List<String> numerosChasis;
        static String fecha;
        /**
         * Each "n Unit(s)" count as text, in document order. imprimirResultados adds them up, and
         * asignarContenedor treats each one as the number of consecutive table rows that belong to
         * one container.
         */
        static List<String> totalItems;
        /**
         * Container codes collected in VARIOS CONTENEDORES mode, in the order they appear in the
         * document.
         */
        static List<String> containerNumberList;
        static String nombreBarco; // Nombre del barco

        public ResultadoPDF() {
            numerosChasis = new ArrayList<>();
            transportCompany = null;
            containerNumber = null;
            placeOfDelivery = null;
            portOfDischarge = null;
            fecha = null;
            containerNumberList = new ArrayList<>();
            totalItems = new ArrayList<>();
            nombreBarco = null;
        }
    }

    /**
     * Non-repeating Swing timer, so the reset runs on the event thread after 3000 ms. Every call
     * starts its own timer, so two quick drops reset the label twice.
     */
    private static void resetLabelAfterDelay() {
        Timer timer = new Timer(3000, e -> {
            label.setText("Arrastra y suelta un archivo PDF aquí");
            label.setForeground(Color.BLACK);
        });
        timer.setRepeats(false);
        timer.start();
    }

    /**
     * Extracts the text one page at a time and joins the pages with single spaces. A missing file
     * raises IOException before the PDF is opened, and try-with-resources closes the document even
     * if extraction fails.
     */
    private static ResultadoPDF procesarPDF(Path rutaPDF) throws IOException {
        ResultadoPDF resultado = new ResultadoPDF();
        File file = rutaPDF.toFile();
        if (!Files.exists(rutaPDF)) {
            throw new IOException("El archivo no se encontró en la ruta especificada: " + rutaPDF);
        }

        StringBuilder textoTotal = new StringBuilder();

        try (PDDocument document = Loader.loadPDF(file)) {
            PDFTextStripper stripper = new PDFTextStripper();

            // PDFTextStripper counts pages from 1, so the loop runs from 1 up to the page count
            // inclusive, extracting exactly one page per pass.
            for (int i = 1; i <= document.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);

                String textoPagina = stripper.getText(document);

                // Imprimir el texto para depuración
                System.out.println("=== Texto de la página " + i + " ===");
                System.out.println(textoPagina);
                System.out.println("====================================");

                // Eliminar espacios y saltos de línea innecesarios
                String cleanedText = textoPagina.replaceAll("\\s*\\n\\s*", " ").trim();
                // The text appended here has had every newline and the whitespace around it
                // replaced by one space, so a value split over lines sits on one line for the
                // regexes; "12\n  Unit(s)" becomes "12 Unit(s)". Spaces within a line are left as
                // they are.
                textoTotal.append(cleanedText).append(" ");
            }
        }

        // All pages are parsed as one string, so a pattern can match across a page break.
        procesarTexto(textoTotal.toString().trim(), resultado);
        return resultado;
    }

    /**
     * Total of the Unit(s) counts from the last parsed PDF, overwritten on every call to
     * procesarTexto.
     */
    private static int cantidad = 0;

    /**
     * Runs a fixed series of regex searches over the whole joined text and stores each hit in
     * ResultadoPDF. buscar runs first because the chassis filter further down depends on the
     * prefixes it reloads from detalle_compra.
     */
    private static void procesarTexto(String cleanedText, ResultadoPDF resultado) {
        int sumaTotal = 0; // Variable temporal para la suma
        buscar();

        // Captura de cantidad de Unit(s)
        Pattern patronUnits = Pattern.compile("(\\d+)\\s+Unit\\(s\\)", Pattern.CASE_INSENSITIVE);
        // Collects every "<digits> Unit(s)"; "2 Unit(s) ... 3 Unit(s)" gives totalItems ["2", "3"]
        // and cantidad 5. Since the group holds only digits, parseInt fails only for values beyond
        // int range, and those stay in the list but are left out of the sum.
        Matcher matcherUnits = patronUnits.matcher(cleanedText);

        while (matcherUnits.find()) {
            String valorCapturado = matcherUnits.group(1).trim();
            ResultadoPDF.totalItems.add(valorCapturado); // Agregar cada valor a la lista

            try {
                // Convertir a entero y sumar
                sumaTotal += Integer.parseInt(valorCapturado);
            } catch (NumberFormatException e) {
                System.err.println("Error al parsear cantidad: " + valorCapturado);
            }
        }
        cantidad = sumaTotal;

        // Captura de transporte
        if (ResultadoPDF.transportCompany == null) {
            // After a fresh ResultadoPDF this field is null, so the search runs; the guard skips
            // it only when a value is already present.
            Pattern patronTransportCompany = Pattern.compile(
                    "Transport\"\\(see Clause 1\\)\\s*([A-Z][A-Z0-9., ]*?\\b(?:CO\\.,LTD\\.|INC\\.|LTD\\.|CORP\\.|CO\\.))",
                    Pattern.CASE_INSENSITIVE
            );
            Matcher matcherTransportCompany = patronTransportCompany.matcher(cleanedText);
            if (matcherTransportCompany.find()) {
                // Keeps the company name up to its second period. "ABC LINES CO.,LTD." splits with
                // limit 3 into "ABC LINES CO", ",LTD" and "", giving "ABC LINES CO.,LTD.". "ABC
                // INC." splits into "ABC INC" and "", giving "ABC INC..", which imprimirResultados
                // turns back into "ABC INC." by replacing ".." with ".".
                String[] partes = matcherTransportCompany.group(1).split("\\.", 3);
                String valorCapturado = partes.length >= 2 ? partes[0] + "." + partes[1] + "." : partes[0] + ".";
                ResultadoPDF.transportCompany = valorCapturado.trim();
            }
        }

        // Evaluar cuál patrón de CONTAINER utilizar según la opción seleccionada
        if (cmbOpciones.getSelectedIndex() == 0) { // Caso UN CONTENEDOR
            // Captura de número de contenedor (valor antes de "cu. m.")
            if (ResultadoPDF.containerNumber == null) {
                // Takes the token of letters and digits just before "cu. m." and keeps only the
                // first match. Unlike most patterns in this method, this one is case-sensitive.
                Pattern patronContainer = Pattern.compile("([A-Z0-9]+)\\s+cu\\. m\\.");
                Matcher matcherContainer = patronContainer.matcher(cleanedText);
                if (matcherContainer.find()) {
                    ResultadoPDF.containerNumber = matcherContainer.group(1);
                }
            }
        } else if (cmbOpciones.getSelectedIndex() == 1) { // Caso VARIOS CONTENEDORES
            // Captura de valores de contenedores (Container Number)

            Pattern patronValor = Pattern.compile("(\\b[A-Z]{4}\\d{7}\\b).*?Seal Number:", Pattern.DOTALL);
            // Adds each code of four capital letters and seven digits that is followed, at any
            // distance, by "Seal Number:", e.g. "ABCD1234567 ... Seal Number:" gives
            // "ABCD1234567". The lazy .*? stops at the nearest label, so when two codes come
            // before a single label only the first is kept. DOTALL has no effect, since the
            // newlines are already gone.
            Matcher matcherValor = patronValor.matcher(cleanedText);

            while (matcherValor.find()) {
                String valorCapturado = matcherValor.group(1).trim();
                ResultadoPDF.containerNumberList.add(valorCapturado);
            }
        }

        // Conjunto de prefijos válidos
        Set<String> inicialesValidas = new HashSet<>(inicialesChasis);

        // Expresión regular para capturar números de chasis
        Pattern patronChasisGeneral = Pattern.compile(
                "(?:CHASIS\\s+No|CHASIS|CH/NO\\.\\s*:|REF\\s+NO\\s*:)?\\s*"
                + "((?:[A-Z]{1,5}[0-9]{0,3}[A-Z]{0,3}[-]?[0-9]{4,11})"
                + "|(?:[0-9]{6}[A-Z])"
                + "|(?:BK[0-9]{6})"
                + "|(?:KNAJE[0-9]{5}[A-Z][0-9]{6})"
                + "|([A-Za-z][0-9]F\\d{2}-\\d{6}))",
                Pattern.CASE_INSENSITIVE
        );

        // The optional label prefix is not captured; group 1 holds the candidate. The alternatives
        // are a letters-and-digits form with an optional hyphen, six digits plus a letter, BK plus
        // six digits, a fixed 17-character form starting with KNAJE, and a letter-digit-F form.
        // Matching ignores case, and each candidate is upper-cased.
        Matcher matcherChasisGeneral = patronChasisGeneral.matcher(cleanedText);
        List<String> chasisEncontrados = new ArrayList<>();

        while (matcherChasisGeneral.find()) {
            String posibleChasis = matcherChasisGeneral.group(1).toUpperCase().trim();

            // Filtrar valores con menos de 7 caracteres o que comienzan con "BW"
            if (posibleChasis.length() >= 7 && !posibleChasis.startsWith("BW")) {
                // Validación de prefijos
                String inicial = posibleChasis.substring(0, Math.min(3, posibleChasis.length()));
                // A candidate is kept only if it has at least 7 characters, does not start with
                // BW, and its first three characters are one of the prefixes buscar loaded.
                // "XYZ-1234567" passes when some dc_chasis starts with "XYZ", while "BK123456"
                // still needs "BK1" among the prefixes.
                if (inicialesValidas.contains(inicial)) {
                    chasisEncontrados.add(posibleChasis);
                }
            }
        }

        // Duplicates are kept here; buscarchasis later skips any chassis already present in the
        // table.
        ResultadoPDF.numerosChasis.addAll(chasisEncontrados);

        // captura de fecha
        Pattern patronFecha = Pattern.compile("(\\d{2}-[A-Z][a-z]{2}-\\d{4})\\s*Cargo shall not be delivered", Pattern.CASE_INSENSITIVE);
        // Captures a two-digit day, three-letter month and four-digit year joined by hyphens,
        // immediately before "Cargo shall not be delivered"; imprimirResultados turns the month
        // text into a number through convertirMesANumero.
        Matcher matcherFecha = patronFecha.matcher(cleanedText);
        if (matcherFecha.find()) {
            ResultadoPDF.fecha = matcherFecha.group(1).trim();
        }
// Captura de nombreBarco
        Pattern patronBarco = Pattern.compile(
                "NO\\.\\&\\s+SEQUENCE\\s+OF\\s+ORIGINAL\\s+B/L's\\s+([A-Z\\s]+\\-\\s*\\d+[A-Z]?)",
                Pattern.CASE_INSENSITIVE
        );
        // Captures letters and spaces, a hyphen and digits with an optional trailing letter after
        // "NO.& SEQUENCE OF ORIGINAL B/L's", e.g. "SHIP NAME - 12A"; the result goes into
        // txtnaviera.
        Matcher matcherBarco = patronBarco.matcher(cleanedText);
        if (matcherBarco.find()) {
            String nombreBarco = matcherBarco.group(1).trim();
            ResultadoPDF.nombreBarco = nombreBarco; // Almacena el nombre del barco
        }
    }

    /**
     * Distinct first three characters of dc_chasis, upper-cased and trimmed, rebuilt by buscar
     * before every parse. If the query fails before any row is read, the previous contents remain;
     * with an empty list, no chassis candidate passes the filter.
     */
    private static ArrayList<String> inicialesChasis = new ArrayList<>();
    private static String TotalGeneralpdf;
    private static String pdfchapa;
    private static String pdfcarreta;

    /**
     * The connection, statement and result set are all closed by try-with-resources; an SQL error
     * is only printed, and procesarTexto then goes on with whatever prefixes the list holds.
     */
    public static void buscar() {
        String query = "SELECT DISTINCT LEFT(dc_chasis, 3)  FROM public.detalle_compra  ";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(query); ResultSet rs = ps.executeQuery()) {
            inicialesChasis.clear();
            while (rs.next()) {
                inicialesChasis.add(rs.getString(1).toUpperCase().trim()); // Normalización
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the parsed values into the form. It clears the table, fills proveedor, contenedor,
     * the item total and naviera, and looks up no more chassis than the Unit(s) total. It sets the
     * embarkation date plus a disembarkation date 50 days later, then assigns containers to table
     * rows. Any exception stops the remaining steps and is only printed.
     */
    private static void imprimirResultados(ResultadoPDF resultado) {
        try {
            int suma = 0;
            int i = 0;
            // Rows from a previous PDF are dropped first, so buscarchasis fills an empty table.
            modelo.setRowCount(0);
            // Imprimir el resultado del transporte
            if (ResultadoPDF.transportCompany != null) {
                System.out.println("\nTransport Company: " + ResultadoPDF.transportCompany);
                txtProveedor.setText(ResultadoPDF.transportCompany.replace("..", "."));
            } else {
                System.out.println("No se encontró transporte en el PDF.");
            }

            // Imprimir el resultado del número de contenedor
            if (ResultadoPDF.containerNumber != null) {
                System.out.println("\nContainer Number: " + ResultadoPDF.containerNumber);
                // containerNumber is only set in UN CONTENEDOR mode; in the other mode the joined
                // list below fills this field.
                txtContenedor.setText(ResultadoPDF.containerNumber);
            }

            // Imprimir los valores capturados de totalItems
            if (!ResultadoPDF.totalItems.isEmpty()) {
                System.out.println("\nValores de Unit(s) Capturados:");
                for (String valor : ResultadoPDF.totalItems) {
                    System.out.println(valor);
                    // The sum is worked out again here rather than read from cantidad. "2" and "3"
                    // give TOTAL ITEM 5, which is also the cap on how many chassis are looked up
                    // below.
                    suma += Integer.parseInt(valor);
                }
                txtItem.setText(String.valueOf(suma));
            } else {
                System.out.println("No se encontraron valores de Unit(s).");
            }

            // Imprimir la lista completa de números de chasis
            if (!ResultadoPDF.numerosChasis.isEmpty()) {
                System.out.println("\nNúmeros de Chasis encontrados:");
                int chasisProcesados = 0;
                System.out.println("Cantidad total de chasis encontrados: " + ResultadoPDF.numerosChasis.size());

                for (String chasis : ResultadoPDF.numerosChasis) {
                    // i counts the chassis looked up and stops at suma; with suma 5 and eight
                    // chassis found, only the first five are searched. With no Unit(s) found, suma
                    // stays 0 and no chassis is looked up at all.
                    if (chasis != null && chasis.length() >= 7 && i < suma) {
                        i++;

                        // Only the last 7 characters are searched, so "XYZ-1234567" is looked up
                        // as "1234567", and buscarchasis matches it as a suffix of the stored
                        // chassis.
                        String ultimos7 = chasis.substring(chasis.length() - 7);
                        try {
                            buscarchasis(ultimos7);
                            chasisProcesados++;
                            System.out.println("Chasis #" + chasisProcesados + ": " + chasis + " (últimos 7: " + ultimos7 + ")");
                        } catch (Exception e) {
                            System.err.println("Error procesando chasis: " + chasis);
                            e.printStackTrace();
                        }
                    }
                }
                System.out.println("Total de chasis procesados: " + chasisProcesados);
            } else {
                System.out.println("No se encontraron números de chasis.");
            }

            // Imprimir los valores capturados de containerNumberList

            if (!ResultadoPDF.containerNumberList.isEmpty()) {
                // Several containers are shown in one field joined by ", ". That text becomes the
                // container saved for any row whose column 4 is still empty at save time.
                System.out.println("\nValores de Container Number Capturados:");

// Unir todos los números de contenedor con una coma como separador
                String containerNumbers = String.join(", ", ResultadoPDF.containerNumberList);

// Imprimir el resultado
                System.out.println(containerNumbers);

// Establecer el resultado en el campo de texto
                txtContenedor.setText(containerNumbers);
            } else {
                System.out.println("No se encontraron valores de Container Number.");
            }

            // Imprimir la fecha
            if (ResultadoPDF.fecha != null) {
                System.out.println("\nFecha original: " + ResultadoPDF.fecha);
                // Convertir a dd/MM/aaaa
                String[] partesFecha = ResultadoPDF.fecha.split("-");
                // Splitting on hyphens gives day, month text and year; "07", "Jun" and the year
                // become day 7, month 6. A month name that convertirMesANumero does not know
                // leaves txtFecha as it was.
                if (partesFecha.length == 3) {
                    int dia = Integer.parseInt(partesFecha[0]); // Día sin formatear
                    String mesTexto = partesFecha[1]; // Mes en texto (e.g., "Jun")
                    int mes = convertirMesANumero(mesTexto); // Obtener el número del mes
                    int anio = Integer.parseInt(partesFecha[2]); // Año

                    // Validar si el mes es válido
                    if (mes != -1) {
                        // Formatear la fecha
                        String fechaFormateada = String.format("%02d/%02d/%04d", dia, mes, anio);
                        try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            // Formatting and then parsing gives a Date at local midnight of that
                            // day.
                            Date fecha = dateFormat.parse(fechaFormateada);
                            txtFecha.setDate(fecha);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        System.out.println("Fecha formateada: " + fechaFormateada);
                    } else {
                        System.out.println("Mes no válido en la fecha proporcionada.");
                    }
                } else {
                    System.out.println("Formato de fecha no válido.");
                }

                // Runs whenever a date string was found, even if its month was rejected above; in
                // that case the disembarkation date is 50 days after whatever txtFecha already
                // held. The format-then-parse round trip drops the time of day.
                try {
                    // Obtener la fecha actual de txtFecha
                    Date fechaActual = txtFecha.getDate();

                    // Crear un objeto Calendar y establecer la fecha actual
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fechaActual);

                    // Agregar 50 días a la fecha actual
                    calendar.add(Calendar.DAY_OF_YEAR, 50);

                    // Formatear la fecha actualizada en `dd/MM/yyyy`
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    String fechaFormateada = dateFormat.format(calendar.getTime());

                    // Convertir la fecha formateada a un objeto Date
                    Date nuevaFecha = dateFormat.parse(fechaFormateada);

                    // Establecer la nueva fecha en txtFechaDesem
                    txtFechaDesem.setDate(nuevaFecha);

                } catch (ParseException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, "Error al procesar la fecha");
                }
            } else {
                System.out.println("No se encontró fecha en el PDF.");
            }

// Imprimir el resultado del nombre del barco
            if (ResultadoPDF.nombreBarco != null) {
                System.out.println("\nnombreBarco: " + ResultadoPDF.nombreBarco);
                // The vessel text is written to txtnaviera, and cargarCabecera stores it as
                // co_naviera.
                txtnaviera.setText(ResultadoPDF.nombreBarco);
            } else {
                System.out.println("No se encontró transporte en el PDF.");
            }

            // Runs last because it writes column 4 of the rows that buscarchasis has just added.
            asignarContenedor(ResultadoPDF.totalItems, suma);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Método para convertir el nombre del mes en número
    private static int convertirMesANumero(String mesTexto) {
        // Lower-cases first, so "JUN", "Jun" and "jun" all give 6. Only the twelve English
        // three-letter abbreviations are known; anything else gives -1.
        switch (mesTexto.toLowerCase()) {
            case "jan":
                return 1;
            case "feb":
                return 2;
            case "mar":
                return 3;
            case "apr":
                return 4;
            case "may":
                return 5;
            case "jun":
                return 6;
            case "jul":
                return 7;
            case "aug":
                return 8;
            case "sep":
                return 9;
            case "oct":
                return 10;
            case "nov":
                return 11;
            case "dec":
                return 12;
            default:
                return -1; // Mes no válido
        }
    }

    /**
     * Walks table rows 0 to suma-1 and spreads container numbers over them in blocks, where each
     * entry of valores is the row count of the current container. With valores ["2", "3"], suma 5
     * and containers [C1, C2], rows 0-1 get C1 and rows 2-4 get C2. In UN CONTENEDOR mode every
     * row gets the single containerNumber. An empty list, or a row index outside the table, ends
     * the method through the catch, which only prints the message.
     */
    public static void asignarContenedor(List<String> valores, int suma) {
        try {
            // Validar parámetros de entrada
            if (valores == null || valores.isEmpty()) {
                throw new IllegalArgumentException("La lista de valores no puede estar vacía");
            }

            // Variables para el control de iteración
            int index = 0;
            int acumulador = 0;
            // Recorrer cada fila de la tabla
            for (int i = 0; i < suma && index < valores.size(); i++) {
                // Parsear el valor actual
                int valorActual;
                try {
                    valorActual = Integer.parseInt(valores.get(index));
                } catch (NumberFormatException e) {
                    // A count that does not parse skips this row without moving acumulador or
                    // index.
                    System.err.println("Error al parsear valor en índice " + index + ": " + valores.get(index));
                    continue; // Saltar a la siguiente fila
                }
                // Asignar el valor según la opción seleccionada
                if (cmbOpciones.getSelectedIndex() == 1) {
                    // Para MULTIPLES CONTENEDORES - Asignar en columna 4
                    if (!ResultadoPDF.containerNumberList.isEmpty()) {
                        // Obtener el número del contenedor de la lista, utilizando el último número si el índice es mayor que el tamaño
                        String containerNumber = (index < ResultadoPDF.containerNumberList.size())
                                ? ResultadoPDF.containerNumberList.get(index)
                                : ResultadoPDF.containerNumberList.get(ResultadoPDF.containerNumberList.size() - 1);
                        // When there are more counts than containers, rows past the end of the
                        // list reuse the last container number.
                        tabla.setValueAt(containerNumber, i, 4);
                    }
                } else if (cmbOpciones.getSelectedIndex() == 0) {
                    // Para un solo contenedor - Asignar en columna 4
                    if (ResultadoPDF.containerNumber != null) {
                        tabla.setValueAt(ResultadoPDF.containerNumber, i, 4);
                    }
                }

                // Actualizar el acumulador y verificar si se debe avanzar al siguiente valor
                acumulador++;
                // acumulador counts rows in the current block. Reaching the block's count resets
                // it and moves to the next count, but never past the last entry, so any extra rows
                // stay with the last container.
                if (acumulador >= valorActual) {
                    // Resetear acumulador y avanzar si hay más valores
                    acumulador = 0;
                    if (index < valores.size() - 1) {
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("Error durante la asignación de contenedores: " + e.getMessage());
        }
    }

    /**
     * User id received through Login and saved as co_usuario in each header; 0 until Login is
     * called.
     */
    private int usu = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usuario;
    }
    private javax.swing.JButton btnCancelar;
    /**
     * initComponents reassigns the static widgets on every construction so the static parsing
     * helpers can reach them; they always refer to the most recently built dialog.
     */
    private static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnquitar1;
    private static javax.swing.JComboBox<String> cmbOpciones;
    private static javax.swing.JComboBox<String> cmbPuerto;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JScrollPane jScrollPane1;
    private static javax.swing.JLabel label;
    private static javax.swing.JTable tabla;
    private static javax.swing.JTextField txtBl;
    private static javax.swing.JTextField txtContenedor;
    private jTextFieldDouble txtCosto;
    private jTextFieldDouble txtDesconsolidada;
    /**
     * Public and static like the other parsed fields, so code outside the dialog can also read or
     * set the embarkation and disembarkation dates.
     */
    public static com.toedter.calendar.JDateChooser txtFecha;
    public static com.toedter.calendar.JDateChooser txtFechaDesem;
    private jTextFieldDouble txtGarantia;
    private jTextFieldDouble txtGastosLocales;
    private static javax.swing.JTextField txtItem;
    private static javax.swing.JTextField txtProveedor;
    private static javax.swing.JTextField txtnaviera;

    /**
     * Checks in order and stops at the first failure, showing its message. BL, container, item
     * total and proveedor must be non-blank, and the cost must not be the literal "0,00". The item
     * text must equal the table's row count: "5" for five rows passes, "05" fails. A BL already
     * registered blocks only new records (id_recuperado 0), so editing a loaded record passes.
     */
    public boolean validar() {
        if (txtBl.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "EL NUMERO DE BL NO PUEDE ESTAR VACIO");
            return false;
        }
        if (txtContenedor.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "EL NUMERO DE CONTENEDOR NO PUEDE ESTAR VACIO");
            return false;
        }
        if (txtItem.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "CANTIDAD DE ITEM NO PUEDE ESTAR VACIO");
            return false;
        }
        if (txtProveedor.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "EL PROVEEDOR DE BL NO PUEDE ESTAR VACIO");
            return false;
        }
        if (txtCosto.getText().trim().equals("0,00")) {
            JOptionPane.showMessageDialog(null, "COSTO NO PUEDE SER 0");
            return false;
        }
        if (!txtItem.getText().trim().equals(String.valueOf(tabla.getRowCount()))) {
            JOptionPane.showMessageDialog(null, "LA CANTIDAD DE ITEM NO COINCIDE CON LA TABLA");
            return false;
        }

        if (verificar() && id_recuperado == 0) {
            JOptionPane.showMessageDialog(null, "ESTE CONTENEDOR YA SE REGISTRO");
            return false;
        }

        return true;

    }

    /**
     * The empty catch ignores a failure while clearing the table. The dates, txtnaviera and both
     * combo boxes keep their current values.
     */
    private void inicializar() {// Este metodo inicializara el formulario limpiando todos los datos 

        try {
            modelo.setRowCount(0);
        } catch (Exception e) {
        }

        txtBl.setText("");
        txtContenedor.setText("");
        txtItem.setText("");
        txtProveedor.setText("");
        txtCosto.setText("0,00");
        txtGarantia.setText("0,00");
        txtDesconsolidada.setText("0,00");
        txtGastosLocales.setText("0,00");
        id_recuperado = 0; // la proxima carga es un contenedor nuevo

    }

    /**
     * Looks up a chassis by suffix: dashes are stripped from both the stored value and the
     * argument, and PostgreSQL ILIKE ignores case, so "1234567" matches a stored "ABC-1234567".
     * Only the first matching row is used; it is added with model, color and year unless already
     * in column 0. With no match, the bare argument is added with blank fields. An SQL error is
     * printed and adds nothing.
     */
    public static void buscarchasis(String chasis) {
        String sql = "SELECT chasis, modelo, color, ano FROM public.listado_compras_junio WHERE REPLACE(chasis, '-', '') ILIKE ?";

        boolean encontrado = false; // bandera para verificar si se encontró el chasis

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, "%" + chasis.replace("-", "") + "");

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // Si se encuentra el chasis en la fila, agregarlo a la tabla
                    String chasisEncontrado = rs.getString("chasis");

                    // Verificar si el chasis ya existe en el modelo de la tabla
                    if (!existeChasisEnModelo(chasisEncontrado)) {
                        String[] valor = {
                            chasisEncontrado,
                            rs.getString("modelo"),
                            rs.getString("color"),
                            rs.getString("ano")
                        };
                        modelo.addRow(valor);
                    }
                    encontrado = true;
                } else if (!existeChasisEnModelo(chasis)) {
                    // Si no se encuentra el chasis, agregarlo con los demás campos vacíos
                    String[] valor = {chasis, "", "", ""};
                    modelo.addRow(valor);
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

// Método para verificar si el chasis ya existe en el modelo
    private static boolean existeChasisEnModelo(String chasis) {
        // Linear scan of column 0 using case-insensitive equality; null cells are skipped.
        for (int i = 0; i < modelo.getRowCount(); i++) {
            String chasisEnTabla = (String) modelo.getValueAt(i, 0);
            if (chasisEnTabla != null && chasisEnTabla.equalsIgnoreCase(chasis)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static and final, so every dialog instance shares this one model and its rows. tabPopular
     * installs it on tabla with five columns; column 4 holds the container set by
     * asignarContenedor, and when it is empty, txtContenedor's text is used at save time.
     */
    private static final DefaultTableModel modelo = new DefaultTableModel();// Modelo para la tabla

    /**
     * setColumnIdentifiers creates the five columns before the width loop reads them by index.
     * Removing the default editor for Object leaves the cells without an editor, so rows change
     * only through parsing, pasarDatos or the remove button.
     */
    private void tabPopular() { //metodo que popula la tabla
        tabla.setModel(modelo); // Asignación del modelo a la tabla

        String[] columnas = {"CHASIS", "MODELO", "COLOR", "AÑO", "CONTENEDOR"};
        modelo.setColumnIdentifiers(columnas); // Establecer los nombres de las columnas en el modelo

        tabla.getTableHeader().setReorderingAllowed(false); // Desactivar reordenamiento de columnas

        // Configuración para la tabla
        tabla.setDefaultRenderer(Object.class, new RenderGenerico()); // Renderizador genérico
        tabla.setRowHeight(20); // Establecer altura de las filas

        // Ajustar el ancho de las columnas
        int anchoColumna = 200; // Ancho de cada columna
        for (int i = 0; i < columnas.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(anchoColumna);
        }

        // Configurar el editor predeterminado (ninguno)
        tabla.setDefaultEditor(Object.class, null);

    }

    public static utGen ut = new utGen(); // Utilidades generales
    /**
     * 0 means the next guardar inserts; any other value makes validar, guardar and cargarDetalle
     * treat the form as an update of that header.
     */
    public int id_recuperado = 0; // ID de la cabecera cargada en pasarDatos

    /**
     * Returns true when a header with co_borrado 0 has the same BL as txtBl, comparing both sides
     * upper-cased. Any error, including a failed connection, is printed and reported as false,
     * meaning not registered.
     */
    private boolean verificar() {
        String sql = "SELECT co_bl FROM contenedor_cabecera WHERE  upper(co_bl) = upper(?) and co_borrado=0";

        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, txtBl.getText().trim()); // Buscar el número de BL

            System.out.println("Ejecutando SQL: " + sql);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes header and details in one transaction on a single connection with autocommit off. It
     * inserts (getting the new id) or modifies the header, writes each row through cargarDetalle,
     * then commits. Any exception shows its message in two dialogs, rolls back and prints the
     * trace. The finally block closes the connection on every path, including the early return for
     * a duplicate BL, where nothing has been written yet.
     */
    private void guardar() {
        Connection conn = null; // Declarar la conexión fuera del bloque try
        // id starts as id_recuperado, so an update writes its details against the loaded header;
        // an insert replaces it with the generated id.
        int id = id_recuperado;
        try {
            // Conectar a la base de datos
            conn = Conexion.conectar();
            conn.setAutoCommit(false); // Desactivar el autocommit para manejar transacciones manualmente

            // Determinar si se debe insertar o actualizar
            if (id_recuperado == 0) {
                // Verificar si ya existe un ingreso registrado
                if (verificar()) {
                    JOptionPane.showMessageDialog(null, "ESTE CONTENEDOR YA SE REGISTRO");
                    return;
                }
                // Insertar en la cabecera y obtener el ID generado
                id = DAOContenedor_cabecera.insert(conn, cargarCabecera());
            } else {
                // Modificar la cabecera existente
                DAOContenedor_cabecera.modify(conn, cargarCabecera(), id_recuperado);
            }

            // Cargar el detalle en función del ID
            cargarDetalle(id, conn);

            // Confirmar la transacción si todo fue exitoso
            conn.commit();
            JOptionPane.showMessageDialog(null, "GUARDADO CON ÉXITO");
            // Clearing the form after the commit resets id_recuperado, so the next save is an
            // insert.
            inicializar();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Mostrar mensaje de error al usuario
            JOptionPane.showMessageDialog(null, "ERROR AL GUARDAR: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            // Revertir la transacción ante cualquier error
            if (conn != null) {
                try {
                    conn.rollback();
                    JOptionPane.showMessageDialog(null, "Transacción revertida debido a un error.");
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            e.printStackTrace();
        } finally {
            // Cerrar la conexión
            if (conn != null) {
                try {

                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For each table row, writes one detail record and then updates the matching detalle_compra
     * and compras rows, all on guardar's connection so they commit or roll back together. Each
     * amount is divided by the item value: if ut.cambNumero yields 1000 for the cost and 4 for the
     * items, precio is 250 per row, and garantía, desconsolidada and gastos locales are split the
     * same way.
     */
    public void cargarDetalle(int id, Connection conn) throws Exception {

        int rowCount = tabla.getRowCount();
        double precio = ut.cambNumero(txtCosto.getText()) / ut.cambNumero(txtItem.getText());
        double garantia = ut.cambNumero(txtGarantia.getText()) / ut.cambNumero(txtItem.getText());
        double desconsolidada = ut.cambNumero(txtDesconsolidada.getText()) / ut.cambNumero(txtItem.getText());
        double gastosLocales = ut.cambNumero(txtGastosLocales.getText()) / ut.cambNumero(txtItem.getText());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String fechaDesembarque = "";

        // The disembarkation date is sent as dd/MM/yyyy text; a null date makes format throw, and
        // guardar then rolls everything back.
        fechaDesembarque = dateFormat.format(txtFechaDesem.getDate());

        for (int i = 0; i < rowCount; i++) {

            // Crear un objeto de detalle del contenedor
            Contenedor_detalleVO conte = new Contenedor_detalleVO();
            conte.setCa_idcabecera(id);
            conte.setCa_chasis(tabla.getValueAt(i, 0).toString());
            conte.setCa_modelo(tabla.getValueAt(i, 1).toString());
            conte.setCa_color(tabla.getValueAt(i, 2).toString());
            conte.setCa_anio(tabla.getValueAt(i, 3).toString());
            // Objects.toString with a default uses txtContenedor's text when column 4 of this row
            // is null.
            conte.setCa_contenedor(Objects.toString(tabla.getValueAt(i, 4), txtContenedor.getText().trim()));
            conte.setCa_precio(precio);

            // Insertar el detalle en la base de datos
            if (id_recuperado == 0) {

                // For a loaded record, the detail is modified under id_recuperado instead of being
                // inserted.
                DAOContenedor_detalle.insert(conn, conte);
            } else {
                // Modificar el detalle en la base de datos
                DAOContenedor_detalle.modify(conn, conte, id_recuperado);
            }
            String chasis = tabla.getValueAt(i, 0).toString();
            String contenedor = Objects.toString(tabla.getValueAt(i, 4), txtContenedor.getText().trim()); // sin contenedor en la fila, el del campo
            String sql = ""; // Consulta SQL para actualizar el costo, la fecha y los gastos en la tabla detalle_compra
            // The two statements differ only in dc_ubicacion, so the parameter positions below
            // shift by one between the branches; COALESCE with a null parameter keeps the stored
            // value.
            if (cmbPuerto.getSelectedIndex() == 0) {
                sql = "UPDATE detalle_compra SET dc_costoflete = ? ,dc_fechapuerto=?,dc_ubicacion=?,"
                        + "dc_garantia=COALESCE(?, dc_garantia),dc_desconsolidada=COALESCE(?, dc_desconsolidada),dc_gasto_locales=COALESCE(?, dc_gasto_locales) "
                        + "WHERE dc_chasis = ?";
            } else {
                sql = "UPDATE detalle_compra SET  dc_costoflete = ? ,dc_fechapuerto=?,"
                        + "dc_garantia=COALESCE(?, dc_garantia),dc_desconsolidada=COALESCE(?, dc_desconsolidada),dc_gasto_locales=COALESCE(?, dc_gasto_locales) "
                        + "WHERE dc_chasis = ?";
            }

            // Recomputes dc_totalgeneral as the sum of the cost columns, counting nulls as 0. It
            // must run after pstmt1 so it sees the new flete, garantía, desconsolidada and gastos
            // locales values within the same transaction.
            String sql2 = "UPDATE detalle_compra SET dc_totalgeneral = "
                    + "COALESCE(dc_totalus, 0) + COALESCE(dc_costoflete, 0) + COALESCE(dc_desconsolidada, 0) + "
                    + "COALESCE(dc_garantia, 0) + COALESCE(dc_docpagajapon, 0) + COALESCE(dc_comihansa, 0) + "
                    + "COALESCE(dc_cominestor, 0) + COALESCE(dc_comicontenedor, 0) + COALESCE(dc_comijose, 0) + "
                    + "COALESCE(dc_comipedro, 0) + COALESCE(dc_gasto_locales, 0) WHERE dc_chasis = ?";
            // Writes the BL and this row's container to the compras record whose id is the
            // dc_compra of the non-deleted detalle_compra row for this chassis; with no such row,
            // the subquery yields null and nothing is updated.
            String sql3 = "UPDATE compras SET com_bl = ?, com_contenedor = ? WHERE com_id = (SELECT dc_compra FROM public.detalle_compra WHERE dc_chasis = ? AND dc_borrado = 0)";

            try (PreparedStatement pstmt1 = conn.prepareStatement(sql); PreparedStatement pstmt2 = conn.prepareStatement(sql2); PreparedStatement pstmt3 = conn.prepareStatement(sql3)) {
                // Actualizar costo del flete

                pstmt1.setDouble(1, precio);
                if (cmbPuerto.getSelectedIndex() == 0) {
                    pstmt1.setString(2, fechaDesembarque);
                    // dc_ubicacion is set to 1 only on the ACTUALIZAR EN PUERTO branch.
                    pstmt1.setInt(3, 1);
                    // A per-unit amount of 0 is sent as SQL NULL, so COALESCE keeps the value
                    // already stored; a zero guarantee never overwrites an existing one.
                    pstmt1.setObject(4, (garantia == 0) ? null : garantia, java.sql.Types.DOUBLE);
                    pstmt1.setObject(5, (desconsolidada == 0) ? null : desconsolidada, java.sql.Types.DOUBLE);
                    pstmt1.setObject(6, (gastosLocales == 0) ? null : gastosLocales, java.sql.Types.DOUBLE);
                    pstmt1.setString(7, chasis);
                } else {
                    pstmt1.setString(2, fechaDesembarque);
                    pstmt1.setObject(3, (garantia == 0) ? null : garantia, java.sql.Types.DOUBLE);
                    pstmt1.setObject(4, (desconsolidada == 0) ? null : desconsolidada, java.sql.Types.DOUBLE);
                    pstmt1.setObject(5, (gastosLocales == 0) ? null : gastosLocales, java.sql.Types.DOUBLE);
                    pstmt1.setString(6, chasis);
                }
                pstmt1.executeUpdate();

                // Actualizar totalgeneral después de las otras actualizaciones
                pstmt2.setString(1, chasis);
                pstmt2.executeUpdate();

                pstmt3.setString(1, txtBl.getText().trim());
                pstmt3.setString(2, contenedor);
                pstmt3.setString(3, chasis); // Utilizando el chasis como parámetro para encontrar la compra
                pstmt3.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
                throw e; // guardar revierte la transaccion
            }
        }

    }

    /**
     * Builds the header value object from the form; co_fechaguardada is today's date as
     * dd/MM/yyyy. parseInt on TOTAL ITEM throws for text such as "5.0", and the exception reaches
     * guardar's rollback.
     */
    public Contenedor_cabeceraVO cargarCabecera() throws Exception {
        // Configurar el formato de fecha
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

// Obtener la fecha actual del sistema
        Date fechaActual = new Date();

        String fecha = dateFormat.format(txtFecha.getDate());
        String fechaDesembarque = dateFormat.format(txtFechaDesem.getDate());
        String fecharegistro = dateFormat.format(fechaActual);

        // Crear la cabecera del contenedor
        Contenedor_cabeceraVO conte = new Contenedor_cabeceraVO();
        conte.setCo_bl(txtBl.getText().trim());
        conte.setCo_proveedor(txtProveedor.getText().trim());
        conte.setCo_contenedor(txtContenedor.getText().trim());
        conte.setCo_embarque(fecha);
        conte.setCo_costo(ut.cambNumero(txtCosto.getText()));
        conte.setCo_cantidad(Integer.parseInt(txtItem.getText()));
        conte.setCo_opciones(cmbOpciones.getSelectedItem().toString().trim());
        conte.setCo_usuario(usu);
        conte.setCo_maquina(ut.nombrePC()); // Obtiene el nombre de la máquina
        conte.setCo_fechaguardada(fecharegistro);
        conte.setCo_fechadesembarque(fechaDesembarque);
        conte.setCo_garantia(ut.cambNumero(txtGarantia.getText()));
        conte.setCo_naviera(txtnaviera.getText().trim());
        return conte;
    }

    /**
     * Loads an existing record for editing: the header fetched by BL, proveedor and container
     * supplies id_recuperado, so the next guardar updates. Array positions used: 0 BL, 1
     * proveedor, 2 contenedor, 3 items, 4 embarkation date, 5 costo, 6 id, 7 opción, 8
     * disembarkation date, 9 garantía, 10 gastos locales, 11 desconsolidada, 12 naviera. Detail
     * rows are then appended to modelo.
     */
    public void pasarDatos(String bl, String proveedor, String contenedor) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        String[] modeloCabecera = new String[12];

        try {

            modeloCabecera = DAOContenedor_detalle.buscarContenedorCabecera(proveedor, contenedor, bl);

            // The id is set before any field, so a ParseException on a later date leaves
            // id_recuperado set while the fields after that point keep their old values.
            id_recuperado = Integer.parseInt(modeloCabecera[6]);

            txtBl.setText(modeloCabecera[0]);
            txtProveedor.setText(modeloCabecera[1]);
            txtContenedor.setText(modeloCabecera[2]);
            txtItem.setText(modeloCabecera[3]);

            String fecharecibida = modeloCabecera[4];
            // Dates arrive as dd/MM/yyyy text, the same format cargarCabecera writes.
            Date fecha = dateFormat.parse(fecharecibida);
            txtFecha.setDate(fecha);

            txtCosto.setText(modeloCabecera[5]);

            String fechadesembarque = modeloCabecera[8];
            fecha = dateFormat.parse(fechadesembarque);
            txtFechaDesem.setDate(fecha);

            txtGarantia.setText(modeloCabecera[9]);
            txtGastosLocales.setText(modeloCabecera[10]);
            txtDesconsolidada.setText(modeloCabecera[11]);

            // setSelectedItem changes the selection only when the text equals one of the two
            // options, which is what cargarCabecera stores as co_opciones.
            cmbOpciones.setSelectedItem(modeloCabecera[7]);
            txtnaviera.setText(modeloCabecera[12]);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        List<String[]> modeloRecibido = new ArrayList<>();

        // modelo is not cleared here, so the table must already be empty, as after construction,
        // for it to show only this record's rows.
        modeloRecibido = DAOContenedor_detalle.buscarContenedorDetalle(id_recuperado);
        for (String[] datos : modeloRecibido) {
            modelo.addRow(datos);
        }

    }

}
