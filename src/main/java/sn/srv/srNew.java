/*
 * Reply typed snType.NEW carrying a success flag, the resulting ordInf, a message, price, sell
 * number and remaining call count, all optional XML elements.
 */
package sn.srv;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srNew extends srData {
	// 현장 주문에 대한 처리 결과
	@Element(required = false)
	public boolean Result = false;
	@Element(required = false)
	public ordInf Order = null;
	@Element(required = false)
	public String Msg = null;
	@Element(required = false)
	public int mRemainCall = -1;
	@Element(required = false)
	public int mPrice;
	@Element(required = false)
	public int mSellNo;
	
	public srNew()  {
		super();
		
		dataType = snType.NEW;
	}
	
	/**
	 * mSellNo is not set here and stays 0, and mRemainCall is -1 unless a value is passed.
	 */
	public srNew(boolean result, ordInf order, String msg, int price, int remainCall) {
		super();
		
		dataType = snType.NEW;
		Result = result;
		Order = order;
		Msg = msg;
		mPrice = price;
		mRemainCall = remainCall;
	}
}
