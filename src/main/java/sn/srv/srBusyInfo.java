/*
 * Message tagged BUSYINFO carrying one optional count, which is 0 when the element is absent.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srBusyInfo extends srData {
  @Element(required=false)
  public int mCount;
  public srBusyInfo() { super(); dataType = snType.BUSYINFO; }
  public srBusyInfo(int cnt) { super(); dataType = snType.BUSYINFO; mCount = cnt; }
}
