/*
 * Inserts one cash movement row with income and expense amounts, currency, user, type and a
 * caller-supplied date, always with ie_borrado set to 0.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.Conexion;

public class DAOIngresoEgreso {

    /** Registra un movimiento de caja (ingresoegreso) con la fecha dada ("dd/MM/yyyy"). */
    public static void insertarConFechaChapa(String origen, int codOperacion, String concepto, int moneda, double ingreso,
            double egreso, int usuario, String fecha, int tipo) throws Exception {
        // The date string is parsed with the 'dd/MM/yyyy' mask. The method opens its own
        // connection, so the row never shares a transaction with another connection the caller
        // holds; failures are thrown.
        String sql = "INSERT INTO ingresoegreso (ie_origen, ie_codoperacion, ie_concepto, ie_moneda, ie_ingreso, ie_egreso, "
                + "ie_usuario, ie_fecha, ie_tipo, ie_borrado) VALUES (?, ?, ?, ?, ?, ?, ?, to_date(?, 'dd/MM/yyyy'), ?, 0)";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, origen);
            ps.setInt(2, codOperacion);
            ps.setString(3, concepto);
            ps.setInt(4, moneda);
            ps.setDouble(5, ingreso);
            ps.setDouble(6, egreso);
            ps.setInt(7, usuario);
            ps.setString(8, fecha);
            ps.setInt(9, tipo);
            ps.executeUpdate();
        }
    }
}
