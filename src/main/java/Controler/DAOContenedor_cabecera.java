/*
 * Writes container header rows to the contenedor_cabecera table through a connection the caller
 * supplies, copying each value from a Contenedor_cabeceraVO into a prepared statement. Both
 * methods are static and keep no state, and neither commits nor closes the connection, so
 * transaction handling stays with the caller. insert adds a row and returns its generated key,
 * while modify rewrites an existing row chosen by co_id and reports whether any row matched.
 */
package Controler;

import Model.Contenedor_cabeceraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOContenedor_cabecera {
     /**
      * Binds 23 placeholders whose indexes must follow the column list order exactly, so adding or
      * moving a column means renumbering every later setter. Any SQL failure propagates to the
      * caller unwrapped.
      */
     public static int insert(Connection conn, Contenedor_cabeceraVO contenedor_cabecera) throws Exception {
        String insert = "INSERT INTO contenedor_cabecera (co_bl,co_proveedor,co_contenedor,co_cantidad,co_embarque,co_costo,co_opciones,co_borrado,co_maquina,co_usuario,co_fechaguardada,co_fechadesembarque,co_garantia,co_naviera,co_almacen,co_surrender,co_comodato,co_gatein,co_desconsolidada,co_gastoslocales,co_pdf,co_multa,co_total )"
                + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Stays 0 when nothing is inserted or the driver hands back no key, so 0 is the only "no
        // id" signal.
        int retornar = 0;
        // RETURN_GENERATED_KEYS is required for getGeneratedKeys below to return the new id;
        // try-with-resources closes the statement even when an exception escapes.
        try ( PreparedStatement ps = conn.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {

            ps.setString(1, contenedor_cabecera.getCo_bl());
            ps.setString(2, contenedor_cabecera.getCo_proveedor());
            ps.setString(3, contenedor_cabecera.getCo_contenedor());
            ps.setInt(4, contenedor_cabecera.getCo_cantidad());
            ps.setString(5, contenedor_cabecera.getCo_embarque());
            ps.setDouble(6, contenedor_cabecera.getCo_costo());
            ps.setString(7, contenedor_cabecera.getCo_opciones());
            ps.setInt(8, contenedor_cabecera.getCo_borrado());
            ps.setString(9, contenedor_cabecera.getCo_maquina());
            ps.setInt(10, contenedor_cabecera.getCo_usuario());
            // Both dates are passed as text exactly as held in the value object.
            ps.setString(11, contenedor_cabecera.getCo_fechaguardada());
            ps.setString(12, contenedor_cabecera.getCo_fechadesembarque());
            ps.setDouble(13,contenedor_cabecera.getCo_garantia());
            ps.setString(14,contenedor_cabecera.getCo_naviera());
            ps.setDouble(15,contenedor_cabecera.getCo_almacen());
            ps.setDouble(16,contenedor_cabecera.getCo_surrender());
            ps.setDouble(17,contenedor_cabecera.getCo_comodato());
            ps.setDouble(18,contenedor_cabecera.getCo_gatein());
            ps.setDouble(19,contenedor_cabecera.getCo_desconsolidada());
            ps.setDouble(20,contenedor_cabecera.getCo_gastoslocales());
            ps.setString(21,contenedor_cabecera.getCo_pdf());
            ps.setDouble(22,contenedor_cabecera.getCo_multa());
            ps.setDouble(23,contenedor_cabecera.getCo_total());
            int row = ps.executeUpdate();
            // only read the generated key when exactly one row was inserted
            if (row == 1) {
                try ( ResultSet result = ps.getGeneratedKeys()) {
                    if (result.next()) {
                        // Reads only the first column of the first key row as an int.
                        retornar = result.getInt(1);
                    }

                }

            }
        }

      

        return retornar;
    }

    /**
     * Updates 20 columns and binds the id as the 21st parameter; co_opciones, co_borrado and
     * co_fechaguardada are left out, so those columns keep their stored values.
     */
    public static boolean modify(Connection conn, Contenedor_cabeceraVO contenedor_cabecera,int id) throws Exception {
        String modify = "UPDATE contenedor_cabecera SET co_bl=?,co_proveedor=?,co_contenedor=?,co_cantidad=?,co_embarque=?,co_costo=?,"
                + "co_maquina=?,co_usuario=?,co_fechadesembarque=?,co_garantia=?,co_naviera=?,co_almacen=?,co_surrender=?,co_comodato=?,co_gatein=?,"
                + "co_desconsolidada=?,co_gastoslocales=?,co_pdf=?,co_multa=?,co_total=? WHERE co_id =? ";
    
        // Catches every failure, including SQLException, and rethrows it as a plain Exception with
        // a message prefix and the original as cause.
        try {
            try ( PreparedStatement ps = conn.prepareStatement(modify)) {

                ps.setString(1, contenedor_cabecera.getCo_bl());
                ps.setString(2, contenedor_cabecera.getCo_proveedor());
                ps.setString(3, contenedor_cabecera.getCo_contenedor());
                ps.setInt(4, contenedor_cabecera.getCo_cantidad());
                ps.setString(5, contenedor_cabecera.getCo_embarque());
                ps.setDouble(6, contenedor_cabecera.getCo_costo());
                ps.setString(7, contenedor_cabecera.getCo_maquina());
                ps.setInt(8, contenedor_cabecera.getCo_usuario());
                ps.setString(9, contenedor_cabecera.getCo_fechadesembarque());
                  ps.setDouble(10,contenedor_cabecera.getCo_garantia());
                ps.setString(11,contenedor_cabecera.getCo_naviera());
             ps.setDouble(12,contenedor_cabecera.getCo_almacen());
                ps.setDouble(13,contenedor_cabecera.getCo_surrender());
                ps.setDouble(14,contenedor_cabecera.getCo_comodato());
                  ps.setDouble(15,contenedor_cabecera.getCo_gatein());
                ps.setDouble(16,contenedor_cabecera.getCo_desconsolidada());
                ps.setDouble(17,contenedor_cabecera.getCo_gastoslocales());
                ps.setString(18,contenedor_cabecera.getCo_pdf());
                ps.setDouble(19,contenedor_cabecera.getCo_multa());
                ps.setDouble(20,contenedor_cabecera.getCo_total());
                // The id fills the WHERE co_id placeholder, which comes after all SET values.
                ps.setInt(21, id);
                int rowsAffected = ps.executeUpdate();
                // Returns false when no row has that co_id; any positive count, not only 1, yields
                // true.
                return rowsAffected > 0;
            }
        } catch (Exception e) {
            throw new Exception("Error al modificar el contenedor: " + e.getMessage(), e);
        }
    }
}
