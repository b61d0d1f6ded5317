/*
 * Reports the highest pr_id stored in pedidorepuesto.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOPedidorepuesto {

    /**
     * Returns 0 for an empty table, since MAX gives SQL NULL and getInt maps that to 0, and also
     * on any error, which is only printed.
     */
    public static int max() {
        int max = 0;
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement("SELECT max(pr_id) FROM pedidorepuesto");
                ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                max = rs.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return max;
    }
}
