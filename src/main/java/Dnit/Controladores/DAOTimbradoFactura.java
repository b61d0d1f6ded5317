/*
 * Reads the active timbrado row for a document type and branch, joined with its company, and
 * advances that row's document counter. The lock taken in busca only serializes callers when
 * busca, the use of tim_numerodocumento and aumentarNumeroFactura all run on one connection with
 * auto-commit off and are committed together. With auto-commit on, the lock ends with the SELECT,
 * and two callers can read the same number.
 */
package Dnit.Controladores;

import ModeloDnit.EmpresaDnitVO;
import ModeloDnit.Timbrado_facturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOTimbradoFactura {

    // Timbrado activo del tipo de documento para la sucursal, con los datos de su empresa;
    // la fila queda bloqueada hasta el fin de la transaccion que luego aumenta el numero
    public static Timbrado_facturaVO busca(Connection con, String tipo, int sucursal) throws Exception {
        // FOR UPDATE OF timbrado_factura locks only the timbrado row, not the joined empresa_dnit
        // row.
        String sql = "SELECT * FROM timbrado_factura INNER JOIN empresa_dnit ON emd_id = tim_empresa "
                + "WHERE tim_tipo = ? AND tim_idsucursal = ? AND tim_activo = 1 FOR UPDATE OF timbrado_factura";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, tipo);
            ps.setInt(2, sucursal);
            try (ResultSet rs = ps.executeQuery()) {
                // If no row is active, an exception names the type and branch. If several rows are
                // active, the first one returned is used, and without ORDER BY which row that is
                // can vary.
                if (!rs.next()) {
                    throw new Exception("NO HAY TIMBRADO " + tipo + " ACTIVO PARA LA SUCURSAL " + sucursal);
                }
                EmpresaDnitVO emp = new EmpresaDnitVO();
                emp.setEmd_ruc(rs.getString("emd_ruc"));
                emp.setEmd_dv(rs.getInt("emd_dv"));
                emp.setEmd_tipo(rs.getInt("emd_tipo"));
                emp.setEmd_tiporegimen_id(rs.getInt("emd_tiporegimen_id"));
                emp.setEmd_nombre(rs.getString("emd_nombre"));
                emp.setEmd_telefono(rs.getString("emd_telefono"));
                emp.setEmd_email(rs.getString("emd_email"));

                Timbrado_facturaVO tim = new Timbrado_facturaVO();
                tim.setEmpresa(emp);
                tim.setTim_id(rs.getInt("tim_id"));
                tim.setTim_tipode_id(rs.getInt("tim_tipode_id"));
                tim.setTim_tipode_descripcion(rs.getString("tim_tipode_descripcion"));
                tim.setTim_numero(rs.getString("tim_numero"));
                tim.setTim_establecimiento(rs.getString("tim_establecimiento"));
                tim.setTim_punto_expedicion(rs.getString("tim_punto_expedicion"));
                // This is the counter value read under the lock. aumentarNumeroFactura then moves
                // it on by one, for example from 15 to 16.
                tim.setTim_numerodocumento(rs.getInt("tim_numerodocumento"));
                tim.setTim_fechainicio(rs.getString("tim_fechainicio"));
                tim.setTim_direccion(rs.getString("tim_direccion"));
                tim.setTim_numcasa(rs.getString("tim_numcasa"));
                tim.setTim_sucursal(rs.getString("tim_sucursal"));
                tim.setTim_departamentoid(rs.getInt("tim_departamentoid"));
                tim.setTim_departamento(rs.getString("tim_departamento"));
                tim.setTim_distritoid(rs.getInt("tim_distritoid"));
                tim.setTim_distrito(rs.getString("tim_distrito"));
                tim.setTim_ciudadid(rs.getInt("tim_ciudadid"));
                tim.setTim_ciudad(rs.getString("tim_ciudad"));
                return tim;
            }
        }
    }

    /**
     * Adds one to the counter of the given tim_id on the caller's connection. An id that does not
     * exist updates nothing and raises no error.
     */
    public static void aumentarNumeroFactura(Connection con, int timId) throws Exception {
        try (PreparedStatement ps = con.prepareStatement("UPDATE timbrado_factura SET tim_numerodocumento = tim_numerodocumento + 1 WHERE tim_id = ?")) {
            ps.setInt(1, timId);
            ps.executeUpdate();
        }
    }
}
