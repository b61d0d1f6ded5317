/*
 * Exercises stock movements per location against the real database. It creates two paint products,
 * inserts stock for one product in two locations and a raw material in one location, and then
 * applies increases and decreases inside one transaction. The checks confirm that `ms_idpro` is
 * filled from the product id, that each change touches only its own location, and that the unit
 * and type lookups return the expected values.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Movimiento_stockVO;
import java.sql.Connection;
import java.sql.ResultSet;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;

/** Stock por ubicacion: la base completa ms_idpro y las altas, sumas y descuentos tocan solo su ubicacion. */
class DAOMovimiento_stockTest {

    /**
     * Removes the stock rows whose codes start with G1-M9 and the two test products, before the
     * test and after it.
     */
    private static final String BORRAR = "delete from movimiento_stock where ms_codproducto like 'G1-M9%'; delete from productos_pintura where prp_cod in (92, 93)";

    /**
     * Reads the single row for a code and location and asserts that it exists. It returns the
     * quantity, the unit quantity and `ms_idpro`, with the integer id widened to double.
     */
    private static double[] fila(Connection cn, String codigo, int ubicacion) throws Exception {
        ResultSet rs = cn.createStatement().executeQuery("select ms_cantidad, ms_cantidad_unidad, ms_idpro from movimiento_stock"
                + " where ms_codproducto = '" + codigo + "' and ms_ubicacion = " + ubicacion);
        assertTrue(rs.next());
        return new double[]{rs.getDouble(1), rs.getDouble(2), rs.getInt(3)};
    }

    @Test
    void stockPorUbicacionConIdDelProducto() throws Exception {
        try (Connection cn = Conexion.conectar()) {
            cn.createStatement().executeUpdate(BORRAR);
            cn.createStatement().executeUpdate("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_tipo, prp_unidad, prp_cantunidad)"
                    + " values (92, 'G1-M92', 'ENTONADOR ROJO', 1, 1, 1000), (93, 'G1-M93', 'BALDE 4L', 0, 0, 1)");
            cn.setAutoCommit(false);
            Movimiento_stockVO m = new Movimiento_stockVO();
            // The trailing space is deliberate: the later lookup by "G1-M93" only succeeds if the
            // stored code has been trimmed.
            m.setMs_codproducto("G1-M93 ");
            m.setMs_cantidad(10);
            m.setMs_ubicacion(1);
            DAOMovimiento_stock.insert(m, cn);
            m.setMs_ubicacion(2);
            DAOMovimiento_stock.insert(m, cn);
            Movimiento_stockVO mp = new Movimiento_stockVO();
            mp.setMs_codproducto("G1-M92");
            mp.setMs_cantidad(3);
            mp.setMs_ubicacion(2);
            mp.setMs_unidad(1);
            mp.setMs_cantidad_unidad(3000);
            DAOMovimiento_stock.insertMateriaPrima(mp, cn);

            // The test never sets `ms_idpro`, so a value of 93 shows it was taken from the
            // product's `prp_cod`.
            assertEquals(93, fila(cn, "G1-M93", 1)[2]);
            assertEquals(92, fila(cn, "G1-M92", 2)[2]);

            DAOMovimiento_stock.modifyMovimiento(1, "G1-M93", 5, cn);
            DAOMovimiento_stock.disminuirCantidadRecipiente(2, 93, 2, cn);
            DAOMovimiento_stock.modifyAdministrar(2, "92", 1, 1, 4000, cn);
            DAOMovimiento_stock.disminuirCantidadMateriaPrima(2, "G1-M92", 0.5, 500, cn);
            DAOMovimiento_stock.modifyAdministrarPorCodigo(2, "G1-M92", 1, 1, 1000, cn);
            DAOMovimiento_stock.disminuirCantidad(2, "G1-M92", 1, 1000, cn);
            DAOMovimiento_stock.disminuirCantidadSimple(1, "G1-M93", 3, cn);
            // After committing, autocommit is turned back on so the reads and the final cleanup
            // apply directly.
            cn.commit();
            cn.setAutoCommit(true);

            // Location 1 of G1-M93 goes from 10, plus 5, minus 3, to 12. Location 2 goes from 10
            // minus 2 to 8, which shows that no change spills into the other location.
            assertArrayEquals(new double[]{12, 0, 93}, fila(cn, "G1-M93", 1));
            assertArrayEquals(new double[]{8, 0, 93}, fila(cn, "G1-M93", 2));
            // After its raise and lower steps, the raw material in location 2 ends at 3.5, with
            // 3500 in units.
            assertArrayEquals(new double[]{3.5, 3500, 92}, fila(cn, "G1-M92", 2));

            // Returns the product's unit and its unit quantity of 1000, formatted as "1.000,00".
            assertArrayEquals(new String[]{"1", "1.000,00"}, DAOMovimiento_stock.retornarUnidad("G1-M92"));
            // The leading space in the code still finds type 1, so the lookup ignores surrounding
            // spaces.
            assertEquals(1, DAOMovimiento_stock.buscarTipo(" G1-M92"));
            cn.createStatement().executeUpdate(BORRAR);
        }
    }
}
