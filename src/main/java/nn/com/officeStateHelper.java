/*
 * Maps officeState to and from the codes S, D and O and to display labels. fromDb turns null or
 * unknown codes into none, but toDb writes none as "S", so none does not survive a round trip.
 */
package nn.com;

/**
 * office state helper. 
 * */
public class officeStateHelper {
	public static officeState fromDb(String code){ 
		if("S".equals(code)) return officeState.smooth;
		else if ("D".equals(code)) return officeState.delay;
		else if ("O".equals(code)) return officeState.overflow;
		else return officeState.none;
	}
	public static String toDb(officeState code){ 
		switch(code){
		case none: case smooth: default: return "S";
		case delay: return "D";
		case overflow: return "O";
		}
	}
	public static String desc(officeState code){
		switch(code){
		case none: case smooth: default: return "원활";
		case delay: return "지연";
		case overflow: return "폭주";
		}
	}
	/**
	 * A positive mins is written in place of any code, so (delay, 5) gives "5". Otherwise none
	 * gives "0", which isOfficeState rejects.
	 */
	public static String toDb(officeState code,int mins){ 
		if(mins > 0) return String.valueOf(mins);
		switch(code){
		case none: default: return "0";
		case smooth: return "S";
		case delay: return "D";
		case overflow: return "O";
		}
	}
	public static boolean isOfficeState(String value){ 
		return value != null && ("S".equals(value) || "D".equals(value) || "O".equals(value)) ? true : false;
	}
}
