package Controler;

import Model.Produccion_insumosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOProduccion_insumos {

    public static void insert(Connection con, Produccion_insumosVO i) throws Exception {
        String insert = "INSERT INTO produccion_insumos (ipro_idproduccion,ipro_idreceta,idpro_codigoreceta,idpro_detareceta,idpro_fecha) values(?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(insert)) {
            ps.setInt(1, i.getIpro_idproduccion());
            ps.setInt(2, i.getIpro_idreceta());
            ps.setString(3, i.getIdpro_codigoreceta());
            ps.setString(4, i.getIdpro_detareceta());
            ps.setString(5, i.getIdpro_fecha());
            ps.executeUpdate();
        }
    }
}
