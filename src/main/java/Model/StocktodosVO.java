package Model;

/** Fila de la tabla stocktodos. */
public class StocktodosVO {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
