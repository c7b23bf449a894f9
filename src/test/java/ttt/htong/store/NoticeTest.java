package ttt.htong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import nn.com.noticeItem;
import sn.srv.srNotice;
import ttt.AppCase;
import ttt.bestcall.store.R;

// J10: the notice screen pages through snNotice (45 notices in the stand-in data, 40 a page); an alarm notice opens it
// with its dialog and sound (stopped and released at 확인); in the background a notification is posted and opens it.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class NoticeTest extends AppCase {
	@Test
	public void noticesPageAlarmAndNotifyInBackground() throws Exception {
		startAndLogin("shop01", "5678");
		mHost.tap("tb_tbn_notice");
		// The first page holds 40 rows, a full page.
		assertTrue(until(() -> rows() == 40));
		Host.png("/tmp/notice.png");
		mHost.tap("notice_prev");
		// On the first page 이전 does not load anything; it only shows this toast.
		assertEquals("첫 페이지입니다.", ShadowToast.getTextOfLatestToast());
		mHost.tap("notice_next");
		// 45 notices at 40 a page leave 5 rows for page 2.
		assertTrue(until(() -> rows() == 5));
		mHost.tap("notice_next");
		// Page 2 is the last one, so 다음 only shows a toast.
		assertEquals("마지막 페이지입니다.", ShadowToast.getTextOfLatestToast());
		mHost.row("notice_list", "1");
		mHost.pump(100);
		// cnt takes a child index, which matches the row number only while the list is scrolled to
		// the top. Here it is, so child 1 is row 1, the row just opened to 100 lines.
		assertEquals(100, cnt(1).getMaxLines());
		assertEquals(1, cnt(0).getMaxLines());
		// Folding row 1 again leaves every row at one line.
		zoom(1);
		assertEquals(1, cnt(1).getMaxLines());
		mHost.tap("notice_prev");
		assertTrue(until(() -> rows() == 40));
		// 접기 folds its own row after a scroll has moved the row views to other rows
		list().scrollListBy(list().getHeight() / 2);
		mHost.pump(100);
		// After the scroll, the row's position and its child index differ. zoom subtracts the
		// first shown position to find the row's child.
		int r = list().getLastVisiblePosition();
		mHost.row("notice_list", String.valueOf(r));
		mHost.pump(100);
		zoom(r);
		// The item at r is folded. This shows that the recycled row view acted for its own row,
		// not for the row it showed before.
		assertFalse(((noticeAdtItem) list().getAdapter().getItem(r)).mClick);
		mHost.tap("notice_close");
		assertTrue(until(() -> "Main".equals(mHost.where())));

		// an alarm notice: the screen, the dialog with the new notice, and its sound until 확인
		mSi.dispatch.command("notice 내일 오전 점검이 있습니다");
		assertTrue(until(() -> mHost.where().startsWith("창: alertTitle=공지")));
		assertTrue(screen().contains("내일 오전 점검이 있습니다"));
		// The newest player made is the alarm's sound.
		MediaPlayer mp = mHost.mPlayers.get(mHost.mPlayers.size() - 1);
		assertTrue(mp.isPlaying());
		mHost.button("확인");
		mHost.pump(100);
		// END means 확인 released the player, not just stopped it.
		assertEquals(State.END, shadowOf(mp).getState());
		assertTrue(ShadowLog.getLogsForTag("NoticeActivity").isEmpty());
		mHost.tap("notice_close");
		assertTrue(until(() -> "Main".equals(mHost.where())));

		// in the background: a notification, which opens the screen with the dialog
		mHost.home();
		mSi.dispatch.command("notice 배달 요금이 바뀝니다");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// The notice reaches the app on a background thread, so the test waits for the
		// notification.
		assertTrue(until(() -> !shadowOf(nm).getAllNotifications().isEmpty()));
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("공지가 도착했습니다", shadowOf(n).getContentText());
		// Tapping the notification sends its content intent.
		mHost.notification();
		assertTrue(until(() -> mHost.where().startsWith("창: alertTitle=공지")));
		assertTrue(screen().contains("배달 요금이 바뀝니다"));
	}

	/** ceil(total / 40) pages: with 80 notices page 2 is the last, with 81 it is not. */
	@Test
	public void pageCount() {
		// 80 notices at 40 a page make exactly 2 pages, so 다음 on page 2 gives the last-page toast.
		assertEquals("마지막 페이지입니다.", nextOnPage2(80));
		// 81 notices make ceil(81 / 40) = 3 pages, so page 2 shows no toast.
		assertNull(nextOnPage2(81));
	}

	private static String nextOnPage2(int total) {
		ActivityController<NoticeActivity> c = Robolectric.buildActivity(NoticeActivity.class).setup();
		srNotice r = new srNotice(2);
		r.mTotal = total;
		r.add(new noticeItem(1, "t", "공지", "0", "", "S", "2024-01-01 10:00:00", false, true, null));
		NoticeActivity.doHandle(r);
		// The reset comes after the data is handled. A null result then means 다음 itself showed no
		// toast.
		ShadowToast.reset();
		c.get().findViewById(R.id.notice_next).performClick();
		// The activity is ended here so that each call starts from its own activity.
		c.pause().stop().destroy();
		return ShadowToast.getTextOfLatestToast();
	}

	private static int rows() {
		// The value is -1 while the screen is not open, so until keeps waiting instead of failing
		// on a null.
		return NoticeActivity.INST == null ? -1 : list().getAdapter().getCount();
	}

	private static ListView list() {
		return (ListView) NoticeActivity.INST.findViewById(R.id.notice_list);
	}

	/** Taps 접기 of shown row i. */
	private static void zoom(int i) {
		ListView l = list();
		l.getChildAt(i - l.getFirstVisiblePosition()).findViewById(R.id.notice_zoom).performClick();
	}

	/** The text view of shown row i. */
	private static TextView cnt(int i) {
		return (TextView) list().getChildAt(i).findViewById(R.id.notice_cnt);
	}
}
