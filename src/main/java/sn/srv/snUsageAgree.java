package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * All four strings share one optional Element annotation.
 */
@Root
public class snUsageAgree extends snData {
  @Element(required=false)
  public String mBizNo, mBizCeo, mBizName, mAgree;
  public snUsageAgree() { super(); dataType = snType.USAGEAGREE; }

  /**
   * The argument order differs from the field order: bizname comes before bizceo.
   */
  public snUsageAgree(String bizno, String bizname, String bizceo, String agree) {
    super(); dataType = snType.USAGEAGREE;
    mBizNo = bizno;
    mBizCeo = bizceo;
    mBizName = bizname;
    mAgree = agree;
  }
}
