/*
 * Holds eight ints, three strings and five longs of counts and amounts as an XML record with no
 * logic. The full constructor fills all sixteen fields, while the empty one leaves strings null
 * and numbers zero for deserialization.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
// (estmInf)GS 정산 기본요금
public class estmInf
{
	@Element(required = false)
	public int  mSeqNo;       // '권역 번호
	@Element(required = false)
	public String  mSeqSo;
	@Element(required = false)
	public String  mId;// '직원번호
	@Element(required = false)
	public String  mName;     // 이름
	/**
	 * mTotal, mAssign and mCancel are the only required elements, so XML missing any of them
	 * throws during deserialization; an absent optional int keeps 0.
	 */
	@Element
	public int  mTotal;    // '정산대상
	@Element
	public int  mAssign;      // '배차
	@Element
	public int  mCancel;      // '취소
	@Element(required = false)
	public int  mMoney;       // '정산액
	@Element(required = false)
	public int  mPrepay;      // '선결재액
	@Element(required = false)
	public long mCrExp;       // '배달비
	@Element(required = false)
	public long mCrPay;       // '배달비 보너스
	@Element(required = false)
	public long mCrExpCashIn;
	@Element(required = false)
	public long mCrExpCashOut;
	@Element(required = false)
	public long mCrCharge;
	@Element(required = false)
	public int  mUseCall;
	@Element(required = false)
	public int  mCallLimit;

	/**
	 * Counts are zeroed explicitly, while mCrPay, the two cash fields and mCrCharge keep Java's
	 * default 0 and the strings stay null.
	 */
	public estmInf()
	{
		mSeqNo = 0;
		mTotal = mAssign = mCancel = mMoney = mPrepay = 0;
		mCrExp = 0;
		mUseCall = mCallLimit = 0;
	}

	/**
	 * After callLimit the order is crPay, crExpCashIn, crExpCashOut, crCharge, which differs from
	 * field order, so positional calls must follow this signature.
	 */
	public estmInf(int seqNo, String seqSo, String id, String name, int total, int assign, int cancel, int money, int prepay, long crExp, int useCall, int callLimit, long crPay, long crExpCashIn, long crExpCashOut, long crCharge)
	{
		mSeqNo = seqNo;
		mSeqSo = seqSo;
		mId = id;
		mName = name;
		mTotal = total;
		mAssign = assign;
		mCancel = cancel;
		mMoney = money;
		mPrepay = prepay;
		mCrExp = crExp;
		mUseCall = useCall;
		mCallLimit = callLimit;
		mCrPay = crPay;
		mCrExpCashIn = crExpCashIn;
		mCrExpCashOut = crExpCashOut;
		mCrCharge = crCharge;
	}
}
