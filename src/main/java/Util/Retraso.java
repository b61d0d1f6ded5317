package Util;

import javax.swing.Timer;

/** Ejecuta una tarea una sola vez tras una pausa en el tipeo (en el hilo de Swing). */
public class Retraso {

    private Timer timer;

    public Retraso() {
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
