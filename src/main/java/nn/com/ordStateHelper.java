/*
 * Converts ordState from constant names and from two separate sets of single-letter codes, and
 * decides whether a state allows editing. Each converter returns none for null or unrecognized
 * input.
 */
package nn.com;

public class ordStateHelper
{
	public static ordState from(String str)
	{
		// cancelLocal and cancelStore have no branch here and parse to none, so toString followed
		// by from round-trips only the other seven constants.
		if("register".equals(str)) return ordState.register;
		else if("delivery".equals(str)) return ordState.delivery;
		else if("complete".equals(str)) return ordState.complete;
		else if("cancel".equals(str)) return ordState.cancel;
		else if("assignCancel".equals(str)) return ordState.assignCancel;
		else if("card".equals(str)) return ordState.card;
		else if("none".equals(str)) return ordState.none;
		return ordState.none;
	}
	public static ordState fromDb(String state)
	 {
	 	// N maps to delivery, so no code accepted here produces register.
	 	if("Y".equals(state)) return ordState.complete;
	 	else if("N".equals(state)) return ordState.delivery;
	 	else if("C".equals(state)) return ordState.card;
	 	else if("L".equals(state)) return ordState.cancel;
	 	return ordState.none;
	 }
	public static ordState fromDbDel(String delType)
	{
		// Y means cancel here but complete in fromDb, so the caller must use the method that
		// matches where the code came from.
		if("Y".equals(delType)) return ordState.cancel;
		else if("S".equals(delType)) return ordState.cancelStore;
		else if("L".equals(delType)) return ordState.cancelLocal;
		return ordState.none;
	}
	public static String toString(ordState state)
	{
		return state.toString();
	}
  //도착지 없는 주문의 수정가능 여부
	public static boolean isCallEditable(ordState state)
	{
		// A null state gives false; of the nine states only none and delivery allow editing.
		if((state != null) && ((state == ordState.none) || (state == ordState.delivery)))
			return true;
		return false;
	}
}
