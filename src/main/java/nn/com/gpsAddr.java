/*
 * Holds a sido, gugun and dong address as optional Simple XML elements. name() picks one label
 * from these, compareTo orders by that label, and toString joins the parts that are present.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class gpsAddr {
	@Element(required=false) public String mSido;
	@Element(required=false) public String mGugun;
	@Element(required=false) public String mDong;

	public gpsAddr(){}

	public gpsAddr(String sido, String gugun, String dong)
	{
		mSido = sido;
		mGugun = gugun;
		mDong = dong;
	}

	/**
	 * Orders by name() only; a null name comes before any other.
	 */
	public int compareTo(gpsAddr other)
	{
		String cur = name();
		String next = other.name();

		if(cur != null)
			return next != null ? cur.compareTo(next) : 1;

		return next != null ? -1 : 0;
	}

	/**
	 * Returns mDong if it is non-empty. Otherwise, if mGugun contains a space, returns its second
	 * space-separated token, so "A B" gives "B". In any other case returns mGugun as it is, which
	 * may be null or empty.
	 */
	public String name()
	{
		if(mDong != null && mDong.length() > 0) return mDong;
		if(mGugun != null && mGugun.length() > 0)
		{
			if(mGugun.contains(" "))
			{
				//동 명칭이 없고, 구 명칭 둘이 나뉘어져 있는 경우 둘째것을 리턴하도록.
				String[] gugunItems = mGugun.split(" ");
				if(gugunItems != null && gugunItems.length > 1) return gugunItems[1];
				if(gugunItems != null && gugunItems.length > 0) return gugunItems[0];
			}
		}
		return mGugun;
	}

	public String dong()
	{
		if(mDong != null && mDong.length() > 0) return mDong;
		return mGugun;
	}

	@Override
	public String toString(){
		// A null mSido becomes an empty string, so (null, "X", "Y") gives " X Y" with a leading
		// space.
		return (mSido == null ? "" : mSido) + (mGugun != null ? " " + mGugun : "") + (mDong != null ? " " + mDong : "");
	}
}
