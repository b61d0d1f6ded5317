/*
 * Describes one production run: date, whole-unit quantity, notes, a double total, the user and
 * machine, the product code and a container code. Lines and consumed inputs live in
 * Produccion_detVO and Produccion_insumosVO, which point back through an int production id. This
 * header has no id field of its own, so callers must obtain that id elsewhere.
 */
package Model;

/** Cabecera de produccion (tabla produccion_cab). */
public class Produccion_cabVO {

    private String pcab_fecha;
    /**
     * The quantity is an int, so this header counts whole units, while Produccion_detVO keeps its
     * quantities as doubles.
     */
    private int pcab_cantidad;
    private String pcab_obs;
    /**
     * The total is stored as set. It is not summed from pdet_total values here.
     */
    private double pcab_total;
    private int pcab_usuario;
    private String pcab_maquina;
    private String pcab_codproducto;
    /**
     * Int container code, 0 when unset.
     */
    private int pcab_recipiente;

    public String getPcab_fecha() {
        return pcab_fecha;
    }

    public void setPcab_fecha(String pcab_fecha) {
        this.pcab_fecha = pcab_fecha;
    }

    public int getPcab_cantidad() {
        return pcab_cantidad;
    }

    public void setPcab_cantidad(int pcab_cantidad) {
        this.pcab_cantidad = pcab_cantidad;
    }

    public String getPcab_obs() {
        return pcab_obs;
    }

    public void setPcab_obs(String pcab_obs) {
        this.pcab_obs = pcab_obs;
    }

    public double getPcab_total() {
        return pcab_total;
    }

    public void setPcab_total(double pcab_total) {
        this.pcab_total = pcab_total;
    }

    public int getPcab_usuario() {
        return pcab_usuario;
    }

    public void setPcab_usuario(int pcab_usuario) {
        this.pcab_usuario = pcab_usuario;
    }

    public String getPcab_maquina() {
        return pcab_maquina;
    }

    public void setPcab_maquina(String pcab_maquina) {
        this.pcab_maquina = pcab_maquina;
    }

    public String getPcab_codproducto() {
        return pcab_codproducto;
    }

    public void setPcab_codproducto(String pcab_codproducto) {
        this.pcab_codproducto = pcab_codproducto;
    }

    public int getPcab_recipiente() {
        return pcab_recipiente;
    }

    public void setPcab_recipiente(int pcab_recipiente) {
        this.pcab_recipiente = pcab_recipiente;
    }
}
