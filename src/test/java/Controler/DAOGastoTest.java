/*
 * Checks that a new expense saved with the next code becomes the highest code, and that saving the
 * same code again throws. The row is deleted whether or not the test passes.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.sql;

import Model.GastoVO;
import org.junit.jupiter.api.Test;

/** Gastos: el alta con el codigo siguiente; un alta que no se guarda no pasa por guardada. */
class DAOGastoTest {

    @Test
    void altaConElCodigoSiguienteYAltaRepetidaFalla() throws Exception {
        GastoVO g = new GastoVO();
        // Uses one more than the current highest code; for example, a highest code of 500 gives
        // 501.
        g.setCodigo(DAOGasto.ultimoCod() + 1);
        g.setCaja("root");
        g.setFecha("15/01/2020");
        g.setMonto(80000);
        g.setMoneda(1);
        g.setUsuario(1989);
        g.setFechacarga("15/01/2020");
        g.setMotivo("LIQUIDACION DE LOTE DE PINTURA");
        g.setG_deposito(1);
        g.setG_tipgasto(40);
        g.setValor(80000);
        try {
            DAOGasto.alta(g);
            assertEquals(g.getCodigo(), DAOGasto.ultimoCod());
            // Saving the same code a second time must raise a RuntimeException instead of
            // returning as if the row had been saved.
            assertThrows(RuntimeException.class, () -> DAOGasto.alta(g));
        } finally {
            // The cleanup runs through the parameterized `sql` helper, even when an assertion has
            // failed.
            sql("DELETE FROM gasto WHERE g_codigo = ?", g.getCodigo());
        }
    }
}
