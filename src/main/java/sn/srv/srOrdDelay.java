/*
 * Message typed snType.ORDDELAY pairing an order number with a delay value; both are optional XML
 * elements and default to 0.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srOrdDelay extends srData {
	// 배달지연시         중복 콜 취소
	@Element(required = false)
	public int mOrd;
	@Element(required = false)
	public  int mDelay;
	
	public srOrdDelay() {
		super();
		dataType = snType.ORDDELAY;
	}
	
	public srOrdDelay(int ord, int delay) {
		super();
		dataType = snType.ORDDELAY;
		
		mOrd = ord;
		mDelay = delay;
	}
}
