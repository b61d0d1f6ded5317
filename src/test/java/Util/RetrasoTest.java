/*
 * Checks that Retraso debounces. Repeated calls within the delay restart the wait, the task then
 * runs once on the Swing event thread, and finalizar cancels a pending run and may be called
 * twice.
 */
package Util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

/** El buscador espera una pausa en el tipeo y corre la busqueda una vez, en el hilo de Swing. */
class RetrasoTest {

    @Test
    void variasLlamadasSeguidasCorrenLaTareaUnaVezYFinalizarLaCancela() throws Exception {
        Retraso r = new Retraso();
        AtomicInteger veces = new AtomicInteger();
        AtomicInteger enSwing = new AtomicInteger();
        Runnable tarea = () -> {
            veces.incrementAndGet();
            if (EventQueue.isDispatchThread()) {
                enSwing.incrementAndGet();
            }
        };
        // Calls come at about 0, 50 and 100 ms with a 200 ms delay. Each call restarts the wait,
        // so the single run lands near 300 ms, inside the 500 ms sleep.
        for (int i = 0; i < 3; i++) {
            r.ejecutarConRetraso(tarea, 200);
            Thread.sleep(50);
        }
        Thread.sleep(500);
        assertEquals(1, veces.get());
        assertEquals(1, enSwing.get());

        r.ejecutarConRetraso(tarea, 200);
        r.finalizar();
        r.finalizar();
        // 400 ms is longer than the 200 ms delay, so a run that finalizar had not cancelled would
        // have raised the count.
        Thread.sleep(400);
        assertEquals(1, veces.get());
    }
}
