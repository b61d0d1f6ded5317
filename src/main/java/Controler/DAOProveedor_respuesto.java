/*
 * Fetches a spare-part supplier's id and name from proveedor_repuesto by id.
 */
package Controler;

import Model.Proveedor_respuestoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOProveedor_respuesto {

    /**
     * An unknown id or a failed query yields an object with no setter called; errors are only
     * printed, never thrown.
     */
    public static Proveedor_respuestoVO buscaProveedor_respuesto(int codigo) {
        Proveedor_respuestoVO proveedor = new Proveedor_respuestoVO();
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement("SELECT prr_id, prr_nombre FROM proveedor_repuesto WHERE prr_id = ?")) {
            ps.setInt(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    proveedor.setPrr_id(rs.getInt("prr_id"));
                    proveedor.setPrr_nombre(rs.getString("prr_nombre"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return proveedor;
    }
}
