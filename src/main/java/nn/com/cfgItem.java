/*
 * Holds one XML-serialized key/value pair; the int constructor stores the decimal text, so 30
 * becomes "30".
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class cfgItem
{
	@Element(required = false)
	public String Key;
	@Element(required = false)
	public String Val;

	public cfgItem()
	{
	}

	public cfgItem(String key, String val)
	{
		Key = key;
		Val = val;
	}

	public cfgItem(String key, int val)
	{
		Key = key;
		Val = String.valueOf(val);
	}
}
