/*
 * Loads the escribania table into TipoIngresoVO objects holding code and description, ordered by
 * code, on a fresh connection that try-with-resources closes. An empty table gives an empty list,
 * and SQL errors propagate to the caller.
 */
package Controler;

import Model.TipoIngresoVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOTipoIngreso {

    /** Escribanias (tabla escribania) por codigo. */
    public static List<TipoIngresoVO> listarEscribania() throws Exception {
        List<TipoIngresoVO> lista = new ArrayList<>();
        try (Connection conn = Conexion.conectar();
                ResultSet rs = conn.prepareStatement("SELECT esc_codigo, esc_descripcion FROM escribania ORDER BY esc_codigo").executeQuery()) {
            while (rs.next()) {
                TipoIngresoVO vo = new TipoIngresoVO();
                vo.setCodigo(rs.getInt("esc_codigo"));
                // Padding from the stored description is trimmed off before it reaches the list.
                vo.setDescripcion(rs.getString("esc_descripcion").trim());
                lista.add(vo);
            }
        }
        return lista;
    }
}
