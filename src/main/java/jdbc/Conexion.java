package jdbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Conexiones a PostgreSQL. Los datos salen de /configuracion.properties y cada
 * clave se puede reemplazar con -Dclave=valor.
 */
public class Conexion {

    private static final Properties CONFIG = new Properties();

    static {
        try (InputStream in = Conexion.class.getResourceAsStream("/configuracion.properties")) {
            CONFIG.load(in);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static String config(String clave) {
        return System.getProperty(clave, CONFIG.getProperty(clave, ""));
    }

    /** Nueva conexion a la base indicada por la clave (db.nombre, db.nube...). */
    static Connection abrir(String claveBase) throws SQLException {
        String base = config(claveBase).isEmpty() ? config("db.nombre") : config(claveBase);
        String url = "jdbc:postgresql://" + config("db.servidor") + ":" + config("db.puerto") + "/" + base;
        Properties datos = new Properties();
        datos.setProperty("user", config("db.usuario"));
        datos.setProperty("password", config("db.clave"));
        datos.setProperty("options", "-c DateStyle=ISO,DMY");
        return DriverManager.getConnection(url, datos);
    }

    static void cerrar(AutoCloseable... recursos) {
        for (AutoCloseable r : recursos) {
            try {
                if (r != null) {
                    r.close();
                }
            } catch (Exception e) {
                System.out.println("Error al cerrar: " + e.getMessage());
            }
        }
    }

    /** Nueva conexion a la base principal, en autocommit. */
    public static Connection conectar() throws SQLException {
        return abrir("db.nombre");
    }
}
