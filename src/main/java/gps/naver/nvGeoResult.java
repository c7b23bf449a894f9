/*
 * Result block of a geocode reply: the total count, the echoed user query and the item list, each
 * optional.
 */
package gps.naver;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="result")
public class nvGeoResult {
  @Element(name="total", required=false) public int mTotal;
  @Element(name="userquery", data=true, required=false) public String mUserQuery;
  @Element(name="items", required=false) public nvGeoItemList mItems;
}
