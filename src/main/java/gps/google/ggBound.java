/*
 * Maps a bounds box from its southwest and northeast corners; a missing corner stays null.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bounds")
public class ggBound {
	@Element(required = false)
	public ggsouthwest southwest;
	@Element(required = false)
	public ggnortheast northeast;
}
