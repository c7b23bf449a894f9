/*
 * Reply typed snType.PW: Suc is a required success flag and Msg an optional message.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srPw extends srData {
	@Element
	public boolean Suc;
	@Element(required = false)
	public String Msg;
	
	public srPw() {
		super();
		dataType = snType.PW;
	}
	
	public srPw(boolean suc, String msg) {
		super();
		dataType = snType.PW;
		Suc = suc;
		Msg = msg;
	}
}
