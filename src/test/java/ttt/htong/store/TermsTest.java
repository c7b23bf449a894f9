package ttt.htong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import ttt.AppCase;

// J14 and J13 on the login screen, then J15's 취소 there: update history needs an id, then loads its page; the terms
// are agreed once and remembered (next time only 닫기); 취소 stops the service and ends the app.
public class TermsTest extends AppCase {
	@Test
	public void updateHistoryTermsAgreedAndCancel() throws Exception {
		start();
		mHost.tap("login_btn_update");
		// Without an id the button only shows this toast and opens nothing.
		assertEquals("아이디를 입력한 후에 업데이트내용을 보실 수 있습니다.", ShadowToast.getTextOfLatestToast());
		mHost.type("edit_id", "shop01");
		mHost.tap("login_btn_update");
		assertTrue(until(() -> "UpdateViewActivity".equals(mHost.where())));
		// The URL carries the type, the id and the app's version name and code.
		assertEquals("http://service.example/updateview/view?type=S&id=shop01&vername=1.0&vercode=1",
				shadowOf((WebView) Host.find("uptv_wv")).getLastLoadedUrl());
		mHost.tap("uptv_btn_close");
		assertTrue(until(() -> "LoginActivity".equals(mHost.where())));

		mHost.tap("login_btn_termsofuse");
		assertTrue(until(() -> "TermsofuseActivity".equals(mHost.where())));
		assertTrue(screen().endsWith("tou_btn_agree=동의\ntou_btn_disagree=비동의"));
		mHost.tap("tou_btn_agree");
		assertTrue(until(() -> "LoginActivity".equals(mHost.where())));
		mHost.tap("login_btn_termsofuse");
		assertTrue(until(() -> "TermsofuseActivity".equals(mHost.where())));
		assertTrue(screen().endsWith("\ntou_btn_close=닫기"));
		// "동의" also matches "비동의", so this one check shows that both buttons are gone.
		assertFalse(screen().contains("동의"));
		mHost.tap("tou_btn_close");
		assertTrue(until(() -> "LoginActivity".equals(mHost.where())));

		// 취소 ends the app with exit status 0. exitOf returns that status instead of letting the
		// JVM end.
		assertEquals(Integer.valueOf(0), NoExit.exitOf(() -> {
			mHost.tap("login_btn_cancel");
			mHost.pump(300);
		}));
		// 취소 has stopped the service and finished every activity.
		assertTrue(until(() -> mHost.mSvc == null && mHost.mStack.isEmpty()));
	}
}
