package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ttt.AppCase;

// J9 on the distance form (dist01): store config (25) hides cooking times, office state (13) with after_gsarrive
// disables the times before the rider arrives, and the surcharges (39) apply in 계산.
public class PushDistTest extends AppCase {
	private static final int[] TIMES = {R.id.v2_time1, R.id.v2_time2, R.id.v2_time3, R.id.v2_time4, R.id.v2_time5, R.id.v2_time6, R.id.v2_time7, R.id.v2_time8};

	@Test
	public void pushesChangeTheDistanceForm() throws Exception {
		startAndLogin("dist01", "1234");
		assertTrue(until(() -> times().equals("++++++++ 0")));

		push("cfg cooktime_limit=40,30", () -> times().equals("++++++++ 00"));
		push("office delay 12", () -> times().equals("---+++++ 00") && text(R.id.txtState).equals("12분후에 기사도착"));
		push("office smooth", () -> times().equals("++++++++ 00") && text(R.id.txtState).equals("샘플배달 강남지사 원활"));
		push("cfg after_gsarrive=N", () -> true);
		push("office delay 20", () -> times().equals("++++++++ 00") && text(R.id.txtState).equals("20분후에 기사도착"));

		// 39 replaces the surcharges; 삼성동 87: 1.9 km is 3,500, and the A surcharge of 삼성동 adds 1,000
		push("overarea", () -> true);
		mHost.pick("v2_dongspn", "삼성동");
		mHost.pump(300);
		mHost.type("v2_bunji", "87");
		mHost.tap("v2_compute");
		assertTrue(screen(), until(() -> text(R.id.v2_paytxt).equals("4500")));

		// 25 with a blank failpay still reaches the form
		push("cfg failpay=", () -> true);
		push("cfg cooktime_limit=40,30,20", () -> times().equals("++++++++ 000"));
		for(ShadowLog.LogItem li : ShadowLog.getLogsForTag("Main"))
			assertTrue(li.msg + " " + li.throwable, li.type < Log.ERROR);
	}

	private void push(String cmd, BooleanSupplier shown) {
		assertEquals("ok", mSi.dispatch.command(cmd));
		assertTrue(cmd, until(shown));
	}

	/** The cooking-time buttons: + enabled, - disabled, then a 0 for each hidden one. */
	private static String times() {
		String s = "", gone = " ";
		for(int id : TIMES) {
			View v = Main.INST.findViewById(id);
			if(v.getVisibility() == View.GONE)
				gone += "0";
			s += v.isEnabled() ? "+" : "-";
		}
		return s + gone;
	}

	private static String text(int id) { return ((TextView)Main.INST.findViewById(id)).getText().toString(); }
}
