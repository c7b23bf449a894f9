/*
 * Paged payment list typed snType.ESTMPAY: page and per-page count are XML attributes, mTotal,
 * mOut and mIn are elements starting at zero, and estmPay entries form an optional list that
 * callers fill directly.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srEstmPay extends srData {
	// 개별 배달 리스트
	@Attribute
	public int mPage;
	@Attribute
	public int mCpp;
	@Element
	public int mTotal = 0;
	@Element
	public int mOut = 0;
	@Element
	public int mIn = 0;
	@ElementList(required = false)
	public List<estmPay> mItem = new ArrayList<estmPay>();

	public srEstmPay() {
		super();
		dataType = snType.ESTMPAY;
		mItem = new ArrayList<estmPay>();
	}
}
