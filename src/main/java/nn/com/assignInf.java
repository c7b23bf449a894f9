/*
 * Assignment record tying an order, a carrier, a destination address and a store together,
 * serialized as XML.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class assignInf {
	/**
	 * The only required element; a document without it fails to deserialize.
	 */
	@Element public int mSeq;
	@Element(required=false) public String mCard;
	@Element(required=false) public ordState mState = ordState.none;
	@Element(required=false) public String mReg; // 지정시간
	@Element(required=false) public String mDoneTime; // 취소등 완료 시간
	/**
	 * On a new instance mOrder, mCarrier and mTo are already non-null and mState is none, but
	 * mStore is null.
	 */
	@Element(required=false) public ordInf mOrder = new ordInf();
	@Element(required=false) public gsInf mCarrier = new gsInf();
	@Element(required=false) public addrInf mTo = new addrInf();
	@Element(required=false) public storeInf mStore;

	public assignInf() {}
}
