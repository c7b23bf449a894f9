package ttt;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import standin.StandIns;

// Shared steps of the job tests: the stand-ins, the app started as from the launcher, and a login as a user does it.
// Each test class runs in its own JVM (surefire reuseForks=false), since the app keeps its state in statics.
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	protected StandIns mSi;
	protected Host mHost;

	/**
	 * mSi is started before the app, so it is ready when the app first connects.
	 */
	protected void start() throws Exception {
		mSi = StandIns.start();
		mHost = new Host();
		mHost.start();
	}

	protected void login(String id, String pw) {
		mHost.type("edit_id", id);
		mHost.type("edit_pw", pw);
		mHost.tap("login_btn_ok");
	}

	/** Starts the app and logs in; the main screen is on top when it returns. */
	protected void startAndLogin(String id, String pw) throws Exception {
		start();
		login(id, pw);
		// Fails the test unless the main screen appears within until's 10 s.
		assertTrue(until(() -> "Main".equals(mHost.where())));
	}

	/** Pumps the app until the condition holds (true) or 10 s pass (false). */
	protected boolean until(BooleanSupplier c) {
		// The condition is checked before each 50 ms pump, and once more after the deadline to
		// catch a result of the final pump.
		for(long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; mHost.pump(50))
			if(c.getAsBoolean())
				return true;
		return c.getAsBoolean();
	}

	/** The texts of the top window, one view a line ("id=text"). */
	protected String screen() {
		return Host.texts(Host.topWindow(), "\n");
	}
}
