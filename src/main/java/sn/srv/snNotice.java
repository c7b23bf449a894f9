package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Paging request. mPage and mCpp are both required when parsing.
 */
@Root
public class snNotice extends snData {
	@Element
	public int mPage;
	
	@Element
	public int mCpp;
	
	public snNotice() {
		dataType = 8;
	}

	public snNotice(int page, int cpp) {
		dataType = 8;
		mPage = page;
		mCpp = cpp;
	}
}
