package ttt.htong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.Host;
import ttt.AppCase;
import ttt.bestcall.store.Main;
import ttt.bestcall.store.R;

// J12: the settings screen: the 배정 colour through the colour picker (saved under its key, shown in the summary), a
// column width (rows drawn after it take it), the default alarm sounds off and save login off; once the screen closes Main applies them and the
// assigned order's row (2002 to 역삼동 100-1) takes the new colour.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class OptionTest extends AppCase {
	@Test
	public void settingsAppliedWhenClosed() throws Exception {
		startAndLogin("shop01", "5678");
		mHost.tap("배달 현황");
		// This is the 배정 colour before the change.
		assertTrue(until(() -> color() == 0xFF303030));
		mHost.tap("tb_tbn_settings");
		assertTrue(until(() -> "Option".equals(mHost.where())));

		mHost.row("list", "9"); // 배정
		assertTrue(until(() -> mHost.where().startsWith("창: alertTitle=색 선택")));
		Host.png("/tmp/colorpicker.png");
		mHost.item("FF0000FF");
		mHost.button("확인");
		// The summary shows the chosen colour as its ARGB hex.
		assertTrue(until(() -> screen().contains("list row 9: title=배정 | summary=색: FF0000FF")));
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The colour is saved as an ARGB int under pf_ord_delivery.
		assertEquals(0xFF0000FF, p.getInt("pf_ord_delivery", 0));

		mHost.row("list", "14"); // 열 너비
		assertTrue(until(() -> screen().contains("경과시간 폭:4")));
		// The first seek bar is the 경과시간 width, moved from 4 to 9.
		mHost.seek(0, 9);
		mHost.button("저장");
		assertTrue(until(() -> "Option".equals(mHost.where())));
		mHost.row("list", "3"); // 기본 배정/완료 알림음 사용
		mHost.row("list", "1"); // 로그인 정보 저장
		// Both defaults are true, so a key that was never written fails this check.
		assertFalse(p.getBoolean("pf_state_default", true) || p.getBoolean("pf_savelogin", true));

		mHost.back();
		assertTrue(until(() -> "Main".equals(mHost.where())));
		// The new colour reaches the row only after the screen closes.
		assertTrue(until(() -> color() == 0xFF0000FF));
		assertEquals(9, Global.Pref.OrdWidth.Inf.Wait);
		ListView l = (ListView) Main.INST.findViewById(R.id.lord); // a row drawn from now on has the new width
		// A null convertView builds a new row, so the row takes the width in force now.
		View row = l.getAdapter().getView(0, null, l);
		assertEquals(9f, ((LinearLayout.LayoutParams) row.findViewById(R.id.txt_wait).getLayoutParams()).weight, 0f);
		assertFalse(Global.Pref.Alarm.UseDefault || Global.Pref.SaveLogin);
	}

	/** The background colour of the order list's row for order 2002, as drawn. */
	private static int color() {
		ListView l = (ListView) Main.INST.findViewById(R.id.lord);
		for(int i = 0; i < l.getChildCount(); i++) {
			View v = l.getChildAt(i);
			// The row is found by its address because its position in the list can change. The
			// result is 0 while the row is not shown.
			if(Host.texts(v, " | ").contains("역삼동 100-1"))
				return ((ColorDrawable) v.getBackground()).getColor();
		}
		return 0;
	}
}
