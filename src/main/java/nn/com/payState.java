package nn.com;

/**
 * Codes stored for these live in payStateHelper.
 */
public enum payState
{
	none,
	req,               //요청
	reqFail,           //요청 실패
	phone,             //폰 결제
	card,              //카드 결제
	cash,              //현금 결제
	cashcancel,        //현금 결제 취소
	reqCancel,         //요청 취소
	authCancel          //승인 취소
}
