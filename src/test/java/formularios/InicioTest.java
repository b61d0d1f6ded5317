/*
 * Opens a form by class name for a user id through Inicio.abrir, then checks that the form carries
 * that user, is modal, and can be shown, and that an unknown user id is rejected.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import javax.swing.JDialog;
import org.junit.jupiter.api.Test;
import prueba.Ui;

/** El arranque abre el formulario pedido con el usuario de la tabla usuario y lo muestra. */
class InicioTest {

    @Test
    void abreElFormularioConSuUsuarioYLoMuestra() throws Exception {
        JDialog form = Inicio.abrir("formularios.Pinturas.FormGastoPrintura", "2");
        assertEquals(2, (int) Ui.campo(form, "usuario"));
        assertTrue(form.isModal());
        // setVisible(true) on a modal dialog blocks its caller until the dialog closes, so it is
        // queued on the event thread, and dispose below ends it.
        EventQueue.invokeLater(() -> form.setVisible(true));
        assertTrue(Ui.ventana(form.getClass()).isShowing());
        EventQueue.invokeAndWait(form::dispose);
    }

    @Test
    void unUsuarioQueNoExisteNoAbreNada() {
        assertThrows(IllegalArgumentException.class, () -> Inicio.abrir("formularios.Pinturas.FormGastoPrintura", "99999"));
    }
}
