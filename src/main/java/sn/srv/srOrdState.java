/*
 * State change typed snType.ORDSTATE: order number, changeState and on/off flag are required XML
 * elements, and the time string is optional. The no-argument constructor sets only dataType.
 */
package sn.srv;

import nn.com.changeState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srOrdState extends srData {
	// 주문 상태
	@Element
	public int mOrder;
	@Element
	public changeState mState;
	@Element
	public boolean mOnOff;
	@Element(required =false)
	public String mTime;
	
	public srOrdState(int order, changeState state, boolean onOff, String time) {
		super();
		dataType = snType.ORDSTATE;
		mOrder = order;
		mState = state;
		mOnOff = onOff;
		mTime = time;
	}
	
	public srOrdState() {
		super();
		dataType = snType.ORDSTATE;
	}
}
