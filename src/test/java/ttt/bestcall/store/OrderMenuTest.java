package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ttt.htong.store.Global;

// J8: the order row's long-press menu: cancel, driver mobile payment request, card on, card off, each confirmed, with the
// items disabled as Main.onCreateContextMenu rules (cancelled: all; assigned: cancel only with store_cancelassign and
// not done; payment: assigned with PPAY; card on or off as the order's card flag).
public class OrderMenuTest extends OrderCase {
	private static final String OFF = " (꺼짐)";

	/** Long-presses row i and returns its menu items, "|"-joined, leaving the menu open. */
	private String menu(int i) {
		mHost.longRow("lord", String.valueOf(i));
		mHost.pump(100);
		return screen().replaceAll("(?m)^(?!select_dialog_listview row).*\n?", "").replaceAll("select_dialog_listview row \\d: ", "").trim().replace("\n", "|");
	}

	private String items(String cancel, String ppay, String setCard, String cancelCard) {
		return "오더 취소" + cancel + "|기사 모바일결제 요청" + ppay + "|카드 설정" + setCard + "|카드 해제" + cancelCard;
	}

	/** Picks item in row i's menu and confirms with button. */
	private void pick(int i, String item, String button) {
		menu(i);
		mHost.menu(item);
		assertTrue(shows(button));
		mHost.button(button);
		mHost.pump(100);
	}

	@Test
	public void menuItemsAndTheirActions() throws Exception {
		startOnList();
		assertEquals(items(OFF, OFF, "", OFF), menu(0)); // done
		mHost.back();
		assertEquals(items(OFF, "", OFF, ""), menu(1)); // assigned, ppay, card
		mHost.back();
		assertEquals(items("", OFF, "", OFF), menu(2)); // new
		mHost.back();
		assertEquals(items(OFF, OFF, OFF, OFF), menu(3)); // cancelled
		mHost.back();
		assertEquals(items("", OFF, OFF, ""), menu(4)); // new, card
		mHost.back();

		pick(1, "기사 모바일결제 요청", "확인");
		assertTrue(until(() -> row(1).contains("역삼동 100-1(M)") && row(1).contains("(결제요청)")));
		pick(1, "카드 해제", "해제하기");
		assertTrue(until(() -> color(1, true) == 0 && !order(2002).contains("(카드)")));
		assertEquals(items(OFF, "", "", OFF), menu(1));
		mHost.back();
		pick(2, "카드 설정", "설정하기");
		assertTrue(until(() -> color(2, true) == Global.List.Color.Card && order(2003).contains("(카드)")));
		pick(2, "오더 취소", "취소하기");
		assertTrue(until(() -> color(2, false) == Global.List.Color.Cancel && "신규:1, 배정:1, 완료:1, 취소:2".equals(summary())));
		assertEquals(items(OFF, OFF, OFF, OFF), menu(2));
		mHost.back();

		// store_cancelassign Y: an assigned order can be cancelled, a done one still not
		mSi.dispatch.command("cfg store_cancelassign=Y");
		assertTrue(until(() -> Global.StCfg.CancelAssign));
		assertEquals(items(OFF, OFF, "", OFF), menu(0));
		mHost.back();
		pick(1, "오더 취소", "취소하기");
		assertTrue(until(() -> order(2002).contains("취소") && "신규:1, 배정:0, 완료:1, 취소:3".equals(summary())));
	}
}
