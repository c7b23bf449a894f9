/*
 * Performs a blocking GET and returns the body as one string, or null on any failure.
 */
package nn.ncallui;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class WebUtil {
	static public String get(String svrAddr) 
	{
		try {
			URL url = new URL(svrAddr);
			URLConnection con = url.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String v="";
			String  str;
			while ((str = in.readLine()) != null) v += str;	
			in.close();
			return v;
		} catch (Exception e) {
		    return null;
		}
	}
	
}
