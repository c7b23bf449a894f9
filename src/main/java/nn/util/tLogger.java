/*
 * Appends timestamped entries to log.txt in the directory Environment.getDataDirectory returns.
 * The stream opens lazily on the first write and stays in a static field. If opening fails once,
 * mFail stays set and every later write is dropped. d, e, i and w differ only in the level word,
 * and write adds no line separator.
 */
package nn.util;

import android.os.Environment;
import android.text.format.Time;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class tLogger {
    private static FileOutputStream  mFO = null;
    /**
     * Set when opening fails; write then returns at once, and open, its only writer, is never
     * reached again.
     */
    private static boolean        mFail = false;

    private static boolean open() {
        File    sd = Environment.getDataDirectory();
        File    lf = new File(sd, "log.txt");

        try {
            if (lf.exists() == false)
                lf.createNewFile();

            if (lf.exists() == true)
                mFO = new FileOutputStream(lf);

            if (mFO == null)
                mFail = true;
            else
                mFail = false;
        }
        catch (Exception e) {
            mFail = true;
            Log.e("", "", e);
        }

        return (mFail == false);
    }

    /**
     * flush makes each entry reach the file immediately; all four public methods pass true.
     */
    private static void write(String data, boolean flush) {
        if (mFail == true)
            return;

        if (mFO == null)
            open();

        try {
            if (mFO != null && data != null) {
                byte[]   buf = data.getBytes("UTF8");
 
                if (buf != null) {
                    mFO.write(buf);

                    if (flush == true)
                        mFO.flush();
                }
            }
        }
        catch (Exception e) {
            Log.e("", "", e);
        }
    }

    /**
     * Returns local time as year-month-day hours:minutes:seconds plus a trailing space, or "" if
     * formatting throws.
     */
    private static String wDate() {
        try {
            Time    now = new Time();

            now.setToNow();
            return now.format("%Y-%m-%d %H:%M:%S ");
        }
        catch (Exception e) {
            ;
        }
        return "";
    }

    public static void d(String tag, String data) {
        // A null tag is left out, while null data is written as the text "null" by concatenation.
        if (tag != null)
            write(wDate() + "DEBUG " + tag + " " + data, true);
        else
            write(wDate() + "DEBUG " + data, true);
    }

    public static void e(String tag, String data) {
        if (tag != null)
            write(wDate() + "ERROR " + tag + " " + data, true);
        else
            write(wDate() + "ERROR " + data, true);
    }

    public static void i(String tag, String data) {
        if (tag != null)
            write(wDate() + "INFO  " + tag + " " + data, true);
        else
            write(wDate() + "INFO  " + data, true);
    }

    public static void w(String tag, String data) {
        if (tag != null)
            write(wDate() + "WARN  " + tag + " " + data, true);
        else
            write(wDate() + "WARN  " + data, true);
    }
}
