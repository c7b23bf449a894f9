/*
 * Numbered, named list of distPay rows for XML. The no-arg constructor leaves mPayList null when
 * the element is absent, so add() creates it on first use and readers must still check for null.
 */
package nn.com;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class distPayTbl
{
	@Element(required = false)
	public int mSeq;					// '배송테이블 번호
	@Element(required = false)
	public String mName;

	@ElementList(required = false)
	public List<distPay> mPayList;

	public distPayTbl()
	{
	}

	public distPayTbl(int seq, String name)
	{
		mSeq = seq;
		mName = name;
		mPayList = new ArrayList<distPay>();
	}

	public void add(distPay pay)
	{
		if (mPayList == null)
			mPayList = new ArrayList<distPay>();
		mPayList.add(pay);
	}
}
