/*
 * Converts ordRegType to and from its constant names through from, and to and from the
 * single-letter stored codes N, A and S through fromDb and toDb. Unknown or null input decodes to
 * none.
 */
package nn.com;

public class ordRegTypeHelper
{
	public static ordRegType from(String str)
	{
		if("normal".equals(str)) return ordRegType.normal;
		else if("ars".equals(str)) return ordRegType.ars;
		else if("phone".equals(str)) return ordRegType.phone;
		return ordRegType.none;
	}
	public static ordRegType fromDb(String reg)
	{
		if("N".equals(reg)) return ordRegType.normal;
		else if("A".equals(reg)) return ordRegType.ars;
		else if("S".equals(reg)) return ordRegType.phone;
		return ordRegType.none;
	}
	public static String toDb(ordRegType reg)
	{
		switch(reg){
			case normal:
				return "N";
			case ars:
				return "A";
			case phone:
				return "S";
		}
		// none falls through to N, so fromDb(toDb(none)) gives normal; a null argument makes the
		// switch throw NullPointerException.
		return "N";
	}
}
