/*
 * Payment record tied to a store and order sequence. It carries the mVanReq group of request
 * fields, cash receipt fields, the client user and integer supply and tax amounts. Every element
 * is optional, so any field may be absent after parsing.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class authInfo {
  @Element(required=false) public String mStoreSeq;
  @Element(required=false) public int mOrdSeq;
  @Element(required=false) public String mClientKeys;
  @Element(required=false) public String mPaymentType;
  @Element(required=false) public String mOptionInfo;
  @Element(required=false) public String mVanReqDate;
  @Element(required=false) public String mVanReqTime;
  @Element(required=false) public String mVanReqAuth;
  @Element(required=false) public String mVanReqIssueCode;
  @Element(required=false) public String mVanReqIssueName;
  @Element(required=false) public String mVanReqAcquireCode;
  @Element(required=false) public String mVanReqAcquireName;
  @Element(required=false) public String mVanReqTranNumber;
  @Element(required=false) public String mVanReqNotice;
  @Element(required=false) public String mCashReceiptType;
  @Element(required=false) public String mCashReceiptCancelReason;
  @Element(required=false) public String mClientUserID;
  /**
   * Amounts are plain ints; a missing element leaves 0, which reads the same as a real zero
   * amount.
   */
  @Element(required=false) public int mOrderSupply;
  @Element(required=false) public int mOrderTax;
  @Element(required=false) public String mVanReqCardNumber;
  
  public authInfo() { }
  
  /**
   * Parameters do not follow field order: vanReqCardNumber sits between vanReqIssueName and
   * vanReqAcquireCode, so callers must match this list, not the field list. All twenty fields are
   * assigned.
   */
  public authInfo(String storeSeq, int ordSeq, String clientKeys, String paymentType,
      String optionInfo, String vanReqDate, String vanReqTime, String vanReqAuth,
      String vanReqIssueCode, String vanReqIssueName, String vanReqCardNumber,
      String vanReqAcquireCode, String vanReqAcquireName, String vanReqTranNumber,
      String vanReqNotice, String cashReceiptType,String cashReceiptCancelReason,
      String clientUserID,int orderSupply,int orderTax) {
    mStoreSeq = storeSeq;
    mOrdSeq = ordSeq;
    mClientKeys = clientKeys;
    mPaymentType = paymentType;
    mOptionInfo = optionInfo;
    mVanReqDate = vanReqDate;
    mVanReqTime = vanReqTime;
    mVanReqAuth = vanReqAuth;
    mVanReqIssueCode = vanReqIssueCode;
    mVanReqIssueName = vanReqIssueName;
    mVanReqAcquireCode = vanReqAcquireCode;
    mVanReqAcquireName = vanReqAcquireName;
    mVanReqTranNumber = vanReqTranNumber;
    mVanReqNotice = vanReqNotice;
    mCashReceiptType = cashReceiptType;
    mCashReceiptCancelReason = cashReceiptCancelReason;
    mClientUserID = clientUserID;
    mOrderSupply = orderSupply;
    mOrderTax = orderTax;
    mVanReqCardNumber =vanReqCardNumber;
  }
}
