/*
 * Message tagged STOREINF carrying four optional strings. The four-argument constructor assigns
 * them in the same order as the fields are declared, and any left null may be absent from the XML.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snStoreInf extends snData {
  @Element(required=false)
  public String mTel;
  @Element(required=false)
  public String mHp;
  @Element(required=false)
  public String mAddr;
  @Element(required=false)
  public String mHome;

  public snStoreInf() { super(); dataType = snType.STOREINF; }
  public snStoreInf(String tel, String hp, String addr, String home) {
    super(); dataType = snType.STOREINF;
    mTel = tel;
    mHp = hp;
    mAddr = addr;
    mHome = home;
  }
}
