/*
 * Maps one geocoding result and, once parse() is called, derives a street number and a building
 * name, optionally with a leading dong number, from its address components. The m-prefixed fields
 * carry no XML annotations, so they stay null until parse() finds a matching component, and a
 * later match overwrites an earlier one.
 */
package gps.google;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "result")
public class GeocodeResult {
	
	@Element(required = false)
	public String formatted_address;
	@Element(required = false)
	public gggeometry geometry;
	@Element(required = false)
	public String partial_match;
	@Element(required = false)
	public String place_id;
	@ElementList(required=false, inline=true, entry="address_component")
	public List<GeocodeAddressComponent> address_components;
	
	@ElementList(required=false, inline=true, entry="type")
	public List<String> type;
	
	// 값이 반드시 찾지 못할 수 있으므로...
	public String mBuilding; // 주차장, 빌딩 이름
	public String mBunji;
	public String mDong;
	
	/**
	 * Scans every component in order; one component can set both the street number and the
	 * building fields.
	 */
	public void parse() {
		if(address_components != null){
			for(GeocodeAddressComponent item: address_components){
				if(checkStreet(item)){ // 번지를 찾는다.
					mBunji = item.short_name;
				}
				
				if(checkBuilding(item)){ // 빌딩 또는 주차장 정보를 찾는다.
					parseBuilding(item);					
				}
			}
		}
	}
	
	private boolean checkStreet(GeocodeAddressComponent item){
		if(item != null && item.types != null){
			for(String type: item.types){
				if("street_address".equals(type)){
					return true;
				}
			}			
		}
		return false;
	}
	
	private boolean checkBuilding(GeocodeAddressComponent item){
		if(item != null && item.types != null){
			// premise counts only when it is the sole type; otherwise any component with an
			// establishment type counts, alongside whatever other types it has.
			if(item.types.size() == 1 && "premise".equals(item.types.get(0))){ // premise 단독으로만 있는 값을 가져온다.
				return true;
			}else{
				for(String type: item.types){
					if(type != null && type.equals("establishment")){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Splits off a leading positive number as the dong: "101 Tower A" gives mDong "101" and
	 * mBuilding "Tower A"; "Tower A", "0 Tower" or "-5 Tower" keep the whole text as mBuilding and
	 * set mDong to null. A null short_name leaves both fields unchanged.
	 */
	private void parseBuilding(GeocodeAddressComponent item){
		if(item != null && item.short_name != null){
			String[] splits = item.short_name.split(" ");
			int dong = 0;
			if(splits != null && splits.length > 1){
				try {
					dong = Integer.parseInt(splits[0]);
				} catch (Exception e) {
				}

				if(dong > 0){
					mDong = splits[0];
					// Skips the first token plus the single space after it, so the remainder keeps
					// its own inner spacing.
					mBuilding = item.short_name.substring(splits[0].length() + 1);
					return;
				}
			}

			mBuilding = item.short_name;
			mDong = null;
		}
	}
}
