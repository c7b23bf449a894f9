/*
 * Holds the split-up parts of one geocoded address, read from the addrdetail XML element; every
 * part is optional, so any field may stay null.
 */
package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class nvAddrDetail {
  @Element(name="sido", data=true, required=false) public String mSido;
  @Element(name="sigugun", data=true, required=false) public String mSigun;
  @Element(name="dongmyun", data=true, required=false) public String mDongMyun;
  @Element(name="rest", data=true, required=false) public String mRest;
  @Element(name="country", data=true, required=false) public String mCountry;
}
