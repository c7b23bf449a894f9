/*
 * Maps entType to and from an external name and a short database code. Unknown or null text gives
 * entType.none, and toDb writes "NA" for none, which fromDb reads back as none.
 */
package nn.com;

public class entTypeHelper
{
	/**
	 * Instance method returning the enum name, so agentx prints "agentx", not the "agent" that
	 * from() accepts.
	 */
	public String toString(entType t)
	{
		return t.toString();
	}

	/**
	 * The external name for agentx is "agent"; every other name equals its enum name.
	 */
	public static entType from(String est)
	{
		if ("gs".equals(est))
			return entType.gs;
		else if ("agent".equals(est))
			return entType.agentx;
		else if ("local".equals(est))
			return entType.local;
		else if ("branch".equals(est))
			return entType.branch;
		else if ("store".equals(est))
			return entType.store;
		else if ("commander".equals(est))
			return entType.commander;
		else if ("main".equals(est))
			return entType.main;
		else if ("callMan".equals(est))
			return entType.callMan;
		else
			return entType.none;
	}

	/**
	 * Codes are one letter except the two-letter "CM"; whole-string comparison keeps it apart from
	 * "C".
	 */
	public static String toDb(entType ent)
	{
		switch(ent)
		{
			case gs:
				return "G";
			case agentx:
				return "A";
			case local:
				return "L";
			case branch:
				return "B";
			case store:
				return "S";
			case commander:
				return "C";
			case main:
				return "M";
			case callMan:
				return "CM";
			default:
				return "NA";
		}
	}

	public static entType fromDb(String est)
	{
		if ("G".equals(est))
			return entType.gs;
		else if ("A".equals(est))
			return entType.agentx;
		else if ("L".equals(est))
			return entType.local;
		else if ("B".equals(est))
			return entType.branch;
		else if ("S".equals(est))
			return entType.store;
		else if ("C".equals(est))
			return entType.commander;
		else if ("M".equals(est))
			return entType.main;
		else if ("CM".equals(est))
			return entType.callMan;
		else
			return entType.none;
	}
}
