/*
 * Lists employees not marked deleted, sorted by surname then name, either all of them or only
 * those flagged as collectors; both public methods feed their fixed SQL to one private mapper.
 */
package Controler;

import Model.EmpleadoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAOEmpleado {

    public static List<EmpleadoVO> listaEmpl() {
        return listar("SELECT * FROM empleado WHERE emp_borrado = 0 ORDER BY emp_apellido, emp_nombre");
    }

    /**
     * emp_cobrador = 1 marks a collector.
     */
    public static List<EmpleadoVO> ListCobrador() {
        return listar("SELECT * FROM empleado WHERE emp_borrado = 0 AND emp_cobrador = 1 ORDER BY emp_apellido, emp_nombre");
    }

    /**
     * Reads code, surname, name and collector flag for each row. Its own connection is opened and
     * closed per call; errors are printed and yield an empty or partial list.
     */
    private static List<EmpleadoVO> listar(String sql) {
        List<EmpleadoVO> lista = new ArrayList<>();
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                EmpleadoVO empleado = new EmpleadoVO();
                empleado.setCodigo(rs.getInt("emp_codigo"));
                empleado.setApellido(rs.getString("emp_apellido"));
                empleado.setNombre(rs.getString("emp_nombre"));
                empleado.setCobrador(rs.getInt("emp_cobrador"));
                lista.add(empleado);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
