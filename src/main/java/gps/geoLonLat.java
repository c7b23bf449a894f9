package gps;

/**
 * A point as longitude (x) and latitude (y) in degrees.
 */
public class geoLonLat {
	public double lon;
	public double lat;

	/**
	 * Longitude first, like Geo.DistanceBetweenPlaces; no range check is made.
	 */
	public geoLonLat(double lon, double lat) {
		this.lon = lon;
		this.lat = lat;
	}
}
