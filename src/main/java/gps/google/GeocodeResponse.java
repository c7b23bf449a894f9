/*
 * Turns a geocoding XML reply into a list of results and a status string using Simple XML.
 * fromString logs any parse failure and returns null instead of throwing, so callers must check
 * for null before reading fields.
 */
package gps.google;

import android.util.Log;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root(name = "GeocodeResponse")
public class GeocodeResponse {
	@ElementList(required=true, inline=true, entry="result", name="result")
	public List<GeocodeResult> results;
	
	@Element(required = false)
	public String status;
	
	
	/**
	 * XML String을 Parsing한다.
	 * @param xml - XML String
	 */
	public static GeocodeResponse fromString(String xml){
		try {
			// Passing false turns off strict mode, so elements in the reply that have no matching
			// field are skipped instead of failing the read.
			return new Persister().read(GeocodeResponse.class, xml, false);
		} catch (Exception e) {
			Log.e("daumGeoResult", "", e);
		}
		
		return null;
	}
}
