/*
 * Maps an XML asset onto settings whose four elements are all optional, so any element absent from
 * the file keeps its field's default. fromAsset reads the asset as text and deserializes it with a
 * Persister, returning null if the text is empty or any step throws.
 */
package ttt.htong.data;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import nn.office.headerType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root
public class config {
	@Element(required=false)
	public String Gate = "http://gate.store-app.example/";
	
	@Element(required=false)
	public headerType HeaderType = headerType.htong;
	
	@Element(required=false)
	public String HeaderName = "샘플콜";
	
	@Element(required=false)
	public String Name = "샘플콜 상점";
	
	static public config fromAsset(Context ctx, final String filename) {
		config ret = null;
		
		try {
			InputStream in = ctx.getAssets().open(filename);
			InputStreamReader inr = new InputStreamReader(in);
			BufferedReader bfr = new BufferedReader(inr);
			
			String strXml = "";
			String tmp = bfr.readLine();
			for ( ; tmp != null; tmp = bfr.readLine()) {
				// Lines are joined with no separator, so the file's line breaks are dropped before
				// parsing.
				strXml += tmp;
			}
			bfr.close();
			
			if (strXml.length() > 0) {
				StringReader sr = new StringReader(strXml);
				Persister p = new Persister();
				ret = p.read(config.class, sr);
			}
		} catch (Exception e) {
			Log.e("config", "fromAsset", e);
		}
		
		return ret;
	}
}
