/*
 * Holds the parts of one parsed address as strings, plus a flag that marks a road-name address.
 * Parsers fill it through setters, and readers test each part with its has method before using it.
 * Every has method treats null and whitespace-only values as absent.
 */
package ttt.address;

public class addrUnits
{
	private String mSido;
	private String mGugun;
	private String mUbmeon;
	private String mDongri;
	private String mDoro;
	private String mBunji;
	private String mBuilding;
	private String mDongHo;
	/**
	 * Starts false and is kept in step by setDoro; setDoroYN sets it directly, so whichever of the
	 * two runs last decides its value.
	 */
	private boolean mIsDoro;
	
	public addrUnits()
	{
		// don't care.
	}
	
	public addrUnits( String sido, String gugun, String ubmeon, String dongri, String doro, String bunji, String building, String dongho,
			boolean isDoro )
	{
		mSido = sido;
		mGugun = gugun;
		mUbmeon = ubmeon;
		mDongri = dongri;
		mDoro = doro;
		mBunji = bunji;
		mBuilding = building;
		mDongHo = dongho;
		mIsDoro = isDoro;
	}
	
	/**
	 * Boxes the flag, which is never null because the field is a primitive.
	 */
	public Boolean isDoro()
	{
		return mIsDoro;
	}
	
	public String getSido()
	{
		return mSido;
	}
	
	public boolean hasSido()
	{
		return (mSido != null && mSido.trim().length() > 0);
	}
	
	public String getGugun()
	{
		return mGugun;
	}
	
	public boolean hasGugun()
	{
		return (mGugun != null && mGugun.trim().length() > 0);
	}
	
	public String getUbmeon()
	{
		return mUbmeon;
	}
	
	public boolean hasUbmeon()
	{
		return (mUbmeon != null && mUbmeon.trim().length() > 0);
	}
	
	public String getDongRi()
	{
		return mDongri;
	}
	
	public boolean hasDongRi()
	{
		return (mDongri != null && mDongri.trim().length() > 0);
	}
	
	public String getDoro()
	{
		return mDoro;
	}
	
	public boolean hasDoro()
	{
		return (mDoro != null && mDoro.trim().length() > 0);
	}
	
	public String getBunji()
	{
		return mBunji;
	}
	
	public boolean hasBunji()
	{
		return (mBunji != null && mBunji.trim().length() > 0);
	}

	public String getBuilding()
	{
		return mBuilding;
	}
	
	public boolean hasBuilding()
	{
		return (mBuilding != null && mBuilding.trim().length() > 0);
	}
	
	public String getDongHo()
	{
		return mDongHo;
	}
	
	public boolean hasDongHo()
	{
		return (mDongHo != null && mDongHo.trim().length() > 0);
	}
	
	public void setSido( String value )
	{
		mSido = value;
	}
	
	public void setGugun( String value )
	{
		mGugun = value;
	}
	
	public void setUbmeon( String value )
	{
		mUbmeon = value;
	}
	
	public void setDongRi( String value )
	{
		mDongri = value;
	}
	
	/**
	 * The check trims, so a road of only spaces clears the flag, while any non-blank road sets it.
	 */
	public void setDoro( String value )
	{
		mDoro = value;
		// 도로명을 설정할 경우 도로명 주소임을 셋팅한다.
		mIsDoro = (mDoro != null && mDoro.trim().length() > 0);
	}
	
	public void setBunji( String value )
	{
		mBunji = value;
	}
	
	public void setBuilding( String value )
	{
		mBuilding = value;
	}
	
	public void setDongHo( String value )
	{
		mDongHo = value;
	}
	
	public void setDoroYN( boolean value )
	{
		mIsDoro = value;
	}
}
