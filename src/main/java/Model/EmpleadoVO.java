/*
 * Holds one employee row: an int key, surname and given name kept separately, and an int flag for
 * the collector role. Each setter stores its value without any checks.
 */
package Model;

/** Empleado (tabla empleado); cobrador 1 = cobrador. */
public class EmpleadoVO {

    private int codigo;
    private String apellido;
    private String nombre;
    /**
     * The flag is an unchecked int that defaults to 0, so an employee only counts as a collector
     * after setCobrador(1).
     */
    private int cobrador;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }
}
