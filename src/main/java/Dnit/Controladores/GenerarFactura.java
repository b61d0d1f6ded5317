/*
 * Reads a venta_mantenimiento sale for the electronic document: its header as a string array, its
 * instalments through DAOXml.listarCuotas, and its detail lines as tax items. Each method opens
 * its own connection and lets exceptions propagate. buscarCab is an instance method and the other
 * two are static.
 */
package Dnit.Controladores;

import ModeloDnit.CuotasVO;
import ModeloDnit.Items;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.Conexion;

public class GenerarFactura {

    // Cabecera de una venta de mantenimiento: [0] moneda (1 = Gs), [1] documento, [2] fecha,
    // [4] total, [7] entrega, [8] 0 = contado / 1 = credito
    public String[] buscarCab(int idVenta) throws Exception {
        // The array has nine slots, and slots 3, 5 and 6 are never filled, so they stay null.
        String[] datos = new String[9];
        String sql = "SELECT vm_moneda, vm_cedula, vm_fecha, vm_total, vm_entrega, vm_credito FROM venta_mantenimiento WHERE vm_id = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, idVenta);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    throw new Exception("NO EXISTE LA VENTA DE MANTENIMIENTO " + idVenta);
                }
                // Integers become text through concatenation, so a moneda of 1 is stored as "1".
                datos[0] = rs.getInt("vm_moneda") + "";
                datos[1] = rs.getString("vm_cedula");
                datos[2] = rs.getString("vm_fecha");
                // Money values are passed through DAOCargarDatos.ut.cambDecimal before they are
                // stored.
                datos[4] = DAOCargarDatos.ut.cambDecimal(rs.getDouble("vm_total"));
                datos[7] = DAOCargarDatos.ut.cambDecimal(rs.getDouble("vm_entrega"));
                datos[8] = rs.getInt("vm_credito") + "";
            }
        }
        return datos;
    }

    public static List<CuotasVO> listarMantenimientoCuotaxml(int idVenta) throws Exception {
        return DAOXml.listarCuotas("SELECT vmc_numero FROM venta_mantenimiento_cuota WHERE vmc_venta = ?", idVenta);
    }

    // Items de la venta de mantenimiento, todos gravados al 10 %
    public static List<Items> buscaItemsxml(int idVenta) throws Exception {
        List<Items> lista = new ArrayList<>();
        String sql = "SELECT vmd_codigo, vmd_descripcion, vmd_cantidad, vmd_precio FROM venta_mantenimiento_det WHERE vmd_venta = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setInt(1, idVenta);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Items item = new Items();
                    // The line total is quantity times price, for example 2 × 55000 = 110000.
                    double total = rs.getDouble("vmd_cantidad") * rs.getDouble("vmd_precio");
                    item.setCodigoproducto(rs.getString("vmd_codigo"));
                    item.setDescripcion(rs.getString("vmd_descripcion"));
                    item.setCantidad(rs.getDouble("vmd_cantidad"));
                    item.setPrecio_unitario(rs.getDouble("vmd_precio"));
                    item.setPrecio_total(total);
                    // Every item is marked NUEVO, with tax type 1, a 100 % proportion and no
                    // exempt base.
                    item.setEstado("NUEVO");
                    item.setId_tipoimpuesto(1);
                    item.setDescripcion_tipoimpuesto("Gravado IVA");
                    item.setProporcion_iva(100);
                    item.setTasa_impuesto(10);
                    // Prices are treated as including 10 % VAT: 110000 / 1.1 gives a taxed base of
                    // 100000 and 110000 / 11 gives VAT of 10000, and the two add back to the
                    // total.
                    item.setGravada_iva(total / 1.1);
                    item.setLiquidacion_iva(total / 11);
                    item.setBase_exenta(0.0);
                    lista.add(item);
                }
            }
        }
        return lista;
    }
}
