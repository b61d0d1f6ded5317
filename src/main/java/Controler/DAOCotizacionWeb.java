package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOCotizacionWeb {

    // Cotizacion vigente en la fecha ("dd/MM/yyyy"): la ultima cargada en la tabla cotizacion hasta ese dia.
    // moneda "dolar", "real", "peso" o "euro"; tipo "compra" o "venta"
    public static double obtenerCotizacion(String fecha, String moneda, String tipo) throws Exception {
        String columna = "cot_" + moneda + tipo;
        if (!columna.matches("cot_(dolar|real|peso|euro)(compra|venta)")) {
            throw new Exception("COTIZACION NO VALIDA: " + moneda + " " + tipo);
        }
        String sql = "SELECT " + columna + " FROM cotizacion WHERE cot_santarosa = 0 AND to_date(cot_fecha, 'dd/MM/yyyy') <= to_date(?, 'dd/MM/yyyy') "
                + "ORDER BY to_date(cot_fecha, 'dd/MM/yyyy') DESC, cot_codigo DESC LIMIT 1";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, fecha);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    throw new Exception("NO HAY COTIZACION DE " + moneda + " AL " + fecha);
                }
                return rs.getDouble(1);
            }
        }
    }
}
