package nn.com.cli;

public class failRegHelper
{
	/**
	 * The config value is the constant name ("allAllow"); anything else, or null, gives disable.
	 */
	public static failReg to(String str)
	{
		// The comparison is case-sensitive, so "allallow" or " allAllow" gives disable.
		if("allAllow".equals(str)) return failReg.allAllow;
		return failReg.disable;
	}
}
