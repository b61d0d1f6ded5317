/*
 * Search dialog over non-deleted movimiento_stock rows, one per product and location, matched by
 * code or description. The chosen product code and location name go to
 * FormAdministrarMovimientoStock.pasarID, and then the dialog closes.
 */
package formularios.Pinturas;

import Util.DialogoBusqueda;

import java.awt.event.KeyEvent;

/** Buscador de productos con stock (movimiento_stock) para la transferencia. */
public class FormBuscadorMovimiento extends DialogoBusqueda {

    public FormBuscadorMovimiento(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "BUSCAR PRODUCTO EN STOCK", "Codigo o descripcion", new String[]{"CODIGO", "DESCRIPCION", "UBICACION", "CANTIDAD"});
        alEscribir = true;
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        buscar();
        setSize(600, 410);
        setLocationRelativeTo(null);
    }

    /** ENTER y flecha abajo pasan a la grilla; otra tecla busca. */
    @Override
    protected void soltada(int tecla) {
        // Every released key other than ENTER or the down arrow re-runs the query with the current
        // text.
        if (tecla == KeyEvent.VK_ENTER || tecla == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        } else {
            buscar();
        }
    }

    @Override
    protected void buscar() {
        // Location 1 shows DEPOSITO, 2 shows LABORATORIO and any other value shows SHOW ROOM. The
        // LEFT JOIN keeps stock rows whose product is missing, with no description.
        cargar("SELECT ms_codproducto, prp_descripcion, CASE ms_ubicacion WHEN 1 THEN 'DEPOSITO' WHEN 2 THEN 'LABORATORIO' "
                + "ELSE 'SHOW ROOM' END, ms_cantidad FROM movimiento_stock "
                + "LEFT JOIN productos_pintura ON prp_codigo = ms_codproducto "
                + "WHERE ms_borrado = 0 AND (ms_codproducto ILIKE ? OR prp_descripcion ILIKE ?) "
                + "ORDER BY prp_descripcion, ms_ubicacion", filtro(), filtro());
    }

    @Override
    protected void elegir(int fila) {
        // Column 2 holds the location name, not its number, so pasarID receives text such as
        // "DEPOSITO".
        FormAdministrarMovimientoStock.pasarID(tabla.getValueAt(fila, 0).toString(), tabla.getValueAt(fila, 2).toString());
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorMovimiento dialog = new FormBuscadorMovimiento(new javax.swing.JFrame(), true);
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
