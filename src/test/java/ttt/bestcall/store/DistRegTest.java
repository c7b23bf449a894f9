package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import nn.com.cli.failReg;
import nn.com.ordInf;
import ttt.htong.store.Global;

// J6: distance-pay registration as dist01 (dist_pay = Y): dong spinner, 계산, 등록, 거리별 요금표, 지도, the building
// search screen, the failreg allAllow fallback, then (failreg pushed to disable) the error messages and the
// building-only search with its chooser.
public class DistRegTest extends DistCase {
	@Test
	public void computeRegisterAndSearch() throws Exception {
		startAndLogin("dist01", "1234");
		pickDong("역삼동");
		Spinner dongs = (Spinner) Main.INST.findViewById(R.id.v2_dongspn);
		// The prompt 동 선택 is item 0, ahead of the store area's dongs.
		assertEquals("[동 선택, 논현동, 대치동, 도곡동, 삼성동, 역삼동]", items(dongs));

		// 계산: geocoded lot, its building filled in; 등록: the order with that fee is listed
		assertEquals("0.2/3500", compute("역삼동", "100-5"));
		assertEquals("역삼푸르지오", text(R.id.v2_detail));
		Host.png("/tmp/dist-after-compute.png");
		mHost.tap("v2_ok");
		assertTrue(until(() -> screen().contains("lord row 0: txt_to1=역삼동 100-5 역삼푸르지오")));
		ordInf o = Global.Data.OrdList.get(0);
		// The order stores the 3500 fee and 0.2 km that 계산 showed.
		assertEquals(3500, o.PAY);
		assertEquals(0.2, o.mDist, 1e-9);
		Host.png("/tmp/dist-after-reg.png");
		mHost.tap("배달 등록");

		// the next order, on the fallback fee (no lot), carries no road address or building of the last one
		pickDong("논현동");
		mHost.tap("v2_ok");
		// With no lot, the address text is the dong alone.
		assertTrue(until(() -> Global.Data.OrdList.get(0).TO.equals("논현동")));
		// Both are null, so the last order's road address and building did not carry over.
		assertEquals("null null", Global.Data.OrdList.get(0).mGpsDetail + " " + Global.Data.OrdList.get(0).mNewAddr);
		mHost.tap("배달 등록");

		mHost.tap("v2_paytable");
		// A fixed pump gives the fee table time to fill before it is read.
		mHost.pump(300);
		assertTrue(screen().contains("paytable_list row 1: paytable_dist=1.0 km | paytable_pay=3,500"));
		mHost.back();
		assertTrue(until(() -> "Main".equals(mHost.where())));

		// 지도 without figures: geocodes first, then the map gets the target
		pickDong("역삼동");
		mHost.type("v2_bunji", "160");
		mHost.tap("v2_map");
		assertTrue(until(() -> "MapActivity".equals(mHost.where())));
		Intent map = mHost.top().c.get().getIntent();
		// The map gets the coordinates the geocoder gave for 역삼동 160.
		assertEquals(127.044, map.getDoubleExtra("LON", 0), 1e-9);
		assertEquals(37.506, map.getDoubleExtra("LAT", 0), 1e-9);
		mHost.back();

		// building search screen: an initial-sound group, the choice fills lot and building and computes
		assertTrue(until(() -> "Main".equals(mHost.where())));
		mHost.tap("v2_jasearch");
		assertTrue(until(() -> "AiSearchActivity".equals(mHost.where())));
		mHost.tap("사");
		assertTrue(until(() -> screen().contains("as_list row 0: ai_jasearch_building=쌍용플래티넘 | ai_jasearch_bunji=역삼동 180")));
		mHost.row("as_list", "0");
		assertTrue(until(() -> "Main".equals(mHost.where()) && !text(R.id.v2_paytxt).isEmpty()));
		assertEquals("180 쌍용플래티넘 1.0/3500", text(R.id.v2_bunji) + " " + text(R.id.v2_detail) + " " + text(R.id.v2_disttxt) + "/" + text(R.id.v2_paytxt));

		// failreg allAllow: a lot the geocoder can't find shows failpay, and 등록 registers at failpay
		assertEquals("/4000", compute("논현동", "100-5"));
		mHost.tap("v2_ok");
		assertTrue(until(() -> Global.Data.OrdList.get(0).TO.equals("논현동 100-5")));
		assertEquals(4000, Global.Data.OrdList.get(0).PAY);
		mHost.tap("배달 등록");

		// failreg disable: the error messages
		mSi.dispatch.command("cfg failreg=disable");
		// Waits until the pushed config reaches the app before checking disable.
		assertTrue(until(() -> Global.StCfg.FailReg == failReg.disable));
		pickDong("동 선택");
		mHost.tap("v2_jasearch");
		// This case shows a toast, not an error dialog.
		assertEquals("동을 선택하지 않았습니다", ShadowToast.getTextOfLatestToast());
		mHost.tap("v2_compute");
		error("동을 선택해 주세요");
		pickDong("역삼동");
		mHost.type("v2_bunji", "");
		mHost.tap("v2_compute");
		error("번지나 건물명을 입력해 주세요.");
		mHost.type("v2_bunji", "999");
		mHost.tap("v2_compute");
		error("거리를 계산할 수 없습니다. 번지를 확인해 주세요.");

		// building only: one match is applied, several give the chooser
		mHost.type("v2_bunji", "");
		mHost.type("v2_detail", "푸르지오");
		mHost.tap("v2_compute");
		assertTrue(until(() -> "Main".equals(mHost.where()) && !text(R.id.v2_paytxt).isEmpty()));
		// A single building match fills the lot with its number and computes.
		assertEquals("100-5 0.2/3500", text(R.id.v2_bunji) + " " + text(R.id.v2_disttxt) + "/" + text(R.id.v2_paytxt));
		mHost.type("v2_bunji", "");
		mHost.type("v2_detail", "아파트");
		mHost.tap("v2_compute");
		assertTrue(until(() -> screen().contains("아파트/건물 선택")));
		// Several matches open the chooser, which lists full addresses.
		assertTrue(screen().contains("row 2: text1=서울 강남구 역삼동 172-3 진달래아파트"));
		mHost.item("경남아파트");
		assertTrue(until(() -> "Main".equals(mHost.where()) && !text(R.id.v2_paytxt).isEmpty()));
		// A choice from the chooser fills lot and building, then computes.
		assertEquals("160 경남아파트 0.9/3000", text(R.id.v2_bunji) + " " + text(R.id.v2_detail) + " " + text(R.id.v2_disttxt) + "/" + text(R.id.v2_paytxt));
	}

	private static String items(Spinner s) {
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < s.getCount(); i++)
			sb.append(i > 0 ? ", " : "").append(s.getItemAtPosition(i));
		return "[" + sb + "]";
	}

	private void error(String msg) {
		// The dialog is closed afterwards so the next step starts on Main.
		assertTrue(msg, until(() -> screen().contains("message=" + msg)));
		mHost.button("확인");
		assertTrue(until(() -> "Main".equals(mHost.where())));
	}
}
