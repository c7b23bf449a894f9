/*
 * Message of type ALIVE with no fields beyond those of snData.
 */
package sn.srv;

import org.simpleframework.xml.Root;

@Root
public class snAlive extends snData {

	public snAlive() {
		dataType = snType.ALIVE;
	}
}
