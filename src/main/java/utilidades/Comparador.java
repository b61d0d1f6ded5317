package utilidades;

import Util.utLib;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/** Orden de las columnas de grilla: numeros "1.234,56" como numeros, fechas dd/MM/yyyy como fechas, lo demas como texto (en ese orden). */
public class Comparador implements Comparator<Object> {

    private static final String NUMERO = "-?\\d+(\\.\\d{3})*(,\\d+)?";
    private static final utLib NUMEROS = new utLib();
    private static final String FECHA = "\\d{2}/\\d{2}/\\d{4}";

    public Comparador() {
    }

    @Override
    public int compare(Object a, Object b) {
        String x = a == null ? "" : a.toString().trim();
        String y = b == null ? "" : b.toString().trim();
        // Class 0 is a number, 1 a date and 2 text. Null or blank values become "" and count as
        // text. "1.234,56" and "-5" match NUMERO, but "1234.56" does not.
        int clase = Integer.compare(x.matches(NUMERO) ? 0 : x.matches(FECHA) ? 1 : 2, y.matches(NUMERO) ? 0 : y.matches(FECHA) ? 1 : 2);
        if (clase != 0) {
            return clase; // primero los numeros, despues las fechas y al final el texto
        }
        if (x.matches(NUMERO) && y.matches(NUMERO)) {
            return Double.compare(NUMEROS.cambNumero(x), NUMEROS.cambNumero(y));
        }
        // If a value fits the date pattern but fails to parse, both values are compared as plain
        // text. A new SimpleDateFormat is built on every call because instances are not
        // thread-safe.
        if (x.matches(FECHA) && y.matches(FECHA)) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                return f.parse(x).compareTo(f.parse(y));
            } catch (ParseException e) {
                // se comparan como texto
            }
        }
        return x.compareTo(y);
    }
}
