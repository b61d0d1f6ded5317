/*
 * A plain mutable holder with one getter and one setter per field, and no validation or derived
 * values.
 */
package Model;

/** Cabecera de un cierre de stock de pinturas (tabla cab_cierre_pintura). */
public class Cab_Cierre_PinturaVO {

    /**
     * The date and cp_hora are kept as strings, so their format is whatever the caller stores, and
     * nothing here parses them.
     */
    private String cp_fecha;
    private int cp_usuario;
    private String cp_maquina;
    private String cp_hora;
    /**
     * A count held as an int, while cp_compra is a double. Both start at zero, so a value that was
     * never set looks like a real zero.
     */
    private int cp_cantidad;
    private double cp_compra;

    public String getCp_fecha() {
        return cp_fecha;
    }

    public void setCp_fecha(String cp_fecha) {
        this.cp_fecha = cp_fecha;
    }

    public int getCp_usuario() {
        return cp_usuario;
    }

    public void setCp_usuario(int cp_usuario) {
        this.cp_usuario = cp_usuario;
    }

    public String getCp_maquina() {
        return cp_maquina;
    }

    public void setCp_maquina(String cp_maquina) {
        this.cp_maquina = cp_maquina;
    }

    public String getCp_hora() {
        return cp_hora;
    }

    public void setCp_hora(String cp_hora) {
        this.cp_hora = cp_hora;
    }

    public int getCp_cantidad() {
        return cp_cantidad;
    }

    public void setCp_cantidad(int cp_cantidad) {
        this.cp_cantidad = cp_cantidad;
    }

    public double getCp_compra() {
        return cp_compra;
    }

    public void setCp_compra(double cp_compra) {
        this.cp_compra = cp_compra;
    }
}
