/*
 * Records how a sale was paid, splitting the amount across cash, bank transfer, debit, credit and
 * cheque with their reference numbers, together with the sale number, date, time, currency, user,
 * machine, customer and business type.
 */
package Controler;

import Model.Pago_Venta_GlobalVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOPago_Venta_Global {

    // forma de pago de la venta, dentro de la transaccion de la venta; devuelve pv_id
    public static int insert(Connection conn, Pago_Venta_GlobalVO pv) throws Exception {
        // The seventeen placeholders follow the column list order, so a new column must be added
        // to both lists and bound at the matching index.
        String sql = "INSERT INTO pago_venta_global (pv_efectivo, pv_banco, pv_monto_banco, pv_numero, pv_debito, "
                + "pv_debito_numero, pv_credito, pv_credito_numero, pv_venta, pv_fecha, pv_hora, pv_moneda, "
                + "pv_usuario, pv_pc, pv_cliente, pv_tipo_negocio, pv_cheque) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Stays 0 when the driver returns no generated key.
        int id = 0;
        try (PreparedStatement ps = conn.prepareStatement(sql, PreparedStatement.RETURN_GENERATED_KEYS)) {
            ps.setDouble(1, pv.getPv_efectivo());
            ps.setInt(2, pv.getPv_banco());
            ps.setDouble(3, pv.getPv_monto_banco());
            ps.setString(4, pv.getPv_numero());
            ps.setDouble(5, pv.getPv_debito());
            ps.setString(6, pv.getPv_debito_numero());
            ps.setDouble(7, pv.getPv_credito());
            ps.setString(8, pv.getPv_credito_numero());
            ps.setInt(9, pv.getPv_venta());
            ps.setString(10, pv.getPv_fecha());
            ps.setString(11, pv.getPv_hora());
            ps.setInt(12, pv.getPv_moneda());
            ps.setInt(13, pv.getPv_usuario());
            ps.setString(14, pv.getPv_pc());
            ps.setString(15, pv.getPv_cliente());
            ps.setInt(16, pv.getPv_tipo_negocio());
            ps.setDouble(17, pv.getPv_cheque());
            // SQL errors are thrown to the caller; the caller's connection is neither committed
            // nor closed here.
            ps.executeUpdate();
            ResultSet rs = ps.getGeneratedKeys();
            if (rs.next()) {
                id = rs.getInt(1);
            }
        }
        return id;
    }
}
