/*
 * XML holder for a login id, password and device, mapped to elements by Simple XML. toString
 * serializes the object with a Persister, and fromString reads a new instance from XML and copies
 * its three fields into this one.
 */
package ttt.htong.store.service;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root
public class dsLogin  {
    @Element(required = false)
    public String mId;
    @Element(required = false)
    public String mPw;
    @Element(required = false)
    public String mDevice;

    public dsLogin()
    {
    }

    public dsLogin(String id, String pw, String device)
    {
        mId = id;
        mPw = pw;
        mDevice = device;
    }

    /**
     * Returns null when serialization fails.
     */
    public String toString()
    {
        try {
            Persister p = new Persister();
            StringWriter str = new StringWriter();
            p.write(this, str);
            return str.toString();
        } catch (Exception e) {
            Log.e("GsSrvInfo.toString", "Fail parse.", e);
        }
        return null;
    }

    /**
     * Absent elements become null, as all three are optional; on a parse failure the fields keep
     * their old values.
     */
    public void fromString(String xml)
    {
        try {
            Persister p = new Persister();
            StringReader str = new StringReader(xml);
            dsLogin gsi = p.read(dsLogin.class, str);
            mId = gsi.mId;
            mPw = gsi.mPw;
            mDevice = gsi.mDevice;
            str.close();

        } catch (Exception e) {
            Log.e("dsLogin", "fromString", e);
        }
    }
}
