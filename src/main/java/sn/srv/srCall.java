/*
 * Holds one int, mRemain, which only the one-argument constructor sets.
 */
package sn.srv;

public class srCall extends srData {
  public int mRemain;
  public srCall() { }
  public srCall(int remain) {
    super();
    mRemain = remain;
  }
}
