/*
 * Two int codes, DLPAY 1 and PRICE 2; zero matches neither.
 */
package nn.com;

public class editItemDef
{
	public static final int DLPAY = 1;
	public static final int PRICE = 2;
}
