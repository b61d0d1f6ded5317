/*
 * Read-only dialog listing spare parts with their stored stock, filtered by code or description
 * and ordered by description. It searches as soon as it is built, and choosing a row does nothing.
 */
package formularios.Repuestos;

import Util.DialogoBusqueda;

/** Lista de stock de repuestos (productos_repuesto), solo consulta. */
public class FormStockListaVentaRepuesto extends DialogoBusqueda {

    public FormStockListaVentaRepuesto(java.awt.Frame parent, boolean modal, int modo) {
        super(parent, modal, "STOCK DE REPUESTOS", "Codigo o descripcion (ENTER busca)", new String[]{"CODIGO", "DESCRIPCION", "STOCK"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(400);
        // Runs the first search inside the constructor, so the table is filled before the dialog
        // is shown.
        buscar();
    }

    @Override
    protected void buscar() {
        // Matches the filter against either column.
        cargar("SELECT prr_codigo, prr_descripcion, prr_stock FROM productos_repuesto "
                + "WHERE prr_descripcion ilike ? OR prr_codigo ilike ? ORDER BY prr_descripcion", filtro(), filtro());
    }

    /**
     * Left empty, so choosing a row keeps the dialog open.
     */
    @Override
    protected void elegir(int fila) {
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(new javax.swing.JFrame(), true, 0);
                dialog.setVisible(true);
                System.exit(0);
            }
        });
    }
}
