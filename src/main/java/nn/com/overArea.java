package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class overArea
{
	@Element(required = false)
	public String     mPolygonName;
	@Element(required = false)
	public String     mSido;
	@Element(required = false)
	public String     mGugun;
	//읍은 구밑 동 윗단계
	@Element(required = false)
	public String     mUbmeon;
	@Element(required = false)
	public String     mDong;
	@Element(required = false)
	public String     mRi;
	@Element(required = false)
	public String     mStart;
	@Element(required = false)
	public String     mEnd;
	@Element(required = false)
	public double     mLon1;
	@Element(required = false)
	public double     mLat1;
	@Element(required = false)
	public double     mLon2;
	@Element(required = false)
	public double     mLat2;
	@Element(required = false)
	public double     mLon3;
	@Element(required = false)
	public double     mLat3;
	@Element(required = false)
	public double     mLon4;
	@Element(required = false)
	public double     mLat4;
	@Element(required = false)
	public long       mPay;
	@Element(required = false)
	public boolean    mIsDoro;
	@Element(required = false)
	public boolean    mFix;
	@Element(required = false)
	public String     mDoro;
	@Element(required = false)
	public String     mPolygon;

	public overArea()
	{
	}

	public overArea(String polygon, String polygonName, long pay, boolean fix)
	{
		mPolygon = polygon;
		mPay = pay;
		mIsDoro = false;
		mFix = fix;
		mPolygonName = polygonName;
	}

	public overArea(double lon1, double lat1, double lon2, double lat2, double lon3, double lat3, double lon4, double lat4, long pay, boolean fix)
	{
		mLon1 = lon1;
		mLat1 = lat1;
		mLon2 = lon2;
		mLat2 = lat2;
		mLon3 = lon3;
		mLat3 = lat3;
		mLon4 = lon4;
		mLat4 = lat4;
		mPay = pay;
		mIsDoro = false;
		mFix = fix;
	}

	public overArea(String sido, String gugun, String ubmeon, String dong, String ri, String start, String end, long pay, boolean fix)
	{
		mSido= sido;
		mGugun = gugun;
		mUbmeon = ubmeon;
		mDong = dong;
		mRi = ri;
		mStart = start;
		mEnd = end;
		mPay = pay;
		mIsDoro = false;
		mFix = fix;
		mLat4 = 0;
		mLon4 = 0;
		mLat3 = 0;
		mLon3 = 0;
		mLat2 = 0;
		mLon2 = 0;
		mLat1 = 0;
		mLon1 = 0;
	}

	/**
	 * The road form stores mDoro, leaves mDong and mRi null, and keeps isDoro as given.
	 */
	public overArea(String sido, String gugun, String ubmeon, String doro, String start, String end, boolean isDoro, long pay, boolean fix)
	{
		mSido= sido;
		mGugun = gugun;
		mUbmeon = ubmeon;
		mDoro = doro;
		mStart = start;
		mEnd = end;
		mPay = pay;
		mIsDoro = isDoro;
		mFix = fix;
		mLat4 = 0;
		mLon4 = 0;
		mLat3 = 0;
		mLon3 = 0;
		mLat2 = 0;
		mLon2 = 0;
		mLat1 = 0;
		mLon1 = 0;
	}

	public overArea(String sido, String gugun, String ubmeon, String doro, String dong, String ri, String start, String end, boolean isDoro, long pay, boolean fix)
	{
		mSido= sido;
		mGugun = gugun;
		mUbmeon = ubmeon;
		mDoro = doro;
		mDong = dong;
		mRi = ri;
		mStart = start;
		mEnd = end;
		mPay = pay;
		mIsDoro = isDoro;
		mFix = fix;
		mLat4 = 0;
		mLon4 = 0;
		mLat3 = 0;
		mLon3 = 0;
		mLat2 = 0;
		mLon2 = 0;
		mLat1 = 0;
		mLon1 = 0;
	}

	/**
	 * Joins the non-null parts in the order sido, gugun, ubmeon, dong, doro, ri, with a space
	 * before each part after sido. For example, sido S, gugun null and dong D give "S D", while a
	 * null sido with gugun G gives " G" with a leading space.
	 */
	public String toDongRiAddr()
	{
		if(mPolygon != null)
		{
			return "영역지정";
		}
		StringBuilder sb = new StringBuilder();
		sb.append((mSido == null) ? "" : mSido);
		sb.append( (mGugun != null) ? " " + mGugun : "");
		sb.append( (mUbmeon != null) ? " " + mUbmeon : "");
		sb.append( (mDong != null) ? " " + mDong : "");
		sb.append( (mDoro != null) ? " " + mDoro : "");
		sb.append( (mRi != null) ? " " + mRi : "");
		return sb.toString();
	}
}
