/*
 * Address record for a destination, holding an old-style address, an optional new address, a
 * building name, coordinates, an apartment flag and pay, serialized as XML with every element
 * optional. building(), addr() and title() pick which address string to show by fixed priorities.
 * clone() copies every field into a new instance.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class addrInf {
	@Element(required=false) public int mSeq = 0;
	@Element(required=false) public String mAddr = null;
	@Element(required=false) public String mWriter = null;
	@Element(required=false) public String mReg = null;
	@Element(required=false) public boolean mApart = false;
	@Element(required=false) public int mPay = 0;
	// 새 주소
	@Element(required=false) public String mNewAddress;
	@Element(required=false) public double mLon;
	@Element(required=false) public double mLat;
	@Element(required=false) public boolean mIsNewAddress;
	@Element(required=false) public String mBuilding;
	@Element(required=false) public String mTitle;

	public addrInf() {}

	public addrInf(int seq, String addr) { mSeq = seq; mAddr = addr; }

	public addrInf(int seq, String addr, String writer, String reg) {
		mSeq = seq;
		mAddr = addr;
		mWriter = writer;
		mReg = reg;
	}

	public addrInf(int seq, String addr, int pay) {
		mSeq = seq;
		mAddr = addr;
		mPay = pay;
	}

	public addrInf(int seq, String addr, boolean apart) {
		mSeq = seq;
		mAddr = addr;
		mApart = apart;
	}

	// 새 주소 사용, 경도 위도
	public addrInf(int seq, String addr, String writer, String reg, boolean apart, String newAddress,
						 String building, double lon, double lat, boolean newAddress_use, int pay) {
		// This constructor does not set mTitle, which stays null.
		mSeq = seq;
		mAddr = addr;
		mWriter = writer;
		mReg = reg;
		mNewAddress = newAddress;
		mLon = lon;
		mLat = lat;
		mIsNewAddress = newAddress_use;
		mBuilding = building;
		mApart = apart;
		mPay = pay;
	}

	/**
	 * Leaves mWriter, mReg, mApart and mIsNewAddress at their defaults, so addr() keeps preferring
	 * mAddr until mIsNewAddress is set.
	 */
	public addrInf(int seq, String addr, int pay, String newaddr, String bldg, double lon, double lat, String title) {
		mSeq = seq;
		mAddr = addr;
		mPay = pay;
		mNewAddress = newaddr;
		mBuilding = bldg;
		mLon = lon;
		mLat = lat;
		mTitle = title;
	}

	/**
	 * Priority is a non-empty building name, then the new address if flagged and non-empty, then
	 * mAddr, which may itself be null or empty.
	 */
	public String building() {
		if (mBuilding != null && mBuilding.length() > 0) return mBuilding;
		if (mIsNewAddress && mNewAddress != null && mNewAddress.length() > 0) return mNewAddress;
		return mAddr;
	}

	/**
	 * The new address wins only when mIsNewAddress is set. For example, flag false, mNewAddress
	 * "B" and mAddr "" give mBuilding, not "B".
	 */
	public String addr() {

		if (mIsNewAddress && mNewAddress != null && mNewAddress.length() > 0) return mNewAddress;
		if (mAddr != null && mAddr.length() > 0) return mAddr;

		return mBuilding;
	}

	/**
	 * Whitespace-only strings count as absent here, unlike addr(), which accepts any non-empty
	 * string.
	 */
	public boolean hasAddress() {
		return (mAddr != null && mAddr.trim().length() > 0) || (mNewAddress != null && mNewAddress.trim().length() > 0);
	}

	public boolean buildingIsSameWithAddress() {
	  return mBuilding != null ? mBuilding.equals(addr()) : false;
  }

	/**
	 * Apartment records show the building() choice and others the addr() choice; the result is
	 * computed and independent of mTitle.
	 */
	public String title() { return mApart ? building() : addr(); }
	public boolean isSameTitleWithAddr() { String t = title(); return t != null ? t.equals(addr()) : false; }

	@Override
	public addrInf clone() {
		addrInf c = new addrInf();
		c.mSeq = mSeq;
		c.mAddr = mAddr;
		c.mWriter = mWriter;
		c.mReg = mReg;
		c.mApart = mApart;
		c.mPay = mPay;
		c.mNewAddress = mNewAddress;
		c.mLon = mLon;
		c.mLat = mLat;
		c.mIsNewAddress = mIsNewAddress;
		c.mBuilding = mBuilding;
		c.mTitle = mTitle;

		return c;
	}
}
