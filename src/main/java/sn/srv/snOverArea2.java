/*
 * Message with no fields of its own, tagged with the OVERAREA2 code.
 */
package sn.srv;

import org.simpleframework.xml.Root;

@Root
public class snOverArea2 extends snData {
  public snOverArea2() { super(); dataType = snType.OVERAREA2; }
}
