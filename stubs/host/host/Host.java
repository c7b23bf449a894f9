// Host glue (Robolectric plays the Android host): starts the app as the launcher does, creates SrDataService and hands
// its binder to bindService, launches the activities the app starts and hands their results back, runs the main looper,
// and shows and works the top window as a user does. Everything runs on the test (main looper) thread.
// System.exit: Main and LoginActivity end the JVM on exit (J15); fine for the start, a test of J15 must keep its JVM itself.
package host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import ttt.bestcall.store.Main;
import ttt.htong.store.Global;
import ttt.htong.store.LoginActivity;
import ttt.htong.store.service.SrDataService;

import static org.robolectric.Shadows.shadowOf;

public class Host {
	/** A live activity, the activity that started it and its request code (-1: no result wanted). */
	public static class Rec {
		public ActivityController<? extends Activity> c;
		public Activity starter;
		public int req;
	}

	public final List<Rec> mStack = new ArrayList<Rec>();
	public boolean mHome = false; // the home key was pressed: the launcher's task is on top
	public final List<MediaPlayer> mPlayers = new ArrayList<MediaPlayer>(); // the sound players the app made, oldest first
	public ServiceController<SrDataService> mSvc = null;
	private final Set<ServiceConnection> mConns = new HashSet<ServiceConnection>();
	private int mBindIntents = 0, mStartId = 0;
	private long mLast = System.nanoTime();

	private static ShadowApplication app() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/** Starts the app from the launcher. The service is created first so its binder is there when Main's bind thread asks. */
	public Main start() {
		Application a = RuntimeEnvironment.getApplication();
		app().setUnbindServiceCallsOnServiceDisconnected(false);
		// A device has a default notification sound and an alarm volume, plays any sound it is given, and refuses a player
		// call in the wrong state (checked from the source on: the shadow's own create() sets its state before the source).
		Settings.System.putString(a.getContentResolver(), Settings.System.NOTIFICATION_SOUND, "content://media/internal/audio/media/1");
		((AudioManager) a.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
		ShadowMediaPlayer.setCreateListener((mp, s) -> mPlayers.add(mp));
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			shadowOf(mPlayers.get(mPlayers.size() - 1)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			return new ShadowMediaPlayer.MediaInfo();
		});
		createService();
		launcher();
		pump(500);
		return (Main) mStack.get(0).c.get();
	}

	/** Creates SrDataService and hands its binder to bindService. */
	private void createService() {
		Application a = RuntimeEnvironment.getApplication();
		mSvc = Robolectric.buildService(SrDataService.class).create();
		app().setComponentNameAndServiceForBindService(new ComponentName(a, SrDataService.class),
				mSvc.get().onBind(new Intent(a, SrDataService.class)));
	}

	/** The launcher icon: starts Main when the app has no activity, else brings its task back to the front after home. */
	public void launcher() {
		if(mStack.isEmpty())
			launch(Main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), Main.class), null, -1);
		else if(mHome) {
			mHome = false;
			top().c.restart().resume();
		}
		running();
	}

	/**
	 * The system kills the app's process and restarts its sticky service: the activities, their windows, messages and
	 * bindings are gone with no lifecycle call; the old service's socket closes as a dead process's does (its onDestroy
	 * closes it); the new process starts with no binding and not logged in. The new service is created, its binder
	 * handed to bindService, and onStartCommand gets no intent.
	 */
	public void kill() {
		Application a = RuntimeEnvironment.getApplication();
		for(View w : windows())
			WindowManagerGlobal.getInstance().removeView(w, true);
		mStack.clear();
		mHome = false;
		for(ServiceConnection c : new ArrayList<ServiceConnection>(app().getBoundServiceConnections()))
			a.unbindService(c);
		mConns.clear();
		mBindIntents = 0;
		if(mSvc != null)
			mSvc.destroy();
		shadowOf(Looper.getMainLooper().getQueue()).reset();
		Global.Service.Service = null;
		Global.Login.IsLogin = false;
		Main.INST = null;
		LoginActivity.INST = null;
		createService();
		running();
		mSvc.get().onStartCommand(null, 0, ++mStartId);
	}

	public Activity launch(Class<? extends Activity> cls, Intent i, Activity starter, int req) {
		if(!mStack.isEmpty() && !mHome)
			top().c.pause();
		mHome = false; // a started activity brings the app to the front
		Rec r = new Rec();
		r.starter = starter;
		r.req = req;
		r.c = Robolectric.buildActivity(cls, i).setup();
		mStack.add(r);
		return r.c.get();
	}

	public Rec top() {
		return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
	}

	/** Runs what is due on the main looper (its clock follows real time), then serves started/stopped services and activities. */
	public void step() {
		long now = System.nanoTime();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - mLast));
		mLast = now;
		services();
		activities();
		running();
	}

	/** What ActivityManager tells the app: the task with the top activity in front, and the service while it lives. */
	private void running() {
		Application a = RuntimeEnvironment.getApplication();
		ShadowActivityManager am = shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningTaskInfo> t = new ArrayList<ActivityManager.RunningTaskInfo>();
		if(mHome) {
			ActivityManager.RunningTaskInfo i = new ActivityManager.RunningTaskInfo();
			i.baseActivity = i.topActivity = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
			t.add(i);
		}
		if(!mStack.isEmpty()) {
			ActivityManager.RunningTaskInfo i = new ActivityManager.RunningTaskInfo();
			i.baseActivity = mStack.get(0).c.get().getComponentName();
			i.topActivity = top().c.get().getComponentName();
			t.add(i);
		}
		am.setTasks(t);
		List<ActivityManager.RunningServiceInfo> s = new ArrayList<ActivityManager.RunningServiceInfo>();
		if(mSvc != null) {
			ActivityManager.RunningServiceInfo i = new ActivityManager.RunningServiceInfo();
			i.service = new ComponentName(a, SrDataService.class);
			s.add(i);
		}
		am.setServices(s);
	}

	/** Steps for ms milliseconds with small sleeps, so the app's background threads get time. */
	public void pump(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			step();
			try { Thread.sleep(10); } catch(InterruptedException e) { return; }
		} while(System.currentTimeMillis() < end);
		step();
	}

	private void services() {
		ShadowApplication s = app();
		List<Intent> started = new ArrayList<Intent>();
		for(Intent i; (i = s.getNextStartedService()) != null; )
			started.add(i);
		for(ServiceConnection c : s.getBoundServiceConnections())
			if(mConns.add(c))
				mBindIntents++;
		for(Intent i : started) {
			if(mBindIntents > 0) { // bindService records its intent here too
				mBindIntents--;
				continue;
			}
			if(mSvc != null)
				mSvc.withIntent(i).startCommand(0, ++mStartId);
		}
		while(s.getNextStoppedService() != null)
			if(mSvc != null) {
				mSvc.destroy();
				mSvc = null;
			}
	}

	private void activities() {
		ShadowApplication s = app();
		for(ShadowActivity.IntentForResult f; (f = s.getNextStartedActivityForResult()) != null; ) {
			s.getNextStartedActivity(); // the same start, recorded in both lists
			ComponentName cn = f.intent.getComponent();
			try {
				if(cn == null)
					throw new ClassNotFoundException(f.intent.toString());
				launch(Class.forName(cn.getClassName()).asSubclass(Activity.class), f.intent, top() == null ? null : top().c.get(), f.requestCode);
			} catch(ClassNotFoundException e) {
				System.out.println("(nothing here opens " + f.intent + ")");
			}
		}
		for(int i = mStack.size() - 1; i >= 0; i--) {
			Rec r = mStack.get(i);
			if(!r.c.get().isFinishing())
				continue;
			boolean wasTop = i == mStack.size() - 1;
			mStack.remove(i);
			if(wasTop)
				r.c.pause();
			if(r.req >= 0 && r.starter != null) {
				ShadowActivity sa = shadowOf(r.c.get());
				shadowOf(r.starter).callOnActivityResult(r.req, sa.getResultCode(), sa.getResultIntent());
			}
			if(wasTop && !mStack.isEmpty())
				top().c.resume();
			r.c.stop().destroy();
		}
	}

	/** The root views of all windows, bottom to top (activities, dialogs, popup menus, spinner drop-downs). */
	@SuppressWarnings("unchecked")
	public static List<View> windows() {
		try {
			Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
			f.setAccessible(true);
			return new ArrayList<View>((List<View>) f.get(WindowManagerGlobal.getInstance()));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static View topWindow() {
		List<View> w = windows();
		for(int i = w.size() - 1; i >= 0; i--)
			if(w.get(i).getVisibility() == View.VISIBLE)
				return w.get(i);
		return null;
	}

	/** The top window's activity class name, else the window's first text (a dialog's title). */
	public String where() {
		View w = topWindow();
		if(w == null)
			return "(창 없음)";
		for(Rec r : mStack)
			if(r.c.get().getWindow().peekDecorView() == w)
				return r.c.get().getClass().getSimpleName();
		String t = texts(w, " | ");
		return "창: " + (t.length() > 60 ? t.substring(0, 60) : t);
	}

	public static String idName(View v) {
		try {
			return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
		} catch(Exception e) {
			return "";
		}
	}

	/** The first shown view of the top window whose id name, else whose text, is key; an error if none. */
	public static View find(String key) {
		View v = find(topWindow(), key, true);
		if(v == null)
			v = find(topWindow(), key, false);
		if(v == null)
			throw new IllegalArgumentException("없음: " + key);
		return v;
	}

	private static View find(View v, String key, boolean byId) {
		if(v == null || v.getVisibility() != View.VISIBLE)
			return null;
		if(byId ? key.equals(idName(v)) : v instanceof TextView && key.equals(((TextView) v).getText().toString()))
			return v;
		if(v instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = find(((ViewGroup) v).getChildAt(i), key, byId);
				if(r != null)
					return r;
			}
		return null;
	}

	/** The shown texts of a view tree: "id=text" (checkables [x]/[ ], spinners their selection, lists each row), joined by sep. */
	public static String texts(View v, String sep) {
		StringBuilder sb = new StringBuilder();
		texts(v, sep, sb);
		return sb.toString();
	}

	private static void texts(View v, String sep, StringBuilder sb) {
		if(v == null || v.getVisibility() != View.VISIBLE)
			return;
		String id = idName(v);
		String pre = sb.length() > 0 ? sep : "";
		if(v instanceof Spinner) {
			sb.append(pre).append(id).append(" = ").append(((Spinner) v).getSelectedItem());
		} else if(v instanceof AbsListView) {
			AdapterView<?> av = (AdapterView<?>) v;
			for(int i = 0; av.getAdapter() != null && i < av.getAdapter().getCount(); i++)
				sb.append(sb.length() > 0 ? sep : "").append(id).append(" row ").append(i).append(": ").append(rowText(av, i));
		} else if(v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if(t.length() > 0 || v instanceof EditText)
				sb.append(pre).append(id.length() > 0 ? id + "=" : "").append(v instanceof Checkable ? (((Checkable) v).isChecked() ? "[x] " : "[ ] ") : "")
						.append(v instanceof EditText ? "[" + t + "]" : t).append(v.isEnabled() ? "" : " (꺼짐)");
		} else if(v instanceof ViewGroup) {
			for(int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), sep, sb);
		}
	}

	private static String rowText(AdapterView<?> av, int i) {
		Object o = av.getAdapter().getItem(i);
		return o instanceof MenuItem ? ((MenuItem) o).getTitle() + (((MenuItem) o).isEnabled() ? "" : " (꺼짐)") : texts(av.getAdapter().getView(i, null, av), " | ");
	}

	/** Row index from a number (0-based) or the first row whose texts contain key. */
	private static int index(AdapterView<?> av, String key) {
		if(key.matches("\\d+"))
			return Integer.parseInt(key);
		for(int i = 0; i < av.getAdapter().getCount(); i++)
			if(rowText(av, i).contains(key))
				return i;
		throw new IllegalArgumentException("없음: " + key);
	}

	/** Saves a PNG of the top window (laid out first if it never was). */
	public static void png(String file) throws Exception {
		View v = topWindow();
		if(v.getWidth() == 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		}
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try(OutputStream o = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}

	// ---- user actions on the top window ----

	public static void click(View v) {
		while(!v.isClickable() && v.getParent() instanceof View)
			v = (View) v.getParent();
		v.performClick();
	}

	public void tap(String key) {
		// performClick runs the listener even on a disabled view, where a real tap would do
		// nothing.
		click(find(key));
	}

	public void type(String key, String text) {
		EditText e = (EditText) find(key);
		e.requestFocus();
		// The text is set all at once, with no key events, unlike typing it in.
		e.setText(text);
	}

	public void pick(String key, String item) {
		AdapterView<?> av = (AdapterView<?>) find(key);
		av.setSelection(index(av, item));
	}

	/** The laid-out view of row n, scrolled to first if not shown. */
	private View rowView(AbsListView lv, int n) {
		if(n < lv.getFirstVisiblePosition() || n > lv.getLastVisiblePosition()) {
			lv.setSelection(n);
			pump(100);
		}
		return lv.getChildAt(n - lv.getFirstVisiblePosition());
	}

	public void row(String key, String n) {
		AbsListView lv = (AbsListView) find(key);
		int i = index(lv, n);
		lv.performItemClick(rowView(lv, i), i, lv.getAdapter().getItemId(i));
	}

	/** Long press on a row: with no long-click listener the list shows the activity's context menu for it. */
	public void longRow(String key, String n) {
		AbsListView lv = (AbsListView) find(key);
		if(!lv.showContextMenuForChild(rowView(lv, index(lv, n))))
			throw new IllegalStateException("메뉴 없음");
	}

	/** An item (id name or title) of the menu open in the top window (context menu, options panel, popup), else of the top activity's options menu. */
	public void menu(String key) {
		View v = menuItemView(topWindow(), key);
		if(v != null && v.getParent() instanceof AbsListView) {
			AbsListView lv = (AbsListView) v.getParent();
			int i = lv.getPositionForView(v);
			lv.performItemClick(v, i, lv.getAdapter().getItemId(i));
			return;
		} else if(v != null) {
			click(v);
			return;
		}
		Activity a = top().c.get();
		MenuBuilder m = new MenuBuilder(a);
		a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m);
		a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, m);
		for(int i = 0; i < m.size(); i++)
			if(matches(m.getItem(i), key)) {
				a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, m.getItem(i));
				return;
			}
		throw new IllegalArgumentException("메뉴 없음(또는 꺼짐): " + key);
	}

	private static View menuItemView(View v, String key) {
		if(v == null || v.getVisibility() != View.VISIBLE)
			return null;
		if(v instanceof MenuView.ItemView && ((MenuView.ItemView) v).getItemData() != null && matches(((MenuView.ItemView) v).getItemData(), key))
			return v;
		for(int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View r = menuItemView(((ViewGroup) v).getChildAt(i), key);
			if(r != null)
				return r;
		}
		return null;
	}

	private static boolean matches(MenuItem it, String key) {
		String id = "";
		try {
			id = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(it.getItemId());
		} catch(Exception e) {}
		return it.isVisible() && it.isEnabled() && (key.equals(id) || key.equals(String.valueOf(it.getTitle())));
	}

	private static AbsListView list(View v) {
		if(v == null || v.getVisibility() != View.VISIBLE)
			return null;
		if(v instanceof AbsListView)
			return (AbsListView) v;
		for(int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			AbsListView r = list(((ViewGroup) v).getChildAt(i));
			if(r != null)
				return r;
		}
		return null;
	}

	/** A button of the top dialog: positive, negative, neutral or its text. */
	public void button(String key) {
		int id = key.equals("positive") ? android.R.id.button1 : key.equals("negative") ? android.R.id.button2 : key.equals("neutral") ? android.R.id.button3 : 0;
		View v = id != 0 ? topWindow().findViewById(id) : find(key);
		if(v == null || v.getVisibility() != View.VISIBLE)
			throw new IllegalArgumentException("없음: " + key);
		click(v);
	}

	/** An item of the list in the top window (a dialog's list, a spinner drop-down). */
	public void item(String key) {
		AbsListView lv = list(topWindow());
		if(lv == null)
			throw new IllegalArgumentException("목록 없음");
		int i = index(lv, key);
		lv.performItemClick(rowView(lv, i), i, lv.getAdapter().getItemId(i));
	}

	/** The home key: the app goes to the background, the launcher comes on top. */
	public void home() {
		top().c.pause().stop();
		mHome = true;
		running();
	}

	/** Taps the newest notification in the status bar: its content intent is sent. */
	public void notification() throws Exception {
		List<Notification> l = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		if(l.isEmpty())
			throw new IllegalArgumentException("알림 없음");
		// The notification stays posted after the tap even if it has FLAG_AUTO_CANCEL, unlike a
		// tap in the status bar, which removes it.
		Collections.max(l, Comparator.comparingLong((Notification n) -> n.when)).contentIntent.send();
	}

	/** Drags the n-th (0-based) seek bar of the top window to value. */
	public void seek(int n, int value) {
		List<SeekBar> l = new ArrayList<SeekBar>();
		seekBars(topWindow(), l);
		// setProgress reports fromUser as false to the listener, while a real drag reports true.
		l.get(n).setProgress(value);
	}

	private static void seekBars(View v, List<SeekBar> l) {
		if(v instanceof SeekBar && v.getVisibility() == View.VISIBLE)
			l.add((SeekBar) v);
		for(int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			seekBars(((ViewGroup) v).getChildAt(i), l);
	}

	/** Sets the top window's date picker to yyyy-MM-dd, as turning its wheels does. */
	public void date(String ymd) {
		String[] d = ymd.split("-");
		((DatePicker) find("datePicker")).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
	}

	/** The back key, pressed and released on the top window. */
	public void back() {
		View w = topWindow();
		w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
