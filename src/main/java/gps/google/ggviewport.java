/*
 * Maps a viewport box from its two corners; either corner may be missing and is then null.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class ggviewport {
	@Element(required = false)
	public ggsouthwest southwest;
	@Element(required = false)
	public ggnortheast northeast;
}
