/*
 * Builds and reads a "|"-separated string of tags (VN, UD, KI, BP, IC), to which the String
 * builder appends the van1 name. Builders add tags in a fixed order, and each reader splits on "|"
 * and looks for one exact, case-sensitive token, so order is irrelevant when reading.
 */
package nn.com;

public class comHelper
{
	/**
	 * Joins VN, UD and KI for each true flag, returning null when all are false; for example,
	 * (true, false, true) gives "VN|KI".
	 */
	public static String toVaInfo(boolean isVan, boolean isUdid, boolean isKey)
	{
		String inf = null;
		if (isVan)
			inf = "VN";
		if (isUdid)
			inf = ((inf != null) ? inf + "|" : "") + "UD";
		if (isKey)
			inf = ((inf != null) ? inf + "|" : "") + "KI";
		return inf;
	}

	/**
	 * "UDID" in either van suppresses VN, while any other non-null van sets it. IC marks KICC,
	 * Smartro, JTNET, BIZPAY or KSNETIC in van1, and van1 always comes last. Example: ("KICC",
	 * null, "123") gives "VN|KI|IC|KICC".
	 */
	public static String toVaInfo(String van1, String van2, String key)
	{
		boolean isUdidPay = false;
		if ((van1 != null && "UDID".equals(van1)) || (van2 != null && "UDID".equals(van2)))
			isUdidPay = true;

		boolean isVan = false;
		if (isUdidPay == false && (van1 != null || van2 != null))
			isVan = true;

		boolean isKicc = "KICC".equals(van1) || "Smartro".equals(van1) || "JTNET".equals(van1) || "BIZPAY".equals(van1) || "KSNETIC".equals(van1);

		boolean isBizpay = "BIZPAY".equals(van1);

		String inf = null;
		if (isVan)
			inf = "VN";
		if (isUdidPay)
			inf = ((inf != null) ? inf + "|" : "") + "UD";
		if (key != null && key.length() > 0)
			inf = ((inf != null) ? inf + "|" : "") + "KI";
		if (isBizpay)
			inf = ((inf != null) ? inf + "|" : "") + "BP";
		if (isKicc)
			inf = ((inf != null) ? inf + "|" : "") + "IC";
		inf = ((inf != null) ? inf + "|" : "") + van1;
		return inf;
	}

	public static boolean isVanPay(String vaInfo)
	{
		if (vaInfo != null)
		{
			String[] chunk = vaInfo.split("\\|");
			if (chunk != null)
			{
				for (String va : chunk)
					if ("VN".equals(va))
						return true;
			}
		}
		return false;
	}
	
	public static boolean isUdPay(String vaInfo)
	{
		if (vaInfo != null)
		{
			String[] chunk = vaInfo.split("\\|");
			if (chunk != null)
			{
				for (String va : chunk)
					if ("UD".equals(va))
						return true;
			}
		}
		return false;
	}
	
	public static boolean isKeyinPay(String vaInfo)
	{
		if (vaInfo != null)
		{
			String[] chunk = vaInfo.split("\\|");
			if (chunk != null)
			{
				for (String va : chunk)
					if ("KI".equals(va))
						return true;
			}
		}
		return false;
	}
	
	public static boolean isBizpay(String vaInfo)
	{
		if (vaInfo != null)
		{
			String[] chunk = vaInfo.split("\\|");
			if (chunk != null)
			{
				for (String va : chunk)
					if ("BP".equals(va))
						return true;
			}
		}
		return false;
	}
	
	public static boolean isIcVan(String vaInfo)
	{
		if (vaInfo != null)
		{
			String[] chunk = vaInfo.split("\\|");
			if (chunk != null)
			{
				for (String va : chunk)
					if ("IC".equals(va))
						return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the first token exactly matching a listed name; tags are never listed, so builder
	 * output yields van1. KSNETIC is not listed, so its strings give null.
	 */
	public static String getVan(String vaInfo)
	{
		if (vaInfo != null)
		{
			String[] vans = { "KCP", "KSNET", "NICE", "FDK", "KOVAN", "KIS", "UDID", "JTNET", "KICC", "Smartro", "BIZPAY" };
			String[] chunk = vaInfo.split("\\|");
			if (chunk != null)
			{
				for(String va : chunk)
				{
					for(int i = 0; i < vans.length; i++)
					{
						if (vans[i].equals(va))
							return va;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Tests for the van name "KICC" rather than the IC tag, so "VN|IC|JTNET" is false here but
	 * true for isIcVan.
	 */
	public static boolean isKicc(String vaInfo)
	{
		if (vaInfo != null)
		{
			String[] chunk = vaInfo.split("\\|");
			if (chunk != null)
			{
				for(String va : chunk)
				{
					if ("KICC".equals(va))
						return true;
				}
			}
		}
		return false;
	}
}
