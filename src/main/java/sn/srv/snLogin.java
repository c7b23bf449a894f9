/*
 * LOGIN message. mID is a required element, while mPW and mKey are optional.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snLogin extends snData {

	@Element
	public String mID;

	@Element(required=false)
	public String mPW;
	
	@Element(required=false)
	public String mKey;
	
	public snLogin() {
		dataType = snType.LOGIN;
	}

	public snLogin(String _id, String pw, String key) {
		dataType = snType.LOGIN;
		mID = _id;
		mPW = pw;
		mKey = key;
	}
}
