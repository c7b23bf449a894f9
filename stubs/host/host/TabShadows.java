// Host glue (Robolectric plays the Android host): empty shadows of the tab classes, named in robolectric.properties,
// so the real framework tab code runs (Robolectric's own make getTabHost() return an empty TabHost).
package host;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * These shadows override no methods, so TabActivity and TabHost run their real framework code,
 * unlike Robolectric's own shadows of them.
 */
public class TabShadows {
	@Implements(TabActivity.class)
	public static class ShadowTabActivity extends ShadowActivity {}

	@Implements(TabHost.class)
	public static class ShadowTabHost extends ShadowViewGroup {}

	@Implements(TabHost.TabSpec.class)
	public static class ShadowTabSpec {}
}
