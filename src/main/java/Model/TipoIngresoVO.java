/*
 * Pairs an int code with a text description; setters store values as given, and an unset instance
 * reads 0 and null.
 */
package Model;

/** Escribania (codigo y descripcion). */
public class TipoIngresoVO {

    private int codigo;
    private String descripcion;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
