package Util;

import javax.swing.table.DefaultTableCellRenderer;

/** Renderizador de la grilla de clientes morosos; el listado de ventas solo lo crea. */
public class RenderMoroso extends DefaultTableCellRenderer {

    public RenderMoroso() {
    }
}
