/*
 * Holds the app settings and converts them to and from XML with the Simple XML persister. Every
 * element is optional, so missing ones keep their field defaults. On any failure toString returns
 * null and fromString leaves the current values unchanged.
 */
package ttt.htong.store.pref;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root
public class Pref
{
	@Element(required = false)public boolean SaveLogin=true;
	@Element(required = false)public int Volume=50;
	@Element(required = false)public prefAlarm Alarm = new prefAlarm();
	@Element(required = false)public prefOrdWidth OrdWidth = new prefOrdWidth();
	
	@Override
	public String toString()
	{
		try
		{
			Serializer ser = new Persister();
			StringWriter wr = new StringWriter();
			ser.write(this, wr);
			return wr.toString();
		}
		catch(Exception e)
		{
			Log.e("prefInfo.toString", "Fail parse.", e);
			return null;
		}
	}
	
	public void fromString(String txt)
	{
		try
		{
			StringReader wr = new StringReader(txt);
			Serializer ser = new Persister();
			Pref data = ser.read(Pref.class, wr);
			// Null nested objects are replaced with fresh defaults, so callers can use Alarm and
			// OrdWidth without null checks.
			if(data.Alarm == null) data.Alarm = new prefAlarm();
			if(data.OrdWidth == null) data.OrdWidth = new prefOrdWidth();
			
			SaveLogin = data.SaveLogin;
			Volume = data.Volume;
			OrdWidth = data.OrdWidth;
			Alarm = data.Alarm;
			wr.close();
		}
		catch(Exception ex)
		{
			Log.e("Pref.fromString", "", ex);
		}
	}
}
