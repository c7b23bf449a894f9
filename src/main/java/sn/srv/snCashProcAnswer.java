/*
 * CASHPROCANSWER message: order, amount, several identifiers, text fields, flags and two time
 * strings, all optional. Fields marked data=true are written as CDATA sections, so their text
 * keeps markup characters unescaped.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snCashProcAnswer extends snData {
	@Element(required=false)
	public int mOrd;
	
	@Element(required=false)
	public int mMuch;
	
	@Element(required=false)
	public int mCrSeq;
	
	@Element(required=false, data=true)
	public String mCrId;
	
	@Element(required=false, data=true)
	public String mCrName;
	
	@Element(required=false)
	public String mType;
	
	@Element(required=false)
	public boolean mAllow;
	
	@Element(required=false, data=true)
	public String mTo;
		
	@Element(required=false, data=true)
	public String mSummary;

	@Element(required=false)
	public String mSource;
	
	@Element(required=false)
	public boolean mPrePay;

	@Element(required=false)
	public boolean mVBank;
	
	@Element(required=false)
	public String mTime;
	
	@Element(required=false)
	public String mEstmTime;
	
	public snCashProcAnswer() {
		dataType = snType.CASHPROCANSWER;
	}
	
	/**
	 * Takes fourteen arguments for the fourteen declared fields. The second argument, proc, goes
	 * into mType, and allow is given after summary even though mAllow is declared before mTo.
	 */
	public snCashProcAnswer(int ordNo, String proc, int much, int crSeq, String crId, String crName, String to, String summary, boolean allow, String source, boolean prepay, boolean vbank, String time, String estmTime) {
		dataType = snType.CASHPROCANSWER;
		mOrd = ordNo;
		mMuch = much;
		mCrSeq = crSeq;
		mCrId = crId;
		mCrName = crName;
		mType = proc;
		mAllow = allow;
		mTo = to;
		mSummary = summary;
		mSource = source;
		mPrePay = prepay;
		mVBank = vbank;
		mTime = time;
		mEstmTime = estmTime;
	}
}
