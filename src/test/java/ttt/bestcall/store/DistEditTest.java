package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import nn.com.ordInf;
import ttt.htong.store.Global;

// J6 cooking times and J7's edit in the distance form, as dist01 (cooktime_limit 40, after_gsarrive Y,
// calledit_item A-E): the 40분 button hidden, times before the office delay disabled, also in and after edit mode;
// an order edited from the order dialog (only the allowed fields enabled), snEditReq, the list updated.
public class DistEditTest extends DistCase {
	@Test
	public void cookingTimesAndEditInDistanceForm() throws Exception {
		startAndLogin("dist01", "1234");
		// cooktime_limit 40 hides the 40분 button.
		assertEquals(View.GONE, Main.INST.findViewById(R.id.v2_time8).getVisibility());
		mSi.dispatch.command("office delay 12");
		assertTrue(until(() -> text(R.id.txtState).equals("12분후에 기사도착")));
		// With a 12-minute delay, times under 15분 cannot be chosen.
		assertTimes("즉시 5분 10분 disabled, 15분 enabled");

		mHost.tap("배달 현황");
		assertTrue(until(() -> screen().contains("경남아파트")));
		mHost.row("lord", "경남아파트");
		assertTrue(until(() -> screen().contains("oid_btn_edit=수정")));
		mHost.tap("oid_btn_edit");
		assertTrue(until(() -> "Main".equals(mHost.where()) && "160".equals(text(R.id.v2_bunji))));
		assertEquals("[수정 중] 수정", text(R.id.v2_editmode1) + " " + text(R.id.v2_ok));
		assertTrue(screen().contains("v2_time5=[x] 20분"));
		assertTrue(screen().contains("v2_card=[x] 카드\nv2_onpay=[ ] 선결제\nv2_price=[18000]"));
		assertFalse(Main.INST.findViewById(R.id.v2_pack).isEnabled()); // F (pack) is not in calledit_item
		assertTimes("즉시 5분 10분 disabled, 15분 enabled");

		mHost.type("v2_bunji", "150-2");
		mHost.type("v2_price", "19000");
		mHost.tap("v2_ok");
		assertTrue(until(() -> screen().contains("message=역삼동 160 경남아파트로(으로) 가는 콜을 수정하시겠습니까 ?")));
		mHost.button("확인");
		assertTrue(until(() -> screen().contains("message=콜정보를 수정했습니다.")));
		mHost.button("확인");
		ordInf o = Global.Data.getOrd(1003);
		assertEquals(19000, o.PRICE);
		assertEquals(5000, o.PAY);
		// PAY 5000 and 0.6 km are the figures of lot 150-2, as in DistPayRulesTest's cases.
		assertEquals(0.6, o.mDist, 1e-9);
		assertTrue(until(() -> "Main".equals(mHost.where()) && screen().contains("txt_to1=역삼동 150-2 개나리아파트")));

		// leaving edit mode keeps the office delay's limit
		mHost.tap("배달 등록");
		assertEquals("등록", text(R.id.v2_ok));
		assertTrue(Main.INST.findViewById(R.id.v2_pack).isEnabled());
		assertTimes("즉시 5분 10분 disabled, 15분 enabled");
	}

	private static void assertTimes(String what) {
		int[] ids = {R.id.v2_time1, R.id.v2_time2, R.id.v2_time3, R.id.v2_time4};
		String got = "";
		for(int i = 0; i < ids.length; i++)
			got += Main.INST.findViewById(ids[i]).isEnabled() ? "1" : "0";
		// One character per button, with 1 for enabled: 0001 means only 15분 of the first four is
		// enabled.
		assertEquals(what, "0001", got);
	}
}
