/*
 * Holds one address search hit mapped from XML: region parts, lot number, building, coordinates
 * and road address pieces. It can format these as text. Missing elements leave the strings null
 * and the numbers zero or false.
 */
package gps.htong;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 주소검색 아이템
 *
 */
@Root
public class aiItem {
	@Element(name="seq", required = false)
	public long mSeq;
	@Element(name="sido", required = false)
	public String mSido;
	
	@Element(name="gugun", required = false)
	public String mGuGun;
	
	@Element(name="dong", required = false)
	public String mDong;

	@Element(name="bunji", required = false)
	public String mBunji;
	
	@Element(name="building", required = false)
	public String mBuilding;
	
	@Element(name="custom", required = false)
	public boolean mCustom;
	
	@Element(name="lon", required = false)
	public double mLon;
	@Element(name="lat", required = false)
	public double mLat;
	
	@Element(name="newAddr", required = false)
	public String mNewAddr;

	@Element(name="jbAddr", required = false)
	public String mAddr;
	
	@Element(name="dorono", required = false)
	public String mDoroNo;
	
	@Element(name="multi", required = false)
	public String mMulti;
	
	@Element(name="doro", required = false)
	public String mDoro;

	/**
	 * Joins the four parts with single spaces and prints null parts as "null". For example, Seoul,
	 * Gangnam-gu, Yeoksam-dong and 123 give "Seoul Gangnam-gu Yeoksam-dong 123".
	 */
	public String jibunAddr(){
		return mSido + " " + mGuGun + " " + mDong + " " + mBunji;
	}
	
	/**
	 * Skips blank parts and puts a space only between two present ones. A road of " Teheran-ro "
	 * with number "152" gives "Teheran-ro 152"; if both are blank the result is "".
	 */
	public String doroAddr(){
		String addr = "";
		if(mDoro != null && mDoro.trim().length() > 0){
			addr = mDoro.trim();
		}
		if(mDoroNo != null && mDoroNo.trim().length() > 0){
			addr += (addr.length() > 0 ? " " : "") + mDoroNo.trim();
		}		
		return addr;
	}	
	
	@Override
	public String toString() {
		// Same text as jibunAddr, with the building appended after a space when it is non-null and
		// non-empty.
		return mSido + " " + mGuGun + " " + mDong + " " + mBunji + ((mBuilding != null && mBuilding.length() > 0) ? (" " + mBuilding) : "");
	}
}
