/*
 * Downloads a URL's response body as a single string. It returns null after logging any error,
 * including a failed connection and a read timeout.
 */
package nn.web;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class webUtil {
	static public String httpRequest(String url, int secTimeout) {
		try {
			URL urlClass = new URL(url);
			URLConnection urlConnect = urlClass.openConnection();
			// The argument is in seconds and is turned into milliseconds, e.g. 10 becomes 10000.
			// Only reads are bounded.
			urlConnect.setReadTimeout(secTimeout * 1000);
			
			BufferedReader in = new BufferedReader(new InputStreamReader(urlConnect.getInputStream()));
			String inputLine = "";
			String data = "";
			
			while ((inputLine = in.readLine()) != null) {
				// readLine strips line terminators, so lines are joined with no separator, e.g.
				// "a" and "b" give "ab".
				data += inputLine;
			}
			in.close();
			return data;
		}
		catch (Exception e) {
			Log.e("webUtil", "", e);
		}
		return null;
	}
}
