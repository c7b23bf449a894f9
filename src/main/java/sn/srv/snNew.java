/*
 * NEW message describing one order in full: address parts, contact fields, price and pay flags,
 * distance and coordinates, and free-text targets. Every element is optional. Fields marked
 * data=true are written as CDATA so their free text can hold markup characters. The long
 * constructor fills every field except mSellNo, which stays 0 unless it is read from XML.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snNew extends snData {
	
	@Element(required=false)
	public int mSellNo;
	
	@Element(required=false)
	public boolean mPack = false;
	
	@Element(required=false)
	public boolean mPPay = false;
	
	@Element(required=false)
	public int mAddrSeq;
	
	@Element(required=false, data=true)
	public String mAddr;
	
	@Element(required=false)
	public String mCnt;
	
	@Element(required=false)
	public String mTel;
	
	@Element(required=false)
	public boolean mCard;
	
	@Element(required=false)
	public int mPrice;
	
	@Element(required=false, data=true)
	public String mMsg;
	
	@Element(required=false)
	public String mGpsSido;

	@Element(required=false)
	public String mGpsGuGun;

	@Element(required=false)
	public String mGpsDong;
	
	@Element(required=false, data=true)
	public String mGpsBunji;
	
	@Element(required=false, data=true)
	public String mGpsDetail;
	
	@Element(required=false)
	public long mDlPay;
	
	@Element(required=false)
	public double mDist;
	
	/**
	 * Filled from the constructor's x argument. mGstLat is filled from y.
	 */
	@Element(required=false)
	public double mGstLon;
	
	@Element(required=false)
	public double mGstLat;

	@Element(required=false, data=true)
	public String mNewAddr;
	
	@Element(required=false)
	public boolean mOnPay;
	
	@Element(required=false)
	public String mB2B;
	
	@Element(required=false, data=true)
	public String mSelTo;
	
	@Element(required=false, data=true)
	public String mEtcTo;
	
	public snNew() {
		dataType = snType.NEW;
	}
	
	/**
	 * Arguments do not follow field order. packOrder goes to mPack and ppay to mPPay. newaddr
	 * comes before dlpay, dist, x and y even though mNewAddr is declared after them. Keep this
	 * order when adding arguments.
	 */
	public snNew(int addrSeq, String addr, String cnt, String tel, boolean card, boolean packOrder, int price, boolean ppay, String msg, String sido, String gugun, String dong, String bunji, String detail, String newaddr, long dlpay, double dist, double x, double y, boolean onpay, String b2b, String selTo, String etcTo) {
		dataType = snType.NEW;
		mAddrSeq = addrSeq;
		mAddr = addr;
		mCnt = cnt;
		mTel = tel;
		mCard = card;
		mPack = packOrder;
		mPrice = price;
		mPPay = ppay;
		mMsg = msg;
		mGpsSido = sido;
		mGpsGuGun = gugun;
		mGpsDong = dong;
		mGpsBunji = bunji;
		mGpsDetail = detail;
		mDlPay = dlpay;
		mDist = dist;
		mGstLon = x;
		mGstLat = y;
		mNewAddr = newaddr;
		mOnPay = onpay;
		mB2B = b2b;
		mSelTo = selTo;
		mEtcTo = etcTo;
	}
}
