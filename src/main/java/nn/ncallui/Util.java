package nn.ncallui;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Util {
	
	static public String toMoney(int n)
	{
	  try {
		 DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(); 
		 // Groups thousands with the default locale separator, e.g. 1234567 gives "1,234,567".
		 return new DecimalFormat("##,###").format(n);
	    }  catch(Exception e)  {  return ""; }
	} 
	
}
