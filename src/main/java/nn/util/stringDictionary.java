/*
 * Sorts string lists in place by String.compareTo, ascending or descending, and holds a public
 * list of strings.
 */
package nn.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class stringDictionary {
    public ArrayList<String>   mItems = new ArrayList<String>();

    public static void sort(List<String> items, String type) {
        // Null or empty lists are left alone, and any type other than "DOWN", null included, sorts
        // ascending.
        if (items != null && items.size() > 0)
            Collections.sort(items, new stringSort(type));
    }

    public static class stringSort implements Comparator<String> {
        private String  mSort;  // "DOWN" sorts descending, anything else ascending

        public stringSort(String  sort) {
            mSort = sort;
        }

        @Override
        public int compare(String one, String other) {
            if ("DOWN".equals(mSort))
                return other.compareTo(one);

            return one.compareTo(other);
        }
    }
}
