/*
 * IEREG message with two optional strings, Start and End. Their capitalised field names are also
 * the element names.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class snIe extends snData {
	@Element(required=false)
	public String Start;
	
	@Element(required=false)
	public String End;
	
	public snIe() {
		dataType = snType.IEREG;
	}
	
	public snIe(String start, String ed) {
		dataType = snType.IEREG;
		Start = start;
		End = ed;
	}
}
