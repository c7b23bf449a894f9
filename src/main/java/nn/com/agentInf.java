/*
 * Agent account record exchanged as XML. Most elements are optional, but mRemain, mCallExp and
 * mEnable are required, so a document lacking any of them fails to deserialize.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class agentInf {
	@Element(required=false) public String mSeq;
	@Element(required=false) public String mId;
	@Element(required=false) public String mPw;
	@Element(required=false) public String mName;
	@Element(required=false) public String mAddr;
	@Element(required=false) public String mTel;
	@Element(required=false) public String mHp;
	@Element(required=false) public String mManager;
	@Element public int mRemain;
	@Element(required=false) public String mReg;
	@Element public int mCallExp;
	@Element public boolean mEnable;

	public agentInf() {}

	/**
	 * Takes no password, so mPw stays null; callexp comes before reg in the parameter list.
	 */
	public agentInf(String seq, String id, String name, String addr, String tel, String hp, String mng, int remain, int callexp, String reg, boolean enable) {
		mSeq = seq;
		mId = id;
		mName = name;
		mAddr = addr;
		mTel = tel;
		mHp = hp;
		mManager = mng;
		mRemain = remain;
		mReg = reg;
		mCallExp = callexp;
		mEnable = enable;
	}
}
