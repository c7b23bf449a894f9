/*
 * Geocodes an address in the background. It builds a query URL restricted to Korea, fetches the
 * XML body, parses it and hands the response to the callback. The callback runs on the worker
 * thread and receives null on any failure or non-OK status.
 */
package gps.google;

import gps.Geo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * 구글 GeoCoding API 
 *
 */
public class googleService {
	private static final String GOOGLE_API_URL = "https://maps.googleapis.com/maps/api/geocode/xml";

	/**
	 * GeoCoding을 하고, 콜백으로 결과를 Return 한다.
	 * @param addr 주소값 
	 * @param listener 콜백 리스너
	 */
	public void getAddrLonLat(final String addr, final ggGeoIf listener){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					String url = String.format(GOOGLE_API_URL + "?address=%s&sensor=false&latlng=&region=kr&components=country:KR", ue(addr));
					String xml = httpRequest(url);
					if(xml != null && xml.length() > 0){
						GeocodeResponse result = GeocodeResponse.fromString(xml);
						// If parsing failed, result is null and reading status throws; the catch
						// below swallows that, so control falls through to the null callback.
						if("OK".equals(result.status)){
							listener.onFind(result);
							return;
						}
					}
				} catch (Exception e) {
				}
					
				listener.onFind(null);
			}
		}).start();
	}
	
	public String httpRequest(String url) {
		try {
			final URLConnection conn = new URL(url).openConnection();
			conn.setRequestProperty("Accept-Language", "ko-KR");
			// The timeout constant is multiplied by 1000 because setReadTimeout takes
			// milliseconds; only the read timeout is set.
			conn.setReadTimeout(Geo.MAX_GEO_TIMEOUT * 1000);
			
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line = null;
			String xml = "";
			while ((line=br.readLine()) != null) {
				// readLine strips line terminators, so the returned text is the whole body with
				// every line break removed.
				xml += line;
			}
			br.close();
			return xml;
		} catch (Exception ex) {
			return null;
		}
	}
	
	private String ue(String value) {
		// A null value becomes an empty parameter. URLEncoder turns spaces into '+', so "Seoul
		// Gangnam" becomes "Seoul+Gangnam".
		return value != null ? URLEncoder.encode(value) : "";
	}
}
