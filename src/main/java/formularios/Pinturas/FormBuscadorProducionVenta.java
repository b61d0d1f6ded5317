/*
 * Lists the unsold, non-deleted production lots of one product. The caller must call buscar with
 * the product code before showing the dialog, because the constructor runs no query and the search
 * field is read-only. After it closes, getIdProduccion and getCompra return the chosen lot, or 0
 * and null when none was picked.
 */
package formularios.Pinturas;

import Util.DialogoBusqueda;

/** Eleccion del lote de produccion sin vender de un producto; su costo unitario pasa a la venta. */
public class FormBuscadorProducionVenta extends DialogoBusqueda {

    private String codigo = "";
    private String compra = null;
    private int idProduccion = 0;

    public FormBuscadorProducionVenta(java.awt.Frame parent, boolean modal, int modo) {
        super(parent, modal, "PRODUCCIONES SIN VENDER", "Elija el lote (doble clic o ENTER)",
                new String[]{"LOTE", "FECHA", "CANTIDAD", "COSTO UNITARIO", "OBSERVACION"});
        txtBuscar.setEditable(false);
    }

    public void buscar(String codigoProducto) {
        codigo = codigoProducto;
        buscar();
    }

    @Override
    protected void buscar() {
        // Unit cost is total divided by quantity, and nullif makes a zero quantity give NULL
        // instead of a division error. For example, a total of 150000 over 3 gives 50000.
        cargar("SELECT pcab_id, pcab_fecha, pcab_cantidad, pcab_total / nullif(pcab_cantidad, 0), pcab_obs FROM produccion_cab "
                + "WHERE pcab_codproducto=? AND pcab_vendido=0 AND pcab_borrado=0 ORDER BY pcab_id", codigo);
    }

    @Override
    protected void elegir(int fila) {
        idProduccion = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
        compra = tabla.getValueAt(fila, 3).toString();
        dispose();
    }

    public String getCompra() {
        return compra;
    }

    public int getIdProduccion() {
        return idProduccion;
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorProducionVenta dialog = new FormBuscadorProducionVenta(new javax.swing.JFrame(), true, 0);
                dialog.buscar(args.length > 0 ? args[0] : "");
                dialog.setVisible(true);
                System.exit(0);
            }
        });
    }
}
