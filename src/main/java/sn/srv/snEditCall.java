/*
 * EDITCALL message holding a list of editItem entries. add creates the list on first use.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.editItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class snEditCall extends snData {
	@ElementList(required=false)
	public List<editItem> mItems;
	
	public snEditCall() {
		dataType = snType.EDITCALL;
	}
	
	/**
	 * Starts the list lazily, so a message with no items sends no list element.
	 */
	public void add(editItem item) {
		if (mItems == null) mItems = new ArrayList<editItem>();
		mItems.add(item);
	}
}
