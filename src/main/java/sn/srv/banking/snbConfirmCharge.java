package sn.srv.banking;

//
// 크레딧 충전 요청 데이터
//
public class snbConfirmCharge extends sn.srv.snData
{
	public snbConfirmCharge()
	{
		// Uses type code 1000, the same code as srbConfirmCharge.
		dataType = sn.srv.snType.BK_CONFIRMCHARGE;
	}
}
