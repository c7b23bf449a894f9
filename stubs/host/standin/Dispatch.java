// Stand-in for the dispatch server (the office's server that commands riders' phones): the framed sn*/sr* protocol
// over TCP (4-byte big-endian length + UTF-8 XML), with the stores' accounts, orders and lists kept in memory from
// stubs/data/store_*.txt, notices.txt and riders.txt. Rider-side events come in as typed commands: command(line).
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nn.com.cfgItem;
import nn.com.changeState;
import nn.com.distPay;
import nn.com.editItem;
import nn.com.gpsAddr;
import nn.com.noticeItem;
import nn.com.officeState;
import nn.com.ordInf;
import nn.com.ordState;
import nn.com.overArea;
import nn.com.payState;
import nn.com.storeAddr;

import sn.srv.*;

/**
 * Serves the app's framed requests on a loopback TCP port and answers them from in-memory stores
 * loaded at construction from the store_*.txt, riders.txt, addresses.txt and notices.txt data
 * files. The accept loop gives each socket its own daemon thread, and serve reads each frame's
 * 4-byte length and UTF-8 payload. It drops any frame that snData.desr cannot parse and passes the
 * rest to handle, which records each request's class name in mAsked. A connection gets no answer
 * to any request but snLogin until a login with a matching id and password binds it to a Store;
 * that login also pushes the store's settings, office state, surcharge areas, deposit and policy.
 * Lines typed through command change orders or store state and push the resulting replies to the
 * connections of the affected store. Both handle and command are synchronized on this, so a socket
 * thread and the console never change the stores at the same time.
 */
public class Dispatch {
	public static final String HELP = String.join("\n",
		"assign SEQ [RIDER]            배정 (3): rider seq or name from riders.txt, default the first",
		"done SEQ                      완료 (4): complete, or card for a card order",
		"state SEQ STATE [off] [HH:mm] 오더 상태 (9): a changeState, e.g. normalDone cardDone cancelAssign cancel",
		"                              gsDelay1 gsPickupDelay10 (arrival = now + 10 min) dlDelay1 setCard cancelCard",
		"pay SEQ PAYSTATE [PRICE]      기사 결제 (20): a payState, e.g. req reqFail phone card cash",
		"feeedit SEQ FEE [FEE2]        요금 수정 (35)",
		"priceedit SEQ PRICE           가격 수정 (35)",
		"cashtransfer SEQ AMOUNT       캐쉬 입금 (+) / 출금 (-) (40)",
		"cashask SEQ AMOUNT            예치금 출금 요청 (41); the store answers (42)",
		"callcount [N]                 전체 신규콜 (30): default the unassigned orders",
		"office STATE [MIN]            사무실 상태 (13): none smooth delay overflow, rider arrives in MIN minutes",
		"callstop on|off [MSG]         콜 금지 (43)",
		"policy [on|off] [MSG]         정책 (15), with call stop set",
		"deposit N                     예치금 잔액 (23)",
		"notice TEXT                   새 공지, 알람 (8)",
		"overarea [old]                할증 (39), or with old the A group alone (36)",
		"cfg KEY=VALUE                 가맹점 설정 (25): sends all the store's settings",
		"reset                         the store's connections are reset (TCP RST), as a failing network does",
		"orders                        lists the orders",
		"A store-wide command goes to every logged-in store, or to one store with a leading @ID (e.g. @dist01 deposit 9000).");

	private final ServerSocket mSrv;
	private final Map<String, Store> mStores = new LinkedHashMap<String, Store>();
	private final List<noticeItem> mNotices = new ArrayList<noticeItem>();
	private final List<String[]> mRiders, mAddrs;
	private int mSeq = 0;
	public final List<String> mAsked = java.util.Collections.synchronizedList(new ArrayList<String>()); // the requests' class names, in order (tests read it)

	public Dispatch() throws IOException {
		mRiders = StandIns.rows("riders.txt", 0);
		mAddrs = StandIns.rows("addresses.txt", 0);
		String[] files = new File(StandIns.DIR).list();
		Arrays.sort(files);
		for(String f : files)
			if(f.startsWith("store_") && f.endsWith(".txt")) {
				Store s = new Store(StandIns.props(f));
				mStores.put(s.mId, s);
			}
		List<String[]> ns = StandIns.rows("notices.txt", 0);
		for(String[] a : ns)
			mNotices.add(new noticeItem(ns.size() - mNotices.size(), a[3], a[4], "0", a[2], "S", time(-Integer.parseInt(a[0]) * 1440, a[1]), false, true, null));

		mSrv = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		daemon(new Runnable() {
			public void run() {
				try {
					while(true) {
						final Socket s = mSrv.accept();
						daemon(new Runnable() { public void run() { serve(s); } });
					}
				} catch(IOException e) {
				}
			}
		});
	}

	public String host() { return mSrv.getInetAddress().getHostAddress(); }
	public int port() { return mSrv.getLocalPort(); }
	Store store(String id) { return id != null ? mStores.get(id) : null; }

	class Store {
		final Map<String, List<String>> mP;
		final String mId, mPw, mName;
		long mDeposit;
		officeState mOfc;
		int mOfcDelay;
		boolean mCallStop = false;
		String mCallStopMsg = null;
		final List<cfgItem> mCfg = new ArrayList<cfgItem>();
		final List<storeAddr> mBook = new ArrayList<storeAddr>();
		final List<ordInf> mOrders = new ArrayList<ordInf>(); // newest first
		final List<Conn> mConns = new ArrayList<Conn>();

		Store(Map<String, List<String>> p) {
			mP = p;
			mId = get("id", null);
			mPw = get("pw", "");
			mName = get("name", mId);
			mDeposit = Long.parseLong(get("deposit", "0"));
			String[] o = StandIns.cols(get("office_state", "smooth | 0"), 0);
			mOfc = officeState.valueOf(o[0]);
			mOfcDelay = Integer.parseInt(o[1]);
			for(String[] c : rows("cfg"))
				mCfg.add(new cfgItem(c[0], c[1]));
			for(String[] a : rows("addr")) {
				boolean apart = "Y".equals(a[1]);
				String[] g = {"", "", "", "", "", "0", "0"}; // its coordinates from addresses.txt ("dong lot")
				for(String[] r : mAddrs)
					if(a[3].equals(r[2] + " " + r[3]))
						g = r;
				mBook.add(new storeAddr(Integer.parseInt(a[0]), Integer.parseInt(a[0]), a[3], apart, Integer.parseInt(a[2]), null, false, a[4].isEmpty() ? null : a[4],
						Double.parseDouble(g[5]), Double.parseDouble(g[6]), apart && !a[4].isEmpty() ? a[4] : a[3]));
			}
			for(String[] a : rows("order"))
				mOrders.add(order(this, a));
		}

		String get(String k, String def) { List<String> v = mP.get(k); return v != null ? v.get(0) : def; }
		boolean yes(String k) { return "Y".equals(get(k, "N")); }
		String cfg(String k) { for(cfgItem c : mCfg) if(c.Key.equals(k)) return c.Val; return null; }

		List<String[]> rows(String k) {
			List<String[]> r = new ArrayList<String[]>();
			if(mP.containsKey(k))
				for(String v : mP.get(k))
					r.add(StandIns.cols(v, "poly".equals(k) ? 4 : 0));
			return r;
		}

		void push(srData d) {
			for(Conn c : mConns)
				c.send(d);
		}
	}

	class Conn {
		final Socket mSock;
		final DataOutputStream mOut;
		Store mStore = null;

		Conn(Socket s) throws IOException { mSock = s; mOut = new DataOutputStream(s.getOutputStream()); }

		synchronized void send(srData d) {
			try {
				byte[] b = d.toString().getBytes(StandardCharsets.UTF_8);
				mOut.writeInt(b.length);
				mOut.write(b);
				mOut.flush();
			} catch(IOException e) {
			}
		}
	}

	private void serve(Socket s) {
		Conn c = null;
		try(DataInputStream in = new DataInputStream(s.getInputStream())) {
			c = new Conn(s);
			while(true) {
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				snData d = null;
				try {
					d = snData.desr(new String(b, StandardCharsets.UTF_8));
				} catch(Exception e) {
				}
				if(d != null)
					handle(c, d);
			}
		} catch(IOException e) {
		} finally {
			synchronized(this) {
				if(c != null && c.mStore != null)
					c.mStore.mConns.remove(c);
			}
			try { s.close(); } catch(IOException e) {}
		}
	}

	/** Answers one request of the app with the reply it handles. */
	private synchronized void handle(Conn c, snData d) {
		mAsked.add(d.getClass().getSimpleName());
		Store st = c.mStore;
		if(d instanceof snLogin) {
			snLogin l = (snLogin)d;
			Store s = store(l.mID);
			boolean ok = s != null && s.mPw.equals(l.mPW);
			srLogin r = new srLogin(ok, ok ? "T" + System.currentTimeMillis() : null, ok ? s.mName : null,
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()), ok && s.yes("mobilepay"), ok && s.yes("cardpay"), ok && s.yes("prepay"), null);
			r.OfficeName = ok ? s.get("office", null) : null;
			c.send(r);
			if(ok) {
				if(st != null)
					st.mConns.remove(c);
				c.mStore = s;
				s.mConns.add(c);
				c.send(cfg(s));
				c.send(new srOfficeState(s.mOfc, s.mOfcDelay));
				c.send(overArea2(s));
				c.send(new srRemain(s.mDeposit, s.mOrders.size()));
				c.send(policy(s));
			}
			return;
		}
		if(st == null)
			return;

		if(d instanceof snOrdList) {
			srOrdList r = new srOrdList();
			for(ordInf o : st.mOrders) {
				o.WAIT = (int)((System.currentTimeMillis() - parse(o.REG)) / 1000);
				r.add(o);
			}
			c.send(r);
		} else if(d instanceof snAddr) {
			String g = ((snAddr)d).mSearch;
			srAddr r = new srAddr(g);
			for(storeAddr a : st.mBook)
				if(g == null || group(a.mTitle) == group(g))
					r.add(a.toAddr());
			c.send(r);
		} else if(d instanceof snSelAddr) {
			addrType t = ((snSelAddr)d).mType;
			srSelAddr r = new srSelAddr();
			for(storeAddr a : st.mBook)
				if(t == addrType.all || a.mApart == (t == addrType.apart))
					r.mAddr.add(a);
			c.send(r);
		} else if(d instanceof snStoreArea) {
			String[] a = StandIns.cols(st.get("area", " | | 0 | 0"), 0);
			srStoreArea r = new srStoreArea(a[0], a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]));
			for(String[] g : st.rows("dong"))
				r.add(new gpsAddr(g[0], g[1], g[2]));
			for(String[] f : st.rows("fee"))
				r.addPay(new distPay(Integer.parseInt(f[0]), Long.parseLong(f[1])));
			c.send(r);
		} else if(d instanceof snOverArea2) {
			c.send(overArea2(st));
		} else if(d instanceof snNew) {
			snNew n = (snNew)d;
			if(st.mCallStop || n.mAddr == null || n.mAddr.trim().isEmpty()) {
				c.send(new srNew(false, null, st.mCallStop ? st.mCallStopMsg : "도착지를 입력해 주세요.", n.mPrice, -1));
				return;
			}
			ordInf o = new ordInf(++mSeq, st.mName, st.mId, st.mId, n.mAddr, 0, n.mAddrSeq, null, null, null, n.mTel, n.mGpsSido, n.mGpsGuGun, n.mGpsDong, n.mGpsBunji, n.mGpsDetail, n.mNewAddr,
					n.mDist, n.mGstLon, n.mGstLat, null, n.mOnPay, st.get("office", null), null, null, null, null, null, 0, 0, n.mB2B, n.mSelTo, n.mEtcTo, false, false);
			o.REG = time(0, null);
			o.CNT = n.mCnt;
			o.CARD = n.mCard;
			o.PACK = n.mPack;
			o.PPAY = n.mPPay;
			o.PRICE = n.mPrice;
			o.MSG = n.mMsg;
			o.SELLNO = n.mSellNo;
			o.PAY = (int)n.mDlPay;
			for(storeAddr a : st.mBook)
				if(o.PAY <= 0 && a.mSeq == n.mAddrSeq && a.mPay > 0)
					o.PAY = a.mPay;
			if(o.PAY <= 0)
				o.PAY = Integer.parseInt(st.get("pay", "0"));
			st.mOrders.add(0, o);
			st.push(new srNew(true, o, null, o.PRICE, -1));
		} else if(d instanceof snEditReq) {
			ordInf n = ((snEditReq)d).mNew;
			ordInf o = n != null ? find(st, n.SEQ) : null;
			if(o == null || o.DEL || done(o) || !"Y".equals(st.cfg("enable_calledit"))) {
				c.send(new srEditReq(false, o == null ? "오더가 없습니다." : o.DEL ? "취소된 콜은 수정할 수 없습니다." : done(o) ? "완료된 콜은 수정할 수 없습니다." : "콜 수정이 허용되지 않습니다.", null, n != null ? n.SEQ : 0));
				return;
			}
			o.CNT = n.CNT; o.CARD = n.CARD; o.mOnPay = n.mOnPay; o.TO = n.TO; o.PACK = n.PACK; o.PRICE = n.PRICE; o.MSG = n.MSG;
			o.mGpsSido = n.mGpsSido; o.mGpsGuGun = n.mGpsGuGun; o.mGpsDong = n.mGpsDong; o.mGpsBunji = n.mGpsBunji; o.mGpsDetail = n.mGpsDetail;
			o.mGstLat = n.mGstLat; o.mGstLon = n.mGstLon; o.mDist = n.mDist; o.mNewAddr = n.mNewAddr; o.TOTEL = n.TOTEL; o.mSelTo = n.mSelTo; o.mEtcTo = n.mEtcTo;
			if(n.PAY > 0)
				o.PAY = n.PAY;
			st.push(new srEditReq(true, null, o, o.SEQ));
		} else if(d instanceof snCancelOrder) {
			ordInf o = find(st, ((snCancelOrder)d).mOrder);
			if(o != null && !o.DEL && !done(o) && (o.ASSEQ <= 0 || "Y".equals(st.cfg("store_cancelassign")))) {
				o.DEL = true;
				o.STATE = ordState.cancel;
				st.push(new srOrdState(o.SEQ, changeState.cancel, true, time(0, null)));
			}
		} else if(d instanceof snOrdState) {
			snOrdState s = (snOrdState)d;
			ordInf o = find(st, s.mOrder);
			if(o != null && (s.mState == changeState.setCard || s.mState == changeState.cancelCard)) {
				o.CARD = s.mState == changeState.setCard;
				st.push(new srOrdState(o.SEQ, s.mState, true, null));
			}
		} else if(d instanceof snPpayReq) {
			snPpayReq p = (snPpayReq)d;
			ordInf o = find(st, p.Ord);
			if(o != null) {
				o.CHARGE = payState.req;
				st.push(new srGstPay(payState.req, o.SEQ, p.Tel, p.Price));
			}
		} else if(d instanceof snNotice) {
			snNotice n = (snNotice)d;
			srNotice r = new srNotice(n.mPage);
			r.mTotal = mNotices.size();
			for(int i = (n.mPage - 1) * n.mCpp; i >= 0 && i < n.mPage * n.mCpp && i < mNotices.size(); i++)
				r.add(mNotices.get(i));
			c.send(r);
		} else if(d instanceof snCashProcAnswer) {
			snCashProcAnswer a = (snCashProcAnswer)d;
			ordInf o = find(st, a.mOrd);
			boolean suc = a.mAllow && o != null && st.mDeposit >= a.mMuch;
			if(suc) {
				st.mDeposit -= a.mMuch;
				o.mGsCash = a.mMuch;
				o.mStoreCash = -a.mMuch;
			}
			st.push(new srCashProcAnswer(a.mOrd, a.mMuch, a.mAllow, a.mPrePay, a.mVBank, suc, (int)st.mDeposit,
					suc ? "출금을 승인했습니다." : !a.mAllow ? "출금을 거절했습니다." : "예치금 잔액이 부족합니다."));
			if(suc)
				st.push(new srRemain(st.mDeposit, st.mOrders.size()));
		}
	}

	/** A rider-side event or an office action, typed as one line (see HELP); returns "ok", a listing or an error text. */
	public synchronized String command(String line) {
		String[] a = line.trim().split("\\s+");
		String at = null;
		if(a[0].startsWith("@")) {
			at = a[0].substring(1);
			a = Arrays.copyOfRange(a, 1, a.length);
		}
		if(a.length == 0 || a[0].isEmpty())
			return "";
		try {
			String cmd = a[0];
			String rest = line.trim().replaceFirst("^(@\\S+\\s+)?\\S+\\s*", "");
			if(cmd.equals("help"))
				return HELP;
			if(cmd.equals("orders")) {
				StringBuilder sb = new StringBuilder();
				for(Store s : mStores.values())
					for(ordInf o : s.mOrders)
						if(at == null || at.equals(s.mId))
							sb.append(String.format("%d %s %s%s %s %s 요금 %d%s\n", o.SEQ, s.mId, o.DEL ? "취소" : done(o) ? "완료" : o.ASSEQ > 0 ? "배정" : "신규",
									o.CARD ? "(카드)" : "", o.TO, o.CRNAME != null ? o.CRNAME : "-", o.PAY, o.PPAY ? " ppay" : ""));
				return sb.toString().trim();
			}
			if(Arrays.asList("assign", "done", "state", "pay", "feeedit", "priceedit", "cashtransfer", "cashask").contains(cmd)) {
				ordInf o = find(null, Integer.parseInt(a[1]));
				return o != null ? orderCommand(cmd, a, o) : "no order " + a[1];
			}

			List<Store> targets = new ArrayList<Store>();
			for(Store s : mStores.values())
				if(at != null ? at.equals(s.mId) : !s.mConns.isEmpty())
					targets.add(s);
			if(targets.isEmpty())
				return at != null ? "no store " + at : "no store logged in";
			for(Store s : targets) {
				switch(cmd) {
				case "callcount":
					int n = 0;
					for(Store s2 : mStores.values())
						for(ordInf o : s2.mOrders)
							if(!o.DEL && o.ASSEQ <= 0)
								n++;
					s.push(new srCallStat(a.length > 1 ? Integer.parseInt(a[1]) : n));
					break;
				case "office":
					s.mOfc = officeState.valueOf(a[1]);
					s.mOfcDelay = a.length > 2 ? Integer.parseInt(a[2]) : 0;
					s.push(new srOfficeState(s.mOfc, s.mOfcDelay));
					break;
				case "callstop":
				case "policy":
					if(a.length > 1) {
						if(!a[1].equals("on") && !a[1].equals("off"))
							throw new IllegalArgumentException("on or off");
						s.mCallStop = a[1].equals("on");
						String msg = rest.replaceFirst("^\\S+\\s*", "");
						s.mCallStopMsg = !msg.isEmpty() ? msg : s.mCallStop ? "콜 접수가 중지되었습니다." : null;
					}
					s.push(cmd.equals("policy") ? policy(s) : new srCallStop(s.mCallStop, s.mCallStopMsg));
					break;
				case "deposit":
					s.mDeposit = Long.parseLong(a[1]);
					s.push(new srRemain(s.mDeposit, s.mOrders.size()));
					break;
				case "notice":
					if(rest.isEmpty())
						throw new IllegalArgumentException("no text");
					if(s == targets.get(0))
						mNotices.add(0, new noticeItem(mNotices.size() + 1, rest.length() > 20 ? rest.substring(0, 20) : rest, rest, "0", s.get("office", null), "S", time(0, null), false, true, null));
					s.push(new srNotice(true));
					break;
				case "overarea":
					if(a.length > 1 && a[1].equals("old")) {
						srOverArea r = new srOverArea();
						for(overArea o : overAreas(s, "A"))
							r.add(o);
						s.push(r);
					} else {
						s.push(overArea2(s));
					}
					break;
				case "cfg":
					String[] kv = rest.split("=", 2);
					cfgItem item = null;
					for(cfgItem ci : s.mCfg)
						if(ci.Key.equals(kv[0].trim()))
							item = ci;
					if(item == null)
						s.mCfg.add(item = new cfgItem(kv[0].trim(), ""));
					item.Val = kv[1].trim();
					s.push(cfg(s));
					break;
				case "reset":
					for(Conn c : s.mConns) {
						c.mSock.setSoLinger(true, 0);
						c.mSock.close();
					}
					break;
				default:
					return "unknown command " + cmd + "; try help";
				}
			}
			return "ok";
		} catch(Exception e) {
			return "error: " + e.getMessage() + "; try help";
		}
	}

	private String orderCommand(String cmd, String[] a, ordInf o) {
		Store s = store(o.FROMID);
		switch(cmd) {
		case "assign": {
			String[] r = mRiders.get(0);
			if(a.length > 2)
				for(String[] x : mRiders)
					if(x[0].equals(a[2]) || x[1].equals(a[2]))
						r = x;
			assign(o, r, time(0, null));
			s.push(new srAssign(o));
			break;
		}
		case "done":
			if(o.ASSEQ <= 0)
				return "order " + o.SEQ + " is not assigned";
			o.DONETIME = time(0, null);
			o.STATE = o.CARD ? ordState.card : ordState.complete;
			s.push(new srDone(o));
			break;
		case "state": {
			changeState cs = changeState.valueOf(a[2]);
			boolean on = true;
			String t = null;
			for(int i = 3; i < a.length; i++)
				if(a[i].equals("off"))
					on = false;
				else
					t = time(0, a[i]);
			if(t == null && cs.name().startsWith("gsPickupDelay") && cs != changeState.gsPickupDelayClear)
				t = time(Integer.parseInt(cs.name().substring(13)), null);
			switch(cs) {
			case normalDone: o.STATE = ordState.complete; o.DONETIME = time(0, null); break;
			case cardDone: o.STATE = ordState.card; o.DONETIME = time(0, null); break;
			case cancelAssign: o.STATE = ordState.none; o.CRHP = o.CRNAME = o.ASTIME = null; o.ASSEQ = o.CRNO = 0; break;
			case cancel: case cancelLocal: o.DEL = true; o.STATE = ordState.cancel; break;
			case dlDelay1: case dlDelay2: o.DELIVERY = on ? cs : changeState.none; break;
			case setCard: case cancelCard: o.CARD = cs == changeState.setCard; break;
			default:
				if(cs.name().startsWith("gs")) {
					o.PICKUP = on ? cs : changeState.none;
					o.mPickupEstm = t;
				}
			}
			s.push(new srOrdState(o.SEQ, cs, on, t));
			break;
		}
		case "pay": {
			payState ps = payState.valueOf(a[2]);
			int price = a.length > 3 ? Integer.parseInt(a[3]) : 0;
			o.CHARGE = ps;
			if(price > 0)
				o.PRICE = price;
			s.push(new srGstPay(ps, o.SEQ, o.TOTEL, price));
			break;
		}
		case "feeedit":
		case "priceedit": {
			int v1 = Integer.parseInt(a[2]), v2 = a.length > 3 ? Integer.parseInt(a[3]) : 0;
			if(cmd.equals("feeedit"))
				o.PAY = v1 + v2;
			else
				o.PRICE = v1;
			srEditCall r = new srEditCall();
			r.add(new editItem(o.SEQ, cmd.equals("feeedit") ? 1 : 2, v1, v2, null, null));
			s.push(r);
			break;
		}
		case "cashtransfer": {
			int m = Integer.parseInt(a[2]);
			s.mDeposit += m;
			o.mStoreCash = m;
			o.mGsCash = -m;
			s.push(new srCashProc(o.SEQ, -m, m, true, null, "GS", o.CRNAME, o.TO, (int)s.mDeposit));
			s.push(new srRemain(s.mDeposit, s.mOrders.size()));
			break;
		}
		case "cashask":
			if(o.ASSEQ <= 0)
				return "order " + o.SEQ + " is not assigned";
			s.push(new srCashProcAsk(o.SEQ, Integer.parseInt(a[2]), o.TO, o.CRNO, String.valueOf(o.CRNO), o.CRNAME, "예치금 출금", "GS", s.yes("prepay"), false, time(0, null), null, "W"));
			break;
		}
		return "ok";
	}

	/** The order SEQ of store st, or of any store when st is null. */
	private ordInf find(Store st, int seq) {
		for(Store s : mStores.values())
			for(ordInf o : s.mOrders)
				if(o.SEQ == seq && (st == null || st == s))
					return o;
		return null;
	}

	private static boolean done(ordInf o) { return o.DONETIME != null && o.DONETIME.length() > 0; }

	private void assign(ordInf o, String[] r, String t) {
		o.ASSEQ = o.CRNO = Integer.parseInt(r[0]);
		o.CRNAME = r[1];
		o.CRHP = r[2];
		o.ASTIME = t;
		o.STATE = ordState.delivery;
	}

	/** An order from a data line: seq | minutes ago | state | rider | to | cnt | price | fee | flags | sido gugun dong lot */
	private ordInf order(Store s, String[] a) {
		ordInf o = new ordInf();
		int ago = Integer.parseInt(a[1]);
		o.SEQ = Integer.parseInt(a[0]);
		mSeq = Math.max(mSeq, o.SEQ);
		o.FROM = s.mName;
		o.FROMID = o.FROMSEQ = s.mId;
		o.mOfcName = s.get("office", null);
		o.REG = time(-ago, null);
		o.TO = a[4];
		o.CNT = a[5];
		o.PRICE = Integer.parseInt(a[6]);
		o.PAY = Integer.parseInt(a[7]);
		List<String> f = Arrays.asList(a[8].split("\\s+"));
		o.CARD = f.contains("card");
		o.PPAY = f.contains("ppay");
		o.PACK = f.contains("pack");
		o.mOnPay = f.contains("onpay");
		String[] g = a[9].split("\\s+");
		if(g.length == 4) {
			o.mGpsSido = g[0]; o.mGpsGuGun = g[1]; o.mGpsDong = g[2]; o.mGpsBunji = g[3];
		}
		if(!a[3].isEmpty())
			for(String[] r : mRiders)
				if(r[0].equals(a[3]))
					assign(o, r, time(3 - ago, null));
		if(a[2].equals("done") || a[2].equals("card")) {
			o.DONETIME = time(-ago / 3, null);
			o.STATE = a[2].equals("card") ? ordState.card : ordState.complete;
		} else if(a[2].equals("cancel")) {
			o.DEL = true;
			o.STATE = ordState.cancel;
		}
		return o;
	}

	private srCfg cfg(Store s) {
		srCfg r = new srCfg();
		for(cfgItem c : s.mCfg)
			r.add(c);
		return r;
	}

	private srPolicy policy(Store s) {
		String[] p = StandIns.cols(s.get("policy", "0 | 24 | 22 | 0 | 0"), 0);
		return new srPolicy(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), s.mCallStop, s.mCallStopMsg, Integer.parseInt(p[3]), Integer.parseInt(p[4]));
	}

	private List<overArea> overAreas(Store s, String type) {
		List<overArea> r = new ArrayList<overArea>();
		if(type.equals("P"))
			for(String[] p : s.rows("poly"))
				r.add(new overArea(p[3], p[0], Long.parseLong(p[1]), "Y".equals(p[2])));
		else
			for(String[] o : s.rows("over"))
				if(o[0].equals(type))
					r.add(new overArea(o[1], o[2], null, o[3], null, o[4].isEmpty() ? null : o[4], o[5].isEmpty() ? null : o[5], Long.parseLong(o[6]), "Y".equals(o[7])));
		return r;
	}

	private srOverArea2 overArea2(Store s) {
		srOverArea2 r = new srOverArea2();
		for(String t : new String[] {"A", "D", "P"}) {
			List<overArea> l = overAreas(s, t);
			if(!l.isEmpty())
				r.add(new overAreaGroup(t, l));
		}
		return r;
	}

	/** Initial-sound group of a name's first letter: ㄱ..ㅎ (a double consonant with its single), 'A' for Latin letters, '0' for digits. */
	static char group(String s) {
		final String ini = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ", grp = "ㄱㄱㄴㄷㄷㄹㅁㅂㅂㅅㅅㅇㅈㅈㅊㅋㅌㅍㅎ";
		char c = s == null || s.isEmpty() ? ' ' : Character.toUpperCase(s.charAt(0));
		if(c >= 0xAC00 && c <= 0xD7A3)
			return grp.charAt((c - 0xAC00) / 588);
		if(ini.indexOf(c) >= 0)
			return grp.charAt(ini.indexOf(c));
		if(c >= 'A' && c <= 'Z')
			return 'A';
		return c >= '0' && c <= '9' ? '0' : c;
	}

	/** "yyyy-MM-dd HH:mm:ss" of now plus min minutes, or of that day at hms when given. */
	static String time(int min, String hms) {
		String t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + min * 60000L));
		return hms != null ? t.substring(0, 11) + (hms.length() == 5 ? hms + ":00" : hms) : t;
	}

	private static long parse(String t) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
		} catch(Exception e) {
			return System.currentTimeMillis();
		}
	}

	static void daemon(Runnable r) {
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
	}
}
