package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Address search request. Every constructor must set dataType 6, because snData.desr dispatches on
 * it.
 */
@Root
public class snAddr extends snData {
	@Element(required=false)
	public String mSearch;
	
	@Element(required=false)
	public String mKeyword;
	
	public snAddr() {
		dataType = 6;
	}
	
	public snAddr(String search) {
		dataType = 6;
		mSearch = search;
	}
	
	public snAddr(String search, String keyword) {
		dataType = 6;
		mSearch = search;
		mKeyword = keyword;
	}
}
