/*
 * Converts reader types to and from one-letter database codes.
 */
package nn.com;

public class cdReaderTypeHelper {
	/**
	 * Unknown, null or NA values map to none, so payapp and mix written by toDb come back as none.
	 */
	public static cdReaderType fromDb(String value) {
	  if ("P".equals(value)) return cdReaderType.payjet;
	  if ("S".equals(value)) return cdReaderType.swipe;
    if ("A".equals(value)) return cdReaderType.anycard;
    if ("H".equals(value)) return cdReaderType.hpay;
		return cdReaderType.none;
	}
	
	public static String toDb(cdReaderType type) {
		// A null type makes the switch throw NullPointerException; payapp, mix and none all fall
		// to NA.
		switch (type) {
    case payjet: return "P";
    case swipe: return "S";
    case anycard: return "A";
    case hpay: return "H";
		default: return "NA";
		}
	}
}
