/*
 * Converts changeState to and from full names (toState/fromState) and short storage codes
 * (toDb/fromDb), and picks the ordState for a cancel change. Each pair mirrors the other, so a
 * state in its set round-trips unchanged. Unknown or null text gives changeState.none, while a
 * null changeState passed to a switch method throws NullPointerException.
 */
package nn.com;

public class changeStateHelper
{
	/**
	 * Covers the same twelve states fromState writes. cancelLocal, cancelStore, the gsPickupDelay
	 * states, cancelCard, setCard and cancelDone have no name here, so "cancelLocal" returns none.
	 */
	public static changeState toState(String state)
	{
		if ("cancelAssign".equals(state))
			return changeState.cancelAssign;
		else if ("normalDone".equals(state))
			return changeState.normalDone;
		else if ("cardDone".equals(state))
			return changeState.cardDone;
		else if ("cancel".equals(state))
			return changeState.cancel;
		else if ("gsChange".equals(state))
			return changeState.gsChange;
		else if ("cancelOrder".equals(state))
			return changeState.cancelOrder;
		else if ("gsDelay1".equals(state))
			return changeState.gsDelay1;
		else if ("gsDelay2".equals(state))
			return changeState.gsDelay2;
		else if ("storeDelay1".equals(state))
			return changeState.storeDelay1;
		else if ("storeDelay2".equals(state))
			return changeState.storeDelay2;
		else if ("dlDelay1".equals(state))
			return changeState.dlDelay1;
		else if ("dlDelay2".equals(state))
			return changeState.dlDelay2;
		else
			return changeState.none;
	}

	public static String fromState(changeState ste)
	{
		switch(ste)
		{
			case cancelAssign:
				return "cancelAssign";
			case normalDone:
				return "normalDone";
			case cardDone:
				return "cardDone";
			case cancel:
				return "cancel";
			case gsChange:
				return "gsChange";
			case cancelOrder:
				return "cancelOrder";
			case gsDelay1:
				return "gsDelay1";
			case gsDelay2:
				return "gsDelay2";
			case storeDelay1:
				return "storeDelay1";
			case storeDelay2:
				return "storeDelay2";
			case dlDelay1:
				return "dlDelay1";
			case dlDelay2:
				return "dlDelay2";
			default:
				return "none";
		}
	}
	/**
	 * Only delay states get codes: G, S or D with 1 or 2, and GD plus minutes or C for pickup
	 * delays. For example, gsPickupDelay15 gives "GD15", and fromDb("GD15") returns it; any other
	 * state writes "NA", which fromDb reads as none.
	 */
	public static String toDb(changeState ste)
	{
		switch(ste)
		{
			case gsDelay1:
				return "G1";
			case gsDelay2:
				return "G2";
			case storeDelay1:
				return "S1";
			case storeDelay2:
				return "S2";
			case dlDelay1:
				return "D1";
			case dlDelay2:
				return "D2";
			case gsPickupDelayClear:
				return "GDC";
			case gsPickupDelay0:
				return "GD0";
			case gsPickupDelay5:
				return "GD5";
			case gsPickupDelay10:
				return "GD10";
			case gsPickupDelay15:
				return "GD15";
			case gsPickupDelay20:
				return "GD20";
			default:
				return "NA";
		}
	}
	
	public static changeState fromDb(String ste)
	{
		if ("G1".equals(ste))
			return changeState.gsDelay1;
		else if ("G2".equals(ste))
			return changeState.gsDelay2;
		else if ("GDC".equals(ste))
			return changeState.gsPickupDelayClear;
		else if ("GD0".equals(ste))
			return changeState.gsPickupDelay0;
		else if ("GD5".equals(ste))
			return changeState.gsPickupDelay5;
		else if ("GD10".equals(ste))
			return changeState.gsPickupDelay10;
		else if ("GD15".equals(ste))
			return changeState.gsPickupDelay15;
		else if ("GD20".equals(ste))
			return changeState.gsPickupDelay20;
		else if ("S1".equals(ste))
			return changeState.storeDelay1;
		else if ("S2".equals(ste))
			return changeState.storeDelay2;
		else if ("D1".equals(ste))
			return changeState.dlDelay1;
		else if ("D2".equals(ste))
			return changeState.dlDelay2;
		else
			return changeState.none;
	}
	
	/**
	 * Returns the ordState of the same name for cancel, cancelLocal and cancelStore; every other
	 * change, including cancelOrder, yields ordState.none.
	 */
	public static ordState toCancelOrdState(changeState ste)
	{
		switch (ste)
		{
			case cancel:
				return ordState.cancel;
			case cancelLocal:
				return ordState.cancelLocal;
			case cancelStore:
				return ordState.cancelStore;
			default:
				return ordState.none;
		}
	}
}
