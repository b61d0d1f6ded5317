/*
 * Creates production header rows and adjusts product stock columns (prp_stock, prp_totalunidad) in
 * productos_pintura. Every method runs on a Connection passed in by the caller and prints then
 * rethrows failures, so the caller controls commit and close. The insert returns the new row's
 * generated key. The stock methods add to or subtract from the stored values by trimmed text code
 * or by numeric prp_cod.
 */
package Controler;

import Model.Produccion_cabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOProduccion_cab {

    /**
     * Returns the generated key of the new row. It returns 0 if the update did not report exactly
     * one row or the driver gave back no key. pcab_fecha is bound as text, so its format must be
     * one the column accepts.
     */
    public static int insert(Connection con, Produccion_cabVO produccion_cab) throws Exception {
        int retornar = 0;
        try {
            String insert = "INSERT INTO produccion_cab "
                    + "(pcab_fecha,pcab_cantidad,pcab_obs,pcab_total,pcab_usuario,"
                    + "pcab_maquina,pcab_codproducto,pcab_recipiente )"
                    + "values(" + " ?,?,?,?,?,?,?,?)";
            
            try (PreparedStatement ps = con.prepareStatement(insert, PreparedStatement.RETURN_GENERATED_KEYS)) {
            ps.setString(1, produccion_cab.getPcab_fecha());
            ps.setInt(2, produccion_cab.getPcab_cantidad());
            ps.setString(3, produccion_cab.getPcab_obs());
            ps.setDouble(4, produccion_cab.getPcab_total());
            ps.setInt(5, produccion_cab.getPcab_usuario());
            ps.setString(6, produccion_cab.getPcab_maquina());
            ps.setString(7, produccion_cab.getPcab_codproducto());
            ps.setInt(8, produccion_cab.getPcab_recipiente());
            
            int row = ps.executeUpdate();

            // Keys are read only when exactly one row was inserted; otherwise retornar keeps its
            // initial 0.
            if (row == 1) {
                ResultSet result = ps.getGeneratedKeys();
                if (result.next()) {
                    retornar = result.getInt(1);
                }
                result.close();
            }
            }
            return retornar;

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Método para aumentar stock del producto
    public static void AumentarStockProducto(Connection con, double cantidad, String codigo) throws Exception {
        // Adds cantidad to prp_stock of the non-deleted product whose trimmed code equals the
        // trimmed argument: 20 plus 5 becomes 25.
        String sql = "UPDATE productos_pintura SET prp_stock = prp_stock + ?"
                + " WHERE TRIM(prp_codigo) = ? AND prp_borrado = 0";
        try (PreparedStatement pst = con.prepareStatement(sql)) {
            pst.setDouble(1, cantidad);
            pst.setString(2, codigo.trim());
            pst.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Método para disminuir stock del producto (códigos string)
    public static void disminuirStock(Connection con, double cantidad, String codigo) throws Exception {
        // Unlike the other stock updates, this one has no prp_borrado condition, so rows marked as
        // deleted are decreased too.
        String sql = "UPDATE productos_pintura SET prp_stock = prp_stock - ?"
                + " WHERE TRIM(prp_codigo) = ?";
        try (PreparedStatement pst = con.prepareStatement(sql)) {
            pst.setDouble(1, cantidad);
            pst.setString(2, codigo.trim());
            pst.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Método para disminuir stock de recipiente (códigos int)
    public static void disminuirStockRecipiente(Connection con, double cantidad, int codigo) throws Exception {
        // The same cantidad is taken from both prp_stock and prp_totalunidad, matched by numeric
        // prp_cod. For example, 50 and 50 with cantidad 2 become 48 and 48.
        String sql = "UPDATE productos_pintura SET prp_stock = prp_stock - ?, prp_totalunidad = prp_totalunidad - ?"
                + " WHERE prp_cod = ? AND prp_borrado = 0";
        try (PreparedStatement pst = con.prepareStatement(sql)) {
            pst.setDouble(1, cantidad);
            pst.setDouble(2, cantidad);
            pst.setInt(3, codigo);
            pst.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Método para disminuir stock de materia prima con unidades
    public static void disminuirStockMateriaPrima(Connection con, double cantidad, String codigo, double cantUnidad) throws Exception {
        // The two columns are reduced by separate amounts. For example, a stock of 10 and a unit
        // total of 5000, with cantidad 2 and cantUnidad 1000, become 8 and 4000.
        String sql = "UPDATE productos_pintura SET prp_stock = prp_stock - ?, prp_totalunidad = prp_totalunidad - ?"
                + " WHERE TRIM(prp_codigo) = ? AND prp_borrado = 0";
        try (PreparedStatement pst = con.prepareStatement(sql)) {
            pst.setDouble(1, cantidad);
            pst.setDouble(2, cantUnidad);
            pst.setString(3, codigo.trim());
            pst.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
