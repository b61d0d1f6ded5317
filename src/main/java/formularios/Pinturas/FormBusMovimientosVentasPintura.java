/*
 * Lists non-deleted pintura sales for searching and hands the chosen one back to its owner
 * FormVentaProPintura to be reprinted. The owner must be a FormVentaProPintura, since elegir casts
 * getOwner to that type.
 */
package formularios.Pinturas;

import Util.DialogoBusqueda;

/** Ventas de pintura anteriores; la elegida se reimprime como nota de venta de FormVentaProPintura. */
public class FormBusMovimientosVentasPintura extends DialogoBusqueda {

    public FormBusMovimientosVentasPintura(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, "REIMPRIMIR VENTAS DE PINTURA", "Cliente, cedula o N° de venta (ENTER busca; doble clic reimprime)",
                new String[]{"VENTA", "FECHA", "CEDULA", "CLIENTE", "TOTAL", "TIPO"});
        tabla.getColumnModel().getColumn(3).setPreferredWidth(250);
        buscar();
    }

    @Override
    protected void buscar() {
        String texto = txtBuscar.getText().trim();
        // A row matches by client name or cedula through filtro, or by a sale number exactly equal
        // to the typed text. The client join trims both cedulas. vep_tipo 0 shows as CONTADO and
        // any other value shows as CREDITO.
        cargar("SELECT vep_codigo, vep_fecha, vep_cedula, cli_nombre, vep_total, CASE WHEN vep_tipo = 0 THEN 'CONTADO' ELSE 'CREDITO' END "
                + "FROM ventapintura_cab LEFT JOIN cliente_pintura ON trim(cli_cedula) = trim(vep_cedula) "
                + "WHERE vep_borrado = 0 AND (cli_nombre ilike ? OR vep_cedula ilike ? OR vep_codigo::text = ?) "
                + "ORDER BY vep_codigo DESC", filtro(), filtro(), texto);
    }

    @Override
    protected void elegir(int fila) {
        // The three static fields are filled before impresionNota is called on the owner, so they
        // hold this row's sale number, client name and payment type when it runs.
        FormVentaProPintura.venta_imp = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
        FormVentaProPintura.cliente_imp = tabla.getValueAt(fila, 3).toString();
        FormVentaProPintura.tipo_imp = tabla.getValueAt(fila, 5).toString();
        ((FormVentaProPintura) getOwner()).impresionNota();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The owner passed here is a FormVentaProPintura so that the cast in elegir works.
                FormBusMovimientosVentasPintura dialog = new FormBusMovimientosVentasPintura(new FormVentaProPintura(null, true), true);
                dialog.setVisible(true);
                System.exit(0);
            }
        });
    }
}
