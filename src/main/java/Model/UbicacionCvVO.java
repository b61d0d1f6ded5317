package Model;

/** Ubicacion posible de la cedula verde de un vehiculo. */
public class UbicacionCvVO {

    private int codigo;
    private String cv_descripcion;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCv_descripcion() {
        return cv_descripcion;
    }

    public void setCv_descripcion(String cv_descripcion) {
        this.cv_descripcion = cv_descripcion;
    }
}
