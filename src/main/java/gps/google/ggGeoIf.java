package gps.google;

/**
 * 주소 <-> 좌표 변경 콜백 인터페이스
 *
 */
public interface ggGeoIf {
	/**
	 * Called on googleService's worker thread; null means no OK result.
	 */
	public void onFind(GeocodeResponse res);
}
