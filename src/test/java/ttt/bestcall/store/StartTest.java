package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import host.Host;
import ttt.AppCase;
import ttt.htong.store.Global;

// J1: Main opens, starts and binds the service, and shows the login screen.
public class StartTest extends AppCase {
	@Test
	public void mainBindsServiceAndOpensLogin() throws Exception {
		start();
		assertEquals("LoginActivity", mHost.where());
		assertNotNull(Global.Service.Service);
		assertNotNull(Host.find("edit_id"));
	}
}
