package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/*
 * 인터페이스 전용 메세지 구조체.
 * */
@Root
public class ifmMsg {
	@Element(required=false) public ifmMsgType mMsgType;  //메세지 분류에 따른 처리.
	/**
	 * Written as CDATA so the text may hold markup characters.
	 */
	@Element(data=true,required=false) public String mMsg;
	@Element(required=false) public ifmCmd mCmd;  //메세지 전달하고, 할일 (ifmCmd를 참고)
	/**
	 * A missing element deserializes as false.
	 */
	@Element(required=false) public boolean mDel; //서버 데이터베이스에서 삭제해야 하는지 여부.
	public ifmMsg(){}
	public ifmMsg(ifmMsgType code,String msg,ifmCmd cmd, boolean del){
		mMsgType = code; mMsg = msg; mCmd = cmd; mDel = del;
	}
}
