/*
 * Carries four values, mStore, mMuch, mCmt and mReg, as optional Simple XML elements; the only
 * constructor sets all four, and there is no no-argument constructor.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class prepayItem
{
	@Element(required = false)
	public String mStore;
	@Element(required = false)
	public long mMuch;
	@Element(required = false)
	public String mCmt;
	@Element(required = false)
	public String mReg;

	public prepayItem(String store, long much, String cmt, String reg)
	{
		mStore = store;
		mMuch = much;
		mCmt = cmt;
		mReg = reg;
	}

}
