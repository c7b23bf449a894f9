/*
 * Message with no fields of its own, tagged with the ORDLIST type code.
 */
package sn.srv;

import org.simpleframework.xml.Root;

@Root
public class snOrdList extends snData {
  public snOrdList() { super(); dataType = snType.ORDLIST; }
}
