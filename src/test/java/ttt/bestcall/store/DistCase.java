package ttt.bestcall.store;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ttt.AppCase;

// Shared steps of the distance-pay form tests (store dist01, dist_pay = Y): read a view of Main, compute a lot.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public abstract class DistCase extends AppCase {
	/**
	 * Reads Main's views directly, so it works while a dialog is on top.
	 */
	protected static String text(int id) {
		return ((TextView) Main.INST.findViewById(id)).getText().toString();
	}

	protected void pickDong(String dong) {
		assertTrue(until(() -> ((Spinner) Main.INST.findViewById(R.id.v2_dongspn)).getCount() > 1)); // the store area came
		mHost.pick("v2_dongspn", dong);
		mHost.pump(200); // the spinner reports its selection on the next layout (it clears the figures)
	}

	/** Picks the dong, types the lot, taps 계산 and waits for the fee: "distance/fee" as shown. */
	protected String compute(String dong, String lot) {
		pickDong(dong);
		mHost.type("v2_bunji", lot);
		mHost.tap("v2_compute");
		// The dong and lot form the failure message, so a case that hangs names itself.
		assertTrue(dong + " " + lot, until(() -> "Main".equals(mHost.where()) && !text(R.id.v2_paytxt).isEmpty()));
		return text(R.id.v2_disttxt) + "/" + text(R.id.v2_paytxt);
	}
}
