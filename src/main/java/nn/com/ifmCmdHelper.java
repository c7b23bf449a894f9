package nn.com;

/*
 * helper for ifmCmd.
 * */
public class ifmCmdHelper {
	//DB 저장을 위한 스트링을 리턴.
	public static String toDb(ifmCmd value){
		// Null and none both map to "NA", so they cannot be told apart after a round trip.
		if(value == null) return "NA";
		switch(value){
			case callDisable: return "CLDS";
			case callEnable: return "CLEN";
			case none: default: return "NA";
		}
	}
	
	//DB값을 기초로 해서 ifmCmd를 리턴.
	public static ifmCmd fromDb(String value){
		// Any unknown code, including "NA", reads back as none.
		if(value == null) return ifmCmd.none;
		else if("CLDS".equals(value)) return ifmCmd.callDisable;
		else if("CLEN".equals(value)) return ifmCmd.callEnable;
		return ifmCmd.none;
	}
}
