/*
 * Checks the grid comparator by sorting values and comparing them with expected orders. Formatted
 * numbers use dots for thousands and commas for decimals, dates are dd/MM/yyyy, and text, booleans
 * and null are also covered. In mixed columns, plain numbers sort before alphanumeric codes.
 */
package utilidades;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

/** Orden de las columnas de las grillas. */
class ComparadorTest {

    private static List<Object> ordenar(Object... valores) {
        List<Object> lista = new ArrayList<>(Arrays.asList(valores));
        lista.sort(new Comparador());
        return lista;
    }

    @Test
    void numerosParaguayosComoNumerosFechasComoFechasYLoDemasComoTexto() {
        assertEquals(List.of("-5,00", "900,00", "1.000,00", "1.234.567,89"), ordenar("1.000,00", "1.234.567,89", "-5,00", "900,00"));
        // As text "1000" would come first, so this proves numeric comparison.
        assertEquals(List.of("25", "999", "1000"), ordenar("1000", "25", "999"));
        // As text "02/01/2024" would lead; as dates, 31/12/2023 does.
        assertEquals(List.of("31/12/2023", "02/01/2024", "15/01/2024"), ordenar("02/01/2024", "15/01/2024", "31/12/2023"));
        assertEquals(List.of("ESMALTE", "LATEX", "ZZ"), ordenar("LATEX", "ZZ", "ESMALTE"));
        assertEquals(List.of(false, true), ordenar(true, false));
        assertTrue(new Comparador().compare(null, "A") < 0);
    }

    @Test
    void columnaMezcladaPrimeroLosNumerosYLuegoLosCodigos() {
        // The two input orders give the same result, so the ordering does not depend on where
        // values start.
        assertEquals(List.of("9", "10", "1A", "B2"), ordenar("1A", "10", "B2", "9"));
        assertEquals(List.of("9", "10", "1A", "B2"), ordenar("10", "9", "B2", "1A"));
        List<Object> columna = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            columna.add(String.valueOf(i));
            columna.add(i + "A");
        }
        Collections.shuffle(columna, new Random(86)); // este orden hacia fallar el sort con "violates its general contract"
        columna.sort(new Comparador());
        // The 40 plain numbers fill indices 0 to 39, ending "39", "40". The codes follow in text
        // order, where "10A" precedes "1A" because '0' sorts before 'A'.
        assertEquals(List.of("39", "40", "10A", "11A"), columna.subList(38, 42));
    }
}
