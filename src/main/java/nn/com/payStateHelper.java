/*
 * Translates payState to and from the stored codes and maps numeric response strings to states. It
 * also builds a display label for an order's payment. fromDb and toString are exact inverses for
 * every constant, with none stored as NA.
 */
package nn.com;

public class payStateHelper
{
	public static payState fromDb(String state)
	{
		if("NA".equals(state)) return payState.none;
		else if("R".equals(state)) return payState.req;
		else if("F".equals(state)) return payState.reqFail;
		else if("P".equals(state)) return payState.phone;
		else if("C".equals(state)) return payState.card;
		else if("D".equals(state)) return payState.reqCancel;
		else if("AD".equals(state)) return payState.authCancel;
		else if("CR".equals(state)) return payState.cash;
		else if("CC".equals(state)) return payState.cashcancel;
		return payState.none;
	}

	public static payState fromResponse(String response)
	{
		// Several codes share a state: 1 and 10 give req, 8, 16 and 32 give reqCancel, and 9 and
		// 64 give authCancel. Any other value, including null, gives none, so reqFail, phone, cash
		// and cashcancel never come from here.
		if("1".equals(response)) return payState.req;
		else if("4".equals(response)) return payState.card;
		else if("8".equals(response) || "16".equals(response) || "32".equals(response)) return payState.reqCancel;
		else if("9".equals(response) || "64".equals(response)) return payState.authCancel;
		else if("10".equals(response)) return payState.req;
		return payState.none;
	}

	public static String toString(payState pay)
	{
		// null gives an empty string, while none reaches the fallback and gives NA, which fromDb
		// reads back as none.
		if(pay == null) return "";
		switch(pay)
		{
			case req:
				return "R";
			case reqFail:
				return "F";
			case phone:
				return "P";
			case card:
				return "C";
			case reqCancel:
				return "D";
			case authCancel:
				return "AD";
			case cash:
				return "CR";
			case cashcancel:
				return "CC";
		}
		return "NA";
	}

	/**
	 * The CARD flag is checked first. CARD set, CHARGE cash and DONETIME non-empty give 현금전환; CARD
	 * clear with CHARGE card gives 카드전환. Every other case takes the per-state switch, so CARD set
	 * with CHARGE cash and an empty DONETIME gives 현금영수증.
	 */
	public static String desc(ordInf inf)
	{
		if(inf == null) return "";
		if( (inf.CARD) && (inf.CHARGE != null) )
		{
			if( (inf.DONETIME != null) && (inf.DONETIME.length() > 0) && (inf.CHARGE != payState.card) )
			{
				return "현금전환";
			}
		}
		else if(inf.CHARGE == payState.card)
			return "카드전환";

		// A null CHARGE is treated as none, which has no case and yields an empty string.
		payState pay = (inf.CHARGE != null) ? inf.CHARGE : payState.none;
		switch(pay)
		{
			case req:
				return "결제요청";
			case reqFail:
				return "결제실패";
			case phone:
				return "폰결제";
			case card:
				return "카드결제";
			case reqCancel:
				return "요청취소";
			case authCancel:
				return "승인취소";
			case cash:
				return "현금영수증";
			case cashcancel:
				return "현금취소";
		}
		return "";
	}
}
