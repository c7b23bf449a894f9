/*
 * Reads and writes single values in the app's default SharedPreferences. Each call looks up the
 * preferences for the given context. The save methods commit synchronously, and the getters return
 * the supplied default when the key is absent.
 */
package nn.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class prefUtil {
    public static void save(Context cxt, String key, boolean value) {
        SharedPreferences   sPf = PreferenceManager.getDefaultSharedPreferences(cxt);
        
        if (sPf != null) {
            SharedPreferences.Editor  edit = sPf.edit();

            if (edit != null) {
                edit.putBoolean(key, value);
                // commit writes to storage on the calling thread, and its success result is
                // dropped.
                edit.commit();
            }
        }
    }
    
    public static void save(Context cxt, String key, String value) {
        SharedPreferences   sPf = PreferenceManager.getDefaultSharedPreferences(cxt);
        
        if (sPf != null) {
            SharedPreferences.Editor  edit = sPf.edit();
            
            if (edit != null) {
                edit.putString(key, value);
                edit.commit();
            }
        }
    }
    
    /**
     * Returns the stored string, or value when the key is missing; null only if no preferences
     * object is obtained.
     */
    public static String getString(Context cxt, String key, String value) {
        String  rslt = null;
        SharedPreferences   sPf = PreferenceManager.getDefaultSharedPreferences(cxt);

        if (sPf != null)
            rslt = sPf.getString(key, value);
        
        return rslt;
    }
    
    /**
     * Returns value when the key is missing or no preferences object is obtained.
     */
    public static boolean getBoolean(Context cxt, String key, boolean value) {
        boolean  rslt = value;
        SharedPreferences   sPf = PreferenceManager.getDefaultSharedPreferences(cxt);

        if (sPf != null)
            rslt = sPf.getBoolean(key, value);
        
        return rslt;
    }
    
    public static int getInt(Context cxt, String key, int value) {
        int  rslt = value;
        SharedPreferences   sPf = PreferenceManager.getDefaultSharedPreferences(cxt);

        if (sPf != null)
            rslt = sPf.getInt(key, value);
        
        return rslt;
    }
}
