/*
 * Shows a dialog with one checkbox per supplied column, each pre-ticked from that column's
 * isImprimir, plus a choice between vertical and horizontal orientation. The caller builds the
 * dialog and shows it. Afterwards it reads isImprimir to learn whether IMPRIMIR was pressed,
 * getLista for the ticked columns and getDisposicion for the orientation. columnas and checks are
 * filled in the same order, and getLista relies on that index pairing to map each box back to its
 * column.
 */
package View;

import Model.ColumnasAImprimir;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;

/** Elige las columnas de la grilla que van al PDF y la disposicion de la hoja. */
public class FormEleccionColumnasAImprimir extends javax.swing.JDialog {

    /**
     * The caller's list, held by reference; checks gets exactly one box per entry, at the same
     * index.
     */
    private final List<ColumnasAImprimir> columnas;
    private final List<JCheckBox> checks = new ArrayList<>();
    /**
     * Becomes true only in btnImprimirActionPerformed; closing through CANCELAR or the window's
     * close button leaves it false.
     */
    private boolean imprimir = false;

    public FormEleccionColumnasAImprimir(java.awt.Dialog owner, boolean modal, List<ColumnasAImprimir> columnas) {
        super(owner, modal);
        this.columnas = columnas;
        // Must run before the loop, because it creates pnlColumnas, which the loop fills.
        initComponents();
        for (ColumnasAImprimir c : columnas) {
            JCheckBox chk = new JCheckBox(c.getNombre(), c.isImprimir());
            checks.add(chk);
            pnlColumnas.add(chk);
        }
        // Packed after the boxes are added, so the dialog is sized to the full grid.
        pack();
    }

    public boolean isImprimir() {
        return imprimir;
    }

    /** Solo las columnas marcadas. */
    public List<ColumnasAImprimir> getLista() {
        // Pairs boxes and columns by index: with three columns and only the second box ticked, the
        // result holds only columnas.get(1). An empty input gives an empty list.
        List<ColumnasAImprimir> lista = new ArrayList<>();
        for (int i = 0; i < columnas.size(); i++) {
            if (checks.get(i).isSelected()) {
                lista.add(columnas.get(i));
            }
        }
        return lista;
    }

    /** 1 = horizontal, 0 = vertical. */
    public int getDisposicion() {
        return rbHorizontal.isSelected() ? 1 : 0;
    }

    private void initComponents() {
        // Zero rows means rows are added as needed with three boxes each, so seven columns give
        // three rows.
        pnlColumnas = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 5, 2));
        javax.swing.JPanel pnlSur = new javax.swing.JPanel();
        // The group makes the two radio buttons exclusive; VERTICAL starts selected, so
        // getDisposicion returns 0 unless the user changes it.
        javax.swing.ButtonGroup grupo = new javax.swing.ButtonGroup();
        rbVertical = new javax.swing.JRadioButton("VERTICAL", true);
        rbHorizontal = new javax.swing.JRadioButton("HORIZONTAL");
        btnImprimir = new javax.swing.JButton("IMPRIMIR");
        btnCancelar = new javax.swing.JButton("CANCELAR");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COLUMNAS A IMPRIMIR");
        pnlColumnas.setBorder(javax.swing.BorderFactory.createTitledBorder("Columnas"));
        getContentPane().add(pnlColumnas, java.awt.BorderLayout.CENTER);

        grupo.add(rbVertical);
        grupo.add(rbHorizontal);
        pnlSur.add(rbVertical);
        pnlSur.add(rbHorizontal);
        btnImprimir.addActionListener(evt -> btnImprimirActionPerformed());
        pnlSur.add(btnImprimir);
        btnCancelar.addActionListener(evt -> dispose());
        pnlSur.add(btnCancelar);
        getContentPane().add(pnlSur, java.awt.BorderLayout.SOUTH);
    }

    /**
     * The flag is set before dispose, so a modal caller resumed after setVisible already sees
     * true.
     */
    private void btnImprimirActionPerformed() {
        imprimir = true;
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(() -> {
            List<ColumnasAImprimir> lista = new ArrayList<>();
            lista.add(new ColumnasAImprimir(0, "CODIGO", true));
            lista.add(new ColumnasAImprimir(1, "DESCRIPCION", true));
            // With modal true, setVisible blocks until the dialog closes, so System.exit runs only
            // afterwards.
            new FormEleccionColumnasAImprimir(null, true, lista).setVisible(true);
            System.exit(0);
        });
    }

    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JPanel pnlColumnas;
    private javax.swing.JRadioButton rbHorizontal;
    private javax.swing.JRadioButton rbVertical;
}
