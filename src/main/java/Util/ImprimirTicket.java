package Util;

import Model.ParametroVO;
import java.sql.Connection;
import java.sql.ResultSet;
import jdbc.Conexion;

/** Ayudas de los tickets: parametros generales de impresion. */
public class ImprimirTicket {

    /** La unica fila de parametro (pie de los tickets en getMessa()). */
    public static ParametroVO buscaPar() throws Exception {
        ParametroVO par = new ParametroVO();
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.prepareStatement("select par_messa from parametro limit 1").executeQuery();
            if (rs.next()) {
                par.setMessa(rs.getString("par_messa"));
            }
        }
        return par;
    }
}
