/*
 * Reply typed snType.OVERAREA holding an overArea list that starts null; add creates it on first
 * use, and hasItem reports whether any entry exists.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.overArea;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srOverArea extends srData {
	// 이관 요청 응답
	@ElementList(required= false)
	public List<overArea> mList;
	
	public srOverArea() {
		super();
		dataType = snType.OVERAREA;
	}
	
	public void add(overArea item) {
		if(mList == null) mList = new ArrayList<overArea>();
		
		mList.add(item);
	}
	
	public boolean hasItem() {
		return mList != null && mList.size() > 0;
	}

}
