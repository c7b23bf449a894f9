package gps.daum;

import android.util.Log;

import gps.com.gpsHttp;

import java.net.URLEncoder;

/**
 * Geocoding over the Daum local API (XML reply). Lookups run on a fresh thread and always call
 * back there: with the result, an empty result when nothing was found, or null on failure.
 */
public class daumService {
	public static String DAUM_APIKEY = "YOUR_DAUM_API_KEY";

	public void getAddrLonLat(final String addr, final daumRun run) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				daumGeoResult res = null;
				try {
					// A null addr is sent as an empty query instead of throwing.
					String url = String.format("http://apis.daum.net/local/geo/addr2coord?apikey=%s&q=%s&output=xml",
							DAUM_APIKEY, URLEncoder.encode(addr != null ? addr : "", "UTF-8"));
					String xml = gpsHttp.httpRequest(url);
					// A null or empty body skips parsing, so res stays null.
					if(xml != null && xml.length() > 0)
						res = daumGeoResult.from(xml);
				} catch(Exception e) {
					Log.e("daumService", "", e);
				}
				// Reached after a failure too, so a non-null run always hears back.
				if(run != null) run.run(res);
			}
		}).start();
	}
}
