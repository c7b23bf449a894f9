/*
 * Builds an ADDR message carrying a search string and an optional keyword. Every constructor sets
 * dataType, so toString writes the attribute that snData.desr reads.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snAddr extends snData {
	@Element(required=false)
	public String mSearch;
	
	@Element(required=false)
	public String mKeyword;
	
	public snAddr() {
		dataType = snType.ADDR;
	}
	
	public snAddr(String search) {
		dataType = snType.ADDR;
		mSearch = search;
	}
	
	public snAddr(String search, String keyword) {
		dataType = snType.ADDR;
		mSearch = search;
		mKeyword = keyword;
	}
}
