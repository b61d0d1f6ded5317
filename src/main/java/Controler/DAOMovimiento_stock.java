/*
 * Records and adjusts per-location stock rows in the movimiento_stock table, and looks up unit and
 * type data in productos_pintura. Most methods take the caller's Connection, run one prepared
 * statement on it, and print then rethrow any failure, so the caller decides about commit and
 * close. The three-argument disminuirCantidadRecipiente and disminuirCantidadProduccion instead
 * open and close the shared static DB connection themselves and report failure by returning false.
 * Rows are matched by product code (ms_codproducto) or numeric id (ms_idpro), plus location, and
 * only where ms_borrado = 0. An update that matches no row changes nothing and raises no error.
 */
package Controler;

import Model.Movimiento_stockVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;
import jdbc.DB;

public class DAOMovimiento_stock {

    /**
     * Shared utGen instance; within this class only retornarUnidad uses it, to turn prp_cantunidad
     * into text through cambDecimal.
     */
    public static final utGen ut = new utGen();

    /**
     * Writes only code, quantity and location, so any other column gets whatever the table
     * supplies. A null product code fails at trim() with a NullPointerException, which is printed
     * and rethrown like an SQL error.
     */
    public static void insert(Movimiento_stockVO movimiento_stock, Connection conn) throws Exception {
        try {
            String insert = "INSERT INTO movimiento_stock "
                    + "(ms_codproducto, ms_cantidad, ms_ubicacion) "
                    + "VALUES (?, ?, ?)";
            try (PreparedStatement ps = conn.prepareStatement(insert)) {
                ps.setString(1, movimiento_stock.getMs_codproducto().trim());
                ps.setDouble(2, movimiento_stock.getMs_cantidad());
                ps.setInt(3, movimiento_stock.getMs_ubicacion());
                ps.executeUpdate();
            }
        } catch (Exception e) {
            // Printing alone would hide the failure, so it is rethrown and the caller still sees
            // it.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same as insert, but also stores the unit (ms_unidad) and the per-unit quantity
     * (ms_cantidad_unidad).
     */
    public static void insertMateriaPrima(Movimiento_stockVO movimiento_stock, Connection conn) throws Exception {
        try {
            String insert = "INSERT INTO movimiento_stock "
                    + "(ms_codproducto, ms_cantidad, ms_ubicacion, ms_unidad, ms_cantidad_unidad) "
                    + "VALUES (?, ?, ?, ?, ?)";
            try (PreparedStatement ps = conn.prepareStatement(insert)) {
                ps.setString(1, movimiento_stock.getMs_codproducto().trim());
                ps.setDouble(2, movimiento_stock.getMs_cantidad());
                ps.setInt(3, movimiento_stock.getMs_ubicacion());
                ps.setInt(4, movimiento_stock.getMs_unidad());
                ps.setDouble(5, movimiento_stock.getMs_cantidad_unidad());
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The amount is added to the stored value, so a negative cantidad lowers stock: stored 10 with
     * cantidad -3 becomes 7. Every non-deleted row with this code and location is changed if there
     * are several.
     */
    public static void modifyMovimiento(int ubicacion, String codigo, double cantidad, Connection conn) throws Exception {
        try {
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad = ms_cantidad + ? "
                    + "WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
            try (PreparedStatement ps = conn.prepareStatement(modify)) {
                ps.setDouble(1, cantidad);
                ps.setString(2, codigo.trim());
                ps.setInt(3, ubicacion);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Matches on the numeric ms_idpro, not on the code. Only ms_cantidad is added to; ms_unidad
     * and ms_cantidad_unidad are overwritten. For example, stored 5 and 2 with cantidad 3 and
     * cantUnidad 4 become 8 and 4.
     */
    public static void modifyAdministrar(int ubicacion, String idCodigo, double cantidad, int unidad, double cantUnidad, Connection conn) throws Exception {
        try {
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad = ms_cantidad + ?, ms_unidad = ?, ms_cantidad_unidad = ? "
                    + "WHERE ms_idpro = ? AND ms_ubicacion = ? AND ms_borrado = 0";
            try (PreparedStatement ps = conn.prepareStatement(modify)) {
                ps.setDouble(1, cantidad);
                ps.setInt(2, unidad);
                ps.setDouble(3, cantUnidad);
                // A non-numeric idCodigo throws NumberFormatException here, before any update
                // runs, and it is rethrown like any other failure.
                ps.setInt(4, Integer.parseInt(idCodigo.trim()));
                ps.setInt(5, ubicacion);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Subtracts from both quantity columns in one statement. Codigo is bound as given, without
     * trim(), so any spaces around it must match the stored value exactly.
     */
    public static void disminuirCantidad(int ubicacion, String Codigo, double cantidad, double cantunidad, Connection conn) throws Exception {
        try {
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad= ms_cantidad - ?,ms_cantidad_unidad=ms_cantidad_unidad-? WHERE ms_codproducto=? AND ms_ubicacion=? AND ms_borrado=0 ";
            try (PreparedStatement ps = conn.prepareStatement(modify)) {
                ps.setDouble(1, cantidad);
                ps.setDouble(2, cantunidad);
                ps.setString(3, Codigo);
                ps.setInt(4, ubicacion);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Lowers only ms_cantidad_unidad, using the static DB connection instead of a caller's
     * Connection. It returns true as soon as executeUpdate runs, even if no row matched. It
     * returns false if no statement was prepared or an exception occurred.
     */
    public static boolean disminuirCantidadProduccion(int ubicacion, String Codigo, double cantidad) {
        try {
            DB.conecta();
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad_unidad=ms_cantidad_unidad-? WHERE ms_codproducto=? AND ms_ubicacion=? AND ms_borrado=0 ";

            DB.executeSqlPs(modify);
            // If executeSqlPs left DB.stmt null, no update is run and the method returns false.
            if (DB.stmt != null) {
                DB.stmt.setDouble(1, cantidad);
                DB.stmt.setString(2, Codigo);
                DB.stmt.setInt(3, ubicacion);
                DB.stmt.executeUpdate();
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {

            e.printStackTrace();
            return false;

        } finally {

            // Runs on every path, including both returns and the exception path, so the static
            // connection is always released.
            DB.desconecta();
        }
    }

    /**
     * This overload uses the static DB connection and reports failure as false. The four-argument
     * overload below uses the caller's Connection and throws instead.
     */
    public static boolean disminuirCantidadRecipiente(int ubicacion, int Codigo, double cantidad) {
        System.out.println("disminuirCantidadRecipiente " + cantidad);
        try {
            DB.conecta();
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad=ms_cantidad-? WHERE ms_idpro=? AND ms_ubicacion=? AND ms_borrado=0 ";

            DB.executeSqlPs(modify);
            if (DB.stmt != null) {
                DB.stmt.setDouble(1, cantidad);
                DB.stmt.setInt(2, Codigo);
                DB.stmt.setInt(3, ubicacion);
                DB.stmt.executeUpdate();
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {

            e.printStackTrace();
            return false;

        } finally {

            DB.desconecta();
        }

    }

    // Método para administrar por código (string)
    public static void modifyAdministrarPorCodigo(int ubicacion, String codigo, double cantidad, int unidad, double cantUnidad, Connection conn) throws Exception {
        try {
            // Unlike modifyAdministrar, it adds to ms_cantidad_unidad instead of overwriting it,
            // and it matches on the trimmed code. For example, stored 5 and 2 with cantidad 3 and
            // cantUnidad 4 become 8 and 6, and ms_unidad is set to unidad.
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad = ms_cantidad + ?, ms_unidad = ?, ms_cantidad_unidad = ms_cantidad_unidad + ? "
                    + "WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
            try (PreparedStatement ps = conn.prepareStatement(modify)) {
                ps.setDouble(1, cantidad);
                ps.setInt(2, unidad);
                ps.setDouble(3, cantUnidad);
                ps.setString(4, codigo.trim());
                ps.setInt(5, ubicacion);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Método para disminuir cantidad simple por código (string)
    public static void disminuirCantidadSimple(int ubicacion, String codigo, double cantidad, Connection conn) throws Exception {
        try {
            // Has the same effect as modifyMovimiento called with -cantidad, and
            // ms_cantidad_unidad is left untouched. Stored 10 with cantidad 4 becomes 6.
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad = ms_cantidad - ? "
                    + "WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
            try (PreparedStatement ps = conn.prepareStatement(modify)) {
                ps.setDouble(1, cantidad);
                ps.setString(2, codigo.trim());
                ps.setInt(3, ubicacion);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns a two-slot array: index 0 holds prp_unidad as text and index 1 holds the formatted
     * prp_cantunidad. Both stay null when no row matches or the query fails. Unlike buscarTipo, it
     * does not trim the code and does not filter on prp_borrado.
     */
    public static String[] retornarUnidad(String codigo) {
        String[] datos = new String[2];
        System.out.println("codigo " + codigo);
        String sql = "SELECT prp_cantunidad, prp_unidad FROM public.productos_pintura WHERE prp_codigo=? ";

        // Opens its own connection through Conexion.conectar, so it does not see uncommitted
        // changes from a caller's Connection. Try-with-resources closes the connection.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    datos[0] = String.valueOf(rs.getInt("prp_unidad"));
                    datos[1] = ut.cambDecimal(rs.getDouble("prp_cantunidad"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return datos;
    }

    /**
     * Returns 0 when no row matches, when the query fails, or when codigo is null, because the
     * NullPointerException from trim() is caught here. A stored type of 0 therefore looks the same
     * as not found.
     */
    public static int buscarTipo(String codigo) {
        int tipo = 0;
        // Both sides are trimmed, so padding in the stored code or in the argument does not stop a
        // match.
        String sql = "SELECT prp_tipo FROM productos_pintura where TRIM(prp_codigo)=? AND prp_borrado=0";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, codigo.trim());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    tipo = rs.getInt("prp_tipo");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tipo;
    }

    // Método para disminuir cantidad de materia prima con unidades/gramos
    public static void disminuirCantidadMateriaPrima(int ubicacion, String codigo, double unidades, double gramos, Connection conn) throws Exception {
        try {
            // Subtracts unidades from ms_cantidad and gramos from ms_cantidad_unidad. For example,
            // 5 and 2000 less 1 and 400 become 4 and 1600. It matches disminuirCantidad except
            // that the code is trimmed here.
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad = ms_cantidad - ?, ms_cantidad_unidad = ms_cantidad_unidad - ? "
                    + "WHERE ms_codproducto = ? AND ms_ubicacion = ? AND ms_borrado = 0";
            try (PreparedStatement ps = conn.prepareStatement(modify)) {
                ps.setDouble(1, unidades);
                ps.setDouble(2, gramos);
                ps.setString(3, codigo.trim());
                ps.setInt(4, ubicacion);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Método para disminuir cantidad de recipiente por código int
    public static void disminuirCantidadRecipiente(int ubicacion, int codigo, double cantidad, Connection conn) throws Exception {
        try {
            // Matched by ms_idpro and run on the caller's Connection, so it can share that
            // caller's transaction.
            String modify = "UPDATE movimiento_stock "
                    + "SET ms_cantidad = ms_cantidad - ? "
                    + "WHERE ms_idpro = ? AND ms_ubicacion = ? AND ms_borrado = 0";
            try (PreparedStatement ps = conn.prepareStatement(modify)) {
                ps.setDouble(1, cantidad);
                ps.setInt(2, codigo);
                ps.setInt(3, ubicacion);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
