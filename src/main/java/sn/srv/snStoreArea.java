/*
 * Message with no fields of its own, tagged with the STOREAREA code.
 */
package sn.srv;

import org.simpleframework.xml.Root;

@Root
public class snStoreArea extends snData {
  public snStoreArea() { super(); dataType = snType.STOREAREA; }
}
