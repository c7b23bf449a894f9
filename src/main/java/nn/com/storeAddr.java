/*
 * Holds a serializable address entry whose display text is picked by fallback among mBuilding,
 * mNewAddress and mName. addr() prefers the new address, then the name, then the building.
 * building() prefers the building, then the new address, then the name. title() uses mApart to
 * choose between those two. clone() and toAddr() copy the fields into a new storeAddr or an
 * addrInf.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class storeAddr {
    @Element(required = false)	public int mSeq;
    @Element(required = false)	public int mAdNo;
    @Element(required = false)	public String mName;
    @Element(required = false)	public boolean mApart;
    @Element(required = false)	public int mPay;
    @Element(required = false)	public String mNewAddress;
    @Element(required = false)	public boolean mIsNewAddress;
    @Element(required = false)	public String mBuilding;
    @Element(required = false)	public double mLon;
    @Element(required = false)	public double mLat;
    @Element(required = false)	public String mTitle;

    public storeAddr() {
    }

    /**
     * New-address fields stay null, false or 0.0, so addr() falls back to mName.
     */
    public storeAddr(int seq, int adno, String name, boolean apart, int pay) {
        mSeq = seq;
        mAdNo = adno;
        mName = name;
        mApart= apart;
        mPay = pay;
    }

    public storeAddr(int seq, int adno, String name, boolean apart, int pay, String newAddr, boolean isNew, String building, double lon, double lat, String newTitle) {
        mSeq = seq;
        mAdNo = adno;
        mName = name;
        mApart= apart;
        mPay = pay;
        mNewAddress = newAddr;
        mIsNewAddress = isNew;
        mBuilding = building;
        mLon = lon;
        mLat = lat;
        mTitle = newTitle;
    }

    /**
     * Example: mBuilding "" with mIsNewAddress true and mNewAddress "X" returns "X". With
     * mIsNewAddress false it returns mName, which may be null.
     */
    public String building() {
        if(mBuilding != null && mBuilding.length() > 0) return mBuilding;

        if(mIsNewAddress && mNewAddress != null && mNewAddress.length() > 0) return mNewAddress;
        else return mName;
    }

    /**
     * Returns null only when the new address is unused and mName and mBuilding are both null.
     */
    public String addr() {
        if(mIsNewAddress && mNewAddress != null && mNewAddress.length() > 0) return mNewAddress;
        else if(mName != null && mName.length() > 0) return mName;
        else return mBuilding;
    }

    /**
     * Trims before checking, unlike addr(). A name of "  " counts as empty here, yet addr() still
     * returns it.
     */
    public boolean hasAddress() {
        if(mName != null && mName.trim().length() > 0) return true;
        else if(mNewAddress != null && mNewAddress.trim().length() > 0) return true;
        else return false;
    }

    public boolean buildingIsSameWithAddress() {
        return (mBuilding != null) ? mBuilding.equals(addr()) : false;
    }

    /**
     * Reads mApart only; the stored mTitle field is never consulted.
     */
    public String title() {
        return (mApart) ? building() : addr();
    }

    public boolean isSameTitleWithAddr() {
        String title = title();
        return (title != null) ? title.equals(addr()) : false;
    }

    @Override
    public storeAddr clone() {
        storeAddr result = new storeAddr();

        result.mSeq = mSeq;
        result.mAdNo = mAdNo;
        result.mName = mName;
        result.mApart= mApart;
        result.mPay = mPay;
        result.mNewAddress = mNewAddress;
        result.mLon = mLon;
        result.mLat = mLat;
        result.mIsNewAddress = mIsNewAddress;
        result.mBuilding = mBuilding;
        result.mTitle = mTitle;

        return result;
    }

    /**
     * mName goes into inf.mAddr; mAdNo is not carried over.
     */
    public addrInf toAddr() {
        addrInf inf = new addrInf();

        inf.mSeq= mSeq;
        inf.mAddr = mName;
        inf.mApart= mApart;
        inf.mPay = mPay;
        inf.mNewAddress = mNewAddress;
        inf.mLon = mLon;
        inf.mLat = mLat;
        inf.mIsNewAddress = mIsNewAddress;
        inf.mBuilding = mBuilding;
        inf.mTitle = mTitle;

        return inf;
    }
}
