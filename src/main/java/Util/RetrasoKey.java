package Util;

import javax.swing.Timer;

/**
 * Ejecuta una tarea una sola vez, en el hilo de eventos, cuando pasan
 * {@code millis} ms sin nuevas llamadas (teclas).
 */
public class RetrasoKey {

    private Timer timer;

    public RetrasoKey() {
    }

    public void ejecutarConRetraso(Runnable tarea, int millis) {
        finalizar();
        timer = new Timer(millis, e -> tarea.run());
        timer.setRepeats(false);
        timer.start();
    }

    public void finalizar() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }
}
