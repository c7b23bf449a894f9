/*
 * Message tagged DONE wrapping one required ordInf; without that element parsing throws and desr
 * returns null.
 */
package sn.srv;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srDone extends srData {
  @Element
  public ordInf mOrder;
  public srDone(ordInf order) { super(); dataType = snType.DONE; mOrder=order; }
  public srDone() { super(); dataType = snType.DONE; }
}
