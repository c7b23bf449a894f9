package ttt.htong.store;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shared 5-second timer that passes the seconds elapsed since the previous tick to every
 * registered listener.
 */
public class TimerHelper {

    private static ArrayList<onTimerTick> sOnTick = new ArrayList<onTimerTick>();
    private static Timer sTimer = new Timer();
    private static boolean sStart = false;
    private static int mTickSec = 5;

    public static void start() {
        // sStart is never reset, so after stop() the cancelled Timer is never rescheduled.
        if (sStart) return;

        TimerTask task = new TimerTask() {
            Date lastTime = Calendar.getInstance().getTime();
            @Override
            public void run() {
                Date now = Calendar.getInstance().getTime();
                // The division happens after the int cast; ticks near 5000 ms can give 4 or 5.
                int elapseSec = (int) (now.getTime() - lastTime.getTime()) / 1000;
                lastTime = now;
                onTimerTick(elapseSec);
            }
        };

        sTimer.schedule(task, 500, 1000 * mTickSec);
        sStart = true;

    }


    public static synchronized int addOnTick(onTimerTick e) {
        sOnTick.add(e);
        // The returned index shifts when a lower index is removed, so removing by a stale index
        // can drop the wrong listener.
        return sOnTick.size() - 1;
    }

    public static synchronized void removeOnTick(int i) {
        sOnTick.remove(i);
    }

    private static synchronized void onTimerTick(int elapseSec) {
        for( int i = 0; i < sOnTick.size(); i++ ) {
            sOnTick.get(i).onTick(elapseSec);
        }
    }

    public static void stop() {
        if (sTimer != null)
            sTimer.cancel();
    }

    public interface onTimerTick {
        void onTick(int elapseSec);
    }
}
