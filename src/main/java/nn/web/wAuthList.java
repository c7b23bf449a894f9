/*
 * Reads XML holding an optional wFrInfo header and an optional list of wAuthItem rows. from
 * returns null on any exception, and a document without the list leaves mList null rather than
 * empty.
 */
package nn.web;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root
public class wAuthList {
	@Element(required=false)
	public wFrInfo mFrInfo;
	
	@ElementList(required=false)
	public List<wAuthItem> mList = null;
	
	public static wAuthList from(String xml) {
		Serializer serializer = new Persister();
		try {
			wAuthList list = serializer.read(wAuthList.class, xml);
			return list;
		}
		catch (Exception e) {
		}
		return null;
	}
}
