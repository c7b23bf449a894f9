package nn.custom.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Colour picker opened on a colour preference: a list of colour swatches with the current colour
 * checked; 확인 reports the checked colour through colorChanged, 취소 keeps the old one.
 */
public class ColorPickerDialogPreference {
	private static final int[] COLORS = {
		0xFFFFFFFF, 0xFFD3D3D3, 0xFF808080, 0xFF000000, 0xFFFF0000, 0xFFFFA500, 0xFFFFFF00, 0xFF9ACD32,
		0xFF00FF00, 0xFF00FFFF, 0xFF87CEFA, 0xFF0000FF, 0xFF800080, 0xFFFF00FF, 0xFFFFC0CB, 0xFFA52A2A };
	private AlertDialog.Builder mBuilder;
	private int mColor;

	public ColorPickerDialogPreference(Context ctx, final OnPreferenceColorChangedListener listener, final Preference pref, int color) {
		mColor = color;
		// The current colour is listed first when it is not one of the swatches.
		int sel = -1;
		// sel ends as the swatch index of the current colour, or -1 when it matches none.
		for(int i = 0; i < COLORS.length; i++) if(COLORS[i] == color) sel = i;
		final int[] colors = new int[COLORS.length + (sel < 0 ? 1 : 0)];
		if(sel < 0) colors[0] = color;
		// When the current colour takes slot 0, the swatches shift down one, so sel < 0 selects
		// item 0 below.
		System.arraycopy(COLORS, 0, colors, sel < 0 ? 1 : 0, COLORS.length);
		String[] names = new String[colors.length];
		// %X prints the int as unsigned hex, so an opaque colour shows eight digits with alpha
		// first.
		for(int i = 0; i < colors.length; i++) names[i] = String.format("%X", colors[i]);

		ArrayAdapter<String> adt = new ArrayAdapter<String>(ctx, android.R.layout.select_dialog_singlechoice, names) {
			@Override
			public View getView(int position, View cv, ViewGroup parent) {
				TextView v = (TextView)super.getView(position, cv, parent);
				int c = colors[position];
				// R+G+B runs from 0 to 765; a sum above 384, about half of that, counts as light
				// and gets black text.
				v.setBackgroundColor(c);
				// Dark text on light swatches, light text on dark ones.
				v.setTextColor(((c >> 16 & 0xFF) + (c >> 8 & 0xFF) + (c & 0xFF)) > 384 ? 0xFF000000 : 0xFFFFFFFF);
				return v;
			}
		};
		mBuilder = new AlertDialog.Builder(ctx)
			.setTitle("색 선택")
			.setSingleChoiceItems(adt, sel < 0 ? 0 : sel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A pick only records the colour; nothing is reported until 확인.
					mColor = colors[which];
				}
			})
			.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// mColor starts as the current colour, so 확인 without a pick reports it
					// unchanged.
					if(listener != null) listener.colorChanged(pref, mColor);
				}
			})
			.setNegativeButton("취소", null);
	}

	public AlertDialog show() {
		return mBuilder.show();
	}
}
