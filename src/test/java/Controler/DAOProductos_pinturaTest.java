/*
 * Creates product 91 through the shared CadConexion connection and edits it in the same
 * transaction. It then checks max, the exact and the space-tolerant lookups, and the salon stock,
 * each on fresh connections. BORRAR runs before and after, so the fixed code G1-P91 and its stock
 * movements never carry over between runs.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Productos_pinturaVO;
import java.sql.Connection;
import jdbc.CadConexion;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;

/** Productos de pintura: alta y modificacion como el inventario inicial, busquedas exacta y recortada, stock del salon. */
class DAOProductos_pinturaTest {

    private static final String BORRAR = "delete from movimiento_stock where ms_codproducto = 'G1-P91'; delete from productos_pintura where prp_cod = 91";

    @Test
    void altaModificacionYBusquedas() throws Exception {
        try (Connection cn = Conexion.conectar()) {
            cn.createStatement().executeUpdate(BORRAR);
        }
        Productos_pinturaVO p = new Productos_pinturaVO();
        p.setPrp_cod(91);
        p.setPrp_codigo("G1-P91");
        p.setPrp_descripcion("LATEX BLANCO 4L");
        p.setPrp_compra(50000);
        p.setPrp_venta1(80000);
        p.setPrp_estado(1);
        p.setPrp_categoria(1);
        p.setPrp_unidad(1);
        p.setPrp_cantunidad(4000);
        CadConexion.conectar();
        try {
            // Insert and modify share one transaction. No explicit commit is issued, and the
            // lookups below expect the modified values to be visible once autocommit is switched
            // back on.
            CadConexion.autocommit(false);
            DAOProductos_pintura.insert(p, CadConexion.getConn());
            p.setPrp_descripcion("LATEX BLANCO 4 LITROS");
            p.setPrp_venta1(85000);
            DAOProductos_pintura.modify(p, CadConexion.getConn());
            CadConexion.autocommit(true);
        } finally {
            CadConexion.close();
        }
        // Only a lower bound is checked, since other rows may already hold larger codes.
        assertTrue(DAOProductos_pintura.max() >= 91);

        Productos_pinturaVO leido = DAOProductos_pintura.buscaProductos_pintura("G1-P91");
        assertEquals(91, leido.getPrp_cod());
        assertEquals("LATEX BLANCO 4 LITROS", leido.getPrp_descripcion());
        assertEquals(85000, leido.getPrp_venta1());
        assertEquals(4000, leido.getPrp_cantunidad());
        // buscaProductos_pintura matches the code exactly: a trailing space finds nothing, and a
        // miss yields an object with code 0 rather than null.
        assertEquals(0, DAOProductos_pintura.buscaProductos_pintura("G1-P91 ").getPrp_cod());

        // The capitalised variant tolerates surrounding spaces, and an unknown code again gives
        // code 0.
        Productos_pinturaVO venta = DAOProductos_pintura.buscaProductos_Pintura(" G1-P91 ");
        assertEquals(91, venta.getPrp_cod());
        assertEquals(0, venta.getPrp_inventario());
        assertEquals(0, DAOProductos_pintura.buscaProductos_Pintura("G1-NADA").getPrp_cod());
        // The raw-material lookup does not return this product, so it answers with code 0.
        assertEquals(0, DAOProductos_pintura.buscaProductosMateriaPrima("G1-P91").getPrp_cod());

        try (Connection cn = Conexion.conectar()) {
            cn.createStatement().executeUpdate("insert into movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion) values ('G1-P91', 4, 1), ('G1-P91', 7, 3)");
            // Of the two movements (4 at location 1, 7 at location 3), only the one at location 3
            // counts, so the result is 7 and not 11.
            assertEquals(7, DAOProductos_pintura.stock("G1-P91"));
            cn.createStatement().executeUpdate(BORRAR);
        }
    }
}
