/*
 * Splits a phone number into three strings: prefix, middle and last part. Dashed input is split at
 * the dashes, and bare digits are cut by length rules. A null input gives three empty strings.
 */
package nn.util;

public class strHelper {
    public static String[] parseTel(String n) {
        String[]  rslt = new String[3] ;
        
        rslt[0] =  "";
        rslt[1] =  "";
        rslt[2] =  "";
        
        if (n == null)
            return rslt;
        
        if (n.indexOf('-') > -1) {
            String[]  aV = n.split("-");   
            
            // Parts past the third are dropped and missing ones stay empty, e.g. "010-1234" gives
            // "010", "1234", "".
            rslt[0] = (aV.length > 0 ? aV[0] : "");
            rslt[1] = (aV.length > 1 ? aV[1] : "");
            rslt[2] = (aV.length > 2 ? aV[2] : "");
        }
        else {
            // area code, middle part and last part of the number
            int pLen = ((n.startsWith("02") && n.length() >= 2) ? 2 : Math.min(n.length(), 3));
            // Digits after the prefix; with 7 or more, the last part takes 4, e.g. "0311234567"
            // splits into "031", "123", "4567".
            int tDD = n.length() - pLen;
            // Short numbers may get an empty last part, e.g. "12345" gives "123", "45", "".
            int aLen = (tDD >= 7 ? 4 : Math.max(n.length() - pLen - 3, 0));
            int tLen = Math.max(n.length() - pLen - aLen, 0);
            int mLen = tLen;
            
            // Caps the middle at 4 and gives the rest to the last part, e.g. "010123456789" splits
            // into "010", "1234", "56789".
            if (tLen > 4) {
                mLen = 4;
                aLen = n.length() - pLen - mLen;
            }
            
            rslt[0] = n.substring(0, pLen);
            rslt[1] = n.substring(pLen, pLen + mLen);
            rslt[2] = n.substring(pLen + mLen, pLen + mLen + aLen);
        }
        
        return rslt;
    }
}
