/*
 * Pairs an int code with a text description for one expense type; the code defaults to 0 and the
 * description to null until set.
 */
package Model;

/** Tipo de gasto de la pinturería (tabla tip_gasto_pintura). */
public class Tipo_Gasto_PinturaVO {

    private int t_codigo;
    private String t_descripcion;

    public int getT_codigo() {
        return t_codigo;
    }

    public void setT_codigo(int t_codigo) {
        this.t_codigo = t_codigo;
    }

    public String getT_descripcion() {
        return t_descripcion;
    }

    public void setT_descripcion(String t_descripcion) {
        this.t_descripcion = t_descripcion;
    }
}
