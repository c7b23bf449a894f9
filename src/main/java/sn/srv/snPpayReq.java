/*
 * Request tagged PPAYREQ carrying an order number, a phone string and a price. Ord and Price are
 * required elements, while Tel may be absent and stays null.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snPpayReq extends snData {
  @Element
  public int Ord;
  @Element(required=false)
  public String Tel;
  @Element
  public int Price;
  public snPpayReq() { super(); dataType = snType.PPAYREQ; }
  public snPpayReq(int od, String tel, int price) {
    super();
    dataType = snType.PPAYREQ; Ord = od; Tel = tel; Price = price; }
}
