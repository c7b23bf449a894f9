/*
 * Shows the terms of use in a web view and returns a result code, defined in LoginActivity, to the
 * activity that started it. Agreeing creates a marker file in the app's files directory. When that
 * file already exists, only the close button shows and success is set as the result up front.
 */
package ttt.htong.store;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.io.File;

import ttt.bestcall.store.R;

public class TermsofuseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsofuse);

        Button btnAgree = (Button) findViewById(R.id.tou_btn_agree),
                btnDisagree = (Button) findViewById(R.id.tou_btn_disagree),
                btnClose = (Button) findViewById(R.id.tou_btn_close);
        WebView view = (WebView) findViewById(R.id.tou_wv_termsofuse);

        view.loadUrl("http://terms.example/cfg/termsofuse/S");

        if (agreeFileExists()) {
            btnAgree.setVisibility(View.GONE);
            btnDisagree.setVisibility(View.GONE);
            // Set before any tap, so leaving with the back key also reports success.
            setResult(LoginActivity.LA_RCODE_TERMSOFUSE_SUC);
        } else
            btnClose.setVisibility(View.GONE);

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If creating the file throws, the result stays unset but the activity still
                    // finishes.
                    File f = new File(getFilesDir(), Global.AgreeTermsOfUseFile);
                    if (!f.exists())
                        f.createNewFile();

                    setResult(LoginActivity.LA_RCODE_TERMSOFUSE_SUC);
                } catch (Exception e) {
                    Log.e("", "", e);
                }

                finish();
            }
        });

        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(LoginActivity.LA_RCODE_TERMSOFUSE_FAIL);
                finish();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(LoginActivity.LA_RCODE_TERMSOFUSE_SUC);
                finish();
            }
        });
    }

    /**
     * Prior agreement is judged only by whether the marker file exists, not by what it contains.
     */
    private boolean agreeFileExists() {
        File f = new File(getFilesDir(), Global.AgreeTermsOfUseFile);
        return f.exists();
    }

}
