/*
 * Holds an office's name, seq, address, phone numbers and share flag as optional XML elements, and
 * the constructor copies its six arguments directly.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 사무실 정보 
 * */
@Root
public class officeItem {
	@Element(required=false) public String mName;
	@Element(required=false) public String mSeq;
	@Element(required=false) public String mAddr;
	@Element(required=false) public String mTel;
	@Element(required=false) public String mHp;
	@Element(required=false) public boolean mShare;
	public officeItem(){}
	public officeItem(String name,String seq,String addr,String tel,String hp,boolean share){
		mName = name; mSeq = seq; mAddr = addr; mTel = tel; mHp = hp; mShare = share;
	}
}
