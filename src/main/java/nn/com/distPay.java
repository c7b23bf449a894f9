/*
 * Single XML row pairing an int mDist with a long mPay; distPayTbl.add collects them.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class distPay
{
	@Element(required = false)
	public int mDist;
	@Element(required = false)
	public long mPay;
	
	public distPay()
	{
	}
	
	public distPay(int dist, long pay)
	{
		mDist = dist;
		mPay = pay;
	}
}
