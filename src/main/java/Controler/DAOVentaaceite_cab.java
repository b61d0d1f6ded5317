package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOVentaaceite_cab {

    /** 0 si el otro ingreso aun no esta ligado a una venta de aceite; si no, el numero de esa venta. */
    public static int verificaotrosingresos(int oiCodigo) {
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement("SELECT coalesce(oi_ventaaceite, 0) AS venta FROM otros_ingresos WHERE oi_codigo = ?")) {
            ps.setInt(1, oiCodigo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    return rs.getInt("venta");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
