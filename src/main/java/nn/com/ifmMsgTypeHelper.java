package nn.com;

/*
 * helper for ifmMsgType.
 * */
public class ifmMsgTypeHelper {
	//DB 저장을 위한 스트링을 리턴.
	public static String toDb(ifmMsgType value){
		// Null and none share "NA"; only unEarn has its own code, "UE".
		if(value == null) return "NA";
		switch(value){
			case unEarn: return "UE";
			case none: default: return "NA";
		}
	}
	
	//DB값을 기초로 해서 ifmMsgType을 리턴.
	public static ifmMsgType fromDb(String value){
		// Unknown codes fall back to none instead of failing.
		if(value == null) return ifmMsgType.none;
		else if("UE".equals(value)) return ifmMsgType.unEarn;
		return ifmMsgType.none;
	}
}
