package sn.srv;

import nn.com.officeState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Office state response, type 13; the delay defaults to 0.
 */
@Root
public class srOfficeState extends srData {
	// 사업자 상태
	@Element(required = false)
	public officeState mState;
	@Element(required = false)
	public int mOfcDelay = 0;
	
	public srOfficeState() {
		super();
		dataType = 13;
	}
	
	public srOfficeState(officeState state) {
		super();
		dataType = 13;
		mState = state;
		mOfcDelay = 0;
	}
	
	public srOfficeState(officeState state, int delay) {
		super();
		dataType = 13;
		mState = state;
		mOfcDelay = delay;
	}
}
