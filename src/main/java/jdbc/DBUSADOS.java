package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** Conexion y sentencia globales sobre la base de usados en la nube (db.usados). */
public class DBUSADOS {

    static Connection conexion;
    public static PreparedStatement stmt;

    public static void conecta() throws SQLException {
        conexion = Conexion.abrir("db.usados");
    }

    public static void executeSqlPs(String sql) throws SQLException {
        stmt = conexion.prepareStatement(sql);
    }

    public static void desconecta() {
        Conexion.cerrar(stmt, conexion);
        stmt = null;
        conexion = null;
    }
}
