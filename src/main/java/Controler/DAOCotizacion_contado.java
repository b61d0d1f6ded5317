/*
 * Fetches the latest cash exchange-rate row (highest ctc_codigo) and copies its four buy and four
 * sell rates.
 */
package Controler;

import Model.Cotizacion_contadoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOCotizacion_contado {

    /**
     * Unlike the other single-row lookups here, this returns null rather than an empty object when
     * the table is empty or the query fails, because the object is only created once a row exists;
     * callers must null-check before reading rates. Failures are printed, not thrown.
     */
    public static Cotizacion_contadoVO buscaCotizacion_contado() {
        Cotizacion_contadoVO cotizacion = null;
        String sql = "SELECT * FROM cotizacion_contado ORDER BY ctc_codigo DESC LIMIT 1";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                cotizacion = new Cotizacion_contadoVO();
                cotizacion.setCtc_dolarcompra(rs.getDouble("ctc_dolarcompra"));
                cotizacion.setCtc_realcompra(rs.getDouble("ctc_realcompra"));
                cotizacion.setCtc_pesocompra(rs.getDouble("ctc_pesocompra"));
                cotizacion.setCtc_eurocompra(rs.getDouble("ctc_eurocompra"));
                cotizacion.setCtc_dolarventa(rs.getDouble("ctc_dolarventa"));
                cotizacion.setCtc_realventa(rs.getDouble("ctc_realventa"));
                cotizacion.setCtc_pesoventa(rs.getDouble("ctc_pesoventa"));
                cotizacion.setCtc_euroventa(rs.getDouble("ctc_euroventa"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cotizacion;
    }
}
