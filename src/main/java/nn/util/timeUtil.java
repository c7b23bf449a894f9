/*
 * Turns a duration in seconds into a short label in the largest unit that fits, with 30-day months
 * and 365-day years, truncating each division.
 */
package nn.util;

public class timeUtil {
	public static final int MINSEC = 60;
	public static final int HOURSEC = MINSEC * 60;
	public static final int DAYSEC = HOURSEC * 24;
	public static final int MONTHSEC = DAYSEC * 30;
	public static final int YEARSEC = DAYSEC * 365;
	
	public static String toMin(int sTime) {
		String 		rslt = "";		
		
		// Durations of 60 seconds or less give the empty string.
		if (sTime > timeUtil.MINSEC) {
			if (sTime < timeUtil.HOURSEC) {
				// Minutes carry no unit letter, e.g. 150 gives "2", while 7200 gives "2H" below.
				rslt = String.valueOf(sTime/timeUtil.MINSEC);
			}
			else
			if (sTime < timeUtil.DAYSEC) {
				rslt = String.valueOf(sTime/timeUtil.HOURSEC) + "H";
			}
			else
			if (sTime < timeUtil.MONTHSEC) {
				rslt = String.valueOf(sTime/timeUtil.DAYSEC) + "D";
			}
			else
			if (sTime < timeUtil.YEARSEC) {
				rslt = String.valueOf(sTime/timeUtil.MONTHSEC) + "M";
			}
			else {
				rslt = String.valueOf(sTime/timeUtil.YEARSEC) + "Y";
			}
		}
		
		return rslt;
	}

}
