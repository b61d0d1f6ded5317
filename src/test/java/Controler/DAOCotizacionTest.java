/*
 * Checks that `consultar` returns the last exchange-rate row loaded and that `consultarSantaRosa`
 * is not affected by it. The test inserts a row, compares the values read back with the values
 * inserted, and deletes the row in a `finally` block.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.CotizacionVO;
import java.sql.Connection;
import java.sql.ResultSet;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;

/** Cotizacion: la vigente es la ultima fila cargada; la de Santa Rosa es aparte. */
class DAOCotizacionTest {

    @Test
    void consultarDaLaUltimaFilaYSantaRosaLaSuya() throws Exception {
        try (Connection cn = Conexion.conectar()) {
            // Read before the insert so it can later be compared with the value read after it.
            CotizacionVO santaRosa = DAOCotizacion.consultarSantaRosa();
            // `returning cot_codigo` gives the generated key of the new row, so the assertions and
            // the cleanup can target that row.
            ResultSet rs = cn.createStatement().executeQuery("insert into cotizacion (cot_fecha, cot_dolarventa, cot_realventa, cot_pesoventa, cot_euroventa,"
                    + " cot_dolarcompra, cot_realcompra, cot_pesocompra, cot_eurocompra) values ('12/06/2024', 7555, 1500, 9, 8100, 7500, 1450, 7, 8000) returning cot_codigo");
            rs.next();
            int nueva = rs.getInt(1);
            try {
                CotizacionVO c = DAOCotizacion.consultar();
                assertEquals(nueva, c.getCodigo());
                assertEquals(7555, c.getDolarventa());
                assertEquals(8000, c.getEurocompra());
                CotizacionVO sr = DAOCotizacion.consultarSantaRosa();
                assertEquals(santaRosa.getCodigo(), sr.getCodigo());
                // A positive value different from 7555 shows that the Santa Rosa rate is not taken
                // from the new row.
                assertTrue(sr.getDolarventa() > 0 && sr.getDolarventa() != 7555);
            } finally {
                // Deleting in `finally` keeps a failed assertion from leaving this row behind as
                // the current rate.
                cn.createStatement().executeUpdate("delete from cotizacion where cot_codigo = " + nueva);
            }
        }
    }
}
