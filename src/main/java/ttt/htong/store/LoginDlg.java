/*
 * Shows the same login layout as a full-screen dialog over the Main activity. Pressing OK or Done
 * copies the untrimmed ID and password into Global.Login and resets the client. The login reply
 * comes back through doHandle, which hops to Main's UI thread and then either dismisses the dialog
 * or shows a failure box. Back and Cancel end the whole process with System.exit.
 */
package ttt.htong.store;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import nn.ncallui.MessageBox;

import sn.srv.snType;
import sn.srv.srData;
import sn.srv.srLogin;

import ttt.bestcall.store.Main;
import ttt.bestcall.store.R;

public class LoginDlg extends Dialog
{
	public static LoginDlg INST;
	private Context mCtx = null;
	
	public LoginDlg(Context ctx) 
	{
		// Theme_Black gives the dialog a full-screen dark window. The layout must be set before
		// initFocus and init look up its views.
		super(ctx, android.R.style.Theme_Black);
		INST = this;
		mCtx = ctx;
		setContentView(R.layout.login);
		initFocus();
		init();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back terminates the process instead of only closing the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			System.exit(0);
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	private void initFocus() 
	{
		EditText editId = (EditText) findViewById(R.id.edit_id);
		EditText editPw = (EditText) findViewById(R.id.edit_pw);

		editPw.setNextFocusDownId(R.id.login_btn_ok);
		editPw.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPw.setOnEditorActionListener(new TextView.OnEditorActionListener() 
		{
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				if (actionId == EditorInfo.IME_ACTION_DONE)
					tryLogin();
				return false;
			}
		});		
	}

	/**
	 * Unlike the activity's version, this does not trim, store preferences or send a connect
	 * message itself. It only records the fields and calls Global.Client.init, leaving OK disabled
	 * until handleRequest or enableLogin runs.
	 */
	private void tryLogin()
	{
		Button btnOk = (Button) findViewById(R.id.login_btn_ok);
		EditText editId = (EditText) findViewById(R.id.edit_id);
		EditText editPw = (EditText) findViewById(R.id.edit_pw);

		btnOk.setEnabled(false);
		
		Global.Login.Id = editId.getText().toString();
		Global.Login.Pw = editPw.getText().toString();
		Global.Client.init();
	}
	
	public void enableLogin()
	{
		Button btnOk = (Button) findViewById(R.id.login_btn_ok);
		btnOk.setEnabled(true);
	}
	
	private void init()
	{
		Button btnOk = (Button) findViewById(R.id.login_btn_ok);
		Button btnCancel = (Button) findViewById(R.id.login_btn_cancel);
		EditText editId = (EditText) findViewById(R.id.edit_id);
		EditText editPw = (EditText) findViewById(R.id.edit_pw);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Main.INST);
		// Here save-login is read from Main.INST's default shared preferences and defaults to
		// false when unset.
		Global.Pref.SaveLogin = pref.getBoolean("pf_savelogin", false);
		if (Global.Pref.SaveLogin)
		{
			editId.setText(Global.Util.readFileText(mCtx.getFilesDir() + Global.Login.IdFile, true));
			editPw.setText(Global.Util.readFileText(mCtx.getFilesDir() + Global.Login.PwFile, true));
		}			
		
		if (btnOk != null)
		{
			btnOk.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v) 
				{
					tryLogin();
				}
			});
		}

		if (btnCancel != null)
		{
			btnCancel.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					System.exit(0);
				}
			});
		}
	}

	public void doHandle(final srData recv)
	{
		// A Dialog has no runOnUiThread of its own, so Main's activity is used, which needs
		// Main.INST to be set.
		Main.INST.runOnUiThread(new Runnable() 
		{
			public synchronized void run() 
			{
				handleRequest(recv);
			}
		});
	}

	public void handleRequest(srData data)
	{
		if (data.dataType == snType.LOGIN)
		{
			Button btnOk = (Button) findViewById(R.id.login_btn_ok);
			btnOk.setEnabled(true);
			Global.Login.IsLogin = ((srLogin)data).Result;
			if (Global.Login.IsLogin)
			{
				Global.Login.IsLogin = true;
				dismiss();
			}
			else
			{
				// On failure, a message box appears over Main and the dialog stays open for
				// another try.
				MessageBox.show(Main.INST, null, "로그인 실패하였습니다.", "확인", null);
				btnOk.setEnabled(true);
			}
		}
	}
}
