/*
 * Maps a result's geometry: a center point, a location precision string, and viewport and bounds
 * boxes. Each part is optional and is null when absent.
 */
package gps.google;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class gggeometry {
	@Element(required = false)
	public gglocation location;
	@Element(required = false)
	public String location_type;
	@Element(required = false)
	public ggviewport viewport;
	@Element(required = false)
	public ggBound bounds;
}
