/*
 * Carries store, gs, reg and count values as optional string XML attributes, and the four-argument
 * constructor copies them in that order.
 */
package nn.com;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * number of cnt
 * */
@Root
public class ieCnt{
	@Attribute(required=false) public String Store;
	@Attribute(required=false) public String Gs;
	@Attribute(required=false) public String Reg;
	@Attribute(required=false) public String Cnt;
	public ieCnt(){}
	public ieCnt(String store,String gs,String reg,String cnt){
		Store = store; Gs = gs; Reg = reg; Cnt = cnt;
	}
}
