/*
 * Alarm settings as optional XML elements: nullable strings for the default, complete and assign
 * alarms, and a UseDefault flag that starts true.
 */
package ttt.htong.store.pref;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class prefAlarm
{
	@Element(required = false)public String Default=null;
	@Element(required = false)public String Complete=null;
	@Element(required = false)public String Assign=null;
	@Element(required = false)public boolean UseDefault=true;
}
