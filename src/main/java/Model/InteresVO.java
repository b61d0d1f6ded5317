/*
 * Holds a single double interest setting for collectors. It starts at 0.0 and is stored unchanged.
 */
package Model;

/** Configuracion de intereses (tabla interes). */
public class InteresVO {

    private double intcobrador;

    public double getIntcobrador() {
        return intcobrador;
    }

    public void setIntcobrador(double intcobrador) {
        this.intcobrador = intcobrador;
    }
}
