/*
 * Reply typed snType.SELADDR carrying a storeAddr list that starts empty and may be absent from
 * the XML.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.storeAddr;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srSelAddr extends srData {
	@ElementList(required=false)
	public List<storeAddr> mAddr = new ArrayList<storeAddr>();

	public srSelAddr() {
		super();
		dataType = snType.SELADDR;
	}
}
