/*
 * Writes one received-cheque row using the connection the caller passes in, leaving commit,
 * rollback and closing to that caller.
 */
package Controler;

import Model.ChequeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOChequereci {

    // cheque recibido en una venta de pintura, dentro de la transaccion de la venta
    public static void abmChequepintura(Connection conn, ChequeVO ch) throws Exception {
        // The due date must arrive as "dd/MM/yyyy" text because the database parses it with
        // to_date; the receipt date is the database's current_date and the state always starts at
        // 0.
        String sql = "INSERT INTO chequereci (che_numero, che_banco, che_monto, che_fechaplazo, che_usuario, "
                + "che_numoperacion, che_codpersona, che_fecha, che_estado) VALUES (?,?,?,to_date(?,'dd/MM/yyyy'),?,?,?,current_date,0)";
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, ch.getNumero());
            ps.setInt(2, ch.getBanco());
            ps.setDouble(3, ch.getMonto());
            ps.setString(4, ch.getFechaplazo());
            ps.setInt(5, ch.getUsuario());
            ps.setInt(6, ch.getNumoperacion());
            ps.setString(7, ch.getCodpersona());
            ps.executeUpdate();
        }
    }
}
