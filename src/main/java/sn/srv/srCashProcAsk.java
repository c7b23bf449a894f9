/*
 * Message tagged CASHPROCASK describing one order number with an amount, a destination, a sequence
 * number, an id, a name, a summary, a source, prepay and vbank flags, and three time or type
 * strings. Every element is optional and defaults to 0, false or null.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srCashProcAsk extends srData {
  @Element(required=false)
  public int mOrd;
  @Element(required=false)
  public int mMuch;
  /**
   * mTo, mCrName, mCrId and mSummary are written as CDATA sections, while mSource, mTime,
   * mEstmTime and mType are plain text.
   */
  @Element(required=false,data = true)
  public String mTo;

  @Element(required=false)
  public int mCrSeq;
  @Element(required=false,data = true)
  public String mCrName;
  @Element(required=false)
  public String mSource;
  @Element(required=false,data = true)
  public String mCrId;

  @Element(required=false,data = true)
  public String mSummary;

  @Element(required=false)
  public boolean mPrePay;
  @Element(required=false)
  public boolean mVBank;

  @Element(required=false)
  public String mTime;
  @Element(required=false)
  public String mEstmTime;
  @Element(required=false)
  public String mType;

  public srCashProcAsk() { super(); dataType = snType.CASHPROCASK; }

  /**
   * Parameter order differs from field order: crid comes before crName, and summ before source.
   * These adjacent String pairs can be swapped silently without a compile error.
   */
  public srCashProcAsk(int ord,
                       int much, String to,
                       int crseq, String crid, String crName,
                       String summ, String source,
                       boolean prePay, boolean vBank,
                       String time, String estmTime, String type
                       ) {
    super();
    dataType = snType.CASHPROCASK;
    mOrd = ord;
    mMuch = much;
    mTo = to;
    mCrSeq = crseq;
    mCrName = crName;
    mSource = source;
    mCrId = crid;
    mSummary = summ;
    mPrePay = prePay;
    mVBank = vBank;
    mTime = time;
    mEstmTime = estmTime;
    mType = type;
  }
}
