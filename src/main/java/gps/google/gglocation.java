/*
 * Maps a latitude/longitude point; missing values stay 0.0 because the fields are primitive
 * doubles.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class gglocation {
	@Element(required = false)
	public double lat;
	@Element(required = false)
	public double lng;
}
