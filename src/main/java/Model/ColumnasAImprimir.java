package Model;

/** Una columna de la grilla en el selector de columnas del PDF; la igualdad solo mira el indice. */
public class ColumnasAImprimir {

    private int indiceColumna;
    private String nombre;
    private boolean imprimir;

    public ColumnasAImprimir(int indiceColumna, String nombre, boolean imprimir) {
        this.indiceColumna = indiceColumna;
        this.nombre = nombre;
        this.imprimir = imprimir;
    }

    public int getIndiceColumna() {
        return indiceColumna;
    }

    public String getNombre() {
        return nombre;
    }

    public boolean isImprimir() {
        return imprimir;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColumnasAImprimir && ((ColumnasAImprimir) o).indiceColumna == indiceColumna;
    }

    @Override
    public int hashCode() {
        return indiceColumna;
    }

    @Override
    public String toString() {
        return indiceColumna + " - " + nombre;
    }
}
