/*
 * Maps a box's southwest corner; absent coordinates remain 0.0 because the fields are primitive.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "southwest")
public class ggsouthwest {
	@Element(required = false)
	public double lat;
	@Element(required = false)
	public double lng;
}
