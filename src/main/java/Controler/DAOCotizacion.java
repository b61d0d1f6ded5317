/*
 * Reads the most recent exchange-rate row, the one with the highest cot_codigo, for one of two
 * branches selected by cot_santarosa, and copies its buy and sell rates for dollar, real, peso and
 * euro. The two public methods differ only in the flag they pass to the shared query.
 */
package Controler;

import Model.CotizacionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOCotizacion {

    /**
     * General rates, flag 0.
     */
    public static CotizacionVO consultar() {
        return buscar(0);
    }

    /**
     * Santa Rosa rates, flag 1.
     */
    public static CotizacionVO consultarSantaRosa() {
        return buscar(1);
    }

    // ultima cotizacion cargada (santarosa 1 = sucursal Santa Rosa)
    private static CotizacionVO buscar(int santarosa) {
        // Returned even when no row matches or the query fails, in which case no setter has run;
        // errors are printed, not thrown.
        CotizacionVO cotizacion = new CotizacionVO();
        String sql = "SELECT * FROM cotizacion WHERE cot_santarosa = ? ORDER BY cot_codigo DESC LIMIT 1";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, santarosa);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    cotizacion.setCodigo(rs.getInt("cot_codigo"));
                    cotizacion.setDolarventa(rs.getDouble("cot_dolarventa"));
                    cotizacion.setRealventa(rs.getDouble("cot_realventa"));
                    cotizacion.setPesoventa(rs.getDouble("cot_pesoventa"));
                    cotizacion.setEuroventa(rs.getDouble("cot_euroventa"));
                    cotizacion.setDolarcompra(rs.getDouble("cot_dolarcompra"));
                    cotizacion.setRealcompra(rs.getDouble("cot_realcompra"));
                    cotizacion.setPesocompra(rs.getDouble("cot_pesocompra"));
                    cotizacion.setEurocompra(rs.getDouble("cot_eurocompra"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cotizacion;
    }
}
