/*
 * Returns the highest vrd_codigo on the caller's connection, or 0 for an empty table. The
 * aggregate always yields one row, so rs.next() needs no check.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOVentarepuesto_det {

    public static int max(Connection conn) throws Exception {
        try (PreparedStatement ps = conn.prepareStatement("SELECT coalesce(max(vrd_codigo),0) FROM ventarepuesto_det");
                ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
