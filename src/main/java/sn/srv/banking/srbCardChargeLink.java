/*
 * Carries the answer to a card-payment link request: it echoes the card type and amount and adds a
 * result flag, the link and a message. Every field is an optional XML element, and the answer is
 * tagged BK_REQCARDLINK like its request.
 */
package sn.srv.banking;

//
// 신용카드 결제용 링크 URL 응답 데이터
//
@org.simpleframework.xml.Root
public class srbCardChargeLink extends sn.srv.srData
{
	@org.simpleframework.xml.Element ( required=false )
	public String mCardType;

	@org.simpleframework.xml.Element ( required=false )
	public int mAmount;

	/**
	 * A primitive, so an answer without this element reads as false.
	 */
	@org.simpleframework.xml.Element ( required=false )
	public boolean mResult;
	
	@org.simpleframework.xml.Element ( required=false )
	public String mLink;
	
	@org.simpleframework.xml.Element ( required=false )
	public String mMsg;
	
	public srbCardChargeLink()
	{
		dataType = sn.srv.snType.BK_REQCARDLINK;
	}
	
	public srbCardChargeLink(String cardType, int amount, boolean result,
	                         String link, String msg )
	{
		dataType = sn.srv.snType.BK_REQCARDLINK;
		
		mCardType = cardType;
		mAmount = amount;
		mResult = result;
		mLink = link;
		mMsg = msg;
	}
}
