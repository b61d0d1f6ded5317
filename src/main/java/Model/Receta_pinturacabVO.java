/*
 * Holds the header fields of one paint recipe as independent mutable properties with plain getters
 * and setters. No method computes one field from another, so totals, dates and flags hold whatever
 * the caller last set. No field here matches the int header number that detail lines carry in
 * rdet_idcab, so this class alone does not tie a header to its lines.
 */
package Model;

/** Cabecera de receta (tabla receta_pinturacab). */
public class Receta_pinturacabVO {

    private String rcab_descripcion;
    /**
     * An int flag, 0 when never set; the class attaches no meaning to any particular value.
     */
    private int rcab_borrado;
    private String rcab_maquina;
    private int rcab_usuario;
    /**
     * Not tied to rcab_total: setting rcab_cantidad to 3 leaves rcab_total at 0.0 until
     * setRcab_total is called.
     */
    private double rcab_cantidad;
    /**
     * Product identifier kept as a String, unlike the int ids held for user and container.
     */
    private String rcab_idproducto;
    private double rcab_total;
    /**
     * Date kept as plain text with no parsing, so its format is whatever the caller supplies.
     */
    private String rcab_fecha;
    private String rcab_obs;
    private int rcab_recipiente;

    public String getRcab_descripcion() {
        return rcab_descripcion;
    }

    public void setRcab_descripcion(String rcab_descripcion) {
        this.rcab_descripcion = rcab_descripcion;
    }

    public int getRcab_borrado() {
        return rcab_borrado;
    }

    public void setRcab_borrado(int rcab_borrado) {
        this.rcab_borrado = rcab_borrado;
    }

    public String getRcab_maquina() {
        return rcab_maquina;
    }

    public void setRcab_maquina(String rcab_maquina) {
        this.rcab_maquina = rcab_maquina;
    }

    public int getRcab_usuario() {
        return rcab_usuario;
    }

    public void setRcab_usuario(int rcab_usuario) {
        this.rcab_usuario = rcab_usuario;
    }

    public double getRcab_cantidad() {
        return rcab_cantidad;
    }

    public void setRcab_cantidad(double rcab_cantidad) {
        this.rcab_cantidad = rcab_cantidad;
    }

    public String getRcab_idproducto() {
        return rcab_idproducto;
    }

    public void setRcab_idproducto(String rcab_idproducto) {
        this.rcab_idproducto = rcab_idproducto;
    }

    public double getRcab_total() {
        return rcab_total;
    }

    public void setRcab_total(double rcab_total) {
        this.rcab_total = rcab_total;
    }

    public String getRcab_fecha() {
        return rcab_fecha;
    }

    public void setRcab_fecha(String rcab_fecha) {
        this.rcab_fecha = rcab_fecha;
    }

    public String getRcab_obs() {
        return rcab_obs;
    }

    public void setRcab_obs(String rcab_obs) {
        this.rcab_obs = rcab_obs;
    }

    public int getRcab_recipiente() {
        return rcab_recipiente;
    }

    public void setRcab_recipiente(int rcab_recipiente) {
        this.rcab_recipiente = rcab_recipiente;
    }
}
