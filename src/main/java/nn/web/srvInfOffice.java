/*
 * Reads the same nrdata layout as srvInfGs and srvInfStore: msg, suc and a nested srv element. The
 * static from method is the only parser, and any exception it hits becomes a null result.
 */
package nn.web;

import java.io.StringReader;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name="nrdata")
public class srvInfOffice {
	@Element(required=false, name="msg")
	public String mMsg;
	
	@Element(required=false, name="suc")
	public boolean mSuc;
	
	@Element(required=false, name="srv")
	public srvInf mSrvInf;
	
	public static srvInfOffice from(String str) {
		try {
			StringReader reader = new StringReader(str);
			Serializer serializer = new Persister();
			srvInfOffice data = serializer.read(srvInfOffice.class, reader);
			return data;
		}
		catch (Exception e) {
			return null;
		}
	}
}
