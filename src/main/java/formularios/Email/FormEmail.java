/*
 * Builds and sends one mail made of two parts: a UTF-8 text body and one file attachment. The SMTP
 * host, port, sender and optional credentials are read through Conexion.config on every call.
 * Authentication and STARTTLS are switched on only when the configured user is non-empty. Both
 * success and failure are reported to the user in a message dialog; nothing is returned.
 */
package formularios.Email;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import java.util.Properties;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/** Envio de correos. Servidor SMTP: claves smtp.* de configuracion.properties (o -Dsmtp.*). */
public class FormEmail {

    /** Envia cuerpo y un archivo adjunto a los destinatarios separados por comas; "extra" no lo usa ningun llamador. */
    public static void enviarCorreoConArchivoAdjunto(String destinatariosEntreComas, String asunto, String cuerpo,
            String rutaArchivo, String nombreAdjunto, String extra) {
        Properties props = new Properties();
        props.put("mail.smtp.host", Conexion.config("smtp.servidor"));
        props.put("mail.smtp.port", Conexion.config("smtp.puerto"));
        String usuario = Conexion.config("smtp.usuario");
        // Left null when there is no user, so the session is built without credentials.
        Authenticator autenticador = null;
        if (!usuario.isEmpty()) {
            props.put("mail.smtp.auth", "true");
            props.put("mail.smtp.starttls.enable", "true");
            autenticador = new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    // The password is read when the session asks for credentials, not when the
                    // authenticator is created.
                    return new PasswordAuthentication(usuario, Conexion.config("smtp.clave"));
                }
            };
        }
        try {
            Message mensaje = new MimeMessage(Session.getInstance(props, autenticador));
            mensaje.setFrom(new InternetAddress(Conexion.config("smtp.remitente")));
            mensaje.setRecipients(Message.RecipientType.TO, InternetAddress.parse(destinatariosEntreComas));
            mensaje.setSubject(asunto);
            MimeBodyPart texto = new MimeBodyPart();
            texto.setText(cuerpo, "UTF-8");
            MimeBodyPart adjunto = new MimeBodyPart();
            // The file at rutaArchivo is read only when the message is sent, so a missing file
            // makes Transport.send fail. nombreAdjunto is the name the recipient sees, independent
            // of the path.
            adjunto.setDataHandler(new DataHandler(new FileDataSource(rutaArchivo)));
            adjunto.setFileName(nombreAdjunto);
            // The text part comes first and the attachment second.
            mensaje.setContent(new MimeMultipart(texto, adjunto));
            Transport.send(mensaje);
            JOptionPane.showMessageDialog(null, "Correo enviado a " + destinatariosEntreComas);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo enviar el correo: " + e.getMessage());
        }
    }
}
