/*
 * Search dialog over cliente_pintura that matches either cedula or name. On a choice, it hands the
 * chosen cedula and name to a static buscaCliente in the form selected by origen, then closes. The
 * first search runs from the constructor.
 */
package formularios.Pinturas;

import Util.DialogoBusqueda;

/** Buscador modal de clientes de la pintureria; al elegir devuelve cedula y nombre segun el origen y se cierra. */
public class DlgBuscadorCientePintura extends DialogoBusqueda {

    /**
     * Defaults to 0, so without setOrigen the choice goes to FormVentaProPintura. Values other
     * than 0 and 2 just close the dialog without passing anything.
     */
    private int origen = 0;

    public DlgBuscadorCientePintura(java.awt.Dialog parent, boolean modal, String titulo) {
        super(parent, modal, titulo, "Cedula o nombre (ENTER elige, ESC sale)", new String[]{"CEDULA", "NOMBRE", "DIRECCION", "TELEFONO"});
        alEscribir = true;
        buscar();
        setSize(700, 400);
        setLocationRelativeTo(parent);
    }

    /** 0 = FormVentaProPintura, 2 = FormNewListadoVentaPintura. */
    public void setOrigen(int origen) {
        this.origen = origen;
    }

    @Override
    protected void buscar() {
        // The same filtro() value is bound to both placeholders, so one typed text can match
        // either column.
        cargar("select cli_cedula, cli_nombre, cli_direccion, cli_telefono from cliente_pintura "
                + "where cli_cedula ilike ? or cli_nombre ilike ? order by cli_nombre", filtro(), filtro());
    }

    @Override
    protected void elegir(int fila) {
        // Columns 0 and 1 of the grid hold cedula and nombre, in query order.
        String cedula = tabla.getValueAt(fila, 0).toString();
        String nombre = tabla.getValueAt(fila, 1).toString();
        if (origen == 0) {
            FormVentaProPintura.buscaCliente(cedula, nombre);
        } else if (origen == 2) {
            FormNewListadoVentaPintura.buscaCliente(cedula, nombre);
        }
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(() -> {
            // With no parent and modal true, setVisible blocks until the dialog closes, and only
            // then does the program exit.
            DlgBuscadorCientePintura dialog = new DlgBuscadorCientePintura(null, true, "Busca Clientes");
            dialog.setVisible(true);
            System.exit(0);
        });
    }
}
