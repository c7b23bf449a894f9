/*
 * Message typed snType.PICKUP with an order number and a pickup time string, both optional XML
 * elements; the two-argument constructor sets both.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srPickup extends srData {
	// 픽업 예약 처리후
	@Element(required = false)
	public int mOrd;
	@Element(required = false)
	public String mPickupTime;
	
	public srPickup()  {
		super();
		
		dataType = snType.PICKUP;
	}
	
	public srPickup(int order, String pickupTime) {
		super();
		
		dataType = snType.PICKUP;
		mOrd = order;
		mPickupTime = pickupTime;
	}
}
