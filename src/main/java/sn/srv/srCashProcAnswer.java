/*
 * Message tagged CASHPROCANSWER for one order number. It carries an amount, allow, prepay and
 * vbank flags, a success flag, a remaining count and a CDATA message, all optional.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srCashProcAnswer extends srData {
  @Element(required=false)
  public int mOrd;
  @Element(required=false)
  public boolean mSuc;
  @Element(required=false,data = true)
  public String mMsg;
  @Element(required=false)
  public int mMuch;
  @Element(required=false)
  public boolean mAllow;
  @Element(required=false)
  public int mRemain;
  @Element(required=false)
  public boolean mPrePay;
  @Element(required=false)
  public boolean mVBank;

  public srCashProcAnswer() { super(); dataType = snType.CASHPROCANSWER; }
  /**
   * Parameter order differs from field order: much, allow, prepay, vbank and even remain precede
   * msg, and suc comes sixth. Callers must follow this signature, not the declaration order.
   */
  public srCashProcAnswer(int ord, int much, boolean allow, boolean prepay, boolean vbank, boolean suc,
                          int remain, String msg) {
    super(); dataType = snType.CASHPROCANSWER;
    mOrd = ord; mSuc = suc; mMsg = msg;
    mMuch = much;
    mAllow = allow;
    mRemain = remain;
    mPrePay = prepay;
    mVBank = vbank;
  }
}
