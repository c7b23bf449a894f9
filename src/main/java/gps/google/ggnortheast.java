/*
 * Maps a box's northeast corner; absent coordinates remain 0.0 because the fields are primitive.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "northeast")
public class ggnortheast {
	@Element(required = false)
	public double lat;
	@Element(required = false)
	public double lng;
}
