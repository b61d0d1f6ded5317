/*
 * Static JDBC helpers for the contenedor_detalle table and for header lookups that join
 * contenedor_cabecera with listado_compras_junio on the bill of lading. insert and modify work on
 * a connection supplied by the caller and rethrow failures as a wrapped Exception, so the caller
 * owns the connection and any transaction around it. The three search methods instead open and
 * close their own connection through Conexion.conectar, print stack traces on SQL errors, and
 * return whatever they had filled so far. Detail rows are matched by header id plus chassis, and
 * money values are turned into strings by the shared utGen.
 */
package Controler;

import Model.Contenedor_detalleVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOContenedor_detalle {
    /**
     * One formatter instance shared by every call; the header lookups use its cambDecimal to turn
     * double amounts into strings.
     */
    public static utGen ut=new utGen();
    /**
     * Binds the fifteen values in the same order as the column list, so adding a column means
     * updating both the SQL and the parameter indexes. Only the statement is closed here; the
     * caller's connection stays open.
     */
    public static void insert(Connection conn, Contenedor_detalleVO contenedor_detalle) throws Exception {
        String insert = "INSERT INTO contenedor_detalle (ca_idcabecera,ca_chasis,ca_modelo,ca_color,ca_anio,ca_contenedor,ca_precio,ca_almacen,ca_surrender,ca_comodato,ca_gatein,ca_garantia,ca_desconsolidada,ca_gastoslocales,ca_multa )"
                + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try ( PreparedStatement ps = conn.prepareStatement(insert)) {

            ps.setInt(1, contenedor_detalle.getCa_idcabecera());
            ps.setString(2, contenedor_detalle.getCa_chasis());
            ps.setString(3, contenedor_detalle.getCa_modelo());
            ps.setString(4, contenedor_detalle.getCa_color());
            ps.setString(5, contenedor_detalle.getCa_anio());
            ps.setString(6, contenedor_detalle.getCa_contenedor());
            ps.setDouble(7, contenedor_detalle.getCa_precio());
            ps.setDouble(8, contenedor_detalle.getCa_almacen());
            ps.setDouble(9, contenedor_detalle.getCa_surrender());
            ps.setDouble(10, contenedor_detalle.getCa_comodato());
            ps.setDouble(11, contenedor_detalle.getCa_gatein());
            ps.setDouble(12, contenedor_detalle.getCa_garantia());
            ps.setDouble(13, contenedor_detalle.getCa_desconsolidada());
            ps.setDouble(14, contenedor_detalle.getCa_gastoslocales());
            ps.setDouble(15, contenedor_detalle.getCa_multa());
            ps.executeUpdate();
        } catch (Exception e) {
            // Every exception is caught here, including runtime ones such as a null detail object,
            // and is rethrown with a prefixed message and the original cause attached.
            throw new Exception("Error al insertar el detalle del contenedor: " + e.getMessage(), e);
        }

    }

    /**
     * The WHERE clause matches on the id argument and on the object's chassis, while SET writes
     * the object's ca_idcabecera. When the two ids differ, the row moves to the other header.
     * Returns true when at least one row was updated and false when nothing matched.
     */
    public static boolean modify(Connection conn, Contenedor_detalleVO contenedor_detalle,int id) throws Exception {
        String modify = "UPDATE contenedor_detalle SET ca_idcabecera=?,ca_chasis=?,ca_modelo=?,ca_color=?,ca_anio=?,ca_contenedor=?,ca_precio=?,ca_almacen=?,"
                        + "ca_surrender=?,ca_comodato=?,ca_gatein=?,ca_garantia=?,ca_desconsolidada=?,ca_gastoslocales=?,ca_multa=? WHERE ca_idcabecera = ? and ca_chasis=?";
        try {
                try ( PreparedStatement ps = conn.prepareStatement(modify)) {

                    ps.setInt(1, contenedor_detalle.getCa_idcabecera());
                    ps.setString(2, contenedor_detalle.getCa_chasis());
                    ps.setString(3, contenedor_detalle.getCa_modelo());
                    ps.setString(4, contenedor_detalle.getCa_color());
                    ps.setString(5, contenedor_detalle.getCa_anio());
                    ps.setString(6, contenedor_detalle.getCa_contenedor());
                    ps.setDouble(7, contenedor_detalle.getCa_precio());
                    ps.setDouble(8, contenedor_detalle.getCa_almacen());
                    ps.setDouble(9, contenedor_detalle.getCa_surrender());
                    ps.setDouble(10, contenedor_detalle.getCa_comodato());
                    ps.setDouble(11, contenedor_detalle.getCa_gatein());
                    ps.setDouble(12, contenedor_detalle.getCa_garantia());
                    ps.setDouble(13, contenedor_detalle.getCa_desconsolidada());
                    ps.setDouble(14, contenedor_detalle.getCa_gastoslocales());
                    ps.setDouble(15, contenedor_detalle.getCa_multa());
                    // Parameters 16 and 17 fill the WHERE placeholders, not SET columns.
                    ps.setInt(16,id);
                    ps.setString(17,contenedor_detalle.getCa_chasis());
                    int rowsAffected = ps.executeUpdate();
                    return rowsAffected > 0;
                }
            
        } catch (SQLException e) {
            // Only SQLException is wrapped; runtime exceptions leave the method unchanged, unlike
            // in insert.
            throw new Exception("Error al modificar el detalle del contenedor: " + e.getMessage(), e);
        }
    }
    
    /**
     * Returns one five-slot array per detail row of the given header, holding chassis, model,
     * color, year and container at indexes 0 to 4. The list is empty when nothing matches or when
     * a SQL error occurs.
     */
    public static List<String[]> buscarContenedorDetalle(int idcabecera ) {
        List<String[]> lista = new ArrayList<>();
        String sql = "SELECT  ca_chasis, ca_modelo, ca_color, ca_anio, ca_contenedor, ca_precio\n"
                + "FROM public.contenedor_detalle where ca_idcabecera=? ";

        try ( Connection conn = Conexion.conectar()) {
            //Se crea una sentencia de consulta
            try ( PreparedStatement ps = conn.prepareStatement(sql)) {
                ps.setInt(1, idcabecera);
             
                // Prints the SQL text with its placeholders, not the bound value.
                System.out.println("sql " + sql);

                String mode = "";
                int i = 0;
                try ( ResultSet rs = ps.executeQuery()) {

                    while (rs.next()) {
                        i = i + 1;
                        // A new array for each row keeps list entries from sharing storage.
                        String[] modelo = new String[5];

                        modelo[0] = rs.getString("ca_chasis");
                        modelo[1] = rs.getString("ca_modelo");

                        modelo[2] = rs.getString("ca_color");
                        modelo[3] = rs.getString("ca_anio");
                        modelo[4] = rs.getString("ca_contenedor");
                        

                        lista.add(modelo);
                    }
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return lista;
    }
    
     /**
      * Looks up a non-deleted header (co_borrado=0) and returns a 13-slot array. If several joined
      * rows match, each one overwrites the array, so the last row read wins. If none match or a
      * SQL error occurs, every slot stays null.
      */
     public static String[] buscarContenedorCabecera(String proveedor, String contenedor,String bl) {
        String sql = "SELECT  DISTINCT co_id,co_bl, co_proveedor, co_contenedor, co_cantidad, co_embarque, co_costo, co_opciones, co_borrado,co_fechadesembarque,listado_compras_junio.garantia,\n" +
                     "listado_compras_junio.gastolocales,listado_compras_junio.desconsolidada,co_naviera\n" +
                     "FROM public.contenedor_cabecera inner join  listado_compras_junio  on bl=co_bl where co_bl=? and co_proveedor=? and co_contenedor=? and co_borrado=0";
        String[] modelo = new String[13];
        try ( Connection conn = Conexion.conectar()) {
            //Se crea una sentencia de consulta
            try ( PreparedStatement ps = conn.prepareStatement(sql)) {
                // Bind order follows the placeholders in the SQL: bl comes first even though it is
                // the last method argument.
                ps.setString(1, bl);
                ps.setString(2, proveedor);
                ps.setString(3, contenedor);
                System.out.println("sql " + sql);

                String mode = "";
                int i = 0;
                try ( ResultSet rs = ps.executeQuery()) {

                    while (rs.next()) {
                        i = i + 1;
                       

                        // Layout: 0 bl, 1 supplier, 2 container, 3 quantity, 4 shipment, 5
                        // formatted cost, 6 header id, 7 options, 8 unloading date, 9 to 11 scaled
                        // charges, 12 shipping line.
                        modelo[0] = rs.getString("co_bl");
                        modelo[1] = rs.getString("co_proveedor");

                        modelo[2] = rs.getString("co_contenedor");
                        modelo[3] = rs.getString("co_cantidad");
                        modelo[4] = rs.getString("co_embarque");
                        modelo[5] =ut.cambDecimal(rs.getDouble("co_costo"));
                        modelo[6] = String.valueOf(rs.getInt("co_id"));
                        modelo[7] = rs.getString("co_opciones");
                        modelo[8] = rs.getString("co_fechadesembarque");
                        // Per-unit charges are multiplied by co_cantidad. For example, garantia
                        // 150.0 with quantity 4 gives 600.0 before formatting. A SQL NULL quantity
                        // is read by getInt as 0, which makes the product 0.
                        modelo[9] =ut.cambDecimal(rs.getDouble("garantia")*rs.getInt("co_cantidad"));
                         modelo[10] = ut.cambDecimal(rs.getDouble("gastolocales")*rs.getInt("co_cantidad"));
                          modelo[11] =ut.cambDecimal(rs.getDouble("desconsolidada")*rs.getInt("co_cantidad")); 
                          modelo[12] = rs.getString("co_naviera");
                    }
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return modelo;
    }
     
      /**
       * Adds up freight and charges over every joined listado_compras_junio row for the header.
       * Unlike buscarContenedorCabecera, the totals are not multiplied by quantity. An aggregate
       * query without GROUP BY returns exactly one row, so the loop runs once.
       */
      public static String[] buscarContenedorCabeceraSum(String proveedor, String contenedor,String bl) {
        String sql = "SELECT sum(listado_compras_junio.flete) as flete,\n" +
                  "sum(listado_compras_junio.garantia) as garantia,\n" +
                  "sum(listado_compras_junio.gastolocales) as gastolocales,\n" +
                  "sum(listado_compras_junio.desconsolidada) as desconsolidada FROM public.contenedor_cabecera inner join  listado_compras_junio  on bl=co_bl where co_bl=? and co_proveedor=? and co_contenedor=? and co_borrado=0";
        String[] modelo = new String[5];
        try ( Connection conn = Conexion.conectar()) {
            //Se crea una sentencia de consulta
            try ( PreparedStatement ps = conn.prepareStatement(sql)) {
                // Same placeholder order as the single-header lookup: bl, then supplier, then
                // container.
                ps.setString(1, bl);
                ps.setString(2, proveedor);
                ps.setString(3, contenedor);
               
                try ( ResultSet rs = ps.executeQuery()) {

                    while (rs.next()) {
                        
                        // When no rows match, SUM yields NULL, which getDouble reads as 0, so each
                        // slot holds the formatted zero rather than null.
                        modelo[0] = ut.cambDecimal(rs.getDouble("flete"));
                       
                       modelo[1] = ut.cambDecimal(rs.getDouble("garantia"));
                      
                          modelo[2] =ut.cambDecimal(rs.getDouble("gastolocales")); 
                          modelo[3] =ut.cambDecimal(rs.getDouble("desconsolidada")); 
                          
                      
                    }
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Indexes 0 to 3 hold flete, garantia, gastolocales and desconsolidada. After a SQL error
        // they remain null.
        return modelo;
    }
}
