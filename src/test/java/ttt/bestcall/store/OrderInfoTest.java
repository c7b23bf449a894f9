package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import ttt.htong.store.Global;

// J7: order details (tap a row, OrderInfoDlg): its fields, the cancel and card buttons as the rules allow them (assigned:
// only with store_cancelassign, done or cancelled: none), card on/off, the edit in RegOrdDlg limited to calledit_item and
// answered by srEditReq (its refusal shown), the map link, and cancel.
public class OrderInfoTest extends OrderCase {
	private String open(int row) {
		mHost.row("lord", String.valueOf(row));
		mHost.pump(100); // shown and attached, so its window tracks the back key
		assertTrue(shows("oid_to="));
		return screen();
	}

	private void close() {
		mHost.back();
		mHost.pump(100); // its dismiss listener runs, as before a user's next touch
		assertEquals("Main", mHost.where());
	}

	private boolean on(String id) {
		return Host.find(id).isEnabled();
	}

	@Test
	public void detailsCardEditMapAndCancel() throws Exception {
		startOnList();
		String s = open(2);
		assertTrue(s, s.matches("(?s)목적지\noid_to=목련빌라 203호\n주문내용\noid_cnt=20분 \n금액\noid_price=14,000원\n배달요금\noid_pay=3,000원\n"
				+ "메모\n기사\n등록\noid_reg=\\d\\d:\\d\\d\n배정\n완료\noid_btn_edit=수정\noid_btn_cancel=오더 취소\noid_btn_storecard=카드 설정"));
		mHost.tap("oid_btn_storecard");
		assertTrue(until(() -> order(2003).contains("신규(카드)") && color(2, true) == Global.List.Color.Card));
		assertTrue(open(2).contains("oid_cnt=20분 카드 \n"));
		mHost.tap("카드 해제");
		assertTrue(until(() -> order(2003).contains("신규 ") && color(2, true) == 0));

		// the rules: assigned (store_cancelassign N) and done keep no cancel; cancelled keeps neither cancel nor card
		s = open(1);
		assertTrue(s, s.contains("oid_gsname=박준영\noid_gshp=010-4567-8901") && !s.contains("oid_btn_cancel") && s.contains("카드 해제"));
		close();
		assertFalse(open(0).contains("oid_btn_cancel"));
		mHost.tap("oid_btn_edit");
		assertEquals("완료된 콜은 수정할 수 없습니다.", ShadowToast.getTextOfLatestToast());
		close();
		s = open(3);
		assertTrue(s, !s.contains("oid_btn_cancel") && !s.contains("oid_btn_storecard"));
		close();
		mSi.dispatch.command("cfg store_cancelassign=Y");
		assertTrue(until(() -> Global.StCfg.CancelAssign));
		assertTrue(open(1).contains("oid_btn_cancel=오더 취소"));
		close();

		// edit: calledit_item A,C,D,E,F leaves the cooking time fixed
		open(2);
		mHost.tap("oid_btn_edit");
		assertTrue(shows("title=배달 수정"));
		assertTrue(screen().contains("rod_to=[목련빌라 203호]") && screen().contains("rod_price=[14000]") && screen().contains("rod_ok=수정"));
		assertTrue(!on("rod_time") && on("rod_to") && on("rod_sel") && on("rod_price") && on("rod_card") && on("rod_onpay") && on("rod_pack") && on("rod_msg") && on("rod_tel"));
		mHost.type("rod_price", "17000");
		mHost.type("rod_msg", "벨 누르지 마세요");
		mHost.tap("rod_ok");
		assertTrue(shows("message=콜정보를 수정했습니다."));
		mHost.button("확인");
		assertTrue(until(() -> "Main".equals(mHost.where())));
		s = open(2);
		assertTrue(s, s.contains("oid_price=17,000원") && s.contains("oid_msg=벨 누르지 마세요"));
		// calledit_item B: the cooking time alone; the server refuses an order cancelled meanwhile
		mSi.dispatch.command("cfg calledit_item=B");
		assertTrue(until(() -> Global.StCfg.EditItem.Cooktime));
		mHost.tap("oid_btn_edit");
		assertTrue(shows("title=배달 수정"));
		assertTrue(on("rod_time") && !on("rod_to") && !on("rod_sel") && !on("rod_price") && !on("rod_card") && !on("rod_pack") && !on("rod_msg"));
		mSi.dispatch.command("state 2003 cancel");
		assertTrue(until(() -> color(2, false) == Global.List.Color.Cancel));
		mHost.tap("rod_ok");
		assertTrue(shows("message=취소된 콜은 수정할 수 없습니다."));
		mHost.button("확인");
		assertTrue(shows("title=배달 수정"));
		mHost.tap("rod_cancel");
		// enable_calledit N hides the edit button
		mSi.dispatch.command("cfg enable_calledit=N");
		assertTrue(until(() -> Global.StCfg.EditDisable));
		assertFalse(open(4).contains("oid_btn_edit"));
		close();

		// map link: an order to an address book entry carries its coordinates
		mHost.tap("배달 등록");
		mHost.tap("btn_apart");
		assertTrue(shows("타워팰리스"));
		mHost.row("laddr", "타워팰리스");
		mHost.tap("rod_ok");
		assertTrue(until(() -> row(0).startsWith("txt_to1=타워팰리스")));
		open(0);
		mHost.tap("oid_to");
		assertTrue(until(() -> "MapActivity".equals(mHost.where())));
		Intent i = mHost.top().c.get().getIntent();
		assertTrue(i.getStringExtra("ADDR").equals("타워팰리스") && i.getDoubleExtra("LON", 0) == 127.055 && i.getDoubleExtra("LAT", 0) == 37.488);
		mHost.back();
		assertTrue(shows("oid_btn_cancel=오더 취소"));

		// cancel, answered by the order state (9) cancel
		mHost.tap("oid_btn_cancel");
		assertTrue(shows("message=오더를 취소하시겠습니까 ?"));
		mHost.button("예");
		assertTrue(until(() -> order(2006).contains("취소") && color(0, false) == Global.List.Color.Cancel && "신규:1, 배정:1, 완료:1, 취소:3".equals(summary())));
	}
}
