package ttt.htong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ttt.AppCase;

// J15: exit from the toolbar stops the service and ends the app; the options menu's exit (asked of the app that, here
// only, goes on after its refused exit) asks for both again.
public class ExitTest extends AppCase {
	@Test
	public void exitFromToolbarAndMenu() throws Exception {
		startAndLogin("shop01", "5678");
		assertEquals(Integer.valueOf(0), NoExit.exitOf(() -> mHost.tap("tb_tbn_exit")));
		assertTrue(until(() -> mHost.mSvc == null));
		assertEquals(Integer.valueOf(0), NoExit.exitOf(() -> mHost.menu("mni_exit")));
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
	}
}
