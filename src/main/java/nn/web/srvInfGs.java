/*
 * Parses an nrdata XML string into a message, a success flag and an optional nested srvInf record.
 * from builds a new Persister on each call and returns null instead of throwing when reading
 * fails.
 */
package nn.web;

import java.io.StringReader;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name="nrdata")
public class srvInfGs {
	@Element(required=false, name="msg")
	public String mMsg;
	
	@Element(required=false, name="suc")
	public boolean mSuc;
	
	@Element(required=false, name="srv")
	public srvInf mSrvInf;
	
	public static srvInfGs from(String str) {
		try {
			StringReader reader = new StringReader(str);
			Serializer serializer = new Persister();
			srvInfGs data = serializer.read(srvInfGs.class, reader);
			return data;
		}
		catch (Exception e) {
			return null;
		}
	}
}
