/*
 * Paged delivery list typed snType.ESTMORD: page and per-page count are XML attributes, total and
 * pay sum are elements, and ordInf orders form the list. add keeps mTotal and mPaySum in step with
 * the list, and cancelCount and doneCount split the items by their DEL flag.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ordInf;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srEstmOrd extends srData {
	// 개별 배달 리스트
	@Attribute
	public int mPage;
	@Attribute
	public int mCpp;
	@Element
	public int mTotal;
	@Element
	public int mPaySum = 0;
	@ElementList(required = false)
	public List<ordInf> mItem = new ArrayList<ordInf>();

	public srEstmOrd() {
		super();
		dataType = snType.ESTMORD;
		mItem = new ArrayList<ordInf>();
	}

	public void add(ordInf item) {
		if (mItem == null)
			mItem = new ArrayList<ordInf>();

		mItem.add(item);
		// Deleted orders count toward mTotal but not toward the pay sum; for example, PAY 3000
		// kept plus 2000 deleted gives mPaySum 3000 and mTotal 2.
		if(!item.DEL) mPaySum += item.PAY;
		mTotal++;
	}

	public int cancelCount() {
		int ret = 0;
		if (mItem != null && mItem.size() > 0) {
			for (ordInf item : mItem) {
				if (item.DEL)
					ret++;
			}
		}

		return ret;
	}

	public int doneCount() {
		int ret = 0;
		if (mItem != null && mItem.size() > 0) {
			for (ordInf item : mItem) {
				if (!item.DEL)
					ret++;
			}
		}

		return ret;
	}
}
