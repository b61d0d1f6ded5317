/*
 * Reads the zona table into ZonaVO objects ordered by zon_codigo, on its own connection. Failures
 * are printed and swallowed, so a caller cannot tell an error apart from an empty or short result.
 */
package Controler;

import Model.ZonaVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOZona {

    /** Todas las zonas; lista vacia si hay error. */
    public static List<ZonaVO> listar() {
        List<ZonaVO> lista = new ArrayList<>();
        try (Connection conn = Conexion.conectar();
                ResultSet rs = conn.prepareStatement("SELECT zon_codigo, zon_descri FROM zona ORDER BY zon_codigo").executeQuery()) {
            // Rows read before a failure stay in the list, because the catch returns whatever has
            // been collected so far.
            while (rs.next()) {
                ZonaVO z = new ZonaVO();
                z.setCodigo(rs.getInt("zon_codigo"));
                z.setZon_descri(rs.getString("zon_descri").trim());
                lista.add(z);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
