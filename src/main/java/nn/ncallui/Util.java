/*
 * Formats an integer with comma grouping, e.g. 1234567 gives "1,234,567", and returns empty text
 * on failure.
 */
package nn.ncallui;

import java.text.DecimalFormat;

public class Util {
	
	static public String toMoney(int n)
	{
	  try {
		 return new DecimalFormat("##,###").format(n);
	    }  catch(Exception e)  {  return ""; }
	} 
	
}
