package utilidades;

import java.text.ParseException;

/** Digito verificador modulo 11 de la SET (RUC y CDC de la factura electronica). */
public class CalculoRuc {

    public CalculoRuc() {
    }

    /** Las letras cuentan por su codigo ASCII; pesos de 2 a baseMax desde la derecha. */
    public int Pa_Calcular_Dv_11_A(String numero, int baseMax) throws ParseException {
        StringBuilder numeroAl = new StringBuilder();
        for (char c : numero.toUpperCase().toCharArray()) {
            numeroAl.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf((int) c));
        }
        int k = 2;
        int total = 0;
        for (int i = numeroAl.length() - 1; i >= 0; i--) {
            if (k > baseMax) {
                k = 2;
            }
            total += (numeroAl.charAt(i) - '0') * k;
            k++;
        }
        int resto = total % 11;
        return resto > 1 ? 11 - resto : 0;
    }
}
