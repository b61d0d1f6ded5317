/*
 * Runs against the real main database using a BL value that marks the test rows. It first removes
 * leftovers, inserts a purchase-listing row that the header search joins, and then saves a header
 * and one vehicle line in a single transaction. It reads them back through both search methods,
 * modifies them, checks that an insert that is too long throws, and finally rolls back and deletes
 * every marked row.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Contenedor_cabeceraVO;
import Model.Contenedor_detalleVO;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;

/** Contenedores: cabecera y vehiculos se guardan en una transaccion y se leen con el listado de compras. */
class DAOContenedor_cabeceraTest {

    /**
     * Detail rows are deleted before their header because they reference it by id. The script runs
     * both at the start, to clear rows left by a run that stopped early, and at the end.
     */
    private static final String BORRAR = "delete from contenedor_detalle where ca_idcabecera in (select co_id from contenedor_cabecera where co_bl = 'G1-BL-90');"
            + "delete from contenedor_cabecera where co_bl = 'G1-BL-90'; delete from listado_compras_junio where bl = 'G1-BL-90'";

    @Test
    void guardaModificaYBuscaUnContenedor() throws Exception {
        try (Connection cn = Conexion.conectar(); Statement st = cn.createStatement()) {
            st.executeUpdate(BORRAR);
            // This listing row supplies the per-unit warranty of 100 that the header search
            // multiplies by the quantity.
            st.executeUpdate("insert into listado_compras_junio (bl, chasis, modelo, color, ano, garantia, gastolocales, desconsolidada, flete)"
                    + " values ('G1-BL-90', 'NZE-0901', 'COROLLA', 'BLANCO', '2015', 100, 50, 25, 900)");
            Contenedor_cabeceraVO cab = new Contenedor_cabeceraVO();
            cab.setCo_bl("G1-BL-90");
            cab.setCo_proveedor("G1-PROV");
            cab.setCo_contenedor("CONT-1");
            cab.setCo_cantidad(2);
            cab.setCo_embarque("15/03/2024");
            cab.setCo_costo(1500.5);
            cab.setCo_opciones("UN CONTENEDOR");
            cab.setCo_usuario(1);
            cab.setCo_fechadesembarque("20/04/2024");
            cab.setCo_naviera("MAERSK");
            Contenedor_detalleVO det = new Contenedor_detalleVO();
            det.setCa_chasis("NZE-0901");
            det.setCa_modelo("COROLLA");
            det.setCa_color("BLANCO");
            det.setCa_anio("2015");
            det.setCa_contenedor("CONT-1");
            // With autocommit off, both inserts belong to one transaction, and the id returned for
            // the header becomes the detail's foreign key.
            cn.setAutoCommit(false);
            int id = DAOContenedor_cabecera.insert(cn, cab);
            det.setCa_idcabecera(id);
            DAOContenedor_detalle.insert(cn, det);
            cn.commit();

            assertTrue(id > 0);
            String[] leido = DAOContenedor_detalle.buscarContenedorCabecera("G1-PROV", "CONT-1", "G1-BL-90");
            assertEquals(String.valueOf(id), leido[6]);
            // The cost 1500.5 comes back formatted with a dot for thousands and a comma with two
            // decimals.
            assertEquals("1.500,50", leido[5]);
            assertEquals("20/04/2024", leido[8]);
            assertEquals("200,00", leido[9]); // garantia por unidad x cantidad
            assertEquals("MAERSK", leido[12]);
            List<String[]> lineas = DAOContenedor_detalle.buscarContenedorDetalle(id);
            assertEquals(1, lineas.size());
            assertEquals("NZE-0901", lineas.get(0)[0]);

            cab.setCo_naviera("MSC");
            det.setCa_color("NEGRO");
            // Both modify methods take the header id and report success with true; the commit
            // makes the changes visible to the searches that follow.
            assertTrue(DAOContenedor_cabecera.modify(cn, cab, id));
            assertTrue(DAOContenedor_detalle.modify(cn, det, id));
            cn.commit();
            assertEquals("MSC", DAOContenedor_detalle.buscarContenedorCabecera("G1-PROV", "CONT-1", "G1-BL-90")[12]);
            assertEquals("NEGRO", DAOContenedor_detalle.buscarContenedorDetalle(id).get(0)[2]);

            det.setCa_anio("2015 / 2016"); // no cabe en ca_anio: el alta falla y el error llega al que guarda
            assertThrows(Exception.class, () -> DAOContenedor_detalle.insert(cn, det));
            // The rollback discards the failed insert. Because autocommit is still off, the
            // cleanup also needs its own commit.
            cn.rollback();
            st.executeUpdate(BORRAR);
            cn.commit();
        }
    }
}
