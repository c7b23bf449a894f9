// Stand-in for the HTTP hosts the app reaches: the gate (gate.example), the address search service
// (ai.address-search.example), the geocoder (apis.daum.net) and the card approval lookup (api.store.example).
// It is the JVM's HTTP proxy, so it gets absolute-form requests, and answers by host and path from stubs/data/.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import gps.daum.daumGeoItem;
import gps.daum.daumGeoResult;
import gps.htong.aiItem;
import gps.htong.aiResult;

import java.io.IOException;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import nn.web.srvInf;
import nn.web.srvInfStore;
import nn.web.wAuthItem;
import nn.web.wAuthList;

import org.simpleframework.xml.core.Persister;

public class Web implements HttpHandler {
	final String mHost;
	final int mPort;
	private final int mDeadPort; // a free port nobody listens on, for an id whose dispatch server is down
	private final Dispatch mDispatch;
	private final List<String[]> mAddr, mAuth;

	Web(Dispatch dispatch) throws IOException {
		mDispatch = dispatch;
		mAddr = StandIns.rows("addresses.txt", 0);
		mAuth = StandIns.rows("approvals.txt", 0);
		try(ServerSocket f = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			mDeadPort = f.getLocalPort();
		}
		final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		s.createContext("/", this);
		s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
		Dispatch.daemon(s::start); // its dispatcher thread then is a daemon too
		mHost = s.getAddress().getAddress().getHostAddress();
		mPort = s.getAddress().getPort();
	}

	@Override
	public void handle(HttpExchange x) throws IOException {
		URI u = x.getRequestURI();
		String host = u.getHost() != null ? u.getHost() : String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceAll(":.*", "");
		String path = u.getPath();
		Map<String, String> q = new HashMap<String, String>();
		if(u.getRawQuery() != null)
			for(String kv : u.getRawQuery().split("&"))
				if(kv.indexOf('=') > 0)
					q.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
		Object r = null;
		try {
			if(host.equals("gate.example") && path.startsWith("/v3/"))
				r = gate(q.get("id"));
			else if(host.equals("ai.address-search.example") && path.startsWith("/cfg/jfind2/"))
				r = search(q, q.get("ja"), null);
			else if(host.equals("ai.address-search.example") && path.startsWith("/cfg/search"))
				r = search(q, null, q.get("search"));
			else if(host.equals("apis.daum.net") && path.equals("/local/geo/addr2coord"))
				r = geocode(q.get("q"));
			else if(host.equals("api.store.example") && path.startsWith("/store/lookupxml2/"))
				r = approvals(q);
		} catch(Exception e) {
			r = null;
		}
		byte[] b = new byte[0];
		if(r != null) {
			StringWriter w = new StringWriter();
			try {
				new Persister().write(r, w);
			} catch(Exception e) {
				throw new IOException(e);
			}
			b = w.toString().getBytes(StandardCharsets.UTF_8);
		}
		x.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		x.sendResponseHeaders(r != null ? 200 : 404, b.length > 0 ? b.length : -1);
		x.getResponseBody().write(b);
		x.close();
	}

	/** The gate: the dispatch stand-in's address (a closed port for a store with "dispatch = down") and the id's app version, or a message for an id it does not know. */
	private srvInfStore gate(String id) {
		Dispatch.Store s = mDispatch.store(id);
		srvInfStore r = new srvInfStore();
		r.mSuc = s != null;
		r.mMsg = s != null ? null : "등록되지 않은 아이디입니다.";
		r.mSrvInf = new srvInf();
		r.mSrvInf.mAddr = mDispatch.host();
		r.mSrvInf.mPort = s != null && "down".equals(s.get("dispatch", null)) ? mDeadPort : mDispatch.port();
		r.mSrvInf.mListenCount = 1;
		if(s != null) {
			r.mSrvInf.mVer = s.get("ver", null);
			r.mSrvInf.mNewPkg = s.get("newpkg", null);
		}
		return r;
	}

	/** Address search in one dong: buildings of an initial-sound group (ja), or buildings or lots matching a word. */
	private aiResult search(Map<String, String> q, String ja, String word) {
		aiResult r = new aiResult();
		r.mResult = new ArrayList<aiItem>();
		for(int i = 0; i < mAddr.size(); i++) {
			String[] a = mAddr.get(i);
			if(a[0].equals(q.get("sido")) && a[1].equals(q.get("gugun")) && a[2].equals(q.get("dong")) && (ja != null
					? !a[4].isEmpty() && Dispatch.group(a[4]) == Dispatch.group(ja)
					: word != null && !word.isEmpty() && (a[4].contains(word) || a[3].equals(word)))) {
				aiItem it = new aiItem();
				it.mSeq = i + 1;
				it.mSido = a[0]; it.mGuGun = a[1]; it.mDong = a[2]; it.mBunji = a[3];
				it.mBuilding = a[4].isEmpty() ? null : a[4];
				it.mLon = Double.parseDouble(a[5]);
				it.mLat = Double.parseDouble(a[6]);
				it.mDoro = a[7]; it.mDoroNo = a[8];
				it.mNewAddr = a[7] + " " + a[8];
				it.mAddr = it.jibunAddr();
				r.mResult.add(it);
			}
		}
		r.mCount = r.mResult.size();
		return r;
	}

	/** The geocoder: "sido gugun dong" then the lot number (main-sub) or the building name. */
	private daumGeoResult geocode(String addr) {
		String q = addr == null ? "" : addr.trim().replaceAll("\\s+", " ");
		List<daumGeoItem> l = new ArrayList<daumGeoItem>();
		for(String[] a : mAddr) {
			String dong = a[0] + " " + a[1] + " " + a[2] + " ";
			String rest = q.startsWith(dong) ? q.substring(dong.length()) : null;
			if(rest != null && (rest.equals(a[3]) || rest.startsWith(a[3] + " ") || (!a[4].isEmpty() && rest.equals(a[4])))) {
				daumGeoItem it = new daumGeoItem();
				it.title = dong + a[3];
				it.lng = Double.parseDouble(a[5]);
				it.lat = Double.parseDouble(a[6]);
				it.localName_1 = a[0]; it.localName_2 = a[1]; it.localName_3 = a[2];
				it.mainAddress = a[3].split("-")[0];
				it.subAddress = a[3].contains("-") ? a[3].split("-")[1] : null;
				it.buildingAddress = a[4].isEmpty() ? null : a[4];
				it.newAddress = a[7] + " " + a[8];
				l.add(it);
			}
		}
		return new daumGeoResult(l.toArray(new daumGeoItem[0]));
	}

	/** The card approval lookup: the store's approvals and cancellations from start to end (yyyy-MM-dd), for its id and password. */
	private wAuthList approvals(Map<String, String> q) {
		Dispatch.Store s = mDispatch.store(q.get("id"));
		wAuthList r = new wAuthList();
		if(s == null || !s.mPw.equals(q.get("pw")))
			return r;
		r.mList = new ArrayList<wAuthItem>();
		for(String[] a : mAuth) {
			String day = LocalDate.now().plusDays(Integer.parseInt(a[1])).toString();
			if(a[0].equals(s.mId) && day.compareTo(q.get("start")) >= 0 && day.compareTo(q.get("end")) <= 0)
				r.mList.add(new wAuthItem(day + " " + a[2], a[9], null, a[3], a[6], a[4], a[5], a[7], Integer.parseInt(a[8])));
		}
		return r;
	}
}
