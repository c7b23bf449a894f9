/*
 * Message tagged CASHPROC for one order number. It carries two cash amounts, a success flag with a
 * message, a source, a name, a destination string and a remaining count, all as optional elements
 * that default to 0, false or null.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srCashProc extends srData {
  @Element(required=false)
  public int mOrd;
  @Element(required=false)
  public int mGsCash;
  @Element(required=false)
  public int mStoreCash;
  @Element(required=false)
  public boolean mSuc;
  @Element(required=false)
  public String mMsg;
  @Element(required=false)
  public String mSource;

  @Element(required=false)
  public String mCrName;
  /**
   * mTo alone is written as CDATA here, so its text may hold markup characters.
   */
  @Element(required=false,data = true)
  public String mTo;

  @Element(required=false)
  public int mRemain;

  public srCashProc() { super(); dataType = snType.CASHPROC; }
  /**
   * Parameters arrive in field declaration order, so positional arguments map one to one onto the
   * fields.
   */
  public srCashProc(int ord, int gscash, int storecash,
                    boolean suc, String msg, String source,
                    String crName, String to, int remain) {
    super();
    dataType = snType.CASHPROC;
    mOrd = ord;
    mGsCash = gscash;
    mStoreCash = storecash;
    mSuc = suc;
    mMsg = msg;
    mSource = source;
    mCrName = crName;
    mTo = to;
    mRemain = remain;
  }
}
