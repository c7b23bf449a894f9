package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Password change result, type 19; Suc is required.
 */
@Root
public class srPw extends srData {
	@Element
	public boolean Suc;
	@Element(required = false)
	public String Msg;
	
	public srPw() {
		super();
		dataType = 19;
	}
	
	public srPw(boolean suc, String msg) {
		super();
		dataType = 19;
		Suc = suc;
		Msg = msg;
	}
}
