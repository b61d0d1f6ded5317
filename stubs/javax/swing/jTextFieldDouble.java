/*
 * STAND-IN: reemplazo pequeño del componente externo jTextFieldDouble (campo
 * de importes) que los formularios declaran en el paquete javax.swing. No es
 * el componente original: solo lo que los formularios usan. Se compila con
 * --patch-module java.desktop=stubs (ver pom.xml y README).
 */
package javax.swing;

/**
 * Campo de texto para importes en formato paraguayo ("1.234,56"), alineado a
 * la derecha; los formularios lo leen con utGen.cambNumero.
 */
public class jTextFieldDouble extends JTextField {

    public jTextFieldDouble() {
        super("0,00");
        setHorizontalAlignment(JTextField.RIGHT);
    }
}
