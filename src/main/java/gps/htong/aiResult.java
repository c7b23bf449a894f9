/*
 * Parses an address search XML reply into a list of items and a count. from() returns null when
 * the text cannot be read, and strict mode is off so extra elements are ignored.
 */
package gps.htong;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

/**
 * 주소검색 XML 결과
 *
 */
@Root
public class aiResult {
	/**
	 * With no name given, Simple XML expects the list wrapped in an element named after the field,
	 * mResult.
	 */
	@ElementList(required=false)
	public List<aiItem> mResult;

	@Element(name="count", required = false)
	public int mCount;
	
	public static aiResult from(String xml){
		try {
			return new Persister().read(aiResult.class, xml, false);
		} catch (Exception e) {
			return null;
		}		
	}
	
}
