/*
 * Carries the answer to a charge confirmation, holding only an optional message and tagged
 * BK_CONFIRMCHARGE like its request.
 */
package sn.srv.banking;

//
// 크레딧 충전 요청 응답 데이터
//
@org.simpleframework.xml.Root
public class srbConfirmCharge extends sn.srv.srData
{
	@org.simpleframework.xml.Element ( required=false )
	public String mMsg;
	
	public srbConfirmCharge()
	{
		dataType = sn.srv.snType.BK_CONFIRMCHARGE;
	}
	
	public srbConfirmCharge( String msg )
	{
		dataType = sn.srv.snType.BK_CONFIRMCHARGE;
		
		mMsg = msg;
	}
}
