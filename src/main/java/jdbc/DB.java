/*
 * Holds one static connection, statement and result set on the main database for all callers.
 * conecta must run first; each prepare replaces stmt, and desconecta closes all three and resets
 * them to null.
 */
package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Conexion, sentencia y resultado globales sobre la base principal. */
public class DB {

    static Connection conexion;
    public static PreparedStatement stmt;
    public static ResultSet resultset;

    public static void conecta() throws SQLException {
        conexion = Conexion.conectar();
    }

    public static void executeSQLQuery(String sql) throws SQLException {
        executeSqlPs(sql);
        resultset = stmt.executeQuery();
    }

    public static void executeSqlPs(String sql) throws SQLException {
        stmt = conexion.prepareStatement(sql);
    }

    public static void desconecta() {
        Conexion.cerrar(resultset, stmt, conexion);
        resultset = null;
        stmt = null;
        conexion = null;
    }
}
