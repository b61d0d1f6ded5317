/*
 * Writes the detail lines of a paint recipe in receta_pinturadet, keyed by header id (rdet_idcab)
 * and product (rdet_idprod). All three methods work on the caller's connection and leave commit
 * and close to it, so an insert, modify or delete can share one transaction with the header
 * change.
 */
package Controler;

import Model.Receta_pinturadetVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOReceta_pinturadet {

    public static void insert(Connection con, Receta_pinturadetVO d) throws Exception {
        String insert = "INSERT INTO receta_pinturadet (rdet_idcab,rdet_idprod,rdet_detalle,rdet_cantidad,rdet_cantunidad,rdet_precio,rdet_total) values(?,?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1, d.getRdet_idcab());
            ps.setString(2, d.getRdet_idprod());
            ps.setString(3, d.getRdet_detalle());
            ps.setDouble(4, d.getRdet_cantidad());
            ps.setDouble(5, d.getRdet_cantunidad());
            ps.setDouble(6, d.getRdet_precio());
            ps.setDouble(7, d.getRdet_total());
            ps.executeUpdate();
        }
    }

    /**
     * Finds the line by the idCab argument plus the VO's rdet_idprod, not by the VO's own
     * rdet_idcab. A product not yet in the recipe updates zero rows and raises nothing.
     */
    public static void modify(Connection con, Receta_pinturadetVO d, int idCab) throws Exception {
        String modify = "UPDATE receta_pinturadet SET rdet_detalle=?,rdet_cantidad=?,rdet_cantunidad=?,rdet_precio=?,rdet_total=? "
                + "WHERE rdet_idcab=? AND rdet_idprod=?";
        try (PreparedStatement ps = con.prepareStatement(modify)) {
            ps.setString(1, d.getRdet_detalle());
            ps.setDouble(2, d.getRdet_cantidad());
            ps.setDouble(3, d.getRdet_cantunidad());
            ps.setDouble(4, d.getRdet_precio());
            ps.setDouble(5, d.getRdet_total());
            ps.setInt(6, idCab);
            ps.setString(7, d.getRdet_idprod());
            ps.executeUpdate();
        }
    }

    /**
     * Removes all lines of header idCab in one statement; an id with no lines deletes nothing and
     * raises nothing.
     */
    public static void delete(Connection con, int idCab) throws Exception {
        try (PreparedStatement ps = con.prepareStatement("DELETE FROM receta_pinturadet WHERE rdet_idcab=?")) {
            ps.setInt(1, idCab);
            ps.executeUpdate();
        }
    }
}
