/*
 * Message tagged CRMSG that pairs an optional order number with an optional crMsg element.
 */
package sn.srv;

import nn.com.crMsg;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srCrMsg extends srData {
  @Element(required=false)
  public int mOrder;
  @Element(required=false)
  public crMsg mMsg;

  public srCrMsg() { super(); dataType = snType.CRMSG; }
  public srCrMsg(int order, crMsg msg) { super(); dataType = snType.CRMSG; mOrder = order; mMsg = msg; }
}
