/*
 * Builds parts of an electronic document from stored data: the payment forms and instalments of a
 * presupuesto, and a vehicle item looked up by chassis. Each public method opens and closes its
 * own connection through Conexion.conectar, so its reads sit outside any transaction the caller
 * holds, and exceptions propagate. listarCuotas is also used by GenerarFactura, which passes its
 * own query.
 */
package Dnit.Controladores;

import ModeloDnit.CuotasVO;
import ModeloDnit.FormaDePagoVO;
import ModeloDnit.Items;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOXml {

    // Formas de pago al inicio de la operacion de un presupuesto (0 = venta de mantenimiento: ninguna)
    public static List<FormaDePagoVO> listarFormapagoxml(int nroPresupuesto, double cotizacion) throws Exception {
        List<FormaDePagoVO> lista = new ArrayList<>();
        String sql = "SELECT pfp_tipopago, pfp_descripcion, pfp_monto, pfp_moneda FROM presupuesto_formapago WHERE pfp_presupuesto = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, nroPresupuesto);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    FormaDePagoVO fp = new FormaDePagoVO();
                    fp.setTipopagoid(rs.getInt("pfp_tipopago"));
                    fp.setTipopagodescripcion(rs.getString("pfp_descripcion"));
                    fp.setMonto(rs.getDouble("pfp_monto"));
                    // Currency 1 maps to PYG and Guarani. Any other value, for example 2, maps to
                    // USD and US Dollar.
                    int moneda = rs.getInt("pfp_moneda");
                    fp.setMoneda(moneda);
                    fp.setCodigomoneda(moneda == 1 ? "PYG" : "USD");
                    fp.setMoneda_descripcion(moneda == 1 ? "Guarani" : "US Dollar");
                    // The same exchange rate from the caller is set on every row, whatever that
                    // row's currency.
                    fp.setCotizacion(cotizacion);
                    lista.add(fp);
                }
            }
        }
        return lista;
    }

    // Cuotas de un presupuesto a credito
    public static List<CuotasVO> listarCuotaxml(int nroPresupuesto) throws Exception {
        return listarCuotas("SELECT pcu_numero FROM presupuesto_cuota WHERE pcu_presupuesto = ?", nroPresupuesto);
    }

    /**
     * Runs a query with exactly one int parameter and returns one new, empty CuotasVO per row, so
     * only the number of rows reaches the caller.
     */
    static List<CuotasVO> listarCuotas(String sql, int id) throws Exception {
        List<CuotasVO> lista = new ArrayList<>();
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    lista.add(new CuotasVO());
                }
            }
        }
        return lista;
    }

    // El vehiculo del chasis como item del documento
    public static Items buscaItemsxml(String chasis) throws Exception {
        String sql = "SELECT veh_codigo, veh_descripcion, veh_estado FROM vehiculos WHERE veh_chasis = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, chasis);
            try (ResultSet rs = ps.executeQuery()) {
                // An unknown chassis raises an exception. When several vehicles share a chassis,
                // only the first row returned is used.
                if (!rs.next()) {
                    throw new Exception("NO SE ENCONTRO EL VEHICULO " + chasis);
                }
                Items item = new Items();
                item.setCodigoproducto(rs.getString("veh_codigo"));
                // The chassis is appended to the description, so SEDAN with chassis ABC123 gives
                // SEDAN CHASIS ABC123. The quantity is fixed at one.
                item.setDescripcion(rs.getString("veh_descripcion") + " CHASIS " + chasis);
                item.setCantidad(1);
                item.setEstado(rs.getString("veh_estado"));
                return item;
            }
        }
    }
}
