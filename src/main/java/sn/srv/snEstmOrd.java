/*
 * ESTMORD message with required mCpp and mPage attributes, plus optional start, end and ordState
 * elements.
 */
package sn.srv;

import nn.com.ordState;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snEstmOrd extends snData {

	@Attribute
	public int mCpp;
	
	@Attribute
	public int mPage;
	
	@Element(required=false)
	public String mStart;
	
	@Element(required=false)
	public String mEnd;
	
	@Element(required=false)
	public ordState mState;
	
	public snEstmOrd() {
		dataType = snType.ESTMORD;
	}
	
	/**
	 * Takes cpp before page, which is the reverse of snEstmPay's constructor. Swapping them sends
	 * the wrong paging.
	 */
	public snEstmOrd(int cpp, int page, String start, String end, ordState state) {
		dataType = snType.ESTMORD;
		mCpp = cpp;
		mPage = page;
		mStart = start;
		mEnd = end;
		mState = state;
	}
}
