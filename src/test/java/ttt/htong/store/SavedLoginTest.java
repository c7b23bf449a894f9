package ttt.htong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ttt.AppCase;

// J16 and J3, both resting on what a login leaves in the app's files (they outlive the process; here, the test):
// the service restarted by the system (no intent) logs in again from the saved login and server info, and with 저장
// checked the id and password are kept encrypted and fill the login screen at the next start.
public class SavedLoginTest extends AppCase {
	@Test
	public void restartedServiceAndNextStartUseTheSavedLogin() throws Exception {
		start();
		// 저장 is checked when the login screen first shows.
		assertTrue(screen().contains("login_chk_save=[x] 저장\n"));
		login("shop01", "5678");
		assertTrue(until(() -> "Main".equals(mHost.where())));

		// A null intent is what the system passes when it restarts a sticky service.
		mHost.mSvc.get().onStartCommand(null, 0, 2);
		// The check waits for both the toast and the login flag. The toast alone could come before
		// the login is done.
		assertTrue(until(() -> "재로그인하였습니다.".equals(ShadowToast.getTextOfLatestToast()) && Global.Login.IsLogin));
		assertTrue(until(() -> "Main".equals(mHost.where())));

		Context c = RuntimeEnvironment.getApplication();
		SrSrvInfo si = new SrSrvInfo(); // the saved server info, as the restart reads it: the gate's listen count (1) too
		si.fromString(Global.Util.readFileText(c.getFilesDir() + "/gssrvinfo", false));
		assertEquals(1, si.mListenCount);
		// The password file must not hold the password as plain text.
		assertFalse(new String(Files.readAllBytes(Paths.get(c.getFilesDir() + Global.Login.PwFile))).contains("5678"));
		mHost.launch(LoginActivity.class, new Intent(c, LoginActivity.class), null, -1);
		// On failure the message shows the whole screen.
		assertTrue(screen(), screen().contains("edit_id=[shop01]\n비밀번호\nedit_pw=[5678]"));
	}
}
