/*
 * Message tagged SELADDR carrying one required addrType element, set only by assigning the field.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snSelAddr extends snData {
  @Element
  public addrType mType;
  public snSelAddr() { super(); dataType = snType.SELADDR; }
}
