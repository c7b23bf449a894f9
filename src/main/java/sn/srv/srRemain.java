/*
 * Reply typed snType.REMAIN with a long remaining amount and an int call count, both optional XML
 * elements defaulting to 0.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srRemain extends srData {
	// 사용양이 보고
	@Element(required = false)
	public long Remain;
	@Element(required = false)
	public int mCall;
	
	public srRemain() {
		super();
		dataType = snType.REMAIN;
	}
	
	public srRemain(long remain, int call) {
		super();
		dataType = snType.REMAIN;
		Remain = remain;
		mCall = call;
	}
}
