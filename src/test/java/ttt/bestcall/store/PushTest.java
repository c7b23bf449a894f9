package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import host.Host;
import ttt.AppCase;
import ttt.htong.store.Global;

// J9: the server pushes, each sent from the dispatch stand-in as a rider event to shop01, checked on the screen:
// list rows as drawn, summary, title deposit, txtState, txtCallStat, txtCallStop, dialogs and the alarm players.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class PushTest extends AppCase {
	@Test
	public void pushesChangeTheScreen() throws Exception {
		startAndLogin("shop01", "5678");
		mHost.tap("배달 현황");
		assertTrue(until(() -> row(2).contains("목련빌라")));

		// 3, 4: rider, colour, summary and the bundled alarm sounds (played with no player call refused: the log check at the end)
		push("assign 2003", () -> row(2).contains("김민수") && color(2) == Global.List.Color.Delivery);
		assertEquals("신규:1, 배정:2, 완료:1, 취소:1", text(R.id.txtSummary));
		assertTrue(played(p -> p.getSourceResId() == R.raw.assign));
		Host.png("/tmp/list-after-assign.png");
		push("done 2003", () -> color(2) == Global.List.Color.Complete && text(R.id.txtSummary).contains("완료:2"));
		assertTrue(played(p -> p.getSourceResId() == R.raw.done));

		// 9 in its states, 20
		push("state 2002 gsPickupDelay10", () -> row(1).matches(".*\\d\\d:\\d\\d 도착.*"));
		push("state 2002 gsDelay1", () -> row(1).contains("빠름"));
		push("state 2002 dlDelay2", () -> row(1).contains("완료10분전"));
		push("state 2002 dlDelay2 off", () -> row(1).contains("빠름"));
		push("state 2002 gsDelay1 off", () -> !row(1).contains("빠름"));
		push("pay 2002 req", () -> row(1).contains("역삼동 100-1(M)"));
		push("pay 2002 phone 9500", () -> row(1).contains("(폰결제)") && !row(1).contains("(M)"));
		push("state 2002 cancelCard", () -> bg(1) == 0);
		push("state 2002 cancelAssign", () -> !row(1).contains("박준영") && color(1) == Global.List.Color.None);
		push("state 2005 cancel", () -> color(4) == Global.List.Color.Cancel && text(R.id.txtSummary).contains("취소:2"));
		push("state 2002 cardDone", () -> color(1) == Global.List.Color.Card);

		// 30, 13, 43, 15, 23
		push("callcount 4", () -> text(R.id.txtCallStat).equals("전체신규콜:4개"));
		push("office delay 12", () -> text(R.id.txtState).equals("12분후에 기사도착"));
		push("office overflow", () -> text(R.id.txtState).equals("샘플배달 강남지사 폭주"));
		push("callstop on 오늘은 콜을 받지 않습니다", () -> shown(R.id.txtCallStop) && text(R.id.txtCallStop).equals("오늘은 콜을 받지 않습니다"));
		push("policy off", () -> !shown(R.id.txtCallStop));
		push("deposit 9000", () -> text(R.id.apptit_right).equals("예치금잔액:9,000원"));
		assertEquals(0xFFFF0000, ((TextView)Main.INST.findViewById(R.id.apptit_right)).getCurrentTextColor());

		// 25: callstat off stops the call count; 35 in the details
		push("cfg callstat=N", () -> !Global.StCfg.ShowCallStat);
		push("callcount 7", () -> true);
		push("feeedit 2003 3000 700", () -> Global.Data.getOrd(2003).PAY == 3700);
		push("priceedit 2003 15500", () -> Global.Data.getOrd(2003).PRICE == 15500);
		assertEquals("전체신규콜:4개", text(R.id.txtCallStat));
		mHost.row("lord", "2");
		assertTrue(until(() -> screen().contains("oid_pay=3,700원") && screen().contains("oid_price=15,500원")));
		mHost.back();

		// 40: a dialog; 41 answered with 42
		push("cashtransfer 2003 5000", () -> screen().contains("김민수님이 예치금으로 입금했습니다") && screen().contains("금액 : 5,000"));
		mHost.button("확인");
		assertTrue(until(() -> text(R.id.apptit_right).equals("예치금잔액:14,000원")));
		push("cashask 2003 3000", () -> screen().contains("김민수님이 예치금출금을 요청했습니다"));
		mHost.button("확인");
		assertTrue(until(() -> row(2).contains("(캐쉬전송)") && text(R.id.apptit_right).equals("예치금잔액:11,000원")));

		// 36 to a store with no surcharge groups (none came in 39 at login), 39; no push may fail in Main
		push("overarea old", () -> true);
		push("overarea", () -> true);

		// the alarm by preference: a chosen sound instead of the bundled one
		Global.Pref.Alarm.UseDefault = false;
		Global.Pref.Alarm.Assign = "content://media/internal/audio/media/7";
		assertTrue(until(() -> count(p -> p.getState() == State.STARTED) == 0));
		DataSource chosen = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(Global.Pref.Alarm.Assign));
		int bundled = count(p -> p.getSourceResId() == R.raw.assign);
		push("assign 2002 8", () -> row(1).contains("이영호"));
		assertTrue(played(p -> chosen.equals(p.getDataSource())));
		assertEquals(bundled, count(p -> p.getSourceResId() == R.raw.assign));

		// the server resets the connection: the app connects and logs in again, and pushes reach it
		assertEquals("ok", mSi.dispatch.command("reset"));
		assertTrue(until(() -> "재로그인하였습니다.".equals(ShadowToast.getTextOfLatestToast())));
		push("deposit 7000", () -> text(R.id.apptit_right).equals("예치금잔액:7,000원"));

		for(ShadowLog.LogItem li : ShadowLog.getLogsForTag("Main"))
			assertTrue(li.msg + " " + li.throwable, li.type < Log.ERROR);
	}

	private void push(String cmd, BooleanSupplier shown) {
		assertEquals("ok", mSi.dispatch.command(cmd));
		assertTrue(cmd + "\n" + screen(), until(shown));
	}

	private static ListView list() { return (ListView)Main.INST.findViewById(R.id.lord); }

	/** The texts of list row i as drawn. */
	private static String row(int i) { return Host.texts(list().getChildAt(i), " | "); }

	private static int color(int i) { return ((ColorDrawable)list().getChildAt(i).getBackground()).getColor(); }

	private static int bg(int i) { return ((ColorDrawable)list().getChildAt(i).findViewById(R.id.txt_to1).getBackground()).getColor(); }

	private static String text(int id) { return ((TextView)Main.INST.findViewById(id)).getText().toString(); }

	private static boolean shown(int id) { return Main.INST.findViewById(id).getVisibility() == View.VISIBLE; }

	/** The sound players the app made that p picks (Host refuses a player call in the wrong state, as a device does). */
	private int count(Predicate<ShadowMediaPlayer> p) {
		int n = 0;
		for(MediaPlayer mp : mHost.mPlayers)
			if(p.test(shadowOf(mp)))
				n++;
		return n;
	}

	/** A player that p picks was started (it may have played to its end since). */
	private boolean played(Predicate<ShadowMediaPlayer> p) {
		return count(s -> p.test(s) && EnumSet.of(State.STARTED, State.PLAYBACK_COMPLETED, State.END).contains(s.getState())) > 0;
	}
}
