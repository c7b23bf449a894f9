package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Benefit estimate request over the range mStart to mEnd.
 */
@Root
public class snEstmBenefit extends snData {
	@Element(required=false)
	public String mStart;
	
	@Element(required=false)
	public String mEnd;
	
	public snEstmBenefit() {
		dataType = 34;
	}
	
	public snEstmBenefit(String start, String end) {
		dataType = 34;
		mStart = start;
		mEnd = end;
	}
}
