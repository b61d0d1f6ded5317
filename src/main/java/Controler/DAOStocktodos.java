/*
 * Checks whether a stocktodos row with the given id exists.
 */
package Controler;

import Model.StocktodosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOStocktodos {

    /**
     * Only id is read, so the result serves as a presence test: the id is set from the row when
     * found, and otherwise no setter runs. Errors are printed, not thrown.
     */
    public static StocktodosVO buscaStock(int codigo) {
        StocktodosVO stock = new StocktodosVO();
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement("SELECT id FROM stocktodos WHERE id = ?")) {
            ps.setInt(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    stock.setId(rs.getInt("id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stock;
    }
}
