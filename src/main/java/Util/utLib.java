package Util;

/** Utilidades sin mensajes, para usar dentro de los renderizadores de celdas. */
public class utLib {

    /** "1.234,56" a 1234.56; 0 si el texto no es un numero. */
    public double cambNumero(String numero) {
        try {
            return Double.parseDouble(numero.replace(".", "").replace(",", "."));
        } catch (Exception e) {
            return 0;
        }
    }
}
