/*
 * Subclasses implement buscar to fill the grid and elegir to act on a chosen row; cargar and
 * filtro serve the first, and seleccionar routes double clicks and ENTER in the grid to the
 * second. The alEscribir flag picks the search trigger: false runs buscar on ENTER in the text
 * field and moves focus to the grid, while true hands every released key to soltada. The grid
 * model, the text field and the table are protected and shared with subclasses.
 */
package Util;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;

import jdbc.Conexion;

/**
 * Base de los buscadores modales: texto de busqueda (ENTER busca, o al escribir), grilla cargada con una consulta
 * (numeros con formato "1.234,00") y eleccion con doble clic o ENTER en la grilla.
 */
public abstract class DialogoBusqueda extends javax.swing.JDialog {

    /**
     * The grid's model; cargar empties and refills it on every search.
     */
    protected TableModel modelo = new TableModel();
    /** true: busca al soltar cada tecla del texto (ver soltada); false: busca con ENTER. */
    protected boolean alEscribir;
    protected utGen ut = new utGen();

    public DialogoBusqueda(java.awt.Window parent, boolean modal, String titulo, String busqueda, String[] columnas) {
        // The modal flag chooses between the default modality and MODELESS, so the same class
        // serves blocking and non-blocking searches.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        initComponents();
        setTitle(titulo);
        txtBuscar.setBorder(javax.swing.BorderFactory.createTitledBorder(busqueda));
        tabla.setModel(modelo);
        // A null data vector only sets the column headers; the grid stays empty until the first
        // buscar.
        modelo.setDataVector(null, columnas);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // With alEscribir true, ENTER is ignored here and handled on release by soltada,
                // so a single ENTER never both searches and selects.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER && !alEscribir) {
                    buscar();
                    tabla.requestFocus();
                }
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                if (alEscribir) {
                    soltada(evt.getKeyCode());
                }
            }
        });
        getContentPane().add(txtBuscar, java.awt.BorderLayout.NORTH);

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    seleccionar();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming ENTER stops the JTable's own ENTER action, which would move the
                    // selection to the next row before seleccionar reads it.
                    evt.consume();
                    seleccionar();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
        setSize(800, 420);
        setLocationRelativeTo(null);
    }

    /** Vuelve a llenar la grilla con la consulta; los parametros son textos. */
    protected void cargar(String sql, String... parametros) {
        // Rows are cleared first, so a search with no hits leaves an empty grid rather than the
        // previous results.
        modelo.setRowCount(0);
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            // Each argument is bound with setString at position i+1, so the SQL needs exactly one
            // placeholder per argument, in the same order.
            for (int i = 0; i < parametros.length; i++) {
                ps.setString(i + 1, parametros[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next()) {
                    String[] fila = new String[md.getColumnCount()];
                    for (int c = 0; c < fila.length; c++) {
                        int tipo = md.getColumnType(c + 1);
                        // Only NUMERIC and DOUBLE columns go through ut.cambDecimal; every other
                        // type, integers included, is read as text and passed to ut.trim.
                        fila[c] = tipo == Types.NUMERIC || tipo == Types.DOUBLE
                                ? ut.cambDecimal(rs.getDouble(c + 1)) : ut.trim(rs.getString(c + 1));
                    }
                    modelo.addRow(fila);
                }
            }
        } catch (Exception e) {
            // On error the grid keeps any rows added before the failure, and the message is shown
            // with this dialog as parent.
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        }
        // Selecting the first row lets ENTER or a move into the grid choose a result without
        // clicking; with no rows nothing is selected, and seleccionar then does nothing.
        if (modelo.getRowCount() > 0) {
            tabla.changeSelection(0, 0, false, false);
        }
    }

    protected String filtro() {
        // Wraps the trimmed text in % for a LIKE pattern; empty text gives "%%", which matches
        // every non-null value.
        return "%" + txtBuscar.getText().trim() + "%";
    }

    /** Con alEscribir, tecla soltada en el texto: ESC sale, ENTER elige, flecha abajo pasa a la grilla y otra busca. */
    protected void soltada(int tecla) {
        if (tecla == KeyEvent.VK_ESCAPE) {
            dispose();
        } else if (tecla == KeyEvent.VK_ENTER) {
            seleccionar();
        } else if (tecla == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        } else {
            buscar();
        }
    }

    /**
     * Does nothing when no row is selected, so elegir always receives an index of 0 or more.
     */
    protected void seleccionar() {
        if (tabla.getSelectedRow() >= 0) {
            elegir(tabla.getSelectedRow());
        }
    }

    protected abstract void buscar();

    protected abstract void elegir(int fila);

    protected javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JTable tabla;
    protected javax.swing.JTextField txtBuscar;
}
