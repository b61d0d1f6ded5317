package jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Segundo ayudante de consultas sobre la base principal. */
public class DB1 {

    static Connection conexion;
    public static ResultSet resultset;

    public static void conecta() throws SQLException {
        conexion = Conexion.conectar();
    }

    public static void executeSQLQuery(String sql) throws SQLException {
        resultset = conexion.createStatement().executeQuery(sql);
    }

    public static void desconecta() {
        Conexion.cerrar(resultset, conexion);
        resultset = null;
        conexion = null;
    }
}
