/*
 * Empty message tagged ALIVE that carries only the inherited dataType and cliData.
 */
package sn.srv;

import org.simpleframework.xml.Root;

@Root
public class srAlive extends srData {
  public srAlive() { super(); dataType = snType.ALIVE; }
}
