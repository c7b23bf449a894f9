/*
 * ESTMBENEFIT message carrying two optional strings, mStart and mEnd, which the constructor sets
 * in that order.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snEstmBenefit extends snData {
	@Element(required=false)
	public String mStart;
	
	@Element(required=false)
	public String mEnd;
	
	public snEstmBenefit() {
		dataType = snType.ESTMBENEFIT;
	}
	
	public snEstmBenefit(String start, String end) {
		dataType = snType.ESTMBENEFIT;
		mStart = start;
		mEnd = end;
	}
}
