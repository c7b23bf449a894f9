package gps.com;

import gps.daum.daumRun;

/**
 * Address to coordinates lookup; the result is reported through the callback.
 */
public interface geoService {
	/**
	 * Each lookup hands its result to run instead of returning it.
	 */
	public void getAddrGCord(String addr, daumRun run);
	public void getAddrLonLat(String addr, daumRun run);
}
