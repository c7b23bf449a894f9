/*
 * Office status reply typed snType.OFFICESTATE, carrying an officeState and a delay mOfcDelay that
 * defaults to 0; the one-argument constructor also leaves the delay at 0.
 */
package sn.srv;

import nn.com.officeState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srOfficeState extends srData {
	// 사업자 상태
	@Element(required = false)
	public officeState mState;
	@Element(required = false)
	public int mOfcDelay = 0;
	
	public srOfficeState() {
		super();
		dataType = snType.OFFICESTATE;
	}
	
	public srOfficeState(officeState state) {
		super();
		dataType = snType.OFFICESTATE;
		mState = state;
		mOfcDelay = 0;
	}
	
	public srOfficeState(officeState state, int delay) {
		super();
		dataType = snType.OFFICESTATE;
		mState = state;
		mOfcDelay = delay;
	}
}
