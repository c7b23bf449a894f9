/*
 * XML record whose ints mMoney and mRmn are required elements, so input lacking either fails to
 * deserialize, while the strings may be absent.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class estmBrInf
{
	@Element(required = false)
	public String mReg;
	@Element
	public int mMoney;
	@Element
	public int mRmn;
	@Element(required = false)
	public String mCmt;
	@Element(required = false)
	public String mMngr;

	public estmBrInf()
	{
	}

	public estmBrInf(String reg, int money, int rmn, String cmt, String mngr)
	{
		mReg = reg;
		mMoney = money;
		mRmn = rmn;
		mCmt = cmt;
		mMngr = mngr;
	}
}
