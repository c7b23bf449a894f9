/*
 * Holds the details of one payment receipt as a Simple XML bound record, with every element
 * optional. The long constructor only copies its arguments into the public fields. toString()
 * turns the object into XML text by writing it through a fresh Persister.
 */
package nn.com;

import java.io.StringWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root
public class receipt {
	@Element(required = false)	public String	mAuthNo;
	@Element(required = false)	public String	mAuthTime;
	@Element(required = false)	public String	mStName;
	@Element(required = false)	public String	mStTel;
	@Element(required = false)	public String	mStAddr;
	@Element(required = false)	public String	mStBizId;
	@Element(required = false)	public String	mStCeo;
	@Element(required = false)	public String	mMmName;
	@Element(required = false)	public String	mMmBizId;
	@Element(required = false)	public String	mMmTel;
	@Element(required = false)	public String	mMmCeo;
	@Element(required = false)	public String	mMmAddr;
	@Element(required = false)	public String	mMmCat;
	@Element(required = false)	public String	mMmNo;
	@Element(required = false)	public String	mPayment;
	/**
	 * Primitive int, so an absent element leaves it at 0, and it is always written out when
	 * serializing.
	 */
	@Element(required = false)	public int		mTotal;
	@Element(required = false)	public String	mUdId;
	@Element(required = false)	public String	mAcName;
	@Element(required = false)	public String	mIsName;
	@Element(required = false)	public String	mCardNo;
	@Element(required = false)	public String	mHal;
	@Element(required = false)	public String	mVanInfo;

	public receipt() {
	}

	/**
	 * The parameter order differs from the field order: the payment and card arguments come before
	 * the St and Mm groups. Since almost all are Strings, arguments passed in the wrong position
	 * still compile.
	 */
	public receipt(String AuthNo, String AuthTime, String Payment, int Total, String AcName, String IsName, String CardNo, String Hal,
				   String StName, String StTel, String StAddr, String StBizId, String StCeo,
				   String MmName, String MmBizId, String MmTel, String MmCeo, String MmAddr, String MmCat, String MmNo, String UdId, String VanInfo) {
		mAuthNo = AuthNo;
		mAuthTime = AuthTime;

		mStName = StName;
		mStTel = StTel;
		mStAddr = StAddr;
		mStBizId = StBizId;
		mStCeo = StCeo;

		mMmName = MmName;
		mMmBizId = MmBizId;
		mMmTel = MmTel;
		mMmCeo = MmCeo;
		mMmAddr = MmAddr;
		mMmCat = MmCat;
		mMmNo = MmNo;

		mPayment = Payment;
		mTotal = Total;
		mUdId = UdId;
		mAcName = AcName;
		mIsName = IsName;
		mCardNo = CardNo;
		mHal = Hal;
		mVanInfo = VanInfo;
	}

	@Override
	public String toString() {
		// Each call builds a new default Persister and StringWriter, so it shares no state between
		// calls and writes no XML declaration line.
		try {
			StringWriter sw = new StringWriter();
			Persister pr = new Persister();
			pr.write(this, sw);

			return sw.toString();
		} catch (Exception ex) {
			// Any serialization failure is swallowed and turned into null, so string concatenation
			// with a receipt can yield the text "null".
			return null;
		}
	}
}
