/*
 * Parses nrdata XML holding msg, suc and an optional srv element into public fields. from wraps
 * the string in a reader, parses with a fresh Persister, and returns null on any failure, so
 * callers must check the result.
 */
package nn.web;

import java.io.StringReader;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name="nrdata")
public class srvInfStore {
	@Element(required=false, name="msg")
	public String mMsg;
	
	@Element(required=false, name="suc")
	public boolean mSuc;
	
	@Element(required=false, name="srv")
	public srvInf mSrvInf;
	
	public static srvInfStore from(String str) {
		try {
			StringReader reader = new StringReader(str);
			Serializer serializer = new Persister();
			srvInfStore data = serializer.read(srvInfStore.class, reader);
			return data;
		}
		catch (Exception e) {
			return null;
		}
	}
}
