/*
 * Search over non-deleted receta_pinturacab rows, newest id first, filtered by description or
 * product code as the user types. With modo 1 the chosen receta's fields go to
 * FormProduccionPintura.pasarIDProductoFinal; any other modo just closes the dialog. The
 * constructor adds an Escape handler on the grid and a SALIR button in a footer panel.
 */
package formularios.Pinturas;

import Util.DialogoBusqueda;

import java.awt.event.KeyEvent;

/** Buscador de recetas de pintura (receta_pinturacab no borradas). */
public class FormBuscadorRecetas extends DialogoBusqueda {

    private final int modo;

    public FormBuscadorRecetas(java.awt.Frame parent, boolean modal, int modo) {
        super(parent, modal, "BUSCADOR DE RECETAS", "BUSCAR:", new String[]{"ID", "CÓDIGO", "DESCRIPCIÓN", "CANTIDAD", "TOTAL", "RECIPIENTE"});
        this.modo = modo;
        alEscribir = true;
        tabla.getColumnModel().getColumn(2).setPreferredWidth(300);
        // Escape pressed while the grid has focus closes the dialog.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        });
        javax.swing.JButton btnSalir = new javax.swing.JButton("SALIR", new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
        btnSalir.addActionListener(evt -> dispose());
        javax.swing.JPanel pie = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        pie.add(btnSalir);
        getContentPane().add(pie, java.awt.BorderLayout.SOUTH);
        buscar();
        setSize(735, 445);
        setLocationRelativeTo(null);
    }

    /** ESC sale; ENTER pasa a la primera fila de la grilla; otra tecla busca. */
    @Override
    protected void soltada(int tecla) {
        if (tecla == KeyEvent.VK_ESCAPE) {
            dispose();
        } else if (tecla != KeyEvent.VK_ENTER) {
            buscar();
        } else if (modelo.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.changeSelection(0, 0, false, false);
        }
    }

    @Override
    protected void buscar() {
        // coalesce turns a missing recipiente into 0, so column 5 always has a value for elegir to
        // pass on.
        cargar("SELECT rcab_id, rcab_idproducto, rcab_descripcion, rcab_cantidad, rcab_total, coalesce(rcab_recipiente, 0) "
                + "FROM receta_pinturacab WHERE rcab_borrado = 0 AND (rcab_descripcion ILIKE ? OR rcab_idproducto ILIKE ?) ORDER BY rcab_id DESC",
                filtro(), filtro());
    }

    @Override
    protected void elegir(int fila) {
        if (modo == 1) {
            // Arguments follow the order pasarIDProductoFinal takes, not column order: product
            // code, description, quantity, receta id, total, recipiente.
            FormProduccionPintura.pasarIDProductoFinal(modelo.getValueAt(fila, 1).toString(), modelo.getValueAt(fila, 2).toString(),
                    modelo.getValueAt(fila, 3).toString(), modelo.getValueAt(fila, 0).toString(), modelo.getValueAt(fila, 4).toString(),
                    modelo.getValueAt(fila, 5).toString());
        }
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorRecetas dialog = new FormBuscadorRecetas(new javax.swing.JFrame(), true, 1);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
