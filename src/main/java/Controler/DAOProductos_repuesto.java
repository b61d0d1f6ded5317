/*
 * Offers two lookups by spare-part code (prr_codigo): one returns the row's key, code and
 * description, the other only its stock. Each call opens its own connection, so reading both takes
 * two round trips and may see different states of the row.
 */
package Controler;

import Model.Productos_repuestoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOProductos_repuesto {

    /**
     * No match or an error leaves the returned object with no setter called; errors are only
     * printed.
     */
    public static Productos_repuestoVO buscaProductos(String codigo) {
        Productos_repuestoVO producto = new Productos_repuestoVO();
        String sql = "SELECT prr_cod, prr_codigo, prr_descripcion FROM productos_repuesto WHERE prr_codigo = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    producto.setPrr_cod(rs.getInt("prr_cod"));
                    producto.setPrr_codigo(rs.getString("prr_codigo"));
                    producto.setPrr_descripcion(rs.getString("prr_descripcion"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return producto;
    }

    /**
     * Returns 0 when the code is not found or the query fails, which looks the same as a part with
     * zero stock.
     */
    public static double stock(String codigo) {
        double stock = 0;
        String sql = "SELECT prr_stock FROM productos_repuesto WHERE prr_codigo = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    stock = rs.getDouble("prr_stock");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stock;
    }
}
