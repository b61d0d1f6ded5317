/*
 * Vehicle search dialog built on DialogoBusqueda: it lists live vehicles with their product
 * description, filtered by chassis or model, and on a choice either hands chassis and model to
 * FormVentaProPintura (origin 5) or just closes. The first search runs from the constructor, after
 * the origin is stored.
 */
package View;

import Util.DialogoBusqueda;

import formularios.Pinturas.FormVentaProPintura;

/** Buscador de vehiculos por chasis o modelo; origen 5 devuelve el elegido a FormVentaProPintura. */
public class FBuscaVehiculos extends DialogoBusqueda {

    private int origen;

    public FBuscaVehiculos(java.awt.Frame parent, boolean modal, int origen) {
        super(parent, modal, "BUSCAR VEHICULOS", "Chasis o modelo (ENTER busca)", new String[]{"CHASIS", "MODELO"});
        this.origen = origen;
        tabla.getColumnModel().getColumn(1).setPreferredWidth(450);
        buscar();
    }

    @Override
    protected void buscar() {
        // The filter is passed twice to fill both placeholders, so a row matches on either chassis
        // or description; the left join keeps vehicles without a matching live product.
        cargar("select trim(ve_nrochasis), pro_detallelargo from vehiculo "
                + "left join productos on ve_detprod = pro_codori and pro_borrado = 0 "
                + "where ve_borrado = 0 and (ve_nrochasis ilike ? or pro_detallelargo ilike ?) order by 1", filtro(), filtro());
    }

    @Override
    protected void elegir(int fila) {
        // Any other origin closes without returning a value.
        if (origen == 5) {
            FormVentaProPintura.pasarChasis(tabla.getValueAt(fila, 0).toString(), tabla.getValueAt(fila, 1).toString());
        }
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FBuscaVehiculos dialog = new FBuscaVehiculos(new javax.swing.JFrame(), true, 0);
                dialog.setVisible(true);
                System.exit(0);
            }
        });
    }
}
