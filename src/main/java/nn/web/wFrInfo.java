/*
 * Holds header details read as optional XML elements named after the fields.
 */
package nn.web;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class wFrInfo {
	@Element(required=false)
	public String mName;
	
	@Element(required=false)
	public String mBizId;
	
	@Element(required=false)
	public String mCeo;
	
	@Element(required=false)
	public String mFrNo;
	
	@Element(required=false)
	public String mTel;
	
	@Element(required=false)
	public String mAddr;
	
	@Element(required=false)
	public String mMsg;
	
	public wFrInfo() {
	}
	
	/**
	 * Sets six of the seven fields; mMsg stays null unless it is read from XML.
	 */
	public wFrInfo(String name, String bizId, String ceo, String frNo, String tel, String addr) {
		mName = name;
		mBizId = bizId;
		mCeo = ceo;
		mFrNo = frNo;
		mTel = tel;
		mAddr = addr;
	}
}
