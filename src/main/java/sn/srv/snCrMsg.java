/*
 * CRMSG message with an order number, an int mCr and a free-text message. The message is written
 * as CDATA because of data=true.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snCrMsg extends snData {
	@Element(required=false)
	public int mOrder;
	
	@Element(required=false)
	public int mCr;
	
	@Element(required=false, data=true)
	public String mMsg;
	
	public snCrMsg() {
		dataType = snType.CRMSG;
	}
	
	public snCrMsg(int ord, int cr, String msg) {
		dataType = snType.CRMSG;
		mOrder = ord;
		mCr = cr;
		mMsg = msg;
	}
}
