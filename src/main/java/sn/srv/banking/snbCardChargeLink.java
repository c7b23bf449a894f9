/*
 * Carries a request for a card-payment link: an optional card type and amount as XML elements,
 * tagged BK_REQCARDLINK by both constructors.
 */
package sn.srv.banking;

//
// 신용카드 결제용 링크 URL 요청 데이터
//
@org.simpleframework.xml.Root
public class snbCardChargeLink extends sn.srv.snData
{
	@org.simpleframework.xml.Element ( required=false )
	public String mCardType;

	@org.simpleframework.xml.Element ( required=false )
	public int mAmount;
	
	public snbCardChargeLink()
	{
		dataType = sn.srv.snType.BK_REQCARDLINK;
	}
	
	public snbCardChargeLink( String cardType, int amount )
	{
		dataType = sn.srv.snType.BK_REQCARDLINK;
		
		mCardType = cardType;
		mAmount = amount;
	}
}
