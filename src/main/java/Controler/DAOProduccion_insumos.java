/*
 * Inserts one produccion_insumos row per call from a Produccion_insumosVO, on the connection
 * passed in, which is neither committed nor closed here. The caller owns the transaction, and the
 * ipro_ and idpro_ column prefixes are used exactly as the table names them.
 */
package Controler;

import Model.Produccion_insumosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOProduccion_insumos {

    public static void insert(Connection con, Produccion_insumosVO insumo) throws Exception {
        String insert = "INSERT INTO produccion_insumos (ipro_idproduccion,ipro_idreceta,idpro_codigoreceta,idpro_detareceta,idpro_fecha) values(?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1, insumo.getIpro_idproduccion());
            ps.setInt(2, insumo.getIpro_idreceta());
            ps.setString(3, insumo.getIdpro_codigoreceta());
            ps.setString(4, insumo.getIdpro_detareceta());
            ps.setString(5, insumo.getIdpro_fecha());
            ps.executeUpdate();
        }
    }
}
