package ModeloDnit;

/** Cuota de una venta a credito. */
public class CuotasVO {

}
