/*
 * Login reply typed snType.LOGIN: Result tells whether login succeeded, and the other elements
 * carry the issued token, names, server time, distribution mode and the flags for allowed payment
 * options. Every field except Result may be absent from the XML; their defaults are null or false.
 */
package sn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root 
public class srLogin extends srData {
	@Element
	public boolean Result = false;
	@Element(required=false)
	public String Token = null;  // 서버에서 발행한 토큰
	@Element(required=false)
	public String Seq = null;
	@Element(required=false)
	public String OfficeName = null;   // 사업자명
	@Element(required=false)
	public String Name = null;   // 배달원명
	@Element(required=false)
	public String Time = null;   // 서버 시간
	@Element(required=false)
	public boolean MobilePay = false;   // 모바일 결제 허용 여부 
	@Element(required=false)
	public boolean CardPay = false;   // 카드결제 허용 여부 
	@Element(required=false)
	public boolean PrePay = false;   // 선결제 정산 허용 여부 
	@Element(required=false)
	public String HowDist = null;   // 오더 분배 방식
	
	public srLogin() {
		super();
		dataType = snType.LOGIN;
	}
	
	/**
	 * Seq and OfficeName are not taken here and stay null.
	 */
	public srLogin(	boolean result, String token, String name, String time, boolean mobilePay, 
								boolean cardPay, boolean prePay, String howDist) {
		super();
		dataType = snType.LOGIN;
		
		Result = result;
		Token = token;
		Name = name;
		Time = time;
		MobilePay = mobilePay;
		CardPay = cardPay;
		PrePay = prePay;
		HowDist = howDist;
	}	
}
