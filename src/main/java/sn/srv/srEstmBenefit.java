/*
 * Message typed snType.ESTMBENEFIT whose only payload is an optional Simple XML list of
 * benefitItem entries.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srEstmBenefit extends srData {
	// 수당 요청 결과
	@ElementList(required= false)
	public List<benefitItem> mItem;
	
	public srEstmBenefit() {
		super();
		dataType = snType.ESTMBENEFIT;
		mItem = new ArrayList<benefitItem>();
	}
	
	public void add(benefitItem item) {
		// The list is recreated if it was set to null, so add still works.
		if(mItem == null) mItem = new ArrayList<benefitItem>();
		
		mItem.add(item);
	}

}
