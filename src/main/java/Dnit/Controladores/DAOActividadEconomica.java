/*
 * Walks actividad_economica in ae_codigo order on a connection supplied and kept open by the
 * caller, adding one Actividad_economicaVO per row. The statement and result set are closed before
 * returning; the connection is not.
 */
package Dnit.Controladores;

import ModeloDnit.Actividad_economicaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class DAOActividadEconomica {

    // Actividades economicas de la empresa, una por fila
    public static List<Actividad_economicaVO> listar(Connection con) throws Exception {
        List<Actividad_economicaVO> lista = new ArrayList<>();
        try (PreparedStatement ps = con.prepareStatement("SELECT ae_codigo FROM actividad_economica ORDER BY ae_codigo");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                lista.add(new Actividad_economicaVO());
            }
        }
        return lista;
    }
}
