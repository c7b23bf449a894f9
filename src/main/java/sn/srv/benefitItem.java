/*
 * Holds one reg string and three int amounts as optional XML elements. Its only constructor takes
 * all four values.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class benefitItem {
	@Element(required=false)
	public String mReg;
	
	@Element(required=false)
	public int mCash;

	@Element(required=false)
	public int mCard;
	
	@Element(required=false)
	public int mOnPay;

	public benefitItem(String reg, int cash, int card, int onpay) {
		mReg = reg;
		mCash = cash;
		mCard = card;
		mOnPay = onpay;
	}
}
