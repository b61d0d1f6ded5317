/*
 * Looks up one paint customer by cedula and copies id, cedula, name, address and phone into a new
 * value object.
 */
package Controler;

import Model.Cliente_pinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOCliente_pintura {

    /**
     * Only the filter's cedula is read. When no row matches, or the query fails (the error is only
     * printed), the returned object is new with none of its setters called, so callers must
     * inspect a field such as cli_id rather than test for null. If several rows share the cedula,
     * only the first one returned is used.
     */
    public static Cliente_pinturaVO buscarClienteReducido(Cliente_pinturaVO filtro) {
        Cliente_pinturaVO cliente = new Cliente_pinturaVO();
        String sql = "SELECT cli_id, cli_cedula, cli_nombre, cli_direccion, cli_telefono FROM cliente_pintura WHERE cli_cedula = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, filtro.getCli_cedula());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    cliente.setCli_id(rs.getInt("cli_id"));
                    cliente.setCli_cedula(rs.getString("cli_cedula"));
                    cliente.setCli_nombre(rs.getString("cli_nombre"));
                    cliente.setCli_direccion(rs.getString("cli_direccion"));
                    cliente.setCli_telefono(rs.getString("cli_telefono"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cliente;
    }
}
