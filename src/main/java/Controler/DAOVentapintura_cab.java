/*
 * Manages paint sale headers: insert returns the new vep_codigo on the caller's connection, the
 * lookup copies part of one header by code, and delete marks a header as deleted with who, where,
 * when and why rather than removing the row. The lookup and delete open their own connections and
 * swallow errors, while insert throws to its caller.
 */
package Controler;

import Model.VentaPinturaCabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.Conexion;

public class DAOVentapintura_cab {

    /**
     * Sixteen placeholders follow the column list order; vep_codigo is not listed, since its value
     * is read back from the generated keys.
     */
    public static int insert(Connection conn, VentaPinturaCabVO cab) throws Exception {
        String insert = "INSERT INTO ventapintura_cab (vep_cedula,vep_fecha,vep_moneda,vep_items,vep_estado,vep_borrado,vep_usuario,vep_pc,"
                + "vep_empresa,vep_total,vep_tipo,vep_compra,vep_comision,vep_observacion,vep_chasis,vep_entrega) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        int retornar = 0;
        try (PreparedStatement ps = conn.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
            ps.setString(1, cab.getVep_cedula());
            ps.setString(2, cab.getVep_fecha());
            ps.setInt(3, cab.getVep_moneda());
            ps.setDouble(4, cab.getVep_items());
            ps.setInt(5, cab.getVep_estado());
            ps.setInt(6, cab.getVep_borrado());
            ps.setInt(7, cab.getVep_usuario());
            ps.setString(8, cab.getVep_pc());
            ps.setInt(9, cab.getVep_empresa());
            ps.setDouble(10, cab.getVep_total());
            ps.setInt(11, cab.getVep_tipo());
            ps.setDouble(12, cab.getVep_compra());
            ps.setDouble(13, cab.getVep_comision());
            ps.setString(14, cab.getVep_observacion());
            ps.setString(15, cab.getVep_chasis());
            ps.setDouble(16, cab.getVep_entrega());
            ps.executeUpdate();
            try (ResultSet result = ps.getGeneratedKeys()) {
                if (result.next()) {
                    // The key is read by column name, so this relies on the driver returning a
                    // vep_codigo column among the generated keys; 0 remains when no row comes
                    // back.
                    retornar = result.getInt("vep_codigo");
                }
            }
        }
        return retornar;
    }

    /**
     * Only code, cedula, date, currency and total are copied, although every column is selected. A
     * missing code or an error leaves the object with no setter called.
     */
    public static VentaPinturaCabVO buscaVentapintura_cab(int vepCodigo) {
        VentaPinturaCabVO cab = new VentaPinturaCabVO();
        String sql = "SELECT * FROM ventapintura_cab WHERE vep_codigo = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, vepCodigo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    cab.setVep_codigo(rs.getInt("vep_codigo"));
                    cab.setVep_cedula(rs.getString("vep_cedula"));
                    cab.setVep_fecha(rs.getString("vep_fecha"));
                    cab.setVep_moneda(rs.getInt("vep_moneda"));
                    cab.setVep_total(rs.getDouble("vep_total"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cab;
    }

    /**
     * Soft delete: the caller sets vep_borrado and the audit fields on v, and they are written
     * exactly as given. It runs on its own connection, so it is not part of any caller
     * transaction. An unknown vep_codigo updates no rows and nothing reports it, and errors are
     * only printed.
     */
    public static void delete(VentaPinturaCabVO v) {
        String sql = "UPDATE ventapintura_cab SET vep_borrado=?, vep_usuarioborrado=?, vep_pcborrado=?, vep_fechasctborrado=?, vep_motivoborrado=? WHERE vep_codigo=?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, v.getVep_borrado());
            ps.setInt(2, v.getVep_usuarioborrado());
            ps.setString(3, v.getVep_pcborrado());
            ps.setString(4, v.getVep_fechasctborrado());
            ps.setString(5, v.getVep_motivoborrado());
            ps.setInt(6, v.getVep_codigo());
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
