/*
 * Holds the two-letter code for each header type and turns a headerType value into its code
 * through one switch. The constants are public, so callers can compare codes directly.
 */
package nn.office;

public class headerDefine {
    /**
     * Codes are two uppercase letters and do not always echo the enum name, e.g. bsvc maps to BV
     * and rcab to RC.
     */
    public final static String    Bab114          = "BB";
    public final static String    BestCall        = "BC";
    public final static String    BestService     = "BV";
    public final static String    Bedalo          = "BD";
    public final static String    Wncall          = "WN";
    public final static String    Burego          = "BG";
    public final static String    Cacall          = "CC";
    public final static String    RedCab          = "RC";
    public final static String    Htong           = "HT";
    public final static String    Baedalmon       = "MO";
    public final static String    Dalse           = "DS";
    public final static String    Lemon           = "LM";

    public static String typeString(headerType type) {
        // Starts empty, so any enum value without a case below, such as baedalmon or dalse, is
        // returned as the empty string.
        String   rslt = "";

        // Switching on a null type throws NullPointerException before any case runs.
        switch (type) {
            case bab114:
                rslt = Bab114;
                break;
            case bedalo:
                rslt = Bedalo;
                break;
            case bestcall:
                rslt = BestCall;
                break;
            case bsvc:
                rslt = BestService;
                break;
            case wncall:
                rslt = Wncall;
                break;
            case burego:
                rslt = Burego;
                break;
            case cacall:
                rslt = Cacall;
                break;
            case rcab:
                rslt = RedCab;
                break;
            case lemon:
                rslt = Lemon;
                break;
            case htong:
                rslt = Htong;
                break;
        }
        return rslt;
    }
}
