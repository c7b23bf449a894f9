/*
 * Reply typed snType.OVERAREA2 holding an overAreaGroup list that starts null; add creates it on
 * first use, and hasItem reports whether any group exists.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srOverArea2 extends srData {
	// 이관 요청 응답
	@ElementList(required= false)
	public List<overAreaGroup> mGroup;
	
	public srOverArea2() {
		super();
		dataType = snType.OVERAREA2;
	}
	
	public void add(overAreaGroup item) {
		if(mGroup == null) mGroup = new ArrayList<overAreaGroup>();
		
		mGroup.add(item);
	}
	
	public boolean hasItem() {
		return mGroup != null && mGroup.size() > 0;
	}

}
