/*
 * Wraps the repeated item elements and guards reads against an absent list.
 */
package gps.naver;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class nvGeoItemList {
  public int size() { return mItems != null ? mItems.size() : 0; }
  /**
   * An index from size() upward returns null instead of throwing; with a null list, size() is 0
   * and get always returns null.
   */
  public nvGeoItem get(int i) { return mItems != null && mItems.size() > i ? mItems.get(i) : null; }
  
  @ElementList(name="item", required=false) public List<nvGeoItem> mItems;
}
