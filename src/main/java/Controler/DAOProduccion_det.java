/*
 * Adds one production detail line (production id, recipe id, barcode, description, quantity and
 * total) through the caller's connection.
 */
package Controler;

import Model.Produccion_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOProduccion_det {

    /**
     * Commit, rollback and closing stay with the caller; any SQL error is thrown to it.
     */
    public static void insert(Connection con, Produccion_detVO d) throws Exception {
        String insert = "INSERT INTO produccion_det (pdet_idproduccion,pdet_idreceta,pdet_codbarra,pdet_detalle,pdet_cantidad,pdet_total) values(?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1, d.getPdet_idproduccion());
            ps.setInt(2, d.getPdet_idreceta());
            ps.setString(3, d.getPdet_codbarra());
            ps.setString(4, d.getPdet_detalle());
            ps.setDouble(5, d.getPdet_cantidad());
            ps.setDouble(6, d.getPdet_total());
            ps.executeUpdate();
        }
    }
}
