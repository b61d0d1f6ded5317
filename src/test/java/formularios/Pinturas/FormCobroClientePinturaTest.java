/*
 * Splits a payment over a client's two open credit sales and checks the stored entrega and paid
 * flag of each after every attempt. The update resets both sales to unpaid, with 20000 already
 * paid on 505, and the form is built and loaded on the event thread for user 66, whose permissions
 * enable the pay button.
 */
package formularios.Pinturas;

import static prueba.Ui.sql;
import static prueba.Ui.valor;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import javax.swing.JLabel;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** Reparto de un cobro entre las ventas a credito pendientes del cliente 8989988 (505 saldo 100.000, 507 saldo 50.000). */
class FormCobroClientePinturaTest {

    @Test
    void cobroSeReparteDeLaMasAntiguaYNoSuperaElSaldo() throws Exception {
        sql("UPDATE ventapintura_cab SET vep_pagadocredito = 0, vep_borrado = 0, vep_entrega = CASE vep_codigo WHEN 505 THEN 20000 ELSE 0 END"
                + " WHERE vep_codigo IN (505, 507)");
        Ui.cerrarAvisos();
        // The one-element array lets the lambda run on the event thread hand the form back to the
        // test thread.
        FormCobroClientePintura[] f = new FormCobroClientePintura[1];
        EventQueue.invokeAndWait(() -> {
            try {
                f[0] = new FormCobroClientePintura(null, true);
                f[0].Login(66, true, null);
                FormCobroClientePintura.permisosusuario(66);
                f[0].pasarcliente("8989988");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("150.000,00", ((JLabel) Ui.campo(f[0], "txtSaldo")).getText());
        assertTrue(FormCobroClientePintura.btnCobrar.isEnabled());

        ((JTextField) Ui.campo(f[0], "txtMonto")).setText("150.001");
        EventQueue.invokeAndWait(FormCobroClientePintura.btnCobrar::doClick);
        assertEquals("20000|0|0|0", ventas());

        ((JTextField) Ui.campo(f[0], "txtMonto")).setText("120.000");
        EventQueue.invokeAndWait(FormCobroClientePintura.btnCobrar::doClick);
        assertEquals("120000|1|20000|0", ventas());
        assertEquals("30.000,00", ((JLabel) Ui.campo(f[0], "txtSaldo")).getText());

        // User 1's permissions disable the pay button that user 66's enabled.
        FormCobroClientePintura.permisosusuario(1);
        assertFalse(FormCobroClientePintura.btnCobrar.isEnabled());
        EventQueue.invokeAndWait(f[0]::dispose);
    }

    static String ventas() throws Exception {
        // Joins the entrega and paid flag of 505, then those of 507, for example '20000|0|0|0'.
        return valor("select string_agg(vep_entrega::int || '|' || vep_pagadocredito, '|' order by vep_codigo) from ventapintura_cab"
                + " where vep_codigo in (505, 507)");
    }
}
