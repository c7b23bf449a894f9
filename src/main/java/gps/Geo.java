package gps;

public class Geo {
	/**
	 * Read timeout of the geocoding and address search requests, in seconds.
	 */
	public static final int MAX_GEO_TIMEOUT = 10;

	/**
	 * Great-circle distance in km between two points given in degrees (haversine).
	 */
	public static double DistanceBetweenPlaces(double lon1, double lat1, double lon2, double lat2) {
		// Longitude comes before latitude in the arguments; swapping them still runs but gives a
		// wrong distance.
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// 6371 is the mean Earth radius in km, so the result is in km.
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
