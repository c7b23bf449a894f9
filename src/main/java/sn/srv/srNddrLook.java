/*
 * Reply typed snType.NEWADDRLOOK; its optional newAddrItem list is never created here and may be
 * null.
 */
package sn.srv;

import java.util.List;

import nn.com.newAddrItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srNddrLook extends srData {
	public srNddrLook() {
		super();
		dataType = snType.NEWADDRLOOK;
	}
	
	@ElementList(required =false)
	public List<newAddrItem> mItems;
}
