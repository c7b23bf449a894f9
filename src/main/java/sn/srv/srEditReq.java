/*
 * Reply tagged EDITREQ carrying a success flag, a message, an optional new ordInf and an order
 * sequence number. Every element is optional, so a bare reply parses as false, null, null and 0.
 */
package sn.srv;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srEditReq extends srData {
  @Element(required=false)
  public boolean mSuc;
  @Element(required=false)
  public String mMsg;
  @Element(required=false)
  public ordInf mNew;
  @Element(required=false)
  public int mOrdSeq;

  public srEditReq() { super(); dataType = snType.EDITREQ; }
  public srEditReq(boolean suc, String msg, ordInf nw, int ordSeq) {
    super(); dataType = snType.EDITREQ;
    mSuc = suc;
    mMsg = msg;
    mNew = nw;
    mOrdSeq = ordSeq;
  }
}
