/*
 * Draws the next value of codigo_seguridad_seq and left-pads it with zeros to nine characters, so
 * 42 becomes 000000042.
 */
package Dnit.Controladores;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOCodigoSeguridad {

    // Codigo de seguridad (dCodSeg) de 9 digitos del proximo documento electronico
    public static String next(Connection con) throws Exception {
        // In PostgreSQL a rollback does not undo nextval, so a document that fails still uses up
        // its number.
        String sql = "SELECT lpad(nextval('codigo_seguridad_seq')::text, 9, '0')";
        try (PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getString(1);
        }
    }
}
