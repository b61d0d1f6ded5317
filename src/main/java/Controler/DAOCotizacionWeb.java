package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOCotizacionWeb {

    // Cotizacion vigente en la fecha ("dd/MM/yyyy"): la ultima cargada hasta ese dia.
    // moneda "dolar"..., tipo "compra" o "venta"
    public static double obtenerCotizacion(String fecha, String moneda, String tipo) throws Exception {
        String sql = "SELECT cw_compra, cw_venta FROM cotizacion_web WHERE cw_moneda = ? AND cw_fecha <= to_date(?, 'dd/MM/yyyy') "
                + "ORDER BY cw_fecha DESC LIMIT 1";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, moneda);
            ps.setString(2, fecha);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    throw new Exception("NO HAY COTIZACION DE " + moneda + " AL " + fecha);
                }
                return rs.getDouble(tipo.equals("compra") ? "cw_compra" : "cw_venta");
            }
        }
    }
}
