package Model;

/** Venta a credito (tabla ventacre). */
public class VentacredVO {

    private double saldo;

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }
}
