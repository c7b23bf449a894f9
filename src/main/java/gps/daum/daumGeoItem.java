package gps.daum;

import gps.naver.nvGeoItem;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One geocoding hit; the element names are the geocoder's.
 */
@Root(name="item")
public class daumGeoItem {
	/**
	 * Every element is optional, so a missing lat or lng stays 0.0 instead of failing the parse.
	 */
	@Element(required=false) public String title;
	@Element(required=false) public double lat;
	@Element(required=false) public double lng;
	@Element(required=false) public String localName_1;
	@Element(required=false) public String localName_2;
	@Element(required=false) public String localName_3;
	@Element(required=false) public String mainAddress;
	@Element(required=false) public String subAddress;
	@Element(required=false) public String buildingAddress;
	@Element(required=false) public String newAddress;

	public daumGeoItem() {}

	/**
	 * From a Naver hit: point x/y are lon/lat, and the rest "123-4" is split into main and sub.
	 */
	public daumGeoItem(nvGeoItem nv) {
		title = nv.mAddr;
		// newAddress is set only for a road-name hit and stays null otherwise.
		if(nv.mIsNewAddr) newAddress = nv.mAddr;
		if(nv.mPoint != null) {
			lng = nv.mPoint.mX;
			lat = nv.mPoint.mY;
		}
		if(nv.mDetail != null) {
			localName_1 = nv.mDetail.mSido;
			localName_2 = nv.mDetail.mSigun;
			localName_3 = nv.mDetail.mDongMyun;
			if(nv.mDetail.mRest != null) {
				// " 123-4 " gives main 123 and sub 4; text without '-' gives only main, and an
				// empty rest gives an empty main.
				String[] ja = nv.mDetail.mRest.trim().split("-");
				mainAddress = ja[0];
				subAddress = ja.length > 1 ? ja[1] : null;
			}
		}
	}
}
