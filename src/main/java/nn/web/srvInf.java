/*
 * Holds the fields of one srv element read by Simple XML. Every element is optional, so a missing
 * one leaves its int field at 0 and its String field at null.
 */
package nn.web;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="srv")
public class srvInf {
	@Element(required=false, name="vercode")
	public int mVerCode;
	
	@Element(required=false, name="ver")
	public String	mVer;
	
	@Element(required=false, name="addr")
	public String	mAddr;
	
	@Element(required=false, name="port")
	public int mPort;
	
	@Element(required=false, name="listen")
	public int mListenCount;
	
	@Element(required=false, name="ip")
	public String mLocalIp;
	
	@Element(required=false, name="newpkg")
	public String mNewPkg;
	
	@Element(required=false, name="market")
	public String mMarket;
}
