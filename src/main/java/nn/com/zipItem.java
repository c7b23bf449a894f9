/*
 * XML-serializable three-part area record whose toString joins mSido, mGugun and mDong with single
 * spaces, printing null parts as "null".
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class zipItem {
	@Element(required = false)	public String mSido;
	@Element(required = false)	public String mGugun;
	@Element(required = false)	public String mDong;
	
	public zipItem() {
	}
	
	public zipItem(String sido, String gugun, String dong) {
		mSido = sido;
		mGugun = gugun;
		mDong = dong;
	}

	@Override
	public String toString() {
		String result = mSido + " " + mGugun + " " + mDong;
		return result;
	}
}
