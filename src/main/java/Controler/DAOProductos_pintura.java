/*
 * Reads and writes rows of the productos_pintura table, plus one stock lookup in movimiento_stock.
 * The lookups and max share one pattern: call DB.conecta, build the SQL, run DB.executeSQLQuery,
 * read DB.resultset, and call DB.desconecta in a finally block. If anything throws, they show a
 * Swing dialog and return a default of 0 or null. insert and modify instead take a Connection from
 * the caller, bind values with PreparedStatement and close only the statement, so the caller owns
 * the connection and any transaction around it. Search text is concatenated into the SQL after
 * passing through escapar.
 */
package Controler;

import Model.Productos_pinturaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * All members are static and keep no state of their own, but every lookup reads the same static
 * DB.resultset, so two lookups running at once would read through the same field.
 */
public class DAOProductos_pintura {
    
    // Duplica las comillas simples para poder concatenar el valor dentro de un literal SQL
    private static String escapar(String valor){
        // Null passes through as null, and string concatenation then writes the text null between
        // the quotes; a value such as O'Brien becomes O''Brien.
        return valor == null ? null : valor.replace("'", "''");
    }
    
    /**
     * Returns the highest prp_cod. On an empty table MAX yields SQL NULL, which getInt reads as 0,
     * so the result is 0; it is also 0 when the query throws, after the dialog is shown.
     */
    public static int max(){
        int volver=0;
        try{
            DB.conecta();
            String sql ="SELECT max(prp_cod) as cod FROM productos_pintura";
            DB.executeSQLQuery(sql);          
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");             
            }        
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar el ultimo codigo de productos_pintura !!! "+e);
        } finally {
            DB.desconecta();
        }    
        return volver; 
    }
    /**
     * Binds the 22 placeholders in the same order as the column list, so a new column must go at
     * the same position in both lists and every later setter index must shift by one. prp_cod is
     * written exactly as given, not generated here. The Connection stays open, and exceptions are
     * printed and rethrown unchanged for the caller to handle.
     */
    public static void insert(Productos_pinturaVO productos_pintura,Connection conn)throws Exception {
        String insert="INSERT INTO productos_pintura"
                + " (prp_cod,prp_codigo,prp_descripcion,prp_stock,prp_stockminimo,prp_compra,prp_venta1,prp_venta2,prp_venta3,prp_usuario,prp_fechaingreso,prp_maquina,prp_borrado,prp_deposito,prp_estado,prp_proveedor,prp_observacion,prp_categoria, prp_tipo,prp_unidad,prp_cantunidad,prp_totalunidad)"
                + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = conn.prepareStatement(insert)) {
            ps.setInt(1, productos_pintura.getPrp_cod());
            ps.setString(2,productos_pintura.getPrp_codigo());
            ps.setString(3, productos_pintura.getPrp_descripcion());
            ps.setDouble(4,productos_pintura.getPrp_stock());
            ps.setDouble(5,productos_pintura.getPrp_stockminimo());
            ps.setDouble(6, productos_pintura.getPrp_compra());
            ps.setDouble(7,productos_pintura.getPrp_venta1());
            ps.setDouble(8,productos_pintura.getPrp_venta2());
            ps.setDouble(9,productos_pintura.getPrp_venta3());
            ps.setInt(10,productos_pintura.getPrp_usuario());
            ps.setString(11, productos_pintura.getPrp_fechaingreso());
            ps.setString(12,productos_pintura.getPrp_maquina());
            ps.setInt(13, productos_pintura.getPrp_borrado());
            ps.setInt(14,productos_pintura.getPrp_deposito());
            ps.setInt(15,productos_pintura.getPrp_estado());
            ps.setInt(16, productos_pintura.getPrp_proveedor());
            ps.setString(17,productos_pintura.getPrp_observacion());
            ps.setInt(18,productos_pintura.getPrp_categoria());
            ps.setInt(19,productos_pintura.getPrp_tipo());
            ps.setInt(20,productos_pintura.getPrp_unidad());
            ps.setDouble(21, productos_pintura.getPrp_cantunidad());
            ps.setDouble(22, productos_pintura.getPrp_totalunidad());
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * Matches the row by prp_cod, bound last as parameter 17. prp_codigo, prp_usuario,
     * prp_fechaingreso, prp_maquina, prp_borrado, prp_deposito, prp_estado and prp_proveedor are
     * not in the SET list and keep their stored values.
     */
    public static void modify(Productos_pinturaVO productos_pintura,Connection conn)throws Exception {
        String modify="UPDATE productos_pintura SET prp_descripcion=?,prp_stock=?,prp_stockminimo=?,prp_compra=?,prp_venta1=?,prp_venta2=?,prp_venta3=?,prp_usuariomodificado=?,prp_fechamodificado=?,prp_maquinamodificado=?,prp_observacion=?,prp_categoria=?, prp_tipo = ?,prp_unidad=?,prp_cantunidad=?,prp_totalunidad=? WHERE prp_cod = ?";
        try (PreparedStatement ps = conn.prepareStatement(modify)) {
            ps.setString(1, productos_pintura.getPrp_descripcion());
            ps.setDouble(2,productos_pintura.getPrp_stock());
            ps.setDouble(3,productos_pintura.getPrp_stockminimo());
            ps.setDouble(4, productos_pintura.getPrp_compra());
            ps.setDouble(5,productos_pintura.getPrp_venta1());
            ps.setDouble(6,productos_pintura.getPrp_venta2());
            ps.setDouble(7,productos_pintura.getPrp_venta3());
            ps.setInt(8, productos_pintura.getPrp_usuariomodificado());
            ps.setString(9,productos_pintura.getPrp_fechamodificado());
            ps.setString(10,productos_pintura.getPrp_maquinamodificado());
            ps.setString(11, productos_pintura.getPrp_observacion());
            ps.setInt(12, productos_pintura.getPrp_categoria());
            ps.setInt(13, productos_pintura.getPrp_tipo());
            ps.setInt(14, productos_pintura.getPrp_unidad());
            ps.setDouble(15, productos_pintura.getPrp_cantunidad());
            ps.setDouble(16, productos_pintura.getPrp_totalunidad());
            ps.setInt(17, productos_pintura.getPrp_cod());
            // A prp_cod that matches no row updates nothing and raises no error, since the update
            // count is not checked.
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    
    /**
     * Looks up an exact match on prp_codigo, with no trimming. When no row matches, it still
     * returns a new object, holding only the values a fresh Productos_pinturaVO starts with. It
     * returns null only after a caught exception. prp_totalunidad is not selected, so that field
     * is never filled here.
     */
    public static Productos_pinturaVO buscaProductos_pintura(String codigo) {
        Productos_pinturaVO productos_pintura;
        try {
            DB.conecta();
            String busca="select prp_cod,prp_codigo,prp_descripcion,prp_stock,prp_stockminimo,prp_compra,prp_venta1,prp_venta2,prp_venta3,prp_usuario,prp_fechaingreso,prp_maquina,prp_usuariomodificado,prp_fechamodificado,prp_maquinamodificado,prp_borrado,prp_deposito,prp_estado,prp_proveedor,prp_observacion,prp_categoria, prp_tipo,prp_unidad,prp_cantunidad "
                    + "from productos_pintura where prp_codigo='"+escapar(codigo)+"'";
            DB.executeSQLQuery(busca);
            productos_pintura = new Productos_pinturaVO();
            // Every matching row is copied into the same object, so when several rows share a code
            // the last one read supplies all the values.
            while (DB.resultset.next()) {
                productos_pintura.setPrp_cod(DB.resultset.getInt("prp_cod"));
                productos_pintura.setPrp_codigo(DB.resultset.getString("prp_codigo"));
                productos_pintura.setPrp_descripcion(DB.resultset.getString("prp_descripcion"));
                productos_pintura.setPrp_stock(DB.resultset.getDouble("prp_stock"));
                productos_pintura.setPrp_stockminimo(DB.resultset.getDouble("prp_stockminimo"));
                productos_pintura.setPrp_compra(DB.resultset.getDouble("prp_compra"));
                productos_pintura.setPrp_venta1(DB.resultset.getDouble("prp_venta1"));
                productos_pintura.setPrp_venta2(DB.resultset.getDouble("prp_venta2"));
                productos_pintura.setPrp_venta3(DB.resultset.getDouble("prp_venta3"));
                productos_pintura.setPrp_usuario(DB.resultset.getInt("prp_usuario"));
                productos_pintura.setPrp_fechaingreso(DB.resultset.getString("prp_fechaingreso"));
                productos_pintura.setPrp_maquina(DB.resultset.getString("prp_maquina"));
                productos_pintura.setPrp_usuariomodificado(DB.resultset.getInt("prp_usuariomodificado"));
                productos_pintura.setPrp_fechamodificado(DB.resultset.getString("prp_fechamodificado"));
                productos_pintura.setPrp_maquinamodificado(DB.resultset.getString("prp_maquinamodificado"));
                productos_pintura.setPrp_borrado(DB.resultset.getInt("prp_borrado"));
                productos_pintura.setPrp_deposito(DB.resultset.getInt("prp_deposito"));
                productos_pintura.setPrp_estado(DB.resultset.getInt("prp_estado"));
                productos_pintura.setPrp_proveedor(DB.resultset.getInt("prp_proveedor"));
                productos_pintura.setPrp_observacion(DB.resultset.getString("prp_observacion"));
                productos_pintura.setPrp_categoria(DB.resultset.getInt("prp_categoria"));
                productos_pintura.setPrp_tipo(DB.resultset.getInt("prp_tipo"));
                productos_pintura.setPrp_unidad(DB.resultset.getInt("prp_unidad"));
                productos_pintura.setPrp_cantunidad(DB.resultset.getDouble("prp_cantunidad"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_pintura !!! "+e);
            productos_pintura = null;
        } finally {
            DB.desconecta();
        }
        return productos_pintura;
    }
    
     /**
      * Unlike buscaProductos_pintura, this trims both the argument and the stored code, reads only
      * the first row and sets prp_cod to 0 when nothing matches. A null codigo throws at trim
      * inside the try, so it ends in the dialog and a null return. select * lets it read
      * prp_inventario, but categoria, unidad, cantunidad and totalunidad are not copied.
      */
     public static Productos_pinturaVO buscaProductos_Pintura(String codigo){
        Productos_pinturaVO productos_pintura;
        try {
            DB.conecta();
            productos_pintura = new Productos_pinturaVO();
            String busca="select * from productos_pintura where trim(prp_codigo)='"+escapar(codigo.trim())+"'";
            DB.executeSQLQuery(busca);
            if (DB.resultset.next()) {
                productos_pintura.setPrp_cod(DB.resultset.getInt("prp_cod"));
                productos_pintura.setPrp_codigo(DB.resultset.getString("prp_codigo"));
                productos_pintura.setPrp_descripcion(DB.resultset.getString("prp_descripcion"));
                productos_pintura.setPrp_stock(DB.resultset.getDouble("prp_stock"));
                productos_pintura.setPrp_stockminimo(DB.resultset.getDouble("prp_stockminimo"));
                productos_pintura.setPrp_compra(DB.resultset.getDouble("prp_compra"));
                productos_pintura.setPrp_venta1(DB.resultset.getDouble("prp_venta1"));
                productos_pintura.setPrp_venta2(DB.resultset.getDouble("prp_venta2"));
                productos_pintura.setPrp_venta3(DB.resultset.getDouble("prp_venta3"));
                productos_pintura.setPrp_usuario(DB.resultset.getInt("prp_usuario"));
                productos_pintura.setPrp_fechaingreso(DB.resultset.getString("prp_fechaingreso"));
                productos_pintura.setPrp_maquina(DB.resultset.getString("prp_maquina"));
                productos_pintura.setPrp_usuariomodificado(DB.resultset.getInt("prp_usuariomodificado"));
                productos_pintura.setPrp_fechamodificado(DB.resultset.getString("prp_fechamodificado"));
                productos_pintura.setPrp_maquinamodificado(DB.resultset.getString("prp_maquinamodificado"));
                productos_pintura.setPrp_borrado(DB.resultset.getInt("prp_borrado"));
                productos_pintura.setPrp_deposito(DB.resultset.getInt("prp_deposito"));
                productos_pintura.setPrp_estado(DB.resultset.getInt("prp_estado"));
                productos_pintura.setPrp_proveedor(DB.resultset.getInt("prp_proveedor"));
                productos_pintura.setPrp_observacion(DB.resultset.getString("prp_observacion"));
                productos_pintura.setPrp_inventario(DB.resultset.getInt("prp_inventario"));
                productos_pintura.setPrp_tipo(DB.resultset.getInt("prp_tipo"));
            }else{
                // A prp_cod of 0 marks that no row matched. For example, ' A1 ' matches a stored
                // 'A1 ' once both are trimmed, while a code with no row ends here.
                productos_pintura.setPrp_cod(0);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! "+e);
            productos_pintura = null;
        } finally {
            DB.desconecta();
        }
        return productos_pintura;
    }
/**
 * Runs the same lookup as buscaProductos_Pintura with an extra prp_tipo=1 filter, so a code that
 * exists under any other prp_tipo also comes back with prp_cod 0.
 */
public static Productos_pinturaVO buscaProductosMateriaPrima(String codigo){
        Productos_pinturaVO productos_pintura;
        try {
            DB.conecta();
            productos_pintura = new Productos_pinturaVO();
            String busca="select * from productos_pintura where trim(prp_codigo)='"+escapar(codigo.trim())+"' and prp_tipo=1";
            DB.executeSQLQuery(busca);
            if (DB.resultset.next()) {
                productos_pintura.setPrp_cod(DB.resultset.getInt("prp_cod"));
                productos_pintura.setPrp_codigo(DB.resultset.getString("prp_codigo"));
                productos_pintura.setPrp_descripcion(DB.resultset.getString("prp_descripcion"));
                productos_pintura.setPrp_stock(DB.resultset.getDouble("prp_stock"));
                productos_pintura.setPrp_stockminimo(DB.resultset.getDouble("prp_stockminimo"));
                productos_pintura.setPrp_compra(DB.resultset.getDouble("prp_compra"));
                productos_pintura.setPrp_venta1(DB.resultset.getDouble("prp_venta1"));
                productos_pintura.setPrp_venta2(DB.resultset.getDouble("prp_venta2"));
                productos_pintura.setPrp_venta3(DB.resultset.getDouble("prp_venta3"));
                productos_pintura.setPrp_usuario(DB.resultset.getInt("prp_usuario"));
                productos_pintura.setPrp_fechaingreso(DB.resultset.getString("prp_fechaingreso"));
                productos_pintura.setPrp_maquina(DB.resultset.getString("prp_maquina"));
                productos_pintura.setPrp_usuariomodificado(DB.resultset.getInt("prp_usuariomodificado"));
                productos_pintura.setPrp_fechamodificado(DB.resultset.getString("prp_fechamodificado"));
                productos_pintura.setPrp_maquinamodificado(DB.resultset.getString("prp_maquinamodificado"));
                productos_pintura.setPrp_borrado(DB.resultset.getInt("prp_borrado"));
                productos_pintura.setPrp_deposito(DB.resultset.getInt("prp_deposito"));
                productos_pintura.setPrp_estado(DB.resultset.getInt("prp_estado"));
                productos_pintura.setPrp_proveedor(DB.resultset.getInt("prp_proveedor"));
                productos_pintura.setPrp_observacion(DB.resultset.getString("prp_observacion"));
                productos_pintura.setPrp_inventario(DB.resultset.getInt("prp_inventario"));
                productos_pintura.setPrp_tipo(DB.resultset.getInt("prp_tipo"));
            }else{
                productos_pintura.setPrp_cod(0);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos_repuesto !!! "+e);
            productos_pintura = null;
        } finally {
            DB.desconecta();
        }
        return productos_pintura;
    }
    
    
   /**
    * Returns ms_cantidad from the first movimiento_stock row with ms_ubicacion=3 and this product
    * code, compared without trimming. Rows are not summed, and with no ORDER BY the database
    * decides which of several matching rows comes first. The result is 0 when nothing matches or
    * the query throws.
    */
   public static double stock(String codigo) {  
       double volver=0;
        try{  
            DB.conecta();                      
            String sql = "SELECT ms_cantidad "
                    + " FROM public.movimiento_stock where  ms_ubicacion=3 and ms_codproducto='" +escapar(codigo)+ "'";
            
            DB.executeSQLQuery(sql);                              
            if (DB.resultset.next()) {
                volver=DB.resultset.getDouble("ms_cantidad");
            }          
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar el stock !!! "+e);
        } 
        finally {
            DB.desconecta();
        }
        return volver;
 }  
   
    
}
