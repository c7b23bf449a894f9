/*
 * Message reporting a changeState for one order number, tagged ORDSTATE. Both elements are
 * required, and the no-argument constructor lets Simple XML build an instance before filling them.
 */
package sn.srv;

import nn.com.changeState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snOrdState extends snData {
  @Element
  public int mOrder;
  @Element
  public changeState mState;

  public snOrdState() { super(); dataType = snType.ORDSTATE; }
  public snOrdState(int order, changeState state) {
    super(); dataType = snType.ORDSTATE;
    mOrder = order;
    mState = state;
  }
}
