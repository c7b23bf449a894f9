/*
 * Runs one shared background timer that, after a half-second delay and then every mTickSec
 * seconds, passes the seconds since its previous run to each registered listener. Listeners are
 * kept by index in a static list.
 */
package ttt.htong.store;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimerHelper {

    private static ArrayList<onTimerTick> sOnTick = new ArrayList<onTimerTick>();
    private static Timer sTimer = new Timer();
    private static boolean sStart = false;
    private static int mTickSec = 5;

    public static void start() {
        // stop() resets sStart and drops the cancelled Timer, so a later start() schedules a new one.
        if (sStart) return;
        if (sTimer == null) sTimer = new Timer();

        TimerTask task = new TimerTask() {
            // Starts at task creation, so the first tick, about half a second later, reports 0.
            Date lastTime = Calendar.getInstance().getTime();
            @Override
            public void run() {
                Date now = Calendar.getInstance().getTime();
                // The difference is truncated to whole seconds, so a run 4999 ms after the last
                // one reports 4.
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
        // removeOnTick empties the slot instead of removing it, so the returned index stays valid.
        return sOnTick.size() - 1;
    }

    public static synchronized void removeOnTick(int i) {
        sOnTick.set(i, null);
    }

    /**
     * Runs on the Timer thread while holding the class lock, so addOnTick and removeOnTick wait
     * until every listener has run.
     */
    private static synchronized void onTimerTick(int elapseSec) {
        for( int i = 0; i < sOnTick.size(); i++ ) {
            if (sOnTick.get(i) != null) sOnTick.get(i).onTick(elapseSec);
        }
    }

    public static void stop() {
        if (sTimer != null)
            sTimer.cancel();
        sTimer = null;
        sStart = false;
    }

    public interface onTimerTick {
        void onTick(int elapseSec);
    }
}
