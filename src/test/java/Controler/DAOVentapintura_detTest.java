/*
 * Holds two tests of the paint sale DAOs. The first writes a header and two lines with their stock
 * decrements in one transaction, reads them back, returns the stock and soft-deletes the sale. The
 * second renders the sale note PDF twice and reads its text to check that the promissory-note
 * block appears only when asked for. Product 97 is rebuilt at the start and removed at the end,
 * together with the sale rows.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.*;

import Model.Productos_pinturaVO;
import Model.VentaPinturaCabVO;
import Model.VentaPinturaDetVO;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Venta de pintura: cabecera y lineas en la transaccion, stock, anulacion y la nota de venta en PDF. */
class DAOVentapintura_detTest {

    @Test
    void ventaConLineasStockYAnulacion() throws Exception {
        try (Connection cn = Conexion.conectar()) {
            cn.createStatement().executeUpdate("delete from productos_pintura where prp_cod = 97;"
                    + "insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock) values (97, 'G1-V97', 'THINNER 1L', 10)");
            VentaPinturaCabVO cab = new VentaPinturaCabVO();
            cab.setVep_cedula("G1-CED");
            cab.setVep_fecha("11/06/2024");
            cab.setVep_moneda(1);
            cab.setVep_total(60000);
            cab.setVep_estado(1);
            cn.setAutoCommit(false);
            // Each detail line is linked to the generated header id through setVpd_venta, so the
            // header insert has to come first.
            int venta = DAOVentapintura_cab.insert(cn, cab);
            // Line i sells 1+i units for 20000*(1+i), that is 1 for 20000 and 2 for 40000. This
            // gives the 60000 total and a stock of 10-1-2 = 7.
            for (int i = 0; i < 2; i++) {
                VentaPinturaDetVO det = new VentaPinturaDetVO();
                det.setVpd_codigo(901);
                det.setVpd_venta(venta);
                det.setVpd_codigopro("G1-V97");
                det.setVpd_cantidad(1 + i);
                det.setVpd_monto(20000 * (1 + i));
                det.setVpd_moneda("GUARANIES");
                det.setVpd_id_pro(97);
                DAOVentapintura_det.insert(cn, det);
                Productos_pinturaVO p = new Productos_pinturaVO();
                p.setPrp_codigo("G1-V97");
                p.setPrp_stock(1 + i);
                DAOVentapintura_det.actualizaStockConnection(cn, p);
            }
            cn.commit();
            cn.setAutoCommit(true);

            assertEquals("G1-CED", DAOVentapintura_cab.buscaVentapintura_cab(venta).getVep_cedula());
            List<VentaPinturaDetVO> lineas = DAOVentapintura_det.listar(venta);
            assertEquals(2, lineas.size());
            assertEquals(60000, lineas.get(0).getVpd_monto() + lineas.get(1).getVpd_monto());
            ResultSet rs = cn.createStatement().executeQuery("select prp_stock from productos_pintura where prp_cod = 97");
            assertTrue(rs.next());
            assertEquals(7, rs.getDouble(1));

            Productos_pinturaVO devuelto = new Productos_pinturaVO();
            devuelto.setPrp_codigo("G1-V97");
            devuelto.setPrp_stock(3);
            // Adds back the 3 sold units, bringing row 97 from 7 to 10; delete below only marks
            // the header.
            DAOVentapintura_det.aumentaStock(devuelto);
            cab.setVep_codigo(venta);
            cab.setVep_borrado(1);
            cab.setVep_usuarioborrado(2);
            cab.setVep_motivoborrado("ERROR DE CARGA");
            DAOVentapintura_cab.delete(cab);
            // Both tables are listed with no join condition. Each filter leaves exactly one row,
            // so the product of the two has a single row carrying both the header flags and the
            // stock.
            rs = cn.createStatement().executeQuery("select vep_borrado, vep_motivoborrado, vep_pagadocredito, prp_stock from ventapintura_cab, productos_pintura"
                    + " where vep_codigo = " + venta + " and prp_cod = 97");
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals("ERROR DE CARGA", rs.getString(2));
            // A deleted sale is expected to keep vep_pagadocredito at 0.
            assertEquals(0, rs.getInt(3));
            assertEquals(10, rs.getDouble(4));
            cn.createStatement().executeUpdate("delete from ventapintura_det where vpd_venta = " + venta + "; delete from ventapintura_cab where vep_codigo = " + venta
                    + "; delete from productos_pintura where prp_cod = 97");
        }
    }

    @Test
    void imprimeLaNotaConPagareSoloSiSePide() throws Exception {
        VentaPinturaCabVO cab = new VentaPinturaCabVO();
        cab.setVep_codigo(99001);
        cab.setVep_fecha("11/06/2024");
        cab.setVep_cedula("4567890");
        cab.setVep_total(1234567.5);
        // The first row's last cell spans two lines and the second row's is null; the checks below
        // expect the second line, (2 PIEZAS), to be printed.
        List<String[]> filas = List.of(new String[]{"G1-V97", "THINNER 1L", "2,00", "20.000,00", "40.000,00", "NZE-0901\n(2 PIEZAS)"},
                new String[]{"G1-V98", "LIJA", "1,00", "5.000,00", "5.000,00", null});
        // imprimirnota writes to this fixed path built from vep_codigo; deleting it first ensures
        // the text read comes from this call.
        File pdf = new File("c:/REPORTES/nota_99001.pdf");

        pdf.delete();
        // The final 1 asks for the promissory note, and the 0 in the second call leaves it out.
        new DAOVentapintura_det().imprimirnota(filas, cab, "JUAN PEREZ", "CREDITO", 1);
        String texto = Ui.textoPdf(pdf);
        assertTrue(texto.contains("NOTA DE VENTA N° 99001"), texto);
        assertTrue(texto.contains("JUAN PEREZ") && texto.contains("4567890") && texto.contains("CREDITO"), texto);
        assertTrue(texto.contains("THINNER 1L") && texto.contains("40.000,00") && texto.contains("(2 PIEZAS)") && texto.contains("LIJA"), texto);
        // 1234567.5 is printed with dot thousands and two decimals after a comma.
        assertTrue(texto.contains("TOTAL GUARANIES: 1.234.567,50"), texto);
        assertTrue(texto.contains("PAGARE A LA ORDEN"), texto);

        pdf.delete();
        new DAOVentapintura_det().imprimirnota(filas, cab, "JUAN PEREZ", "CONTADO", 0);
        assertFalse(Ui.textoPdf(pdf).contains("PAGARE"));
        pdf.delete();
    }
}
