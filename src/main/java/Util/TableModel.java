package Util;

import javax.swing.table.DefaultTableModel;

/** Modelo de las grillas: de solo lectura, las ediciones van por los dialogos. */
public class TableModel extends DefaultTableModel {

    public TableModel() {
        super();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
