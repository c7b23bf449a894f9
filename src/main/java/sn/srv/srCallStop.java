/*
 * Message tagged CALLSTOP that pairs an optional stop flag with an optional message. The message
 * is written as a CDATA section, so markup characters in it need no escaping.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srCallStop extends srData {
  @Element(required=false)
  public boolean mStop;
  @Element(required=false,data = true)
  public String mMsg;
  public srCallStop() { super(); dataType = snType.CALLSTOP; }
  public srCallStop(boolean stop, String msg) {
    super(); dataType = snType.CALLSTOP;
    mStop = stop;
    mMsg = msg;
  }
}
