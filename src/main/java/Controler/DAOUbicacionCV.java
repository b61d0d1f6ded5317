/*
 * Reads every ubicacion_cv row into UbicacionCvVO objects on a fresh connection closed by
 * try-with-resources. An empty table gives an empty list, and any SQL error propagates to the
 * caller instead of being caught.
 */
package Controler;

import Model.UbicacionCvVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOUbicacionCV {

    /** Ubicaciones de la cedula verde (tabla ubicacion_cv) por codigo. */
    public static List<UbicacionCvVO> listaUbicacion() throws Exception {
        List<UbicacionCvVO> lista = new ArrayList<>();
        try (Connection conn = Conexion.conectar();
                ResultSet rs = conn.prepareStatement("SELECT ucv_codigo, ucv_descripcion FROM ubicacion_cv ORDER BY ucv_codigo").executeQuery()) {
            while (rs.next()) {
                UbicacionCvVO vo = new UbicacionCvVO();
                vo.setCodigo(rs.getInt("ucv_codigo"));
                // The description is trimmed so padding from the column does not reach the screens
                // that list it.
                vo.setCv_descripcion(rs.getString("ucv_descripcion").trim());
                lista.add(vo);
            }
        }
        return lista;
    }
}
