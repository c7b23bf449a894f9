/*
 * Lists the header kinds; headerDefine.typeString maps each one to its two-letter code.
 */
package nn.office;

public enum headerType {
    htong, bedalo, wncall, cacall, rcab, bab114, burego, bestcall, baedalmon, dalse, lemon, bsvc
}
