package ttt.bestcall.store;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.Host;
import ttt.AppCase;

// Shared steps of the order tests (J4, J5, J7, J8): shop01 logged in on the order list, and reads of the list as drawn
// and of the dispatch stand-in's orders.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public abstract class OrderCase extends AppCase {
	protected void startOnList() throws Exception {
		startAndLogin("shop01", "5678");
		mHost.tap("배달 현황");
		assertTrue(until(() -> row(4).contains("은마아파트")));
	}

	/** Order row i as the list draws it. */
	protected View rowView(int i) {
		ListView lv = (ListView) Main.INST.findViewById(R.id.lord);
		return i < lv.getAdapter().getCount() ? lv.getAdapter().getView(i, null, lv) : new View(Main.INST);
	}

	protected String row(int i) {
		return Host.texts(rowView(i), " | ");
	}

	/** The background colour of row i, or of its destination cell (to = true). */
	protected int color(int i, boolean to) {
		View v = rowView(i);
		return ((ColorDrawable) (to ? v.findViewById(R.id.txt_to1) : v).getBackground()).getColor();
	}

	protected String summary() {
		return ((TextView) Main.INST.findViewById(R.id.txtSummary)).getText().toString();
	}

	/** The dispatch stand-in's line of order seq ("2003 shop01 신규 목련빌라 203호 - 요금 3000"). */
	protected String order(int seq) {
		for(String l : mSi.dispatch.command("@shop01 orders").split("\n"))
			if(l.startsWith(seq + " "))
				return l;
		return "";
	}

	/** Pumps until the top window shows text. */
	protected boolean shows(String text) {
		return until(() -> screen().contains(text));
	}
}
