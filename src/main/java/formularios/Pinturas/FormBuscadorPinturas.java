/*
 * Product search over productos_pintura. The query is rebuilt on each search from the typed text
 * and the tipo fixed at construction. A chosen row is handed to the form selected by modo before
 * the dialog closes.
 */
package formularios.Pinturas;

import Model.UsuarioVO;

import Util.DialogoBusqueda;
import Util.InterfaceSeguridad;

/**
 * Buscador modal de productos de pintura. Al elegir llama, segun el modo: 0 AdministrarProductosPinturas.pasarID,
 * 3 FormRecetaPintura.pasarIDProductoFinal, 1 FormRecetaPintura.pasarReceta; y se cierra. tipo 1 = solo materia prima.
 */
public class FormBuscadorPinturas extends DialogoBusqueda implements InterfaceSeguridad {

    private final int modo;
    private final int tipo;
    private int usuario = 0;
    private UsuarioVO usuvo;

    public FormBuscadorPinturas(java.awt.Frame parent, boolean modal, int modo, int tipo) {
        super(parent, modal, "BUSCAR PRODUCTOS DE PINTURA", "Codigo o descripcion (ENTER elige, ESC sale)",
                new String[]{"CODIGO", "DESCRIPCION", "STOCK", "COSTO", "CANT. UNIDAD"});
        this.modo = modo;
        this.tipo = tipo;
        alEscribir = true;
        tabla.getColumnModel().getColumn(1).setPreferredWidth(350);
        buscar();
        setSize(800, 450);
        setLocationRelativeTo(null);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usuvo = usua;
    }

    @Override
    protected void buscar() {
        // Only non-deleted products appear. With tipo 1 the extra prp_tipo = 1 condition is
        // appended, and any other tipo adds nothing. The column order here fixes the indexes
        // elegir reads: 0 code, 1 description, 3 cost, 4 units.
        cargar("select prp_codigo, prp_descripcion, prp_stock, prp_compra, prp_cantunidad from productos_pintura "
                + "where prp_borrado = 0 and (prp_codigo ilike ? or prp_descripcion ilike ?)"
                + (tipo == 1 ? " and prp_tipo = 1" : "") + " order by prp_descripcion", filtro(), filtro());
    }

    @Override
    protected void elegir(int fila) {
        String codigo = tabla.getValueAt(fila, 0).toString();
        String descripcion = tabla.getValueAt(fila, 1).toString();
        // A modo other than 0, 1 or 3 passes nothing and only closes the dialog.
        if (modo == 0) {
            AdministrarProductosPinturas.pasarID(codigo);
        } else if (modo == 3) {
            FormRecetaPintura.pasarIDProductoFinal(codigo, descripcion);
        } else if (modo == 1) {
            FormRecetaPintura.pasarReceta(codigo, descripcion, tabla.getValueAt(fila, 3).toString(), tabla.getValueAt(fila, 4).toString());
        }
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(() -> {
            FormBuscadorPinturas dialog = new FormBuscadorPinturas(null, true, 0, 0);
            dialog.setVisible(true);
            System.exit(0);
        });
    }
}
