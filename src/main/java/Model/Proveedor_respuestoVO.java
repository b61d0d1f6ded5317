/*
 * Holds an id and a name for one supplier record; each setter stores its argument as given and
 * each getter returns it unchanged.
 */
package Model;

/** Proveedor de repuestos (tabla proveedor_repuesto). */
public class Proveedor_respuestoVO {

    private int prr_id;
    /**
     * Starts as null until setPrr_nombre is called.
     */
    private String prr_nombre;

    public int getPrr_id() {
        return prr_id;
    }

    public void setPrr_id(int prr_id) {
        this.prr_id = prr_id;
    }

    public String getPrr_nombre() {
        return prr_nombre;
    }

    public void setPrr_nombre(String prr_nombre) {
        this.prr_nombre = prr_nombre;
    }
}
