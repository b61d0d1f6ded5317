/*
 * Loads the paint classifications not marked deleted, ordered by id, each reduced to its id and
 * name.
 */
package Controler;

import Model.Clasificacion_pinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOClasificacion_pintura {

    /**
     * Opens and closes its own connection. Any failure is printed and swallowed, so the caller
     * gets an empty list, or only the rows read before the error, and cannot tell this from a
     * table with no live rows.
     */
    public static List<Clasificacion_pinturaVO> listarClasificacion_pintura() {
        List<Clasificacion_pinturaVO> lista = new ArrayList<>();
        String sql = "SELECT clp_id, clp_nombre FROM clasificacion_pintura WHERE clp_borrado = 0 ORDER BY clp_id";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Clasificacion_pinturaVO clasificacion = new Clasificacion_pinturaVO();
                clasificacion.setClp_id(rs.getInt("clp_id"));
                clasificacion.setClp_nombre(rs.getString("clp_nombre"));
                lista.add(clasificacion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
