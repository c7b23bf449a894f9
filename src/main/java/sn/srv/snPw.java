/*
 * Message tagged PW carrying one optional string, which the no-argument constructor leaves null.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snPw extends snData {
  @Element(required=false)
  public String Pw;
  public snPw() { super(); dataType = snType.PW; }
  public snPw(String pw) { super(); dataType = snType.PW; Pw = pw; }
}
