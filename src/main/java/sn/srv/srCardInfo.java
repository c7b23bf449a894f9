/*
 * Message tagged CARDINFO carrying five optional strings.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srCardInfo extends srData {
  /**
   * One annotation on a multi-variable declaration applies to all five fields, and the constructor
   * fills them in this order.
   */
  @Element(required=false)
  public String mVan,mCat,mPapId,mPapKey,mPapVal;

  public srCardInfo() { super(); dataType = snType.CARDINFO; }
  public srCardInfo(String van, String cat, String papId, String papKey, String papVal) {
    super(); dataType = snType.CARDINFO;
    mVan = van; mCat = cat; mPapId = papId; mPapKey = papKey; mPapVal = papVal;
  }
}
