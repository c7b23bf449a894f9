/*
 * Same table shape as overAreaTbl plus an mType string, with entries appended in call order
 * through add.
 */
package nn.com;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class overAreaTbl2
{
	@Element(required = false)
	public          int           mSeq;
	@Element(required = false)
	public          String        mName;
	@Element(required = false)
	public          String        mType;
	@ElementList(required = false)
	public          List<overArea> mPayList;

	public overAreaTbl2()
	{
	}

	/**
	 * Sets only mType, so mPayList stays null until the first add or deserialization.
	 */
	public overAreaTbl2(String type)
	{
		mType = type;
	}

	public overAreaTbl2(int seq, String name, String type)
	{
		mSeq = seq;
		mName = name;
		mType = type;
		mPayList = new ArrayList<overArea>();
	}

	public void add(overArea over)
	{
		if(mPayList == null) mPayList = new ArrayList<overArea>();
		mPayList.add(over);
	}
}
