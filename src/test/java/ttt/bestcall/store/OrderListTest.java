package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;

import ttt.htong.store.Global;

// J4: the order list (tab 배달 현황): rows with waiting minutes, colours by state, the summary line, and the refresh from
// the toolbar and from the options menu (which refreshes only on the list tab).
public class OrderListTest extends OrderCase {
	private int asked() {
		return Collections.frequency(mSi.dispatch.mAsked, "snOrdList");
	}

	/** Empties the app's list as if it went stale, then refreshes with r and waits for the server's list. */
	private void refresh(Runnable r) {
		Global.Data.OrdList.clear();
		((ArrayAdapter<?>) ((ListView) Main.INST.findViewById(R.id.lord)).getAdapter()).notifyDataSetChanged();
		assertEquals("", row(0));
		int n = asked();
		r.run();
		assertTrue(until(() -> asked() == n + 1 && row(4).contains("은마아파트") && !mHost.where().startsWith("창: ")));
	}

	@Test
	public void rowsColoursSummaryAndRefresh() throws Exception {
		startOnList();
		assertEquals("txt_wait=45 | txt_to1=개나리아파트 101동 1001호 | txt_cnt1=(즉) | txt_crname1=김민수", row(0));
		assertEquals("txt_wait=20 | txt_to1=역삼동 100-1 | txt_cnt1=10분 | txt_crname1=박준영", row(1));
		assertEquals("txt_wait=3 | txt_to1=은마아파트 5동 402호(묶음) | txt_cnt1=10분", row(4));
		assertEquals("신규:2, 배정:1, 완료:1, 취소:1", summary());
		// done, assigned, new, cancelled, new with card (the card marks the destination cell only)
		int[] c = {Global.List.Color.Complete, Global.List.Color.Delivery, 0xFF000000, Global.List.Color.Cancel, 0xFF000000};
		for(int i = 0; i < c.length; i++)
			assertEquals("row " + i, c[i], color(i, false));
		assertEquals(Global.List.Color.Card, color(4, true));
		assertEquals(0, color(3, true));

		refresh(() -> mHost.tap("tb_tbn_refresh"));
		assertEquals("신규:2, 배정:1, 완료:1, 취소:1", summary());
		refresh(() -> mHost.menu("mni_refresh"));
		mHost.tap("배달 등록");
		int n = asked();
		mHost.menu("mni_refresh");
		mHost.pump(500);
		assertEquals(n, asked());
	}
}
