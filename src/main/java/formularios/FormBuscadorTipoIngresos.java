/*
 * Search dialog over tip_ingreso rows with ti_borrado = 0, filtered by description. The code of
 * the chosen row is handed to FormConOtros.pasarID, and the dialog then closes.
 */
package formularios;

import Util.DialogoBusqueda;

/** Buscador de tipos de ingreso (tip_ingreso); el elegido vuelve a FormConOtros.pasarID. */
public class FormBuscadorTipoIngresos extends DialogoBusqueda {

    public FormBuscadorTipoIngresos(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "TIPOS DE INGRESO", "DESCRIPCION", new String[]{"CODIGO", "DESCRIPCION"});
        alEscribir = true;
        // Column 1 is DESCRIPCION, widened so long descriptions fit.
        tabla.getColumnModel().getColumn(1).setPreferredWidth(350);
        buscar();
        setSize(460, 390);
        setLocationRelativeTo(null);
    }

    @Override
    protected void buscar() {
        // ILIKE makes the description match case-insensitive, using the filter value supplied by
        // filtro().
        cargar("SELECT ti_codigo, trim(ti_descripcion) FROM tip_ingreso "
                + "WHERE ti_borrado = 0 AND ti_descripcion ILIKE ? ORDER BY ti_descripcion", filtro());
    }

    @Override
    protected void elegir(int fila) {
        // Column 0 holds ti_codigo, which is parsed back to int before being passed on.
        FormConOtros.pasarID(Integer.parseInt(tabla.getValueAt(fila, 0).toString()));
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBuscadorTipoIngresos dialog = new FormBuscadorTipoIngresos(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
