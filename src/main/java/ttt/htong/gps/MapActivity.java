/*
 * Shows a web map for the logged-in user and, once the page has loaded, asks the page's script to
 * add a guest marker. onCreate reads the address and coordinates from the launching intent.
 * getView then configures the WebView and loads a page keyed by the URL-encoded login id. The
 * page-finished callback runs loadGuest, which acts only when both coordinates were nonzero.
 */
package ttt.htong.gps;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gps.geoLonLat;

import java.net.URLEncoder;
import java.util.Locale;

import ttt.bestcall.store.R;
import ttt.htong.store.Global;

public class MapActivity extends Activity {
	private WebView mWV = null;
	private String mAddr = null;
	private geoLonLat mTo = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		
		try {
			mAddr = getIntent().getStringExtra("ADDR");
			
			// Both coordinates must be nonzero for mTo to be set; with LAT 37.5 but LON missing
			// (default 0), no marker is added.
			geoLonLat to = new geoLonLat(0, 0);
			to.lon = getIntent().getDoubleExtra("LON", 0);
			to.lat = getIntent().getDoubleExtra("LAT", 0);
			
			if (to.lon != 0 && to.lat != 0) {
				mTo = to;
			}
			
			getView();
		} catch (Exception e) { }
	}
	
	private void getView() throws Exception {
		
		mWV = (WebView)findViewById(R.id.map_wv);
		
		WebSettings set = mWV.getSettings();
		set.setJavaScriptEnabled(true);
		
		// Plugin state is set only below API 18, where the setting still has an effect.
		if( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ) { 
			set.setPluginState(WebSettings.PluginState.ON);
		}
		
		mWV.setHorizontalScrollBarEnabled(true);
		mWV.setVerticalScrollBarEnabled(true);
		mWV.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				try {
					loadGuest();
				} catch (Exception e) {
					Log.e("MapActivity", "onPageFinished", e);
				}
			}
		});
		
		String url = "http://map2.store-app.example/store/v3/" + urlEncode(Global.Login.Id);
		mWV.loadUrl(url);
	}
	
	private void loadGuest() throws Exception {
		if (mTo != null) {
			// escape the address so it stays inside the JavaScript string literal
			String addr = mAddr != null ? mAddr.replace("\\", "\\\\").replace("'", "\\'") : "";
			// %f in Locale.US keeps the decimal point, so each number stays one JavaScript argument
			// whatever the device locale.
			String js = String.format(Locale.US, "javascript:addGuest( %f, %f, '%s' )", mTo.lon, mTo.lat, addr);
			mWV.loadUrl(js);
		}
	}
	
	private String urlEncode(String s) {
		try {
			// The one-argument encode uses the platform default charset; if it throws, the
			// unencoded string is returned.
			return URLEncoder.encode(s);
		} catch (Exception e) {
			Log.e("", "", e);
		}
		
		return s;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
