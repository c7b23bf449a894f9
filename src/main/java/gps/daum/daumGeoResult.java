/*
 * Turns a geocoder reply into a list of items, either parsed from XML by from() or wrapped from
 * items made elsewhere, such as those converted from Naver hits; the accessors fall back to the
 * caller's default when there is no item or its field is blank.
 */
package gps.daum;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

/**
 * The geocoder's reply; the has/get methods read the first item.
 */
@Root(name="channel")
public class daumGeoResult {
	@Element(required=false) public int totalCount;
	@ElementList(inline=true, entry="item", required=false) public List<daumGeoItem> item = new ArrayList<daumGeoItem>();

	public daumGeoResult() {}

	public daumGeoResult(daumGeoItem[] items) {
		// Copied into an ArrayList because Arrays.asList is fixed-size and cannot grow.
		item = new ArrayList<daumGeoItem>(Arrays.asList(items));
		totalCount = items.length;
	}

	/**
	 * Null on a parse failure.
	 */
	public static daumGeoResult from(String xml) {
		try {
			// With strict set to false, elements the class does not declare are skipped instead of
			// failing the parse.
			return new Persister().read(daumGeoResult.class, xml, false);
		} catch(Exception e) {
			Log.e("daumGeoResult", "", e);
			return null;
		}
	}

	public boolean hasItem() { return item != null && item.size() > 0; }

	public String getNewAddress(String def) {
		return hasItem() && has(item.get(0).newAddress) ? item.get(0).newAddress : def;
	}

	public boolean hasBuildingAddress() { return hasItem() && has(item.get(0).buildingAddress); }

	public String getBuildingAddress() { return getBuildingAddress(null); }

	public String getBuildingAddress(String def) {
		return hasBuildingAddress() ? item.get(0).buildingAddress : def;
	}

	/**
	 * Whitespace-only counts as absent, so an address of " " returns the default.
	 */
	private static boolean has(String s) { return s != null && s.trim().length() > 0; }
}
