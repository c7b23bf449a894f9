/*
 * Fetches a URL's body as text for the geocoding services, with connect and read timeouts from
 * Geo.MAX_GEO_TIMEOUT; callers treat null as failure.
 */
package gps.com;

import android.util.Log;

import gps.Geo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class gpsHttp {
	/**
	 * GETs the URL and returns the body as UTF-8 text, or null on any failure.
	 */
	public static String httpRequest(String url) {
		try {
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(Geo.MAX_GEO_TIMEOUT * 1000);
			conn.setReadTimeout(Geo.MAX_GEO_TIMEOUT * 1000);
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			// readLine drops each line ending and a '\n' is added back, so CRLF becomes LF and the
			// text always ends with a newline.
			while((line = br.readLine()) != null)
				sb.append(line).append('\n');
			br.close();
			return sb.toString();
		} catch(Exception e) {
			Log.e("gpsHttp", url, e);
			return null;
		}
	}
}
