/*
 * Message tagged ASSIGN wrapping one required ordInf. desr builds it through the no-argument
 * constructor.
 */
package sn.srv;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srAssign extends srData {
  @Element
  public ordInf mOrder;

  public srAssign(ordInf order) {
    super(); dataType = snType.ASSIGN;
    mOrder = order;
  }
  public srAssign() { super(); dataType = snType.ASSIGN; }
}
