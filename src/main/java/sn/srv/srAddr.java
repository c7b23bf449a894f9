/*
 * Address message tagged ADDR. It holds an optional search string and a list of addrInf results,
 * and keeps a read cursor for walking that list.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.addrInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srAddr extends srData {
  /**
   * Cursor used by next(). It is unannotated, so it is never written to XML and starts at 0 on
   * every parsed instance.
   */
  private int mAddrIdx=0;
  @ElementList(required=false) public List<addrInf> mAddr = new ArrayList<>();
  @Element(required=false) public String mSearch = null;

  public srAddr() { super(); dataType = snType.ADDR; }
  public srAddr(String s) { super(); dataType = snType.ADDR; mSearch = s; }

  public void add(addrInf inf) { mAddr.add(inf); }
  /**
   * Returns the entry at the cursor and advances it. With two entries, successive calls yield
   * entry 0, then entry 1, then null until reset().
   */
  public addrInf next() {
    return (mAddr.size()>mAddrIdx) ? mAddr.get(mAddrIdx++) : null;
  }
  public void reset() { mAddrIdx=0; }
  public int size() {
    return mAddr!=null ? mAddr.size() : 0;
  }
}
