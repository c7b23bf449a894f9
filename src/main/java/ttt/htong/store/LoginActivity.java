/*
 * Runs the login screen: it fills the ID and password fields from saved files or from preset
 * launch parameters, then sends a connect request with the trimmed credentials and the device ID
 * to the background service. It reports the outcome to its caller through setResult codes. The
 * service side reaches the screen through the static INST handle, passing login replies to
 * doHandle and status messages to handleMsg. The OK button is disabled while a request is pending
 * and is re-enabled by either reply path. Server notices, connection failures and new-version
 * offers appear as dialogs, and a declined terms-of-use screen ends the activity with the exit
 * code.
 */
package ttt.htong.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import nn.util.prefUtil;

import sn.srv.snType;
import sn.srv.srData;
import sn.srv.srLogin;

import ttt.bestcall.store.R;
import ttt.htong.data.config;
import ttt.htong.data.dataDefine;
import ttt.htong.store.service.ServiceHandler;
import ttt.htong.store.service.dsLogin;
import ttt.htong.webactivity.UpdateViewActivity;

public class LoginActivity extends Activity {
    /**
     * Request code that lets onActivityResult recognise the result coming back from the
     * terms-of-use activity.
     */
    private static final int ACTIVITY_TERMSOFUSE = 100;
	
	/**
	 * Result codes: 1 and 2 are read back from the terms-of-use screen, while 200 (exit) and 201
	 * (logged in) are what this activity hands to whoever started it.
	 */
	public static final int LA_RCODE_TERMSOFUSE_SUC = 1;
    public static final int LA_RCODE_TERMSOFUSE_FAIL = 2;
    public static final int LA_RCODE_EXIT = 200;
    public static final int LA_RCODE_SUC = 201;
    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy, so it is
     * null whenever no login screen exists.
     */
    public static LoginActivity INST;

    /**
     * Package URL taken from the most recent new-version message.
     */
    private String mNewVerDowUrl = null;
    private EditText mEditId = null;
    private EditText mEditPw = null;
    private TextView mTxtTitle = null;
    private Button mBtnUpdate = null;
    private Button mBtnTermsOfUsage = null;

	private config mGlobalConfig = null; 
    private CheckBox mChkSave = null;
	/**
	 * Counts how many times the save checkbox has been ticked; the listener in init uses it.
	 */
	private int mTestTry = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INST = this;
        setContentView(R.layout.login);
        // getView must run before init because init reads mTxtTitle. init must run before any
        // tryLogin because tryLogin reads mChkSave, which init assigns.
        getView();
        initFocus();
        init();

        // When both preset credentials are present, they override any saved ones init just loaded
        // and start a login at once, without user input.
        if (Global.Login.LoginParam.Id != null && Global.Login.LoginParam.Pw != null) {
            mEditId.setText(Global.Login.LoginParam.Id);
            mEditPw.setText(Global.Login.LoginParam.Pw);
            tryLogin();
        }
    }

    /**
     * Back leaves with the exit code instead of a plain cancelled result, and the key is consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(LA_RCODE_EXIT);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up the view fields and wires the update-history and terms buttons. Any exception is
     * logged and swallowed, so a failure part way through leaves the remaining fields unset.
     */
    private void getView() {
		try {
            mEditId = (EditText) findViewById(R.id.edit_id);
            mEditPw = (EditText) findViewById(R.id.edit_pw);
            mTxtTitle = (TextView) findViewById(R.id.login_txt_title);
            mBtnUpdate = (Button) findViewById(R.id.login_btn_update);
            mBtnTermsOfUsage = (Button) findViewById(R.id.login_btn_termsofuse);

            mBtnUpdate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Viewing update history needs a non-blank ID. For example, an ID of three
                    // spaces trims to empty and shows a toast asking for an ID instead of opening
                    // the history screen.
                    String id = mEditId.getText().toString();
                    if (id != null)
                        id = id.trim();
                    if (id == null || id.length() <= 0) {
                        Toast.makeText(LoginActivity.this, "아이디를 입력한 후에 업데이트내용을 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent history = new Intent(LoginActivity.this, UpdateViewActivity.class);
                        history.putExtra("ID", id);
                        startActivity(history);
                    }
                }
            });

            mBtnTermsOfUsage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent termsIntent = new Intent(LoginActivity.this, TermsofuseActivity.class);
                    // Started for a result so that onActivityResult can end the login screen when
                    // the terms are not accepted.
                    startActivityForResult(termsIntent, ACTIVITY_TERMSOFUSE);
                }
            });
		} catch (Exception ex) {
        	Log.e("LoginActivity", "", ex);
		}
    }

    /**
     * Makes the keyboard show a Done action on the password field, and pressing Done starts a
     * login.
     */
    private void initFocus() {
        mEditPw.setNextFocusDownId(R.id.login_btn_ok);
        mEditPw.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tryLogin();
                }
                return false;
            }
        });
    }

    /**
     * Starts one login attempt. It disables OK until a reply arrives, stores the save-login
     * choice, trims both fields into Global.Login, writes them to files only when saving is on,
     * resets the client, and asks the service to connect with the credentials and this device's
     * ID.
     */
    private void tryLogin() {
        Button btnOk = (Button) findViewById(R.id.login_btn_ok);
        // Only handleRequest or handleMsg turns this back on, so a request that never gets a reply
        // leaves the button disabled.
        btnOk.setEnabled(false);
        Global.Pref.SaveLogin = mChkSave.isChecked();
        prefUtil.save(this, "pf_savelogin", Global.Pref.SaveLogin);
        Global.Login.Id = mEditId.getText().toString();
        // Leading and trailing whitespace is removed, so " user " is stored and sent as "user".
        Global.Login.Id = Global.Login.Id != null ? Global.Login.Id.trim() : null;
        Global.Login.Pw = mEditPw.getText().toString();
        Global.Login.Pw = Global.Login.Pw != null ? Global.Login.Pw.trim() : null;
        if (Global.Pref.SaveLogin) Global.Util.saveLogin(this);
        Global.Client.init();
        // The dsLogin payload travels as the object of an MSG_CONNECT message whose two int
        // arguments are both zero.
        Global.Service.sendToService(Message.obtain(null, ServiceHandler.MSG_CONNECT, 0, 0, new dsLogin(Global.Login.Id, Global.Login.Pw, Global.getDeviceId(this))));
    }

    private void init() {
		// Loads the display name and header title from a config bundled in the app's assets.
		mGlobalConfig = config.fromAsset(this, dataDefine.GlobalConfig);
    	
        Button btnOk = (Button) findViewById(R.id.login_btn_ok);
        Button btnCancel = (Button) findViewById(R.id.login_btn_cancel);
        EditText editId = (EditText) findViewById(R.id.edit_id);
        EditText editPw = (EditText) findViewById(R.id.edit_pw);
        mChkSave = (CheckBox) findViewById(R.id.login_chk_save);

        if (mTxtTitle != null) {
			mTxtTitle.setText(mGlobalConfig.Name);
        }
		setTitle(mGlobalConfig.HeaderName);

        // Save-login defaults to true when the preference has never been written.
        Global.Pref.SaveLogin = prefUtil.getBoolean(this, "pf_savelogin", true);
        mChkSave.setChecked(Global.Pref.SaveLogin);
		mChkSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
                // Hidden switch: mTestTry is compared before it is incremented. Ticks one to six
                // compare 0 to 5 and do nothing; the seventh tick (6 > 5) turns test mode on, and
                // every later tick repeats the toast.
                if (checked) {
                    if (mTestTry++ > 5) {
                        Global.TestMode = true;
                        Toast.makeText(LoginActivity.this, "Test mode on ...", Toast.LENGTH_SHORT).show();
                    }
                }
		    }
		});

        // Saved credentials are read from files under the app's private files directory, which
        // tryLogin writes when saving is on.
        if (Global.Pref.SaveLogin) {
            editId.setText(Global.Util.readFileText(getFilesDir() + Global.Login.IdFile, true));
            editPw.setText(Global.Util.readFileText(getFilesDir() + Global.Login.PwFile, true));
        }
        if (btnOk != null) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tryLogin();
                }
            });
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Cancel ends the screen with the same exit code as Back.
                    setResult(LA_RCODE_EXIT);
                    finish();
                }
            });
        }
        // This listener replaces the one set in initFocus, because a view holds only one
        // editor-action listener. Returning false lets the default Done handling continue.
        editPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tryLogin();
                }

                return false;
            }
        });
    }

    /**
     * Entry point for replies from the service side. runOnUiThread runs the handler directly when
     * already on the UI thread and otherwise posts it, because views may only be touched on that
     * thread.
     */
    public void doHandle(final srData recv) {
        runOnUiThread(new Runnable() {
            public synchronized void run() {
                handleRequest(recv);
            }
        });
    }

    public void handleRequest(srData data) {
        // Only LOGIN replies are handled; other data types are ignored and leave the OK button as
        // it was.
        if (data.dataType == snType.LOGIN) {
            Button btnOk = (Button) findViewById(R.id.login_btn_ok);
            btnOk.setEnabled(true);
            // The reply's Result becomes the global logged-in flag before either branch runs.
            Global.Login.IsLogin = ((srLogin) data).Result;
            if (Global.Login.IsLogin) {
                // On success, the logged-in code goes to the caller and the screen closes.
                setResult(LA_RCODE_SUC);
                finish();
            } else {
                showMsg(getResources().getString(nn.srv.R.string.app_name) + " " + "로그인", "로그인 실패했습니다.");
                btnOk.setEnabled(true);
            }
        }
    }

    public void handleMsg(Message msg) {
        // OK is re-enabled for every message, including codes not listed below, so any service
        // notice ends the pending state.
        enableLogin();
        switch (msg.what) { // Receive Msg.
        case ServiceHandler.MSG_CONNECT_FAIL:
            showMsg(getResources().getString(nn.srv.R.string.app_name), "서버에 접속할 수 없습니다. 인터넷 접속 상태를 확인해 주세요.");
            break;
        case ServiceHandler.MSG_SRV_MSG:
            SrSrvInfo info1 = (SrSrvInfo) msg.obj;
			showMsg(getResources().getString(nn.srv.R.string.app_name), info1.mMsg);
            break;
        // A new-version notice keeps the package URL and offers the store page or a direct web
        // download.
        case ServiceHandler.MSG_NEW_VER:
            SrSrvInfo info2 = (SrSrvInfo) msg.obj;
            mNewVerDowUrl = info2.mNewPkgUrl;
            showDownloadMsg("업데이트 설치", mNewVerDowUrl, info2);
            break;
        case ServiceHandler.MSG_BAD_SRV:
            showMsg(getResources().getString(nn.srv.R.string.app_name), "서버에 접속할 수 없습니다.");
            break;
        }

    }

    public void enableLogin() {
        Button btnOk = (Button) findViewById(R.id.login_btn_ok);
        btnOk.setEnabled(true);
    }

    private void showDownloadMsgxx(String title, String downUrl, final SrSrvInfo srvInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        if (title != null)
            builder.setTitle(title);
        builder.setMessage("새 버전을 설치하실 수 있습니다. 설치방법을 선택해 주세요. 웹다운로드는 다운로드된 파일을 터치하면 설치가 진행됩니다.");
        builder.setIcon(Global.AppIcon);
        final String downUrlFinal = downUrl;
        builder.setPositiveButton("플레이스토어", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(srvInfo.mMarketUrl));
                startActivity(i);
                setResult(LA_RCODE_EXIT);
                dialog.dismiss();
                finish();
            }
        });
        builder.setNeutralButton("웹다운로드", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(downUrlFinal));
                    startActivity(i);
                    setResult(LA_RCODE_EXIT);
                } catch (Exception e) {
                    Log.e("LoginActivity", "", e);
                }
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                setResult(LA_RCODE_EXIT);
                dialog.cancel();
                finish();
            }
        });
        AlertDialog dis = builder.create();
        dis.show();
    }

    /**
     * Builds the update dialog with two stacked custom buttons in place of the builder's positive
     * and neutral buttons.
     */
    private void showDownloadMsg(String title, String downUrl, final SrSrvInfo srvInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        if (title != null) builder.setTitle(title);
        builder.setMessage("새 버전을 설치하실 수 있습니다. 설치방법을 선택해 주세요. 웹다운로드는 다운로드된 파일을 터치하면 설치가 진행됩니다.");
        builder.setIcon(Global.AppIcon);

        Button btnPlatform = new Button(this);
        btnPlatform.setText("플레이스토어(기본)");
        Button btnWeb = new Button(this);
        btnWeb.setText("웹다운로드");

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(btnPlatform);
        linearLayout.addView(btnWeb);
        builder.setView(linearLayout);
        final String downUrlFinal = downUrl;
        // The store and web buttons open their link and set the exit code, but neither dismisses
        // the dialog nor finishes the activity. Only Close does both, while cancelling the dialog
        // with Back just closes it.
        btnPlatform.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(srvInfo.mMarketUrl));
                    startActivity(i);
                    // Setting the exit code now means it is already in place when the activity
                    // later finishes. A failed launch, such as having no app for the URL, is
                    // logged and leaves the dialog open.
                    setResult(LA_RCODE_EXIT);
                } catch (Exception ex) {
                    Log.e("", "", ex);
                }
            }
        });
        btnWeb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(downUrlFinal));
                    startActivity(i);
                    setResult(LA_RCODE_EXIT);
                } catch (Exception e) {
                    Log.e("GsSRvInfo", "", e);
                }
            }
        });
        // Close is the only choice in this dialog that ends the login screen.
        builder.setNegativeButton("닫기", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                setResult(LA_RCODE_EXIT);
                dialog.cancel();
                finish();
            }
        });
        AlertDialog dis = builder.create();
        dis.show();
    }

    /**
     * Shows a dialog with one confirm button; a null title or message is simply left out.
     */
    private void showMsg(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        if (title != null) builder.setTitle(title);
        if (msg != null) builder.setMessage(msg);
        builder.setIcon(Global.AppIcon);
        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dis = builder.create();
        dis.show();
    }
	
	/**
	 * Clearing the static handle stops it from referring to a destroyed activity.
	 */
	public void onDestroy() {
        super.onDestroy();
        INST = null;
    }

    private boolean agreeFileExists() {
        File f = new File(getFilesDir(), Global.AgreeTermsOfUseFile);
        return f.exists();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the terms screen other than 1 ends the login screen with the exit code.
        // That includes a cancel (0) from pressing Back there.
        if (requestCode == ACTIVITY_TERMSOFUSE) { 			
            if (resultCode != LA_RCODE_TERMSOFUSE_SUC) {
                try {
                    setResult(LA_RCODE_EXIT);
                    finish();
                } catch (Exception ex) {
                    Log.e("", "", ex);
                }
            }
        } 
    }

}
