/*
 * Writes receta_pinturacab header rows: insert adds one and returns its generated key, modify
 * rewrites some columns of an existing row by id, and anular sets rcab_borrado to 1. insert and
 * modify run on a Connection supplied by the caller and rethrow failures after printing them.
 * anular opens and closes its own connection through Conexion.conectar and reports the outcome in
 * dialogs instead of throwing.
 */
package Controler;

import Model.Receta_pinturacabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOReceta_pinturacab {
    /**
     * Returns the first column of getGeneratedKeys for the new row. It returns 0 if executeUpdate
     * reported a count other than 1 or no key came back. rcab_id is not in the column list.
     */
    public static int insert(Connection con, Receta_pinturacabVO receta_pinturacab) throws Exception {
        int retornar = 0;
        try{
                String insert = "INSERT INTO receta_pinturacab (rcab_descripcion,rcab_borrado,rcab_maquina,rcab_usuario,rcab_cantidad,rcab_idproducto,rcab_total,rcab_fecha,rcab_obs,rcab_recipiente )values( ?,?,?,?,?,?,?,?,?,?)";
                try (PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
                ps.setString(1,receta_pinturacab.getRcab_descripcion());
                ps.setInt(2, receta_pinturacab.getRcab_borrado());
                ps.setString(3,  receta_pinturacab.getRcab_maquina());
                ps.setInt(4, receta_pinturacab.getRcab_usuario());            
                ps.setDouble(5, receta_pinturacab.getRcab_cantidad());
                ps.setString(6,receta_pinturacab.getRcab_idproducto());
                ps.setDouble(7, receta_pinturacab.getRcab_total());
                ps.setString(8, receta_pinturacab.getRcab_fecha());
                ps.setString(9, receta_pinturacab.getRcab_obs());
                ps.setInt(10, receta_pinturacab.getRcab_recipiente());
                int row =ps.executeUpdate();             
                if (row == 1) {
                    ResultSet result=ps.getGeneratedKeys();
                    if(result.next()){
                        retornar=result.getInt(1);
                    }
                    result.close();
                }
                }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return retornar;
    }
     public static void modify(Connection con, Receta_pinturacabVO receta_pinturacab,int id)throws Exception {
         try{
             // id is an int appended straight into the WHERE clause. rcab_borrado, rcab_maquina,
             // rcab_usuario and rcab_fecha are not in the SET list and keep their stored values.
             String modify = "UPDATE receta_pinturacab SET rcab_idproducto=?,rcab_descripcion=?,rcab_cantidad=?,rcab_total=?,rcab_obs=?,rcab_recipiente=? WHERE rcab_id = "+id;
             try (PreparedStatement ps = con.prepareStatement(modify)) {
             ps.setString(1, receta_pinturacab.getRcab_idproducto());
             ps.setString(2,receta_pinturacab.getRcab_descripcion());
             ps.setDouble(3, receta_pinturacab.getRcab_cantidad());
             ps.setDouble(4,receta_pinturacab.getRcab_total());
             ps.setString(5, receta_pinturacab.getRcab_obs());
             ps.setInt(6, receta_pinturacab.getRcab_recipiente());
                ps.executeUpdate();
             }
         }catch(Exception e){
              e.printStackTrace();
                throw e;
         }    
    }
       public static void anular(int id){
        String sql ="UPDATE receta_pinturacab SET rcab_borrado=1 WHERE rcab_id = ?";

        // Both the connection and the statement close when the block ends, including on error. The
        // success dialog appears whenever executeUpdate returns, even if no row has that id,
        // because the update count is not checked.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql))
        {
            ps.setInt(1, id);
            ps.executeUpdate();
            JOptionPane.showMessageDialog(null, "RECETA ANUALADA CON EXITO");
        }

        catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL ANULAR LA RECETA: " + e.getMessage());
        }


    }
}
