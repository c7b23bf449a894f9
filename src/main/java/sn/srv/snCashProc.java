/*
 * CASHPROC message carrying an order number, a type string, amounts and three flags. Every
 * constructor sets dataType to CASHPROC.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snCashProc extends snData {
	@Element(required=false)
	public int mOrd;
	
	@Element(required=false)
	public String mType;
	
	@Element(required=false)
	public int mGsCash;
	
	@Element(required=false)
	public int mStoreCash;
	
	@Element(required=false)
	public boolean mPrePay;

	@Element(required=false)
	public boolean mVBank;
	
	@Element(required=false)
	public boolean mDel;
	
	@Element(required=false)
	public int mMuch;

	public snCashProc() {
		dataType = snType.CASHPROC;
		mDel = false;
	}
	
	/**
	 * Full form: sets mGsCash, mStoreCash and mDel, and leaves mMuch at 0.
	 */
	public snCashProc(int ordNo, String proc, int gsCash, int storeCash, boolean preFee, boolean vac, boolean delOrder) {
		dataType = snType.CASHPROC;
		mOrd = ordNo;
		mType = proc;
		mGsCash = gsCash;
		mStoreCash = storeCash;
		mPrePay = preFee;
		mVBank = vac;
		mDel = delOrder;
	}
	
	/**
	 * Short form: sets one mMuch amount, leaves mGsCash and mStoreCash at 0, and sets mDel to
	 * false.
	 */
	public snCashProc(int ordNo, String proc, int much, boolean preFee, boolean vac) {
		dataType = snType.CASHPROC;
		mOrd = ordNo;
		mType = proc;
		mMuch = much;
		mPrePay = preFee;
		mVBank = vac;
		mDel = false;
	}	
}
