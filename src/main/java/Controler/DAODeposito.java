/*
 * Runs a query supplied by the caller and maps each row of its result to a company value object.
 */
package Controler;

import Model.EmpresaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class DAODeposito {

    /**
     * The text is executed as given with no parameters, so it must select every column read below:
     * emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_rucpropietario and the four vendor
     * columns. A missing column makes the getter throw, which is caught and printed, leaving only
     * the rows mapped so far; row order is whatever the query gives.
     */
    public static List<EmpresaVO> ListaEmpresa(String sql) {
        List<EmpresaVO> lista = new ArrayList<>();
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql);
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                EmpresaVO emp = new EmpresaVO();
                emp.setCodigo(rs.getInt("emp_cod"));
                emp.setEmpresa(rs.getString("emp_empresa"));
                emp.setPropietario(rs.getString("emp_propietario"));
                emp.setCedula(rs.getString("emp_cedula"));
                emp.setRucpropietario(rs.getString("emp_rucpropietario"));
                emp.setVendedornombre(rs.getString("emp_vendedornombre"));
                emp.setVendedorruc(rs.getString("emp_vendedorruc"));
                emp.setVendedornacionalidad(rs.getString("emp_vendedornacionalidad"));
                emp.setVendedorestadocivil(rs.getString("emp_vendedorestadocivil"));
                lista.add(emp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
