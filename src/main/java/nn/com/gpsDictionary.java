/*
 * Sorts gpsAddr lists by their name() label: descending when the direction is exactly "DOWN", and
 * ascending for any other value, including null. Items are copied into a new list before sorting,
 * so the caller's list keeps its order, and null or empty input returns an empty list.
 */
package nn.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class gpsDictionary {
	public static class stringSort implements Comparator<gpsAddr>{
		private String mSort; 
		public stringSort(String sort){
			mSort = sort;
		}
		
		@Override
		public int compare(gpsAddr object1, gpsAddr object2) {
			if("DOWN".equals(mSort)) {
				return object2.compareTo(object1);
			} else {
				return object1.compareTo(object2);
			}
		}
	}
	
	public static List<gpsAddr> sort(List<gpsAddr> list,String sort)
	{
		List<gpsAddr> temp = new ArrayList<gpsAddr>();
		if(list != null && list.size() > 0){
			for (gpsAddr item : list) temp.add(item);
			Collections.sort(temp,new stringSort(sort)); 
		}
		return temp;
	}
}
