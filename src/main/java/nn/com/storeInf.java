/*
 * Holds a store's settings as a Simple XML record with many optional elements. mRemain, mCard,
 * mNight and mEnable keep the default required setting, so reading XML that lacks any of them
 * fails. The two long constructors copy their arguments one by one and differ only in the extra
 * cadInfo argument. Neither sets mCard, mLimitStack, mNight or the fields from mBizId through
 * mEnable, which keep Java defaults until deserialization or direct assignment. isOtherOfc()
 * compares the stored office sequence with a given one.
 */
package nn.com;

import nn.com.banking.storeVaccnt;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class storeInf {
	@Element(required = false)	public String	mSeq;
	@Element(required = false)	public String	mId;
	@Element(required = false)	public String	mName;
	@Element(required = false)	public String	mAddr;
	@Element(required = false)	public String	mTel;
	@Element(required = false)	public String	mHp;
	/**
	 * Required element: input XML without it makes the Persister read throw instead of defaulting
	 * to 0.
	 */
	@Element			public int		mRemain;
	@Element(required = false)	public String	mReg;
	@Element(required = false)	public boolean	mPrePay;
	@Element(required = false)	public int		mCookTime;
	@Element(required = false)	public String	mGpsAddr1;
	@Element(required = false)	public String	mGpsAddr2;
	@Element(required = false)	public double	mLon;
	@Element(required = false)	public double	mLat;
	@Element(required = false)	public int		mLimit;
	@Element(required = false)	public boolean	mNoOver;
	@Element(required = false)	public int		mFixPay;
	@Element(required = false)	public String	mMemo;
	@Element(required = false)	public int		mPayTbl;
	@Element(required = false)	public String	mPayTblName;
	@Element(required = false)	public officeState mDelayState;
	@Element(required = false)	public int		mDelay;
	@Element(required = false)	public int		mDayCatch;
	@Element(required = false)	public int		mGsFee;
	@Element(required = false)	public int		mAddPay;
	@Element(required = false)	public boolean	mSharable;
	@Element(required = false)	public int		mShareDayCount;
	@Element(required = false)	public int		mShareStart;
	@Element(required = false)	public int		mShareEnd;
	@Element(required = false)	public int		mSalePay;
	@Element(required = false)	public String	mPayer;
	@Element(required = false)	public int		mDayLimit;
	@Element(required = false)	public int		mDayPay;
	/**
	 * Same type as mCadInfo; the first constructor fills only this one and leaves mCadInfo null.
	 */
	@Element(required = false)	public cardInfo mCardInfo;
	@Element(required = false)	public int		mOverArea;
	@Element(required = false)	public int		mOverDist;
	@Element(required = false)	public String	mHowDist;
	@Element(required = false)	public String	mOfcName;
	@Element(required = false)	public String	mOfcSeq;
	@Element(required = false)	public String	mFailReg;
	@Element(required = false)	public int		mFailPay;
	@Element(required = false)	public storeVaccnt mVaccntInfo;
	@Element(required = false)	public cardInfo mCadInfo;
	/**
	 * Required and never set by a constructor, so new objects serialize it as false.
	 */
	@Element			public boolean	mCard;
	@Element(required = false)	public int		mLimitStack;
	/**
	 * Required like mCard and likewise left false by both constructors.
	 */
	@Element			public boolean	mNight;

	/**
	 * This group is set by neither constructor, so it holds only what deserialization or callers
	 * assign.
	 */
	@Element(required = false)	public String	mBizId;
	@Element(required = false)	public String	mPw;
	@Element(required = false)	public String	mPapId;
	@Element(required = false)	public String	mLimitTrans;
	@Element(required = false)	public int		mMonthPay;
	@Element(required = false)	public String	mReceipt;
	/**
	 * Required element; a newly built object writes false unless it is assigned first.
	 */
	@Element			public boolean	mEnable;

	/**
	 * Gives Persister a no-argument way to create instances when reading; every field starts at
	 * its Java default.
	 */
	public storeInf() {
	}
	
	public storeInf(String seq, String id, String name, String addr, 
			String tel, String hp, int remain, String reg, boolean prePay, 
			int cookTime, String gpsAddr1, String gpsAddr2, double lon,
			double lat, int limit, boolean noOver, int fixPay, String memo, 
			int payTbl, String payTblName, officeState delayState, int delay, int dayCatch, int gsfee, int addPay,
			boolean sharable, int shareDayCount, int shareStart, int shareEnd,
			int salePay, String payer, int dayLimit, int dayPay, cardInfo cardInfo,
			int overArea, int overDist, String howDist, String ofcName, String ofcSeq,
			String failReg, int failPay, storeVaccnt vaccntInfo) {
		mSeq = seq;
		mId = id;
		mName = name;
		mAddr = addr;
		mTel = tel;
		mHp = hp;
		mRemain = remain;
		mReg = reg;
		mPrePay = prePay;
		mCookTime = cookTime;
		mGpsAddr1 = gpsAddr1;
		mGpsAddr2 = gpsAddr2;
		mLon = lon;
		mLat = lat;
		mLimit = limit;
		mNoOver = noOver;
		mFixPay = fixPay;
		mMemo = memo;
		mPayTbl = payTbl;
		mPayTblName = payTblName;
		mDelayState = delayState;
		mDelay = delay;
		mDayCatch = dayCatch;
		mGsFee = gsfee;
		mAddPay = addPay;
		mSharable = sharable;
		mShareDayCount = shareDayCount;
		mShareStart = shareStart;
		mShareEnd = shareEnd;
		mSalePay = salePay;
		mPayer = payer;
		mDayLimit = dayLimit;
		mDayPay = dayPay;
		mCardInfo = cardInfo;
		mOverArea = overArea;
		mOverDist = overDist;
		mHowDist = howDist;
		mOfcName= ofcName;
		mOfcSeq = ofcSeq;
		mFailReg = failReg;
		mFailPay = failPay;
		mVaccntInfo = vaccntInfo;
	}

	/**
	 * Inserts cadInfo between howDist and ofcName. cardInfo and cadInfo have the same type, so
	 * swapping them compiles silently.
	 */
	public storeInf(String seq, String id, String name, String addr, String tel, String hp, int remain, String reg, boolean prePay,
					int cookTime, String gpsAddr1, String gpsAddr2, double lon, double lat, int limit, boolean noOver, int fixPay, String memo,
					int payTbl, String payTblName, officeState delayState, int delay, int dayCatch, int gsfee, int addPay, boolean sharable,
					int shareDayCount, int shareStart, int shareEnd, int salePay, String payer, int dayLimit, int dayPay, cardInfo cardInfo, int overArea,
					int overDist, String howDist, cardInfo cadInfo, String ofcName, String ofcSeq, String failReg, int failPay, storeVaccnt vaccntInfo) {
		mSeq = seq;
		mId = id;
		mName = name;
		mAddr = addr;
		mTel = tel;
		mHp = hp;
		mRemain = remain;
		mReg = reg;
		mPrePay = prePay;
		mCookTime = cookTime;
		mGpsAddr1 = gpsAddr1;
		mGpsAddr2 = gpsAddr2;
		mLon = lon;
		mLat = lat;
		mLimit = limit;
		mNoOver = noOver;
		mFixPay = fixPay;
		mMemo = memo;
		mPayTbl = payTbl;
		mPayTblName = payTblName;
		mDelayState = delayState;
		mDelay = delay;
		mDayCatch = dayCatch;
		mGsFee = gsfee;
		mAddPay = addPay;
		mSharable = sharable;
		mShareDayCount = shareDayCount;
		mShareStart = shareStart;
		mShareEnd = shareEnd;
		mSalePay = salePay;
		mPayer = payer;
		mDayLimit = dayLimit;
		mDayPay = dayPay;
		mCardInfo = cardInfo;
		mOverArea = overArea;
		mOverDist = overDist;
		mHowDist = howDist;
		mCadInfo = cadInfo;
		mOfcName= ofcName;
		mOfcSeq = ofcSeq;
		mFailReg = failReg;
		mFailPay = failPay;
		mVaccntInfo = vaccntInfo;
	}

	/**
	 * Example: mOfcSeq "7" with seq "8" gives true, and with seq "7" gives false. A null or empty
	 * mOfcSeq gives false whatever seq is. A null seq against "7" gives true.
	 */
	public boolean isOtherOfc(String seq) {
		if(mOfcSeq != null && mOfcSeq.length() > 0) return !mOfcSeq.equals(seq);
		else return false;
	}
}
