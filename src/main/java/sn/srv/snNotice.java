/*
 * NOTICE message with required mPage and mCpp elements. Reading fails if either is missing.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snNotice extends snData {
	@Element
	public int mPage;
	
	@Element
	public int mCpp;
	
	public snNotice() {
		dataType = snType.NOTICE;
	}

	public snNotice(int page, int cpp) {
		dataType = snType.NOTICE;
		mPage = page;
		mCpp = cpp;
	}
}
