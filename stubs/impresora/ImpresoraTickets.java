/*
 * STAND-IN: la impresora de tickets del puesto (un dispositivo). No es un
 * controlador real: un proveedor de javax.print que ofrece un solo PrintService,
 * con el nombre de la clave impresora.tickets de configuracion.properties (o
 * -Dimpresora.tickets=...), y agrega los bytes de cada trabajo, como texto, al
 * archivo c:/REPORTES/<nombre>.txt. Solo lo que los formularios (getName,
 * createPrintJob, print) y la busqueda de javax.print llaman. Se registra con
 * stubs/META-INF/services/javax.print.PrintServiceLookup (ver pom.xml y README).
 */
package impresora;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

public class ImpresoraTickets extends PrintServiceLookup {

    private final String nombre = jdbc.Conexion.config("impresora.tickets");
    private final File archivo = new File("c:/REPORTES", nombre + ".txt");

    private final DocPrintJob trabajo = (DocPrintJob) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{DocPrintJob.class}, (p, m, a) -> {
                if (m.getName().equals("print")) {
                    archivo.getParentFile().mkdirs();
                    try (FileOutputStream salida = new FileOutputStream(archivo, true)) {
                        salida.write((byte[]) ((Doc) a[0]).getPrintData());
                    } catch (IOException e) {
                        throw new PrintException(e);
                    }
                }
                return null;
            });

    private final PrintService servicio = (PrintService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{PrintService.class}, (p, m, a) -> switch (m.getName()) {
                case "getName", "toString" -> nombre;
                case "createPrintJob" -> trabajo;
                case "equals" -> p == a[0];
                case "hashCode" -> System.identityHashCode(p);
                default -> null;
            });

    @Override
    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        return getPrintServices();
    }

    @Override
    public PrintService[] getPrintServices() {
        return new PrintService[]{servicio};
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    @Override
    public PrintService getDefaultPrintService() {
        return null;
    }
}
