/*
 * Service policy typed snType.POLICY: start, end and night values, a call-stop flag with its
 * message, and two over-pay amounts. All are optional XML elements, and the seven-argument
 * constructor fills them.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srPolicy extends srData {
	// 서비스 정책
	@Element(required = false)
	public int mStart;
	@Element(required = false)
	public int mEnd;
	@Element(required = false)
	public int mNight;
	@Element(required = false)
	public boolean mCallStop;
	/**
	 * The message is written as a CDATA section, so its text may hold markup characters.
	 */
	@Element(required = false, data= true)
	public String mCallStopMsg;
	@Element(required = false)
	public int mOverPay;
	@Element(required = false)
	public int mOverPayPS;
	
	public srPolicy(int start, int end, int night, boolean call, String msg, int overPay, int overPayPs) {
		super();
		dataType = snType.POLICY;
		mStart = start;
		mEnd = end;
		mNight = night;
		mCallStop = call;
		mCallStopMsg = msg;
		mOverPay = overPay;
		mOverPayPS = overPayPs;
	}
	
	public srPolicy() {
		super();
		dataType = snType.POLICY;
	}
}
