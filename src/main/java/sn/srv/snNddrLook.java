/*
 * NEWADDRLOOK message carrying one optional search string.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snNddrLook extends snData {
	@Element(required=false)
	public String mSearch;
	
	public snNddrLook() {
		dataType = snType.NEWADDRLOOK;
	}

	public snNddrLook(String search) {
		dataType = snType.NEWADDRLOOK;
		mSearch = search;
	}
}
