/*
 * Groups overArea entries under an mSeq and mName as one serializable table; add appends entries
 * in call order.
 */
package nn.com;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class overAreaTbl
{
	@Element(required = false)
	public          int           mSeq;
	@Element(required = false)
	public          String        mName;
	@ElementList(required = false)
	public          List<overArea> mPayList;

	public overAreaTbl()
	{
	}

	public overAreaTbl(int seq, String name)
	{
		mSeq = seq;
		mName = name;
		mPayList = new ArrayList<overArea>();
	}

	/**
	 * The no-argument constructor and XML without the list leave mPayList null, so add creates it
	 * on first use; duplicate and null entries are appended as given.
	 */
	public void add(overArea over)
	{
		if(mPayList == null) mPayList = new ArrayList<overArea>();
		mPayList.add(over);
	}
}
