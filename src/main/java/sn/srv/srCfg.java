/*
 * Configuration message tagged CFG. It holds a list of cfgItem entries and an unserialized cursor
 * for reading them one at a time.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.cfgItem;

import org.simpleframework.xml.ElementList;

public class srCfg extends srData {
  /**
   * Cursor for next(). It is unannotated, so it is not written to XML and starts at 0 after
   * parsing.
   */
  private int Idx=0;
  @ElementList(required=false) public List<cfgItem> Items = new ArrayList<>();

  public srCfg() { super(); dataType = snType.CFG; }

  public void add(cfgItem item) { Items.add(item); }
  /**
   * Returns null once the cursor passes the end or when Items is null; rewind() sets the cursor
   * back to 0.
   */
  public cfgItem next() { return ( (Items != null)&&(Idx<Items.size()) ) ? Items.get(Idx++) : null; }
  public void rewind() { Idx = 0; }
}
