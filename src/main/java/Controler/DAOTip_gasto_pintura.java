/*
 * Lists all paint expense types ordered by code, with surrounding spaces removed from each
 * description.
 */
package Controler;

import Model.Tipo_Gasto_PinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOTip_gasto_pintura {

    public static List<Tipo_Gasto_PinturaVO> listar() {
        List<Tipo_Gasto_PinturaVO> lista = new ArrayList<>();
        String sql = "SELECT t_codigo, t_descripcion FROM tip_gasto_pintura ORDER BY t_codigo";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql);
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Tipo_Gasto_PinturaVO t = new Tipo_Gasto_PinturaVO();
                t.setT_codigo(rs.getInt("t_codigo"));
                // A null description makes trim throw; the exception is caught below and the list
                // keeps only the rows read before it.
                t.setT_descripcion(rs.getString("t_descripcion").trim());
                lista.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
