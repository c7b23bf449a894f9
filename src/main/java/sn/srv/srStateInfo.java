/*
 * Reply typed snType.STATEINFO holding a list of ofcStateItem entries; the constructor creates it
 * empty, and the XML list is optional.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ofcStateItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srStateInfo extends srData {
	@ElementList(required = false)
	public List<ofcStateItem> mState;

	public srStateInfo() {
		super();
		dataType = snType.STATEINFO;

		mState = new ArrayList<ofcStateItem>();
	}

}
