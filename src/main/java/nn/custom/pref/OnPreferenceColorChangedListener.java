package nn.custom.pref;

import android.preference.Preference;

/**
 * Told the colour the user picked for a preference.
 */
public interface OnPreferenceColorChangedListener {
	public void colorChanged(Preference preference, int newColor);
}
