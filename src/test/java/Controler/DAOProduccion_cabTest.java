/*
 * Runs one production batch through DAOProduccion_cab on a single connection with autocommit off,
 * so the header insert and the four stock moves are committed together. It then reads back the
 * stored header and the three product rows. Rows 94, 95 and 96 are recreated from BORRAR first and
 * removed at the end, so every run starts from the same stock.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Produccion_cabVO;
import java.sql.Connection;
import java.sql.ResultSet;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;

/** Produccion: la cabecera queda sin vender ni borrar y el stock pasa de materia prima y recipiente al producto final. */
class DAOProduccion_cabTest {

    /**
     * Executed at both start and end, so a run that stopped half way leaves no row that would
     * clash with the next insert of the same prp_cod keys.
     */
    private static final String BORRAR = "delete from produccion_cab where pcab_codproducto = 'G1-F94'; delete from productos_pintura where prp_cod in (94, 95, 96)";

    @Test
    void registraProduccionYMueveStock() throws Exception {
        try (Connection cn = Conexion.conectar()) {
            cn.createStatement().executeUpdate(BORRAR);
            cn.createStatement().executeUpdate("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_totalunidad) values"
                    + " (94, 'G1-F94', 'ESMALTE ROJO 1L', 0, 0), (95, 'G1-R95', 'BASE BLANCA', 10, 10000), (96, 'G1-B96', 'LATA 1L', 20, 20)");
            Produccion_cabVO cab = new Produccion_cabVO();
            cab.setPcab_fecha("10/06/2024");
            cab.setPcab_cantidad(2);
            cab.setPcab_obs("LOTE G1");
            cab.setPcab_total(90000);
            cab.setPcab_usuario(1);
            cab.setPcab_maquina("root");
            cab.setPcab_codproducto("G1-F94");
            cab.setPcab_recipiente(96);
            cn.setAutoCommit(false);
            // The generated id is kept to compare with the pcab_id read back after the commit.
            int id = DAOProduccion_cab.insert(cn, cab);
            // The code carries a trailing space; the later check of stock 2 on row 94 needs the
            // method to still reach that product.
            DAOProduccion_cab.AumentarStockProducto(cn, 2, "G1-F94 ");
            DAOProduccion_cab.disminuirStockMateriaPrima(cn, 0.5, "G1-R95", 1800);
            DAOProduccion_cab.disminuirStockRecipiente(cn, 2, 96);
            DAOProduccion_cab.disminuirStock(cn, 1, "G1-R95");
            cn.commit();
            cn.setAutoCommit(true);

            ResultSet rs = cn.createStatement().executeQuery("select pcab_id, pcab_cantidad, pcab_recipiente, pcab_vendido, pcab_borrado from produccion_cab where pcab_codproducto = 'G1-F94'");
            assertTrue(rs.next());
            assertEquals(id, rs.getInt(1));
            assertEquals(2, rs.getInt(2));
            assertEquals(96, rs.getInt(3));
            // A freshly produced batch starts neither sold nor deleted.
            assertEquals(0, rs.getInt(4));
            assertEquals(0, rs.getInt(5));
            rs = cn.createStatement().executeQuery("select prp_stock, prp_totalunidad from productos_pintura where prp_cod in (94, 95, 96) order by prp_cod");
            // Expected values per row, in prp_cod order: 94 goes from 0 to 2 with no units; 95
            // loses 0.5 plus 1 of stock (10 to 8.5) and 1800 units (10000 to 8200); 96 loses 2 in
            // both columns (20 to 18).
            double[][] esperado = {{2, 0}, {8.5, 8200}, {18, 18}};
            for (double[] e : esperado) {
                assertTrue(rs.next());
                assertEquals(e[0], rs.getDouble(1));
                assertEquals(e[1], rs.getDouble(2));
            }
            cn.createStatement().executeUpdate(BORRAR);
        }
    }
}
