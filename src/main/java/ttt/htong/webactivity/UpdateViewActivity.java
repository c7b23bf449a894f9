/*
 * Shows a web page in a WebView for the ID passed in the launching Intent, with the app's version
 * name and code added as query parameters. onCreate reads the "ID" extra and then calls getView.
 * getView sets up the WebView and the two buttons, and loads the first page. Any exception during
 * setup is only logged.
 */
package ttt.htong.webactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.net.URLEncoder;

import ttt.bestcall.store.R;

public class UpdateViewActivity extends Activity {

	private Button mBtnClose;
	private Button mBtnAll;
	private WebView mWv;
	private String mId;
	private PackageInfo mPkgInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_view);
		try {

			/* Intent 로 부터 ID 값을 가져온다 */			
			Intent intent = getIntent();
			if (intent != null) {
				// Without an "ID" extra, mId stays null.
				mId = intent.getStringExtra("ID");
			}
					
			/* 화면 구성 정의 */ 
			getView();
		} catch (Exception e) {
			Log.e("", "", e);
		}
	}
	
	/**
	 * 화면 구성 및 Event handler 정의
	 * 
	 */	
	private void getView() throws Exception {

		// WebView ref 
		mWv = (WebView) findViewById(R.id.uptv_wv);
		WebSettings settings = mWv.getSettings();
		settings.setSupportMultipleWindows(true);		
		mWv.setWebViewClient(new WebViewClient() {          
            // Links clicked in the page are loaded inside this same WebView.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {        
                view.loadUrl(url);  
                return false;     
            }   
        });
		
		// 닫기 버튼 ref
		mBtnClose = (Button) findViewById(R.id.uptv_btn_close);

		// 더 보기 버튼 ref
		mBtnAll = (Button) findViewById(R.id.uptv_btn_all);
		
		// The version name and code read here are appended to both URLs, so this must run before
		// the first load and before any button click.
		mPkgInfo = getPackageManager().getPackageInfo(getPackageName(),	0);
		
		// Event Handler
		mBtnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				finish();
			}			
		});	
		
		mBtnAll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// Builds the same query as the first page, but on the list path instead of the
				// view path.
				String url1 = "http://service.example/updateview/l?type=S&id=" +	URLEncoder.encode(mId) + 
						"&vername=" + mPkgInfo.versionName + "&vercode=" + mPkgInfo.versionCode;				
				mWv.loadUrl(url1);
			}			
		});	
		

		// 화면 로딩
		String url = "http://service.example/updateview/view?type=S&id=" + URLEncoder.encode(mId) + 
				"&vername=" + mPkgInfo.versionName + "&vercode=" + mPkgInfo.versionCode;
		mWv.loadUrl(url);			
	}


}
