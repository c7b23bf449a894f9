/*
 * A value holder for seven integer column widths that round-trips through a comma-separated string
 * in the order Wait,From,To,Cnt,Gs,Memo,Sep. parse builds a new instance from that string, from
 * copies a parse result into an existing one, and toString writes the same order back. The Simple
 * XML annotations also let it be serialized as optional elements.
 */
package nn.custom.pref;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root public class widInf
{
    @Element(required = false) public int Wait;
    @Element(required = false) public int From;
    @Element(required = false) public int To;
    @Element(required = false) public int Cnt;
    @Element(required = false) public int Sep;
    @Element(required = false) public int Gs;
    @Element(required = false) public int Memo;
    public widInf() {};
    /**
     * The parameter order differs from the string order: memo comes before sep, and gs is last.
     */
    public widInf(int            wait,int  from,int to,int cnt ,int memo,int sep, int gs)
    {
        Wait = wait;
        From = from;
        To = to;
        Cnt = cnt;
        Sep = sep;
        Gs = gs;
        Memo = memo;
    }
    public widInf(String def)
    {
        this.from(def);
    }
    /* Wait,From,To,Cnt,Gs,Memo,Sep */
    public void from(String def)
    {
        widInf  w = widInf.parse(def);
        if (w!=null)
            w.copyTo(this);
    }
    /**
     * Returns null only for null input. Fields that do not parse as integers become 0, and fields
     * past the seventh hit the array bound inside the try and are ignored; e.g. "10,x,20" gives
     * Wait 10, From 0, To 20 and the rest 0, while "" gives all zeros.
     */
    static public widInf parse(String def)
    {
        widInf v = null;
        if (def!=null)
        {
            String[]vs= def.split(",");
            /* Wait,From,To,Cnt,Gs,Memo,Sep */
            int[] wd={0,0,0,0,0,0,0};
            for(int lp=0;lp<vs.length;lp++)
            {
                try { wd[lp]=Integer.valueOf(vs[lp]); } catch(Exception e) {}
            }
            v = new widInf();
            v.Wait  = wd[0];
            v.From = wd[1];
            v.To     = wd[2];
            v.Cnt    = wd[3];
            v.Gs     = wd[4];
            v.Memo= wd[5];
            v.Sep   = wd[6];
        }
        return v;
    }
    @Override
    public String toString()
    {
        return String.format("%d,%d,%d,%d,%d,%d,%d",Wait,From,To,Cnt,Gs,Memo,Sep);
    }
    public void copyTo(widInf c)
    {
                c.Wait   = Wait;
                c.From = From;
                c.To    = To;
                c.Cnt   = Cnt;
                c.Memo = Memo;
                c.Sep  = Sep;
                c.Gs    = Gs;
    }
}
