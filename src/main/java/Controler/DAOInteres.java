/*
 * Reads the collector interest rate from the newest row of the interes table, the one with the
 * highest int_codigo.
 */
package Controler;

import Model.InteresVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOInteres {

    /**
     * With no rows or on error the returned object has no rate set; errors are only printed.
     */
    public static InteresVO buscaInt() {
        InteresVO interes = new InteresVO();
        String sql = "SELECT int_cobrador FROM interes ORDER BY int_codigo DESC LIMIT 1";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                interes.setIntcobrador(rs.getDouble("int_cobrador"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return interes;
    }
}
