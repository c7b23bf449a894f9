/*
 * Order list typed snType.ORDLIST whose ordInf entries form a required XML list; add appends
 * entries, and next walks them with a private cursor.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ordInf;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srOrdList extends srData {
	// 콜 리스트 쿼리용
	@ElementList
	private List<ordInf> mOrd = new ArrayList<ordInf>();
	private int mIdx = 0;
	
	public srOrdList()  {
		super();
		dataType = snType.ORDLIST; 
		
		mOrd = new ArrayList<ordInf>();
	}
	
	public void add(ordInf item) { mOrd.add(item);	}
	/**
	 * Returns null when the cursor has passed the last entry.
	 */
	public ordInf next() { 
		if(mOrd.size() > mIdx) return mOrd.get(mIdx++);
		else return null; 
	}
	/**
	 * Rewinds the cursor so next starts again from the first entry.
	 */
	public void reset() {
		mIdx = 0;
	}
}
