/*
 * XML-serializable pair of a store string and a stConStateType; both are optional, so either may
 * read back as null.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class stConState {
    @Element(required = false)	public String mStore;
    @Element(required = false)	public stConStateType mState;

    public stConState() {

    }

    public stConState(String store, stConStateType stateType) {
        mStore= store;
        mState = stateType;
    }
}
