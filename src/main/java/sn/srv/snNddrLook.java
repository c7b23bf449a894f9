package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Search request with dataType 32.
 */
@Root
public class snNddrLook extends snData {
	@Element(required=false)
	public String mSearch;
	
	public snNddrLook() {
		dataType = 32;
	}

	public snNddrLook(String search) {
		dataType = 32;
		mSearch = search;
	}
}
