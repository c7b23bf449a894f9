/*
 * Carries an order sequence, an int selector mWhich, and two int and two string slots for XML. The
 * constructor takes both ints before both strings, unlike the field order.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class editItem
{
	@Element(required = false)
	public int  mOrdSeq;
	@Element(required = false)
	public int mWhich;
	@Element(required = false)
	public int mIntVal1;
	@Element(required = false)
	public String mStrVal1;
	@Element(required = false)
	public int  mIntVal2;
	@Element(required = false)
	public String mStrVal2;

	public editItem()
	{
	}

	public editItem(int ordSeq, int which, int iVal1, int iVal2, String sVal1, String sVal2)
	{
		mOrdSeq = ordSeq;
		mWhich = which;
		mIntVal1 = iVal1;
		mStrVal1 = sVal1;
		mIntVal2 = iVal2;
		mStrVal2 = sVal2;
	}
}
