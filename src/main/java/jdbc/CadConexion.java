package jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/** Una conexion compartida a la base principal para las transacciones de varios pasos. */
public class CadConexion {

    private static Connection conn;

    public static void conectar() throws SQLException {
        conn = Conexion.conectar();
    }

    public static Connection getConn() {
        return conn;
    }

    public static void autocommit(boolean on) throws SQLException {
        conn.setAutoCommit(on);
    }

    public static void commit() throws SQLException {
        conn.commit();
    }

    public static void rollback() {
        try {
            conn.rollback();
        } catch (Exception e) {
            System.out.println("Error en rollback: " + e.getMessage());
        }
    }

    public static void close() {
        Conexion.cerrar(conn);
        conn = null;
    }

    /** Conexion nueva a la base "BASE" (clientes DNIT); la cierra quien la usa. */
    public static Connection conectarBASE() throws SQLException {
        return Conexion.abrir("db.base");
    }
}
