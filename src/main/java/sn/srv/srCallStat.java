/*
 * Message tagged CALLSTAT carrying one optional count in mNewCall, which reads as 0 when the
 * element is missing.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srCallStat extends srData {
  @Element(required=false)
  public int mNewCall;
  public srCallStat() { super(); dataType = snType.CALLSTAT; }
  public srCallStat(int cnt) {
    super(); dataType = snType.CALLSTAT;
    mNewCall = cnt;
  }
}
