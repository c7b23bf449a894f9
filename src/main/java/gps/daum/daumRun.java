package gps.daum;

/**
 * Geocoding callback; called on the lookup's worker thread, with null or an empty result on
 * failure.
 */
public interface daumRun {
	/**
	 * Not called on the UI thread, so views must be updated through the main thread.
	 */
	public void run(daumGeoResult res);
}
