/*
 * Reply typed snType.STOREINF with tel, hp, address and home strings, all optional XML elements;
 * the four-argument constructor sets them in that order.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class srStoreInf extends srData {
	// 고객 정보 가게 요청
	@Element(required = false)
	public String mTel;
	@Element(required = false)
	public String mHp;
	@Element(required = false)
	public String mAddr;
	@Element(required = false)
	public String mHome;
	
	public srStoreInf() {
		super();
		dataType = snType.STOREINF;
	}
	
	public srStoreInf(String tel, String hp, String addr, String home) {
		super();
		dataType = snType.STOREINF;
		mTel = tel;
		mHp = hp;
		mAddr = addr;
		mHome = home;
	}
}
