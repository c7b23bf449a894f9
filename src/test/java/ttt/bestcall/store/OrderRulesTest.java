/*
 * Feeds Global directly, without starting the app: Color.getOrdColor gets one reused ordInf set to
 * each ordState with DEL off and then on, and StCfg.parseCfg gets srCfg lists built from key/value
 * pairs, after which its static flags are read. The second cfg call sets all three keys again, so
 * its asserts test that call's values, not ones left by the first.
 */
package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nn.com.cfgItem;
import nn.com.ordInf;
import nn.com.ordState;
import sn.srv.srCfg;
import ttt.htong.store.Global;
import ttt.htong.store.Global.List.Color;
import ttt.htong.store.Global.StCfg.EditItem;

// The rules the order jobs rest on, without the app: a row's colour by state (the cancel flag first), and the store
// settings that rule cancelling assigned orders and editing (enable_calledit, calledit_item letters A-F).
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
	@Test
	public void colourByState() {
		// Expected colour indexed by ordState ordinal; it needs an entry for every state or the
		// lookup overruns.
		int[] c = {0xFF000000, 0xFF000000, Color.Delivery, Color.Complete, Color.Card, Color.Cancel, 0xFF000000, 0xFF000000, Color.Cancel};
		ordInf o = new ordInf();
		for(ordState s : ordState.values()) {
			o.STATE = s;
			o.DEL = false;
			assertEquals(s.name(), c[s.ordinal()], Color.getOrdColor(o));
			o.DEL = true;
			// With DEL set, every state gives Cancel, overriding the state's own colour.
			assertEquals(Color.Cancel, Color.getOrdColor(o));
		}
	}

	private static void cfg(String... kv) {
		srCfg c = new srCfg();
		// kv alternates key and value, so an odd count overruns on the last key.
		for(int i = 0; i < kv.length; i += 2)
			c.add(new cfgItem(kv[i], kv[i + 1]));
		Global.StCfg.parseCfg(c);
	}

	@Test
	public void editAndCancelSettings() {
		cfg("enable_calledit", "Y", "calledit_item", "A,C,D,E,F", "store_cancelassign", "Y");
		assertTrue(EditItem.To && EditItem.Price && EditItem.Card && EditItem.Msg && EditItem.Pack && !EditItem.Cooktime);
		assertFalse(Global.StCfg.EditDisable);
		assertTrue(Global.StCfg.CancelAssign);
		// Same keys in another order; B alone turns on only Cooktime.
		cfg("calledit_item", "B", "enable_calledit", "N", "store_cancelassign", "N");
		assertTrue(EditItem.Cooktime && !EditItem.To && !EditItem.Price && !EditItem.Card && !EditItem.Msg && !EditItem.Pack);
		assertTrue(Global.StCfg.EditDisable);
		assertFalse(Global.StCfg.CancelAssign);
	}
}
