/*
 * Keeps one connection, statement and result set to the main database in static fields shared by
 * all callers. The order is `conecta`, then `executeSQLQuery`, after which the rows are read from
 * `resultset`. Each new query closes the previous result and statement, so only one result can be
 * open at a time. `desconecta` closes everything and sets the fields to null.
 */
package jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** Segundo ayudante de consultas sobre la base principal. */
public class DB1 {

    static Connection conexion;
    static Statement stmt;
    public static ResultSet resultset;

    public static void conecta() throws SQLException {
        conexion = Conexion.conectar();
    }

    public static void executeSQLQuery(String sql) throws SQLException {
        Conexion.cerrar(resultset, stmt);
        stmt = conexion.createStatement();
        resultset = stmt.executeQuery(sql);
    }

    public static void desconecta() {
        Conexion.cerrar(resultset, stmt, conexion);
        resultset = null;
        stmt = null;
        conexion = null;
    }
}
