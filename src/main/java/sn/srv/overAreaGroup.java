/*
 * Groups overArea entries under a type string for XML transfer. The list is created only when
 * first needed.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.overArea;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class overAreaGroup {
	@Element(required=false)
	public String mType;
	
	@ElementList(required=false)
	public List<overArea> mList;
	
	public overAreaGroup() {}
	
	public overAreaGroup(String type) {
		mType = type;
	}
	
	public overAreaGroup(String type, List<overArea> list) {
		mType = type;
		mList = list;
	}

	/**
	 * Creates the list on the first add, so a group built with only a type works here.
	 */
	public void add(overArea item) {
		if (mList == null) mList = new ArrayList<overArea>();
		mList.add(item);
	}
	
	/**
	 * Returns false both when the list was never created and when it is empty.
	 */
	public boolean hasItem() {
		if (mList != null && mList.size() > 0) {
			return true;
		}
		return false;
	}
}
