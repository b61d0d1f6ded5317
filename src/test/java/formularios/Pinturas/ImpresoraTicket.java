package formularios.Pinturas;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.print.Doc;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/** Stand-in de prueba de la impresora de tickets: un PrintService registrado que guarda el texto recibido. */
final class ImpresoraTicket {

    static final List<String> tickets = new CopyOnWriteArrayList<>();
    private static PrintService servicio;

    /** Registra (una vez) el servicio con el nombre dado y devuelve la lista de textos impresos. */
    static synchronized List<String> registrar(String nombre) {
        if (servicio == null) {
            DocPrintJob trabajo = (DocPrintJob) Proxy.newProxyInstance(ImpresoraTicket.class.getClassLoader(),
                    new Class<?>[]{DocPrintJob.class}, (p, m, a) -> {
                        if (m.getName().equals("print")) {
                            tickets.add(new String((byte[]) ((Doc) a[0]).getPrintData()));
                        }
                        return m.getName().equals("getPrintService") ? servicio : null;
                    });
            servicio = (PrintService) Proxy.newProxyInstance(ImpresoraTicket.class.getClassLoader(),
                    new Class<?>[]{PrintService.class}, (p, m, a) -> switch (m.getName()) {
                        case "getName" -> nombre;
                        case "createPrintJob" -> trabajo;
                        case "equals" -> p == a[0];
                        case "hashCode" -> System.identityHashCode(p);
                        case "toString" -> nombre;
                        default -> m.getReturnType() == boolean.class ? false : null;
                    });
            PrintServiceLookup.registerService(servicio);
        }
        tickets.clear();
        return tickets;
    }
}
