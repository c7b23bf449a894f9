package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import ttt.htong.store.Global;

// J1: Main opens, starts and binds the service, and shows the login screen.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void mainBindsServiceAndOpensLogin() {
		Host h = new Host();
		h.start();
		h.pump(1000);
		assertNotNull(Global.Service.Service);
		assertEquals("LoginActivity", h.where());
		assertNotNull(Host.find("edit_id"));
	}
}
