/*
 * Message tagged EDITCALL carrying an optional list of editItem entries that can be passed in
 * whole or built up one by one.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.editItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srEditCall extends srData {
  @ElementList(required=false)
  public List<editItem> mItems;

  public srEditCall() { super(); dataType = snType.EDITCALL; }
  public srEditCall(List<editItem> items) { super(); dataType = snType.EDITCALL; mItems = items; }

  /**
   * Creates the list on first use, since both the no-argument constructor and a payload without
   * the list leave mItems null.
   */
  public void add(editItem item) {
    if (mItems==null) mItems = new ArrayList<editItem>();
    mItems.add(item);
  }
}
