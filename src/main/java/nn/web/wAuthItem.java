/*
 * Carries one row of a wAuthList as nine optional XML elements. Their element names come from the
 * field names themselves, because no name attribute is given.
 */
package nn.web;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class wAuthItem {
	@Element(required=false)
	public String mDate;
	 
	@Element(required=false)
	public String mCmt;
	
	@Element(required=false)
	public String mCr;
	
	@Element(required=false)
	public String mAorC;
	
	@Element(required=false)
	public String mAuthNo;
	
	@Element(required=false)
	public String mIsName;
	
	@Element(required=false)
	public String mAcName;
	
	@Element(required=false)
	public int mTotal;
	
	@Element(required=false)
	public String mCardNo;
	
	/**
	 * Used when Simple XML builds an instance while reading, since the other constructor has no
	 * annotations.
	 */
	public wAuthItem() {
	}
	
	/**
	 * The last two arguments come in a different order from the fields: cardNo goes before total.
	 */
	public wAuthItem(String date, String cmt, String cr, String aorc, String authNo, String isName, String acName, String cardNo, int total) {
		mDate = date;
		mCmt = cmt;
		mCr = cr;
		mAorC = aorc;
		mAuthNo = authNo;
		mIsName = isName;
		mAcName = acName;
		mTotal = total;
		mCardNo = cardNo;
	}
}
