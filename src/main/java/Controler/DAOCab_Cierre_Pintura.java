/*
 * Inserts one header row of a paint closing through the caller's connection and hands back the key
 * the database generated for it, so later rows can point at this header. The connection is neither
 * committed nor closed here; the caller owns it.
 */
package Controler;

import Model.Cab_Cierre_PinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOCab_Cierre_Pintura {

    /**
     * Returns the first generated key, or 0 when the driver returns none; SQL errors are thrown to
     * the caller.
     */
    public static int insert(Connection con, Cab_Cierre_PinturaVO cab) throws Exception {
        int retornar = 0;
        String insert = "INSERT INTO cab_cierre_pintura (cp_fecha,cp_usuario,cp_maquina,cp_hora,cp_cantidad,cp_compra) values(?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
            ps.setString(1, cab.getCp_fecha());
            ps.setInt(2, cab.getCp_usuario());
            ps.setString(3, cab.getCp_maquina());
            ps.setString(4, cab.getCp_hora());
            ps.setInt(5, cab.getCp_cantidad());
            ps.setDouble(6, cab.getCp_compra());
            ps.executeUpdate();
            try (ResultSet result = ps.getGeneratedKeys()) {
                if (result.next()) {
                    retornar = result.getInt(1);
                }
            }
        }
        return retornar;
    }
}
