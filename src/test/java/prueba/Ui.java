package prueba;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.Timer;
import jdbc.Conexion;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/** Ayudas de prueba: campos y metodos privados, hilo de eventos, ventanas modales, SQL y PDF. */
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
        // A Class argument means a static field, read with a null receiver.
        Field f = campoDe(obj instanceof Class ? (Class<?>) obj : obj.getClass(), nombre);
        return (T) f.get(obj instanceof Class ? null : obj);
    }

    private static Field campoDe(Class<?> c, String nombre) throws NoSuchFieldException {
        // Walks up the superclasses so inherited private fields are found. The closest declaration
        // wins.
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
                // Methods match by name and argument count only. getDeclaredMethods returns them
                // in no set order, so the choice between same-size overloads is arbitrary.
                // Exceptions from the method arrive wrapped by invoke.
                if (m.getName().equals(nombre) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return en(() -> m.invoke(obj instanceof Class ? null : obj, args));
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
            // A single Swing timer is created and started once, and it fires on the event thread.
            // Later calls only reset avisos and respuesta.
            timer = new Timer(100, ev -> {
                for (Window w : Window.getWindows()) {
                    JOptionPane op = w.isShowing() && w instanceof JDialog ? buscar(w, JOptionPane.class) : null;
                    if (op != null) {
                        avisos.add(String.valueOf(op.getMessage()));
                        if (op.getWantsInput()) {
                            op.setInputValue(respuesta);
                        }
                        // Input dialogs get respuesta as their text and OK as the pressed option.
                        // Other dialogs get respuesta as the option.
                        op.setValue(op.getWantsInput() ? JOptionPane.OK_OPTION : respuesta);
                        w.dispose();
                    }
                }
            });
            timer.start();
        }
    }

    /** El primer componente de ese tipo en c o dentro de el. */
    public static <T> T buscar(Component c, Class<T> tipo) {
        if (tipo.isInstance(c)) {
            return tipo.cast(c);
        }
        if (c instanceof Container) {
            for (Component h : ((Container) c).getComponents()) {
                T encontrado = buscar(h, tipo);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }

    /** Corre en el hilo de eventos (o en este si ya lo es) y devuelve el resultado. */
    public static <T> T en(Callable<T> c) throws Exception {
        // invokeAndWait throws an Error when called from the event thread, so in that case the
        // call runs here directly.
        if (EventQueue.isDispatchThread()) {
            return c.call();
        }
        // The list and the array carry the result and the exception out of the lambda. An
        // ArrayList accepts null, so a null result is returned as null.
        List<T> r = new ArrayList<>();
        Exception[] e = new Exception[1];
        EventQueue.invokeAndWait(() -> {
            try {
                r.add(c.call());
            } catch (Exception ex) {
                e[0] = ex;
            }
        });
        if (e[0] != null) {
            throw e[0];
        }
        return r.get(0);
    }

    public static void en(Runnable r) throws Exception {
        en(() -> {
            r.run();
            return null;
        });
    }

    /** Llama al metodo en el hilo de eventos sin esperar (abre un dialogo modal). */
    public static void despues(Object obj, String metodo, Object... args) {
        // invokeLater is used because the modal would block this call until closed. Failures are
        // only printed.
        EventQueue.invokeLater(() -> {
            try {
                llamar(obj, metodo, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** Tecla pulsada sobre el componente, para pasarla a un manejador KeyPressed. */
    public static KeyEvent tecla(Component c, int codigo) {
        return new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, codigo, codigo == KeyEvent.VK_ENTER ? '\n' : KeyEvent.CHAR_UNDEFINED);
    }

    /** Espera la ventana de esa clase que se esta mostrando. */
    public static <T extends Window> T ventana(Class<T> clase) throws Exception {
        // Polls 100 times at 100 ms, about 10 seconds, before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (clase.isInstance(w) && w.isShowing()) {
                    return clase.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No se abrio " + clase.getSimpleName());
    }

    /** Espera que el modal se cierre y que termine el evento que lo abrio. */
    public static void cerrada(Window w) throws Exception {
        while (w.isShowing()) {
            Thread.sleep(50);
        }
        // invokeAndWait returns only after the events queued before it have run. With the pause,
        // the handler that opened the modal gets time to finish.
        Thread.sleep(200);
        EventQueue.invokeAndWait(() -> { });
    }

    /** Contesta SI al DialogoAviso que se esta mostrando. */
    public static void confirmar() throws Exception {
        Util.DialogoAviso d = ventana(Util.DialogoAviso.class);
        llamar(d, "doClose", 1);
        cerrada(d);
    }

    public interface Accion<T> {
        void con(T ventana) throws Exception;
    }

    private static final List<Timer> vigias = new CopyOnWriteArrayList<>();

    /**
     * Cada ventana de ese tipo que se muestre se maneja en el hilo de eventos con la accion siguiente (la ultima
     * se repite) y se cierra; devuelve cuantas se mostraron. {@link #dejarVentanas} deja de vigilar.
     */
    @SafeVarargs
    public static <T extends Window> AtomicInteger alAbrir(Class<T> tipo, Accion<? super T>... acciones) {
        AtomicInteger veces = new AtomicInteger();
        List<Window> vistas = new ArrayList<>();
        Timer t = new Timer(100, ev -> {
            for (Window w : Window.getWindows()) {
                // vistas keeps each window from being handled twice. It is touched only by this
                // timer on the event thread.
                if (tipo.isInstance(w) && w.isShowing() && !vistas.contains(w)) {
                    vistas.add(w);
                    try {
                        // veces is incremented before the action runs, so a failed action still
                        // counts. Past the last action, the last one repeats.
                        acciones[Math.min(veces.getAndIncrement(), acciones.length - 1)].con(tipo.cast(w));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    } finally {
                        // The window is disposed even when the action throws.
                        w.dispose();
                    }
                }
            }
        });
        vigias.add(t);
        t.start();
        return veces;
    }

    public static void dejarVentanas() {
        // Every alAbrir call adds its own timer, and all of them stop here.
        vigias.forEach(Timer::stop);
        vigias.clear();
    }

    /** El boton con ese texto dentro del contenedor. */
    public static AbstractButton boton(Container c, String texto) {
        // Depth-first search. The text must match exactly, and the first hit is returned.
        for (Component h : c.getComponents()) {
            if (h instanceof AbstractButton && texto.equals(((AbstractButton) h).getText())) {
                return (AbstractButton) h;
            }
            AbstractButton b = h instanceof Container ? boton((Container) h, texto) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** Los valores de una columna de la tabla, como texto. */
    public static List<String> columna(JTable t, int col) throws Exception {
        return en(() -> {
            List<String> l = new ArrayList<>();
            for (int i = 0; i < t.getRowCount(); i++) {
                l.add(String.valueOf(t.getValueAt(i, col)));
            }
            return l;
        });
    }

    public static String textoPdf(File f) throws Exception {
        try (PDDocument d = Loader.loadPDF(f)) {
            return new PDFTextStripper().getText(d);
        }
    }

    /** Archivo en que la impresora de tickets (stubs/impresora) deja lo que imprime. */
    public static final File TICKETS = new File("c:/REPORTES/" + Conexion.config("impresora.tickets") + ".txt");

    /** Lo que la impresora de tickets agrego desde que su archivo tenia ese largo. */
    public static String impreso(long desde) throws Exception {
        byte[] b = Files.readAllBytes(TICKETS.toPath());
        // desde is a byte offset into the file. The bytes after it are decoded with the platform
        // default charset. desde must not exceed the current length.
        return new String(b, (int) desde, b.length - (int) desde);
    }

    /** Corre una o varias sentencias (separadas por ;) con los valores de sus ?. */
    public static void sql(String sql, Object... valores) throws Exception {
        try (Connection cn = Conexion.conectar(); PreparedStatement ps = preparar(cn, sql, valores)) {
            ps.execute();
        }
    }

    /** Primera columna de la primera fila, o null. */
    public static String valor(String sql, Object... valores) throws Exception {
        try (Connection cn = Conexion.conectar(); PreparedStatement ps = preparar(cn, sql, valores); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** {@link #valor} como numero (0 si es null). */
    public static double numero(String sql) throws Exception {
        String v = valor(sql);
        // A missing row or a null value gives 0.
        return v == null ? 0 : Double.parseDouble(v);
    }

    private static PreparedStatement preparar(Connection cn, String sql, Object... valores) throws Exception {
        PreparedStatement ps = cn.prepareStatement(sql);
        for (int i = 0; i < valores.length; i++) {
            ps.setObject(i + 1, valores[i]);
        }
        return ps;
    }

    // ---- filas G2T- de las pruebas de productos de pinturas ----

    public static void borrarPruebas() throws Exception {
        // Rows are selected by the G2T prefix. Stock movements are deleted before the products
        // they name.
        sql("delete from movimiento_stock where ms_codproducto like 'G2T-%'");
        sql("delete from productos_pintura where prp_codigo like 'G2T-%'");
        sql("delete from productos_repuesto where prr_codigo like 'G2T-%'");
        sql("delete from clasificacion_pintura where clp_nombre like 'G2T%'");
        sql("delete from gasto_pintura where gp_motivo like 'G2T%'");
    }

    /** Producto de prueba (prp_stock = el total) con stock en las ubicaciones dadas como pares {ubicacion, cantidad}. */
    public static void producto(String codigo, int tipo, double cantUnidad, int... stock) throws Exception {
        int total = 0;
        // stock holds {ubicacion, cantidad} pairs and must have even length. For {1, 5, 3, 2} the
        // total is 7, with movements of 5 at location 1 and 2 at location 3.
        for (int i = 1; i < stock.length; i += 2) {
            total += stock[i];
        }
        // The new prp_cod is max + 1, computed in the same insert. tipo is stored as both prp_tipo
        // and prp_unidad.
        sql("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_borrado, prp_estado,"
                + " prp_categoria, prp_tipo, prp_unidad, prp_cantunidad) select max(prp_cod) + 1, ?, ?, ?, 0, 1, 200, ?, ?, ?"
                + " from productos_pintura", codigo, "PRUEBA " + codigo, total, tipo, tipo, cantUnidad);
        for (int i = 0; i < stock.length; i += 2) {
            sql("insert into movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_unidad, ms_cantidad_unidad)"
                    + " values (?, ?, ?, ?, ?)", codigo, stock[i + 1], stock[i], tipo, stock[i + 1] * cantUnidad);
        }
    }

    public static double stock(String codigo, int ubicacion) throws Exception {
        String v = valor("select ms_cantidad from movimiento_stock where ms_codproducto = ? and ms_ubicacion = ?", codigo, ubicacion);
        // -1 means no movement row exists, which keeps it apart from a stored zero. If several
        // rows match, only the first one returned is read.
        return v == null ? -1 : Double.parseDouble(v);
    }
}
