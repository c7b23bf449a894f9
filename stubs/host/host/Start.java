// Host glue (Robolectric plays the Android host): the start (stubs/start). Starts the stand-ins and the app, then reads
// user actions from standard input, one a line, on the top window (ID: a view's id name; N: a 0-based row):
//   type ID TEXT | tap ID|TEXT | check ID | pick ID N|TEXT | row ID N | long ID N | menu ITEM
//   button positive|negative|neutral|TEXT | item N|TEXT | date YYYY-MM-DD | seek N V | back | home | launch | kill | noti
//   wait N | png FILE | texts | rider CMD... | help | quit
// The app's data folder (files, shared_prefs) outlives the start, as on a phone: it is $BUILD_DIR/appdata, linked in
// place of the host's own. Linked, not copied back at the end: the host deletes its own folders while exit hooks run.
package host;

import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w480dp-h800dp")
public class Start {
	static final String HELP = "type ID TEXT: 입력 | tap ID|TEXT: 누르기 | check ID | pick ID N|TEXT: 스피너 | row ID N: 목록 행 | long ID N: 행 길게(메뉴)\n"
			+ "menu ITEM: 메뉴(컨텍스트/옵션, id 또는 제목) | button positive|negative|neutral|TEXT | item N|TEXT: 대화상자 목록\n"
			+ "date YYYY-MM-DD: 날짜 선택 | seek N V: N번째 슬라이더를 V로 | back | home: 홈 키(앱은 뒤로) | launch: 런처 아이콘\n"
			+ "kill: 시스템이 앱 프로세스를 죽이고 서비스를 다시 시작 | noti: 최근 알림 누르기 | wait N(초) | png FILE | texts | rider CMD...: 배차 서버 명령(rider help) | help | quit   (N은 0부터, ID는 id 이름)";

	private Host mHost;
	private Toast mToast;
	private String mWhere;

	@Test
	public void run() throws Exception {
		StandIns st = StandIns.start();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("(종료)")));
		final BlockingQueue<String> in = new LinkedBlockingQueue<String>();
		Thread t = new Thread(() -> {
			try {
				BufferedReader r = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
				for(String l; (l = r.readLine()) != null; )
					in.put(l);
			} catch(Exception e) {}
			in.add("quit");
		});
		t.setDaemon(true);
		t.start();
		Path data = Paths.get(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
		Path keep = Files.createDirectories(Paths.get(System.getProperty("build.dir", "target"), "appdata")).toAbsolutePath();
		if(Files.exists(data))
			try(Stream<Path> s = Files.walk(data)) {
				s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		Files.createSymbolicLink(data, keep);
		mHost = new Host();
		mHost.start();
		show();
		System.out.println("준비. help 로 명령을 봅니다.");
		while(true) {
			String l = in.poll(50, TimeUnit.MILLISECONDS);
			try {
				if(l == null) {
					mHost.step();
				} else {
					String[] w = l.trim().split("\\s+", 3);
					if(w[0].equals("quit"))
						return;
					String out = run(w, l.trim(), st);
					if(out != null)
						System.out.println(out);
					mHost.pump(300);
				}
			} catch(Throwable e) {
				System.out.println("오류: " + e);
			}
			show();
		}
	}

	/** Prints a new toast and a change of the top window. */
	private void show() {
		Toast t = ShadowToast.getLatestToast();
		String w = mHost.where();
		if(t != mToast)
			System.out.println("토스트: " + ShadowToast.getTextOfLatestToast());
		if(!w.equals(mWhere))
			System.out.println("위: " + w);
		mToast = t;
		mWhere = w;
	}

	private String run(String[] w, String line, StandIns st) throws Exception {
		switch(w[0]) {
		case "": return null;
		case "help": return HELP;
		case "type": mHost.type(w[1], w.length > 2 ? w[2] : ""); return "ok";
		case "tap": case "check": mHost.tap(line.substring(w[0].length()).trim()); return "ok";
		case "pick": mHost.pick(w[1], w[2]); return "ok";
		case "row": mHost.row(w[1], w[2]); return "ok";
		case "long": mHost.longRow(w[1], w[2]); return "ok";
		case "menu": mHost.menu(line.substring(4).trim()); return "ok";
		case "button": mHost.button(line.substring(6).trim()); return "ok";
		case "item": mHost.item(line.substring(4).trim()); return "ok";
		case "back": mHost.back(); return "ok";
		case "home": mHost.home(); return "ok";
		case "launch": mHost.launcher(); return "ok";
		case "kill": mHost.kill(); return "ok";
		case "noti": mHost.notification(); return "ok";
		case "date": mHost.date(w[1]); return "ok";
		case "seek": mHost.seek(Integer.parseInt(w[1]), Integer.parseInt(w[2])); return "ok";
		case "wait": mHost.pump((long) (Double.parseDouble(w[1]) * 1000)); return "ok";
		case "png": mHost.pump(100); Host.png(w[1]); return "saved " + w[1];
		case "texts": return Host.texts(Host.topWindow(), "\n");
		case "rider": return st.dispatch.command(line.substring(5).trim());
		default: return "모르는 명령. help";
		}
	}
}
