/*
 * CANCELORDER message. Its order number is a required element when read.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snCancelOrder extends snData {

	@Element
	public int mOrder;
	
	public snCancelOrder() {
		dataType = snType.CANCELORDER;
	}
	
	public snCancelOrder(int order) {
		dataType = snType.CANCELORDER;
		mOrder = order;
	}
}
