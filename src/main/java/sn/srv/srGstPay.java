/*
 * Payment result typed snType.GSTPAY carrying a payState, order number, phone and price; only Ord
 * is a required XML element, and the four-argument constructor sets each field.
 */
package sn.srv;

import nn.com.payState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srGstPay extends srData {
	// 문자결제 결과
	@Element(required = false)
	public payState Stat;
	@Element
	public int Ord;
	@Element(required = false)
	public String mTel;
	@Element(required = false)
	public int Price;
	
	public srGstPay() {
		super();
		dataType = snType.GSTPAY;
	}
	
	public srGstPay(payState stat, int ord, String tel, int price) {
		super();
		dataType = snType.GSTPAY;
		Stat = stat;
		Ord = ord;
		mTel = tel;
		Price = price;
	}
}
