/*
 * Preference screen for the app's settings, where five order-colour keys open a colour picker on
 * top of the default click handling. Tapping one of those keys starts the picker with the stored
 * colour, or with that key's default from Global.List.Color if nothing is stored. The chosen
 * colour is written back under the same key and shown as hex in the summary.
 */
package ttt.htong.store;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import java.util.HashMap;
import java.util.Map;

import nn.custom.pref.ColorPickerDialogPreference;
import nn.custom.pref.OnPreferenceColorChangedListener;

import ttt.bestcall.store.R;

public class Option extends PreferenceActivity {

    private SharedPreferences mSharedPreferences;

    /**
     * Maps each preference key to its default colour; its key set also decides which preferences
     * count as colour ones.
     */
    private Map<String, Integer> COLOR_PREFERENCES;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        addPreferencesFromResource(R.xml.option);
        initializeMaps();
    }

    private void initializeMaps() {
        COLOR_PREFERENCES = new HashMap<String, Integer>() {
            {
                put("pf_ord_default", Global.List.Color.None);
                put("pf_ord_delivery", Global.List.Color.Delivery);
                put("pf_ord_complete", Global.List.Color.Complete);
                put("pf_ord_card", Global.List.Color.Card);
                put("pf_ord_cancel", Global.List.Color.Cancel);
            }
        };

    }

    OnPreferenceColorChangedListener colorChanged = new OnPreferenceColorChangedListener() {

        @Override
        public void colorChanged(Preference preference, int newColor) {
            // commit writes synchronously, so the new colour is stored before the summary updates;
            // e.g. 0xFF3C3C3C shows as FF3C3C3C.
            mSharedPreferences.edit().putInt(preference.getKey(), newColor)
                    .commit();

            Option.this.
                    findPreference(preference.getKey())
                    .setSummary("색: " + String.format("%X", newColor));
        }

    };

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
                                         Preference preference) {
        // Default handling still runs for every preference, and returning false afterwards reports
        // the click as not consumed.
        super.onPreferenceTreeClick(preferenceScreen, preference);

        String currentKey = preference.getKey();

        if (isColorPreference(currentKey)) {
            new ColorPickerDialogPreference(this, colorChanged, preference, mSharedPreferences.getInt(
                    currentKey, COLOR_PREFERENCES.get(currentKey))).show();
        }

        return false;
    }

    private boolean isColorPreference(String key) {

        if (COLOR_PREFERENCES.containsKey(key)) {
            return true;
        }

        return false;
    }

}
