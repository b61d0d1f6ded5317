/*
 * Inserts a recipe header, then changes its final product and total in the same committed
 * transaction. It then cancels the recipe through anular and checks the stored row. anular
 * receives only the id, not this connection, so the row must be committed before it is called.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Receta_pinturacabVO;
import java.sql.Connection;
import java.sql.ResultSet;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Recetas: alta con su id, modificacion del producto final y anulacion. */
class DAOReceta_pinturacabTest {

    @Test
    void altaModificacionYAnulacion() throws Exception {
        try (Connection cn = Conexion.conectar()) {
            // Removes leftovers of both product codes the test uses, G1-RC1 and G1-RC2.
            cn.createStatement().executeUpdate("delete from receta_pinturacab where rcab_idproducto like 'G1-RC%'");
            Receta_pinturacabVO r = new Receta_pinturacabVO();
            r.setRcab_descripcion("ESMALTE ROJO 1L");
            r.setRcab_maquina("root");
            r.setRcab_usuario(1);
            r.setRcab_cantidad(1000);
            r.setRcab_idproducto("G1-RC1");
            r.setRcab_total(45000);
            r.setRcab_fecha("10/06/2024");
            r.setRcab_obs("PRUEBA");
            r.setRcab_recipiente(96);
            cn.setAutoCommit(false);
            int id = DAOReceta_pinturacab.insert(cn, r);
            r.setRcab_idproducto("G1-RC2");
            r.setRcab_total(47000);
            // modify targets the row by the id returned from insert, not by a field of the VO.
            DAOReceta_pinturacab.modify(cn, r, id);
            cn.commit();
            cn.setAutoCommit(true);

            // Clears collected notices, so the contains check below only sees what anular reports.
            Ui.cerrarAvisos();
            DAOReceta_pinturacab.anular(id);
            assertTrue(Ui.avisos.contains("RECETA ANUALADA CON EXITO"));
            ResultSet rs = cn.createStatement().executeQuery("select rcab_idproducto, rcab_total, rcab_borrado, rcab_recipiente from receta_pinturacab where rcab_id = " + id);
            assertTrue(rs.next());
            assertEquals("G1-RC2", rs.getString(1));
            assertEquals(47000, rs.getDouble(2));
            // Cancelling sets rcab_borrado to 1, while the modified product, total and container
            // stay as written.
            assertEquals(1, rs.getInt(3));
            assertEquals(96, rs.getInt(4));
            cn.createStatement().executeUpdate("delete from receta_pinturacab where rcab_id = " + id);
        }
    }
}
