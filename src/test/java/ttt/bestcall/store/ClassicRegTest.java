package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Host;

// J5: classic registration (dist_pay N): the spinner's initial-sound groups and the 아파트/주소 buttons fill the address
// list from the server; a tapped address and 직접입력 (with the address picker) open RegOrdDlg, which registers; the
// server's refusal is shown and the dialog stays.
public class ClassicRegTest extends OrderCase {
	private String addrs() {
		// Keeps only the lines that start with "laddr row" and drops every other view's text.
		return screen().replaceAll("(?m)^(?!laddr row).*\n?", "").trim();
	}

	@Test
	public void registerFromTheAddressBook() throws Exception {
		startAndLogin("shop01", "5678");
		mHost.pick("spn_addr", "가");
		assertTrue(until(() -> addrs().equals("laddr row 0: txt_addr=개나리아파트 (역삼동 150-2)\nladdr row 1: txt_addr=경남아파트 (역삼동 160)")));
		// After a group is picked, the spinner is back on its prompt.
		assertEquals("주소선택", ((Spinner) Host.find("spn_addr")).getSelectedItem());
		mHost.tap("btn_apart");
		assertTrue(until(() -> addrs().endsWith("laddr row 8: txt_addr=KT역삼빌딩 (역삼동 190-1)")));
		mHost.tap("btn_addr");
		// The address list replaces the apartment list: rows 0 to 3 at most.
		assertTrue(until(() -> addrs().startsWith("laddr row 0: txt_addr=논현동 200") && !addrs().contains("row 4")));

		mHost.row("laddr", "도곡동 411");
		assertTrue(shows("rod_to=[도곡동 411]"));
		assertTrue(screen().contains("rod_pack=[ ] 묶음"));
		mHost.type("rod_price", "15000");
		mHost.tap("rod_pack");
		mHost.pick("rod_time", "10분");
		mHost.tap("rod_ok");
		// Bundling shows as (묶음) after the address, and the 10분 pick shows in the time column.
		assertTrue(until(() -> "Main".equals(mHost.where()) && row(0).equals("txt_to1=도곡동 411(묶음) | txt_cnt1=10분")));
		assertEquals("오더가 등록되었습니다.", ShadowToast.getTextOfLatestToast());
		assertEquals("신규:3, 배정:1, 완료:1, 취소:1", summary());
		// 15000 is the goods price; the 4000 fee is the one the order carries, not the typed
		// price.
		assertEquals("2006 shop01 신규 도곡동 411 - 요금 4000", order(2006));
		Host.png("/tmp/orders-after-reg.png");

		// 직접입력, the address picked in addrSelectDlg; refused while calls are stopped, then registered
		mHost.tap("배달 등록");
		mHost.pick("spn_addr", "직접입력");
		assertTrue(shows("rod_to=[]"));
		mHost.tap("rod_sel");
		assertTrue(shows("addrsel_list1 row 7: addrsel_addr=타워팰리스 | addrsel_pay=5,000"));
		mHost.item("타워팰리스");
		assertTrue(shows("rod_to=[타워팰리스]"));
		// While calls are stopped the server refuses the order, and the dialog stays open with its
		// address.
		mSi.dispatch.command("callstop on 콜 접수 중지");
		mHost.tap("rod_ok");
		assertTrue(shows("alertTitle=오더등록 결과\nmessage=콜 접수 중지"));
		mHost.button("확인");
		assertTrue(shows("rod_to=[타워팰리스]"));
		// Empty means the refused order was not stored.
		assertEquals("", order(2007));
		mSi.dispatch.command("callstop off");
		mHost.tap("rod_ok");
		assertTrue(until(() -> row(0).startsWith("txt_to1=타워팰리스 |") && "Main".equals(mHost.where())));
		// The fee 5000 is the picked address's 5,000 from the picker list.
		assertEquals("2007 shop01 신규 타워팰리스 - 요금 5000", order(2007));
	}
}
