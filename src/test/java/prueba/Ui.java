package prueba;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/** Ayudas de prueba: campos y metodos privados de un formulario y cierre de avisos modales. */
public final class Ui {

    /** Mensajes de los JOptionPane cerrados por {@link #cerrarAvisos}. */
    public static final List<String> avisos = new CopyOnWriteArrayList<>();
    /** Valor con que se contesta cada JOptionPane (el texto de un input, o un entero de opcion). */
    public static volatile Object respuesta = JOptionPane.YES_OPTION;
    private static Timer timer;

    private Ui() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object obj, String nombre) throws Exception {
        Field f = campoDe(obj instanceof Class ? (Class<?>) obj : obj.getClass(), nombre);
        return (T) f.get(obj instanceof Class ? null : obj);
    }

    private static Field campoDe(Class<?> c, String nombre) throws NoSuchFieldException {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // se busca en la superclase
            }
        }
        throw new NoSuchFieldException(nombre);
    }

    /** Llama en el hilo de eventos al metodo (privado o no) con ese nombre y cantidad de argumentos. */
    public static Object llamar(Object obj, String nombre, Object... args) throws Exception {
        Class<?> c = obj instanceof Class ? (Class<?>) obj : obj.getClass();
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(nombre) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    Object[] r = new Object[1];
                    Exception[] e = new Exception[1];
                    Runnable llamada = () -> {
                        try {
                            r[0] = m.invoke(obj instanceof Class ? null : obj, args);
                        } catch (Exception ex) {
                            e[0] = ex;
                        }
                    };
                    if (EventQueue.isDispatchThread()) {
                        llamada.run();
                    } else {
                        EventQueue.invokeAndWait(llamada);
                    }
                    if (e[0] != null) {
                        throw e[0];
                    }
                    return r[0];
                }
            }
        }
        throw new NoSuchMethodException(nombre);
    }

    /** Cierra cada 100 ms los JOptionPane que se muestren, anotando su mensaje en {@link #avisos}. */
    public static synchronized void cerrarAvisos() {
        avisos.clear();
        respuesta = JOptionPane.YES_OPTION;
        if (timer == null) {
            timer = new Timer(100, ev -> {
                for (Window w : Window.getWindows()) {
                    JOptionPane op = w.isShowing() && w instanceof JDialog ? buscar(w) : null;
                    if (op != null) {
                        avisos.add(String.valueOf(op.getMessage()));
                        if (op.getWantsInput()) {
                            op.setInputValue(respuesta);
                        }
                        op.setValue(op.getWantsInput() ? JOptionPane.OK_OPTION : respuesta);
                        w.dispose();
                    }
                }
            });
            timer.start();
        }
    }

    private static JOptionPane buscar(Component c) {
        if (c instanceof JOptionPane) {
            return (JOptionPane) c;
        }
        if (c instanceof Container) {
            for (Component h : ((Container) c).getComponents()) {
                JOptionPane op = buscar(h);
                if (op != null) {
                    return op;
                }
            }
        }
        return null;
    }
}
