/*
 * Message tagged ADDRREQ about one order. mOrder is the only required element; the other five
 * fields are optional and stay null or 0 when absent.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srAddrReq extends srData {
  @Element
  public int mOrder;

  @Element(required=false)
  public String mCrName;

  @Element(required=false)
  public String mMsg;
  @Element(required=false)
  public String mFrom;
  @Element(required=false)
  public int mCrSeq;
  @Element(required=false)
  public String mTo;

  public srAddrReq() { super(); dataType = snType.ADDRREQ; }
}
