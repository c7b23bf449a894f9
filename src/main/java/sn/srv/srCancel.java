/*
 * Message tagged CANCEL naming one order number. The number is a required element, so desr returns
 * null for a CANCEL payload that lacks it.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srCancel extends srData {
  @Element
  public int mOrder;
  public srCancel(int order) { super(); dataType = snType.CANCEL; mOrder=order; }
  public srCancel() { super(); dataType = snType.CANCEL; }
}
