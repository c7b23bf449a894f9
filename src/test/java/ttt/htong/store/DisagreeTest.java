package ttt.htong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ttt.AppCase;

// J13: disagreeing to the terms of use closes the login screen, and the app stops its service and ends.
public class DisagreeTest extends AppCase {
	@Test
	public void disagreeEndsTheApp() throws Exception {
		start();
		mHost.tap("login_btn_termsofuse");
		assertTrue(until(() -> "TermsofuseActivity".equals(mHost.where())));
		assertEquals(Integer.valueOf(0), NoExit.exitOf(() -> {
			mHost.tap("tou_btn_disagree");
			mHost.pump(300);
		}));
		assertTrue(until(() -> mHost.mSvc == null && mHost.mStack.isEmpty()));
	}
}
