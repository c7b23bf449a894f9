/*
 * Message typed snType.IEREG with optional Start and End strings and a list of ieCnt counts that
 * starts empty and may be absent.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ieCnt;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srIe extends srData {
	@Element(required = false)
	public String Start;
	@Element(required = false)
	public String End;
	
	@ElementList(required = false)
	public List<ieCnt> mCnt =  new ArrayList<ieCnt>();
	
	public srIe() {
		super();
		dataType = snType.IEREG;
	}
}
