/*
 * Pairs an int gs number with a gsStateType for XML transfer, and both elements are optional.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class gsState {
	@Element(required=false) public int mGs;
	@Element(required=false) public gsStateType mState;
	public gsState(){}
	public gsState(int to,gsStateType type){ mGs = to; mState= type; }
}
