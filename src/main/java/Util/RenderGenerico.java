/*
 * Cell renderer that shades alternate rows and right-aligns text written as a decimal with a
 * comma, leaving selected cells in the selection colours set by the superclass.
 */
package Util;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Render por defecto de las grillas: filas alternadas y numeros ("1.234,56") a la derecha. */
public class RenderGenerico extends DefaultTableCellRenderer {

    private static final Color ALTERNA = new Color(235, 241, 250);

    public RenderGenerico() {
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        String texto = value == null ? "" : value.toString().trim();
        // "1.234,56" and "-5,0" match and go right; "1234" has no comma and "12," has no decimals,
        // so both stay left.
        setHorizontalAlignment(texto.matches("-?[\\d.]+,\\d+") ? SwingConstants.RIGHT : SwingConstants.LEFT);
        if (!isSelected) {
            setBackground(row % 2 == 0 ? Color.WHITE : ALTERNA);
            setForeground(Color.BLACK);
        }
        return this;
    }
}
