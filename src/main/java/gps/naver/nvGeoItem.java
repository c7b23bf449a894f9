/*
 * Maps one geocode result item: the full address text, whether it is a road address, its point and
 * its address detail parts, all optional.
 */
package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class nvGeoItem {
  @Element(name="isRoadAddress", required=false) public boolean mIsNewAddr;
  @Element(name="address", data=true, required=false) public String mAddr;
  @Element(name="point", required=false) public nvPoint mPoint;
  @Element(name="addrdetail", required=false) public nvAddrDetail mDetail;
}
