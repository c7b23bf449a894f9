/*
 * Address record in two forms. Constructors taking dong and ri set mIsDoro false, and those taking
 * doro set it true. toString() builds one line from mSido and mSigun plus whichever optional parts
 * are non-empty, each preceded by one space.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class zipItemEx {
	@Element(required = false)	public String mSido;
	@Element(required = false)	public String mSigun;
	@Element(required = false)	public String mUbmeon;
	@Element(required = false)	public String mDoro;
	@Element(required = false)	public boolean mIsDoro;
	@Element(required = false)	public String mDong;
	@Element(required = false)	public String mRi;
	@Element(required = false)	public String mBunji;
	@Element(required = false)	public String mBld;
	
	public zipItemEx() {
	}
	
	public zipItemEx(String sido, String sigun, String ubmeon, String dong, String ri) {
		mSido = sido;
		mSigun = sigun;
		mUbmeon = ubmeon;
		mDong = dong;
		mRi = ri;
		mIsDoro = false;
	}

	public zipItemEx(String sido, String sigun, String ubmeon, String dong, String ri, String bunji, String bld) {
		mSido = sido;
		mSigun = sigun;
		mUbmeon = ubmeon;
		mDong = dong;
		mRi = ri;
		mBunji = bunji;
		mBld = bld;
		mIsDoro = false;
	}

	public zipItemEx(String sido, String sigun, String ubmeon, String doro) {
		mSido = sido;
		mSigun = sigun;
		mUbmeon = ubmeon;
		mDoro = doro;
		mIsDoro = true;
	}

	public zipItemEx(String sido, String sigun, String ubmeon, String doro, String bunji, String bld) {
		mSido = sido;
		mSigun = sigun;
		mUbmeon = ubmeon;
		mDoro = doro;
		mBunji = bunji;
		mBld = bld;
		mIsDoro = true;
	}

	/**
	 * Never reads mIsDoro. Example: sido "A", sigun "B", ubmeon "", dong "C", ri "R" gives "A B
	 * R"; the empty ubmeon is skipped and dong is dropped because ri is set.
	 */
	@Override
	public String toString() {
		// These two are appended without checks, so a null here prints as "null".
		String result = mSido + " " + mSigun;

		result += (mUbmeon != null && mUbmeon.length() > 0) ? " " + mUbmeon : "";
		// Falls back to mDong when mRi is empty; road-based entries have neither.
		result += (mRi != null && mRi.length() > 0) ? " " + mRi : (mDong != null && mDong.length() > 0) ? " " + mDong : "";
		// Only road-based constructors set mDoro, so for dong-based entries this step adds
		// nothing.
		result += (mDoro != null && mDoro.length() > 0) ? " " + mDoro : "";
		result += (mBunji != null && mBunji.length() > 0) ? " " + mBunji : "";
		result += (mBld != null && mBld.length() > 0) ? " " + mBld : "";

		return result;
	}
}
