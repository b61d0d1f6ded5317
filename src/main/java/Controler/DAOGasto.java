/*
 * Reads and writes the gasto table, opening a connection from Conexion on each call. ultimoCod
 * returns the highest g_codigo. alta inserts a GastoVO using the g_codigo already set on it, since
 * nothing in this class generates codes.
 */
package Controler;

import Model.GastoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOGasto {

    public static int ultimoCod() {
        // Stays 0 when the table is empty, because of coalesce, or when the query fails, because
        // the exception is only printed.
        int cod = 0;
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.prepareStatement("SELECT coalesce(max(g_codigo),0) AS cod FROM gasto").executeQuery()) {
            if (rs.next()) {
                cod = rs.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cod;
    }

    public static void alta(GastoVO g) {
        String sql = "INSERT INTO gasto (g_codigo, g_caja, g_fecha, g_monto, g_moneda, g_usuario, g_fechacarga, g_motivo, g_deposito, g_tipgasto, g_valor, g_ingresarencaja) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, g.getCodigo());
            ps.setString(2, g.getCaja());
            ps.setString(3, g.getFecha());
            ps.setDouble(4, g.getMonto());
            ps.setInt(5, g.getMoneda());
            ps.setInt(6, g.getUsuario());
            ps.setString(7, g.getFechacarga());
            ps.setString(8, g.getMotivo());
            ps.setInt(9, g.getG_deposito());
            ps.setInt(10, g.getG_tipgasto());
            ps.setDouble(11, g.getValor());
            ps.setInt(12, g.getIngresarencaja());
            ps.executeUpdate();
        } catch (Exception e) {
            // Every failure, including failure to connect, is rethrown unchecked with the cause
            // kept, so callers need no throws clause but still see the error.
            throw new RuntimeException("Error al guardar el gasto: " + e.getMessage(), e);
        }
    }
}
