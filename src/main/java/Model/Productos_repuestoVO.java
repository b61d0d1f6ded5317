/*
 * Carries one spare-part row as a bare mutable holder: callers fill it through setters and read
 * the same values back, and nothing here checks or converts them.
 */
package Model;

/** Repuesto (tabla productos_repuesto); prr_cod 0 = no encontrado. */
public class Productos_repuestoVO {

    /**
     * Defaults to 0 when never set, so a fresh instance already reads as the not-found value.
     */
    private int prr_cod;
    private String prr_codigo;
    private String prr_descripcion;

    public int getPrr_cod() {
        return prr_cod;
    }

    public void setPrr_cod(int prr_cod) {
        this.prr_cod = prr_cod;
    }

    public String getPrr_codigo() {
        return prr_codigo;
    }

    public void setPrr_codigo(String prr_codigo) {
        this.prr_codigo = prr_codigo;
    }

    public String getPrr_descripcion() {
        return prr_descripcion;
    }

    public void setPrr_descripcion(String prr_descripcion) {
        this.prr_descripcion = prr_descripcion;
    }
}
