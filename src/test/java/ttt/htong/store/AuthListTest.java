package ttt.htong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.Arrays;

import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.Host;
import ttt.AppCase;

// J11: card approvals of dist01 (stubs/data/approvals.txt) fetched over HTTP from the lookup stand-in: today's on
// opening, then from two days ago, with the sums: cash and card apart, cancellations subtracted.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class AuthListTest extends AppCase {
	@Test
	public void todayThenAnotherRangeWithSums() throws Exception {
		startAndLogin("dist01", "1234");
		mHost.tap("tb_tbn_card");
		assertTrue(until(() -> "AuthListActivity".equals(mHost.where()) && screen().contains("authlist_count=4")));
		String today = LocalDate.now().toString();
		assertEquals("authlist_btn_start=" + today + "\n ~ \nauthlist_btn_end=" + today + "\nauthlist_btn_ok=조회\n건수 \nauthlist_count=4\n"
				+ "합계 \nauthlist_sum=41,500\n현금 \nauthlist_cashsum=23,000\n카드 \nauthlist_cardsum=18,500", sums());
		assertTrue(screen().contains("authlist_list row 3: ai_reqtype=취소 | ai_date=" + today + " 12:51:30 | ai_total=15,000 | ai_cardname=국민카드"));
		Host.png("/tmp/authlist.png");

		mHost.tap("authlist_btn_start");
		mHost.date(LocalDate.now().minusDays(2).toString());
		mHost.button("positive");
		mHost.pump(100);
		mHost.tap("authlist_btn_ok");
		assertTrue(until(() -> screen().contains("authlist_count=8")));
		assertTrue(sums(), sums().endsWith("authlist_count=8\n합계 \nauthlist_sum=102,500\n현금 \nauthlist_cashsum=26,000\n카드 \nauthlist_cardsum=76,500"));

		// the lookup unreachable: the wait ends and 조회 is drawn enabled again
		View ok = Host.find("authlist_btn_ok");
		String port = System.getProperty("http.proxyPort");
		try(ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		mHost.tap("authlist_btn_ok");
		assertTrue(until(() -> Arrays.stream(ok.getDrawableState()).anyMatch(s -> s == android.R.attr.state_enabled)));
		System.setProperty("http.proxyPort", port);
	}

	/** The screen's texts above the list. */
	private String sums() {
		String s = screen();
		return s.substring(s.indexOf("authlist_btn_start"), s.indexOf("\nauthlist_list"));
	}
}
