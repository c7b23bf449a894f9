/*
 * EDITREQ message wrapping one ordInf as its mNew element. The no-argument form leaves mNew null.
 */
package sn.srv;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snEditReq extends snData {
	@Element(required=false)
	public ordInf mNew;
	
	public snEditReq() {
		dataType = snType.EDITREQ;
	}
	
	public snEditReq(ordInf ord) {
		dataType = snType.EDITREQ;
		mNew = ord;
	}
}
