/*
 * Drives the paint sales listing dialog, opened through Inicio as user 1 or user 1989, and checks
 * its grid, totals, filters, detail view, credit collection, settlement, printing, cancellation
 * and exit against seeded sales 500-507. Each test opens the form with abrir and narrows the list
 * with buscarCliente, cobrarventa or filtrar. It then reads component text or queries the database
 * through valor. reponerVentas resets the rows that tests change before each test, and cerrar
 * deletes the dollar sales inserted from DOLARES and disposes the form. Components and handlers
 * are reached by their field or method name, so renaming them in the form breaks these tests.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.*;
import static prueba.Ui.*;

import formularios.Inicio;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Trabajos L1-L13 del listado de ventas de pintura, abierto desde Inicio, sobre las ventas 500-507 de enero 2020. */
class FormNewListadoVentaPinturaTest {

    /**
     * Fully qualified form class, passed to Inicio.abrir and to Class.forName in the F11 test.
     */
    static final String FORM = "formularios.Pinturas.FormNewListadoVentaPintura";
    /**
     * Set by abrir; it stays null until then, so cerrar only disposes a form that was opened.
     */
    JDialog form;

    /**
     * Puts sales 503-507 back to not deleted and unpaid, product 500 back to stock 10 and sale
     * 504's stock movement back to active, since l5, l7 and l11 change these rows.
     */
    @BeforeEach
    void reponerVentas() throws Exception {
        Ui.cerrarAvisos();
        // The CASE gives 504, 505 and 506 their starting down payments and zero to 503 and 507;
        // the balances expected later depend on them, e.g. 505 starts at 20000 before l5 collects
        // 100000.
        sql("UPDATE ventapintura_cab SET vep_borrado = 0, vep_motivoborrado = NULL, vep_pagadocredito = 0, vep_entrega = CASE vep_codigo"
                + " WHEN 504 THEN 50000 WHEN 505 THEN 20000 WHEN 506 THEN 10000 ELSE 0 END WHERE vep_codigo IN (503, 504, 505, 506, 507)");
        // Sale 506 is dated today so the default range on opening, which starts on the first of
        // the current month, includes it.
        sql("UPDATE ventapintura_cab SET vep_fecha = to_char(now(), 'DD/MM/YYYY') WHERE vep_codigo = 506");
        sql("UPDATE productos_pintura SET prp_stock = 10 WHERE prp_cod = 500");
        sql("UPDATE entrasale_pintura SET esp_borrado = 0, esp_motivoanulacion = NULL WHERE esp_venta = 504");
    }

    @AfterEach
    void cerrar() throws Exception {
        dejarVentanas();
        // Every sale built from DOLARES carries observation 'G5 USD', so this removes each one a
        // test inserted.
        sql("DELETE FROM ventapintura_cab WHERE vep_observacion = 'G5 USD'");
        if (form != null) {
            EventQueue.invokeAndWait(form::dispose);
        }
    }

    @Test
    void l1ListaAlAbrirYAlBuscarConTotales() throws Exception {
        // No dates are set here, so the list uses the form's default range.
        abrir(1);
        assertTrue(ids().contains("506"), "al abrir lista las ventas del mes");
        // The expected Desde date is the first day of the current month, built from today's month
        // and year.
        assertEquals("01/" + new SimpleDateFormat("MM/yyyy").format(new java.util.Date()),
                en(() -> new SimpleDateFormat("dd/MM/yyyy").format(((com.toedter.calendar.JDateChooser) campo("txtDesdeFecha")).getDate())));
        buscarCliente("8989898");
        // January 2020 with client 8989898 leaves 504, 501 and 500 in this order; the totals cover
        // those three, e.g. 350.000 sold minus 240.000 cost gives 110.000 profit.
        assertEquals(List.of("504", "501", "500"), ids());
        assertEquals("3", texto("txtCantidadGuaranies"));
        assertEquals("350.000,00", texto("txtVentaGuaranies"));
        assertEquals("240.000,00", texto("txtCompraGuaranies"));
        assertEquals("110.000,00", texto("txtGananciaGuaranies"));
        assertEquals("150.000,00", texto("txtsaldogs"));
    }

    @Test
    void l1CadaFiltroAcotaLasVentas() throws Exception {
        abrir(1);
        // filtrar resets all five combos to index 0 and clears the search text first, so each
        // assertion measures one filter on its own.
        assertEquals(List.of("500", "504"), filtrar("cmbTIPO", 1, null));
        assertEquals(List.of("501", "502", "503", "505", "507"), filtrar("cmbTIPO", 2, null));
        assertEquals(List.of("501", "503", "505", "507"), filtrar("jcestado", 1, null));
        assertEquals(List.of("502"), filtrar("jcestado", 2, null));
        assertEquals(List.of("502", "503"), filtrar("jCtipocliente", 1, null));
        assertEquals(List.of("500", "501", "504", "505", "507"), filtrar("jCtipocliente", 2, null));
        assertEquals(List.of(), filtrar("jComboBoxMoneda1", 2, null));
        // The category index is found by item text; indice returns -1 if the item is missing.
        assertEquals(List.of("501", "505", "507"), filtrar("cmbCategoria", indice("cmbCategoria", "G5 DILUYENTES - 501"), null));
        // The jcfiltrobuscar index picks what the txtobs text is matched against: "G5CHS" under
        // index 0 keeps only 501, "a cobrar" under index 1 keeps 505 and 507.
        assertEquals(List.of("501"), filtrar("jcfiltrobuscar", 0, "G5CHS"));
        assertEquals(List.of("505", "507"), filtrar("jcfiltrobuscar", 1, "a cobrar"));
    }

    @Test
    void m4YM5TotalesTrasOrdenarYFechaVacia() throws Exception {
        abrir(1);
        buscarCliente("8989898");
        // Sorting on column 0 must leave the cost and profit totals at the unsorted values.
        en(() -> { ((JTable) campo("tabla_cab")).getRowSorter().toggleSortOrder(0); return null; });
        assertEquals("240.000,00", texto("txtCompraGuaranies"));
        assertEquals("110.000,00", texto("txtGananciaGuaranies"));
        // With the Hasta date cleared, a currency change must still list sale 500.
        en(() -> { ((com.toedter.calendar.JDateChooser) campo("txtHastaFecha")).setDate(null); return null; });
        en(() -> { ((JComboBox<?>) campo("jComboBoxMoneda1")).setSelectedIndex(1); return null; });
        assertTrue(ids().contains("500"), "sin fecha hasta el filtro de moneda termina en un numero");
    }

    @Test
    void l2FiltroCliente() throws Exception {
        abrir(1);
        click("chkCliente");
        // Enter on a known ID fills the client name; an unknown ID clears it and records the
        // warning checked through Ui.avisos.
        tecla("txtCodClienteKeyPressed", "txtCodCliente", "8989899", KeyEvent.VK_ENTER);
        assertEquals("G5 HVN TALLER", texto("txtCliNombre"));
        tecla("txtCodClienteKeyPressed", "txtCodCliente", "999999999", KeyEvent.VK_ENTER);
        assertEquals("", texto("txtCliNombre"));
        assertTrue(Ui.avisos.contains("Favor verificar cliente!!!"));
    }

    @Test
    void l3BuscadorSeAbreUnaVezYDevuelveElCliente() throws Exception {
        abrir(1);
        click("chkCliente");
        // The counter is compared with 1 after F3, so the client finder must open exactly once;
        // the action searches and selects so that the client comes back to the form.
        AtomicInteger veces = alAbrir(DlgBuscadorCientePintura.class, w -> {
            ((JTextField) Ui.campo(w, "txtBuscar")).setText("G5 CLIENTE COBRO");
            Ui.llamar(w, "buscar");
            Ui.llamar(w, "seleccionar");
        });
        tecla("txtCodClienteKeyPressed", "txtCodCliente", "0", KeyEvent.VK_F3);
        assertEquals(1, veces.get());
        assertEquals("8989988", texto("txtCodCliente"));
        assertEquals("G5 CLIENTE COBRO", texto("txtCliNombre"));
        // The ID is passed with surrounding spaces, and the code field must end up trimmed.
        Ui.llamar(form, "buscaCliente", " 8989898 ");
        assertEquals("8989898", texto("txtCodCliente"));
    }

    @Test
    void l4DetalleDeLaVentaElegida() throws Exception {
        abrir(1);
        buscarCliente("8989898");
        // A single click on 501 fills the detail grid with its one line and shows its observation.
        clickFila("501", 1);
        DefaultTableModel det = en(() -> (DefaultTableModel) ((JTable) campo("tabla")).getModel());
        assertEquals(1, det.getRowCount());
        assertEquals("G5P501", det.getValueAt(0, 1));
        assertEquals("50.000,00", det.getValueAt(0, 7));
        assertEquals("OBSERVACION: G5 TALLER", texto("txtobservacion"));
    }

    @Test
    void l5CobroDeCreditoSoloParaCobranza() throws Exception {
        // The collection window's action is registered before any form opens; it enters 100.000,00
        // and presses Cobrar.
        AtomicInteger veces = alAbrir(FormCobroClientePintura.class, w -> {
            ((JTextField) Ui.campo(w, "txtMonto")).setText("100.000,00");
            ((AbstractButton) Ui.campo(w, "btnCobrar")).doClick();
        });
        abrir(1);
        cobrarventa("8989988");
        // A double click on 505 as user 1 must not open the collection window.
        clickFila("505", 2);
        assertEquals(0, veces.get(), "el usuario 1 no cobra");
        EventQueue.invokeAndWait(form::dispose);
        // The same steps as user 1989 open it once.
        abrir(1989);
        cobrarventa("8989988");
        clickFila("505", 2);
        assertEquals(1, veces.get());
        // 505 starts at 20000 down; 100000 more gives 120000 and marks it paid, so only 507 stays
        // listed.
        assertEquals("120000|1", valor("select vep_entrega::int || '|' || vep_pagadocredito from ventapintura_cab where vep_codigo = 505"));
        assertEquals(List.of("507"), ids());
    }

    @Test
    void l6MarcarVentasMuestraElMontoAPagar() throws Exception {
        abrir(1);
        cobrarventa("8989898");
        assertEquals(List.of("501"), ids());
        // F2 marks the listed sales and jTextField1 shows their sum to pay, 501's 150.000,00; F1
        // unmarks them and brings it back to 0,00.
        tecla("tabla_cabKeyPressed", null, null, KeyEvent.VK_F2);
        assertEquals("150.000,00", texto("jTextField1"));
        tecla("tabla_cabKeyPressed", null, null, KeyEvent.VK_F1);
        assertEquals("0,00", texto("jTextField1"));
    }

    @Test
    void l7LiquidarConYSinGasto() throws Exception {
        // Highest income code before the test, so later queries see only the rows this test
        // creates; coalesce gives 0 on an empty table.
        int oi = Integer.parseInt(valor("select coalesce(max(oi_codigo), 0) from otros_ingresos"));
        abrir(1);
        assertFalse(en(() -> ((AbstractButton) campo("btnliquidarcredito")).isEnabled()), "PAGAR solo para 1989");
        EventQueue.invokeAndWait(form::dispose);
        abrir(1989);
        assertTrue(en(() -> ((AbstractButton) campo("btnliquidarcredito")).isEnabled()));
        cobrarventa("8989989");
        tecla("tabla_cabKeyPressed", null, null, KeyEvent.VK_F2);
        // With jcgasto checked, settling 503 writes an 80000 expense of type 40 and an income of
        // type 58 whose oi_operacion is that expense's code.
        en(() -> { ((JCheckBox) campo("jcgasto")).setSelected(true); return null; });
        click("btnliquidarcredito");
        assertEquals("80000|1", valor("select vep_entrega::int || '|' || vep_pagadocredito from ventapintura_cab where vep_codigo = 503"));
        String gasto = valor("select max(g_codigo) from gasto");
        assertEquals("80000|40|1", valor("select g_monto::int || '|' || g_tipgasto || '|' || g_moneda from gasto where g_codigo = " + gasto));
        assertEquals("80000|58|1|" + gasto, valor("select oi_monto::int || '|' || oi_tipo || '|' || oi_moneda || '|' || oi_operacion"
                + " from otros_ingresos where oi_codigo > " + oi + " and oi_usuario = 1989"));
        assertEquals(List.of(), ids(), "la lista se recarga sin la venta pagada");
        // 503 is reset to unpaid and settled again without the box: the income gets operation 0
        // and max(g_codigo) is unchanged, so no expense was added.
        sql("UPDATE ventapintura_cab SET vep_pagadocredito = 0, vep_entrega = 0 WHERE vep_codigo = 503");
        en(() -> { ((JCheckBox) campo("jcgasto")).setSelected(false); return null; });
        click("jButtonBuscar");
        tecla("tabla_cabKeyPressed", null, null, KeyEvent.VK_F2);
        click("btnliquidarcredito");
        assertEquals("1", valor("select count(*) from otros_ingresos where oi_codigo > " + oi + " and oi_usuario = 1989 and oi_operacion = 0"));
        assertEquals(gasto, valor("select max(g_codigo) from gasto"));
        // la entrega se descuenta solo en la moneda de su venta: 503 en guaranies y otra en dolares
        String oi2 = valor("select max(oi_codigo) from otros_ingresos");
        // Two statements in one string: 503 gets 30000 down, then a dollar sale for 8989989 with
        // 40 down, the trailing arguments filling DOLARES' two placeholders.
        sql("UPDATE ventapintura_cab SET vep_pagadocredito = 0, vep_entrega = 30000 WHERE vep_codigo = 503; " + DOLARES, "8989989", 40);
        click("jButtonBuscar");
        tecla("tabla_cabKeyPressed", null, null, KeyEvent.VK_F2);
        // Both fields show 80.000 total minus 30.000 down = 50.000,00; the dollar sale's 40 is not
        // taken from the guaranies amount.
        assertEquals(List.of("50.000,00", "50.000,00"), List.of(texto("jTextField1"), texto("txtsaldogs")));
        click("btnliquidarcredito");
        // One income per currency, in code order: 50000 in currency 1, then 110 in currency 2,
        // which is 150 minus its 40 down.
        assertEquals("50000|1,110|2", valor("select string_agg(oi_monto::int || '|' || oi_moneda, ',' order by oi_codigo) from otros_ingresos where oi_codigo > " + oi2));
        // Removes the incomes and the expense this test made.
        sql("DELETE FROM otros_ingresos WHERE oi_codigo > " + oi + " AND oi_usuario = 1989");
        sql("DELETE FROM gasto WHERE g_codigo = " + gasto);
    }

    @Test
    void l8ReimprimeTicketEnLaImpresoraDeLaCaja() throws Exception {
        // Output length before printing, so Ui.impreso returns only this test's ticket.
        long antes = Ui.TICKETS.length();
        abrir(1);
        cobrarventa("8989898");
        seleccionar("501");
        // Index 0 of jCimpresion is set here, and the single confirmation dialog is answered SI.
        en(() -> { ((JComboBox<?>) campo("jCimpresion")).setSelectedIndex(0); return null; });
        AtomicInteger avisos = alAbrir(Util.DialogoAviso.class, w -> boton(w, "SI").doClick());
        click("jButton1");
        assertEquals(1, avisos.get());
        String impreso = Ui.impreso(antes);
        assertTrue(impreso.contains("RECIBO DE DINERO"), impreso);
        assertTrue(impreso.contains("NOMBRE : G5 CLIENTE UNO"));
        assertTrue(impreso.contains("G5P501 - G5 DILUYENTE"));
        assertTrue(impreso.contains("TOTAL: 200.000,00 GUARANIES"));
    }

    @Test
    void l9ReimprimeNotaEnPdf() throws Exception {
        // Deleted first so textoPdf reads this run's file; jCimpresion is left as the form sets it
        // on opening.
        File pdf = new File("c:/REPORTES/nota_501.pdf");
        pdf.delete();
        abrir(1);
        cobrarventa("8989898");
        seleccionar("501");
        alAbrir(Util.DialogoAviso.class, w -> boton(w, "SI").doClick());
        click("jButton1");
        String texto = textoPdf(pdf);
        assertTrue(texto.contains("NOTA DE VENTA N° 501"), texto);
        assertTrue(texto.contains("G5 DILUYENTE") && texto.contains("CREDITO") && texto.contains("PAGARE A LA ORDEN"));
        assertTrue(texto.contains("(2 PIEZAS)"));
    }

    @Test
    void l10PagareDeUnaVentaACredito() throws Exception {
        File pdf = new File("c:/REPORTES/pagare501.pdf");
        pdf.delete();
        abrir(1);
        cobrarventa("8989898");
        seleccionar("501");
        List<String> campos = new ArrayList<>();
        // The pagare editor records debtor, amount and currency label on each opening, then
        // prints.
        alAbrir(EditarPagarePintura.class, w -> {
            campos.add(((JTextField) Ui.campo(w, "txtDeudor")).getText());
            campos.add(((JTextField) Ui.campo(w, "txtMonto")).getText());
            campos.add(((JLabel) Ui.campo(w, "jLabel5")).getText());
            boton(w, "IMPRIMIR").doClick();
        });
        click("btnpagare");
        assertEquals(List.of("G5 CLIENTE UNO", "200.000,00", "MONTO GS"), campos);
        String texto = textoPdf(pdf);
        assertTrue(texto.contains("NRO 501") && texto.contains("GUARANIES 200.000,00") && texto.contains("C.I.: 8989898"), texto);
        // venta en dolares: el pagare lleva su moneda y su monto
        String usd = valor(DOLARES + " RETURNING vep_codigo", "8989898", 0);
        new File("c:/REPORTES/pagare" + usd + ".pdf").delete();
        cobrarventa("8989898");
        seleccionar(usd);
        click("btnpagare");
        // The second opening appends entries 3 to 5; 4 and 5 are its amount and label.
        assertEquals(List.of("150,00", "MONTO USD"), campos.subList(4, 6));
        texto = textoPdf(new File("c:/REPORTES/pagare" + usd + ".pdf"));
        assertTrue(texto.contains("USD 150,00") && texto.contains("DOLARES 150,00"), texto);
    }

    @Test
    void l11AnularConMotivoDevuelveStockYBorraCaja() throws Exception {
        abrir(1);
        buscarCliente("8989898");
        seleccionar("504");
        // Ui.respuesta supplies the reason prompt's answer; a five-letter reason leaves 504
        // undeleted.
        Ui.respuesta = "CORTO";
        click("jButton2");
        assertEquals("0", valor("select vep_borrado from ventapintura_cab where vep_codigo = 504"), "motivo de 5 letras no anula");
        seleccionar("504");
        Ui.respuesta = "CLIENTE DESISTIO";
        click("jButton2");
        assertEquals("1|1|CLIENTE DESISTIO", valor("select vep_borrado || '|' || vep_usuarioborrado || '|' || vep_motivoborrado from ventapintura_cab where vep_codigo = 504"));
        // Cancelling 504 raises product 500 from 10 to 11 and marks its stock movement deleted
        // with the same reason.
        assertEquals("11", valor("select prp_stock::int from productos_pintura where prp_cod = 500"));
        assertEquals("1|CLIENTE DESISTIO", valor("select esp_borrado || '|' || esp_motivoanulacion from entrasale_pintura where esp_venta = 504"));
        assertEquals(List.of("501", "500"), ids());
    }

    @Test
    void l12ExportaLaListaAPdf() throws Exception {
        File pdf = new File("c:/REPORTES/default.pdf");
        pdf.delete();
        abrir(1);
        buscarCliente("8989898");
        // The column chooser is answered IMPRIMIR so the list is written to default.pdf.
        alAbrir(View.FormEleccionColumnasAImprimir.class, w -> boton(w, "IMPRIMIR").doClick());
        try {
            click("btnImprimir1");
        } catch (Exception e) {
            // Desktop.open no esta soportado bajo Xvfb; el PDF ya se escribio
        }
        String texto = textoPdf(pdf);
        assertTrue(texto.contains("INFORME - VENTAS POR PINTURA") && texto.contains("8989898"), texto);
    }

    @Test
    void l13SalirConF11DesmarcaTodo() throws Exception {
        abrir(1);
        buscarCliente("8989898");
        tecla("tabla_cabKeyPressed", null, null, KeyEvent.VK_F2);
        tecla("txtCodClienteKeyPressed", "txtCodCliente", "0", KeyEvent.VK_F11);
        // F11 disposes the form, so modelo is read through the class, and column 13 must be false
        // on every row.
        assertFalse(form.isDisplayable());
        DefaultTableModel m = (DefaultTableModel) Ui.campo(Class.forName(FORM), "modelo");
        for (int i = 0; i < m.getRowCount(); i++) {
            assertEquals(false, m.getValueAt(i, 13));
        }
    }

    // ---- ayudas ----

    /** Venta a credito en dolares de enero 2020 (cedula y entrega), que cerrar() borra. */
    static final String DOLARES = "INSERT INTO ventapintura_cab (vep_cedula, vep_fecha, vep_moneda, vep_total, vep_compra, vep_tipo, vep_entrega,"
            + " vep_observacion) VALUES (?, '18/01/2020', 2, 150, 100, 1, ?, 'G5 USD')";

    /**
     * Shows the form through invokeLater and waits for it with ventana; the empty en call comes
     * after and is placed behind the queued show.
     */
    void abrir(int usuario) throws Exception {
        form = en(() -> Inicio.abrir(FORM, "" + usuario));
        EventQueue.invokeLater(() -> form.setVisible(true));
        ventana(form.getClass());
        en(() -> null);
    }

    Object campo(String nombre) throws Exception {
        return Ui.campo(form, nombre);
    }

    String texto(String nombre) throws Exception {
        // Anything other than a JLabel is cast to JTextField, so other component types throw
        // ClassCastException.
        return en(() -> campo(nombre) instanceof JLabel ? ((JLabel) campo(nombre)).getText() : ((JTextField) campo(nombre)).getText());
    }

    void click(String boton) throws Exception {
        en(() -> { ((AbstractButton) campo(boton)).doClick(); return null; });
    }

    /**
     * Optionally types text into the field, then calls the named handler with a key event built on
     * that field, or on tabla_cab when campoTexto is null.
     */
    void tecla(String handler, String campoTexto, String texto, int tecla) throws Exception {
        en(() -> {
            if (campoTexto != null) {
                ((JTextField) campo(campoTexto)).setText(texto);
            }
            return Ui.llamar(form, handler, Ui.tecla((Component) campo(campoTexto == null ? "tabla_cab" : campoTexto), tecla));
        });
    }

    void fechasEnero2020() throws Exception {
        en(() -> {
            ((com.toedter.calendar.JDateChooser) campo("txtDesdeFecha")).setDate(new SimpleDateFormat("dd/MM/yyyy").parse("01/01/2020"));
            ((com.toedter.calendar.JDateChooser) campo("txtHastaFecha")).setDate(new SimpleDateFormat("dd/MM/yyyy").parse("31/01/2020"));
            return null;
        });
    }

    /**
     * doClick toggles chkCliente, so calling this with the box already checked would uncheck it.
     */
    void buscarCliente(String cedula) throws Exception {
        fechasEnero2020();
        click("chkCliente");
        en(() -> { ((JTextField) campo("txtCodCliente")).setText(cedula); return null; });
        click("jButtonBuscar");
    }

    void cobrarventa(String cedula) throws Exception {
        // The ID, an empty string and the January 2020 bounds are passed to cobrarventa as text.
        en(() -> Ui.llamar(form, "cobrarventa", cedula, "", "01/01/2020", "31/01/2020"));
    }

    /** Ventas G5 (500-599) listadas, ordenadas, tras elegir el indice del combo (y el texto de busqueda). */
    List<String> filtrar(String combo, int indice, String buscar) throws Exception {
        fechasEnero2020();
        en(() -> {
            for (String c : new String[]{"jComboBoxMoneda1", "cmbTIPO", "jcestado", "jCtipocliente", "cmbCategoria"}) {
                ((JComboBox<?>) campo(c)).setSelectedIndex(0);
            }
            ((JTextField) campo("txtobs")).setText(buscar == null ? "" : buscar);
            ((JComboBox<?>) campo(combo)).setSelectedIndex(indice);
            return null;
        });
        click("jButtonBuscar");
        List<String> ids = ids();
        // Keeps only three-digit IDs starting with 5, then sorts them as strings, which for three
        // digits matches numeric order.
        ids.removeIf(id -> !id.matches("5\\d\\d"));
        ids.sort(null);
        return ids;
    }

    int indice(String combo, String item) throws Exception {
        return en(() -> {
            JComboBox<?> c = (JComboBox<?>) campo(combo);
            for (int i = 0; i < c.getItemCount(); i++) {
                if (item.equals(c.getItemAt(i))) {
                    return i;
                }
            }
            return -1;
        });
    }

    List<String> ids() throws Exception {
        return columna((JTable) campo("tabla_cab"), 0);
    }

    int seleccionar(String id) throws Exception {
        // indexOf returns -1 for an ID that is not listed, and setRowSelectionInterval(-1, -1)
        // then throws.
        int fila = ids().indexOf(id);
        en(() -> { ((JTable) campo("tabla_cab")).setRowSelectionInterval(fila, fila); return null; });
        return fila;
    }

    /**
     * Selects the row, then calls tabla_cabMouseClicked with a synthetic click whose count is
     * clics: 1 shows the detail, 2 opens collection.
     */
    void clickFila(String id, int clics) throws Exception {
        seleccionar(id);
        JTable t = (JTable) campo("tabla_cab");
        en(() -> Ui.llamar(form, "tabla_cabMouseClicked", new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, clics, false)));
    }
}
