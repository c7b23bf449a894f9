/*
 * Reply typed snType.USAGEAGREE carrying only mIsAgree, an optional boolean that defaults to false
 * and is set by the one-argument constructor.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srUsageAgree extends srData {
	// 서비스 약관 동의 
	@Element(required = false)
	public boolean mIsAgree;
	
	public srUsageAgree() {
		super();
		dataType = snType.USAGEAGREE;
	}
	
	public srUsageAgree(boolean isAgree) {
		super();
		dataType = snType.USAGEAGREE;
		mIsAgree = isAgree;
	}
}
