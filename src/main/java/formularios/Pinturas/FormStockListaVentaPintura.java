/*
 * Dialog listing paint products that are not deleted and have type 0, filtered by code or
 * description, with three sale prices and the stock summed from location 3 movements. The query
 * runs once the window opens and again whenever the base dialog calls buscar. Choosing a row
 * closes the dialog, and in mode 1 it also hands the row's code to FormVentaProPintura.buscarPro.
 */
package formularios.Pinturas;

import Util.DialogoBusqueda;

/** Lista de pinturas a la venta con el stock del SHOW ROOM; modo 1 devuelve la elegida a FormVentaProPintura. */
public class FormStockListaVentaPintura extends DialogoBusqueda {

    public static int consignacion = 0;
    private int modo;

    public FormStockListaVentaPintura(java.awt.Frame parent, boolean modal, int modo) {
        super(parent, modal, "STOCK DE PINTURAS", "Codigo o descripcion (ENTER busca)",
                new String[]{"CODIGO", "DETALLE", "PRECIO 1", "PRECIO 2", "PRECIO 3", "STOCK SHOW ROOM"});
        this.modo = modo;
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        // The first search waits until windowOpened, so the table is loaded only after the dialog
        // is shown, not while it is being built.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                buscar();
            }
        });
    }

    @Override
    protected void buscar() {
        // Both codes are trimmed so padded codes still match. Keeping ms_ubicacion = 3 in the join
        // condition keeps products with no location 3 movements, and coalesce turns their null sum
        // into 0. The filter fills both placeholders.
        cargar("SELECT prp_codigo, prp_descripcion, prp_venta1, prp_venta2, prp_venta3, coalesce(sum(ms_cantidad), 0) "
                + "FROM productos_pintura LEFT JOIN movimiento_stock ON trim(ms_codproducto) = trim(prp_codigo) AND ms_ubicacion = 3 "
                + "WHERE prp_borrado = 0 AND prp_tipo = 0 AND (prp_descripcion ilike ? OR prp_codigo ilike ?) "
                + "GROUP BY prp_codigo, prp_descripcion, prp_venta1, prp_venta2, prp_venta3 ORDER BY prp_descripcion", filtro(), filtro());
    }

    @Override
    protected void elegir(int fila) {
        dispose();
        // Column 0 holds the product code. In any mode other than 1, choosing a row only closes
        // the dialog.
        if (modo == 1) {
            FormVentaProPintura.buscarPro(tabla.getValueAt(fila, 0).toString());
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Mode 0, so choosing a row here just closes the dialog.
                FormStockListaVentaPintura dialog = new FormStockListaVentaPintura(new javax.swing.JFrame(), true, 0);
                dialog.setVisible(true);
                System.exit(0);
            }
        });
    }
}
