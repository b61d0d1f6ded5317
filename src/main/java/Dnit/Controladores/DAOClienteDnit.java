/*
 * Looks up one receiver row in cliente_dnit by cld_ruc, using the caller's connection, and copies
 * it into a ClienteDnitVO.
 */
package Dnit.Controladores;

import ModeloDnit.ClienteDnitVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOClienteDnit {

    // Receptor del documento por su RUC o cedula; vacio si no esta registrado
    public static ClienteDnitVO buscaCliente_dnit(Connection con, String documento) throws Exception {
        try (PreparedStatement ps = con.prepareStatement("SELECT * FROM cliente_dnit WHERE cld_ruc = ?")) {
            // Surrounding spaces are trimmed from the argument. A null argument binds SQL NULL,
            // which an equality test never matches, so it returns the blank result.
            ps.setString(1, documento == null ? null : documento.trim());
            try (ResultSet rs = ps.executeQuery()) {
                ClienteDnitVO cli = new ClienteDnitVO();
                // With no row the object keeps its defaults: null strings and zero numbers. With
                // several rows only the first is read.
                if (!rs.next()) {
                    return cli;
                }
                cli.setRuc(rs.getString("cld_ruc"));
                cli.setDigito_verificador(rs.getInt("cld_dv"));
                cli.setNaturaleza_receptor(rs.getInt("cld_naturaleza"));
                cli.setNombre_receptor(rs.getString("cld_nombre"));
                cli.setDireccion(rs.getString("cld_direccion"));
                cli.setTelefono(rs.getString("cld_telefono"));
                return cli;
            }
        }
    }
}
