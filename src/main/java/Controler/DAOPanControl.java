/*
 * Loads this machine's settings row from pancontrol: currency, deposit, company and the
 * pc_implegalrecibo text.
 */
package Controler;

import Model.PanControlVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOPanControl {

    // configuracion de esta maquina (mismo nombre que utGen.nombrePC())
    public static PanControlVO busca() {
        // With no matching row or on error the object comes back with no setter called.
        PanControlVO pan = new PanControlVO();
        // The machine name comes from the COMPUTERNAME environment variable, falling back to the
        // user.name system property when that is unset; it is trimmed before matching pc_maquina.
        String maquina = System.getenv("COMPUTERNAME") == null ? System.getProperty("user.name") : System.getenv("COMPUTERNAME");
        String sql = "SELECT * FROM pancontrol WHERE pc_maquina = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, maquina.trim());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    pan.setPc_moneda(rs.getInt("pc_moneda"));
                    pan.setPc_deposito(rs.getInt("pc_deposito"));
                    pan.setPc_empresa(rs.getInt("pc_empresa"));
                    pan.setPc_implegalRecibo(rs.getString("pc_implegalrecibo"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pan;
    }
}
