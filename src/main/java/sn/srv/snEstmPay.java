/*
 * ESTMPAY message with required mPage and mCpp attributes and optional start, end and type
 * strings.
 */
package sn.srv;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snEstmPay extends snData {
	@Attribute
	public int mPage;
	
	@Attribute
	public int mCpp;
	
	@Element(required=false)
	public String mStart;
	
	@Element(required=false)
	public String mEnd;
	
	@Element(required=false)
	public String mType;
	
	public snEstmPay() {
		dataType = snType.ESTMPAY;
	}

	/**
	 * Takes page before cpp, the reverse of snEstmOrd. st and ed fill mStart and mEnd.
	 */
	public snEstmPay(int page, int cpp, String st, String ed, String type) {
		dataType = snType.ESTMPAY;
		this.mPage = page;
		mCpp = cpp;
		mStart = st;
		mEnd = ed;
		mType = type;
	}
}
