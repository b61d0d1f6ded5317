/*
 * An id and name pair with getters and setters. Until they are set, clp_id is 0 and clp_nombre is
 * null.
 */
package Model;

/** Categoria de pintura (tabla clasificacion_pintura). */
public class Clasificacion_pinturaVO {

    private int clp_id;
    private String clp_nombre;

    public int getClp_id() {
        return clp_id;
    }

    public void setClp_id(int clp_id) {
        this.clp_id = clp_id;
    }

    public String getClp_nombre() {
        return clp_nombre;
    }

    public void setClp_nombre(String clp_nombre) {
        this.clp_nombre = clp_nombre;
    }
}
