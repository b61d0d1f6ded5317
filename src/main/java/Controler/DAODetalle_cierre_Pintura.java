/*
 * Inserts one detail row of a paint closing on the caller's connection: header id, product code
 * and description, purchase cost, value, three sale prices, stock and minimum stock.
 */
package Controler;

import Model.Detalle_Cierre_Pintura;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAODetalle_cierre_Pintura {

    /**
     * The first parameter links the row to its header, so the header must exist first;
     * DAOCab_Cierre_Pintura.insert returns that key. Errors are thrown to the caller, and nothing
     * is committed here.
     */
    public static void altadetalle(Connection con, Detalle_Cierre_Pintura d) throws Exception {
        String insert = "INSERT INTO detalle_cierre_pintura (cp_cab_cierre_pintura,cp_codigo,cp_detalle,cp_compra,cp_valor,"
                + "cp_venta1,cp_venta2,cp_venta3,cp_stock,cp_stok_min) values(?,?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1, d.getCp_cab_cierre_pintura());
            ps.setString(2, d.getCp_codigo());
            ps.setString(3, d.getCp_detalle());
            ps.setDouble(4, d.getCp_compra());
            ps.setDouble(5, d.getCp_valor());
            ps.setDouble(6, d.getCp_venta1());
            ps.setDouble(7, d.getCp_venta2());
            ps.setDouble(8, d.getCp_venta3());
            ps.setDouble(9, d.getCp_stock());
            ps.setDouble(10, d.getCp_stok_min());
            ps.executeUpdate();
        }
    }
}
