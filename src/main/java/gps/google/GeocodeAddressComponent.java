/*
 * Holds one address component from a geocoding XML reply, mapped by Simple XML: its long and short
 * names plus every repeated type entry.
 */
package gps.google;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "address_component")
public class GeocodeAddressComponent {
	@Element(required = false)
	public String long_name;
	@Element(required = false)
	public String short_name;
	
	@ElementList(required=false, inline=true, entry="type")
	public List<String> types;
}
