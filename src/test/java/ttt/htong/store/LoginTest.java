package ttt.htong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import host.Host;
import ttt.AppCase;
import ttt.htong.store.service.ServiceHandler;

// J2: login through the gate and the dispatch server; its error branches first, on the same login screen.
public class LoginTest extends AppCase {
	/** Logs in and returns the message of the dialog that answers, then closes it (back). */
	private String answer(String id, String pw) {
		login(id, pw);
		assertTrue(id, until(() -> mHost.where().startsWith("창: ")));
		String s = screen();
		mHost.back();
		assertTrue(until(() -> "LoginActivity".equals(mHost.where())));
		return s;
	}

	@Test
	public void loginAndItsErrors() throws Exception {
		start();
		// a second bound client of the service: each answer below reaches it too
		List<Integer> got = new ArrayList<Integer>();
		Message reg = Message.obtain(null, ServiceHandler.MSG_REGISTER_CLIENT);
		reg.replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> got.add(m.what)));
		Global.Service.sendToService(reg);
		String port = System.getProperty("http.proxyPort");
		try(ServerSocket s = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort())); // closed once the try ends
		}
		String gateDown = answer("shop01", "5678");
		System.setProperty("http.proxyPort", port);
		assertTrue(gateDown, gateDown.endsWith("message=서버에 접속할 수 없습니다.\nbutton1=확인"));
		assertTrue(answer("nobody", "1234").contains("message=등록되지 않은 아이디입니다."));
		assertTrue(answer("upd01", "1234").contains("alertTitle=업데이트 설치"));
		assertTrue(answer("down01", "1234").contains("message=서버에 접속할 수 없습니다. 인터넷 접속 상태를 확인해 주세요."));
		assertTrue(answer("shop01", "0000").contains("message=로그인 실패했습니다."));
		assertTrue(got.toString(), got.containsAll(Arrays.asList(ServiceHandler.MSG_BAD_SRV, ServiceHandler.MSG_SRV_MSG, ServiceHandler.MSG_NEW_VER, ServiceHandler.MSG_CONNECT_FAIL)));

		login("shop01", "5678");
		assertTrue(until(() -> "Main".equals(mHost.where())));
		assertEquals("샘플콜 상점(맛나분식 논현점)", ((android.widget.TextView) Host.find("apptit_left")).getText().toString());
		assertTrue(until(() -> mSi.dispatch.mAsked.containsAll(java.util.Arrays.asList("snOrdList", "snAddr", "snStoreArea"))));
	}
}
