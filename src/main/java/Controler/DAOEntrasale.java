/*
 * Writes one cash-movement row from an EntrasaleVO into one of two tables with the same column
 * layout: entrasale with prefix es_, or entrasale_pintura with prefix esp_. Both public methods
 * delegate to insertar on the caller's connection, which is neither committed nor closed here, so
 * the row becomes part of the caller's transaction.
 */
package Controler;

import Model.EntrasaleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOEntrasale {

    // caja de la pintureria; corre en la transaccion del llamador
    public static void insertPinturaConnection(Connection conn, EntrasaleVO es) throws Exception {
        insertar(conn, es, "entrasale_pintura", "esp_");
    }

    /**
     * Repuesto variant: the same row goes into entrasale with columns prefixed es_, also inside
     * the caller's transaction.
     */
    public static void insertRepuestoConnection(Connection conn, EntrasaleVO es) throws Exception {
        insertar(conn, es, "entrasale", "es_");
    }

    /**
     * Builds the column list by prefixing each name, e.g. prefix "esp_" gives esp_descripcion,
     * esp_moneda and so on; the ten placeholders are bound in that same order, so a new column
     * needs both a name and a setter at the matching index.
     */
    private static void insertar(Connection conn, EntrasaleVO es, String tabla, String prefijo) throws Exception {
        String insert = "INSERT INTO " + tabla + " (" + prefijo + "descripcion," + prefijo + "moneda," + prefijo + "debito," + prefijo + "credito," + prefijo + "pc,"
                + prefijo + "fecha," + prefijo + "borrado," + prefijo + "hora," + prefijo + "venta," + prefijo + "usuario) values(?,?,?,?,?,?,?,?,?,?)";
        // Only the statement is closed here; the connection stays open for the caller.
        try (PreparedStatement ps = conn.prepareStatement(insert)) {
            ps.setString(1, es.getEs_descripcion());
            ps.setInt(2, es.getEs_moneda());
            ps.setDouble(3, es.getEs_debito());
            ps.setDouble(4, es.getEs_credito());
            ps.setString(5, es.getEs_pc());
            ps.setString(6, es.getEs_fecha());
            ps.setInt(7, es.getEs_borrado());
            ps.setString(8, es.getEs_hora());
            ps.setInt(9, es.getEs_venta());
            ps.setInt(10, es.getEs_usuario());
            ps.executeUpdate();
        }
    }
}
