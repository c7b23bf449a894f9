/*
 * Holds a server reply: address, port, the published app version, a download URL, a success flag
 * and a message. newVer compares the published version with the installed versionName. The
 * openDownMsg variants show a non-cancelable dialog whose download button opens mNewPkgUrl in a
 * viewer activity. When btExit is set, either button also ends the app, by System.exit in
 * openDownMsg or through ActivityManager in openDownMsg2.
 */
package nn.ncallui;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

public class CliSrvInfo {
    public String mAddr;
    public int            mPort;
    public boolean mSuc;
    public  String mVer;
    public  String mNewPkgUrl;
    public  String  mMsg;
    public CliSrvInfo(String addr,int port,String ver,String newPkgUrl,String result,String msg)
    {
        mAddr = addr;
        mPort  = port;
        mVer     = ver;
        mNewPkgUrl = newPkgUrl;
        // True only for "suc" in any letter case; a null result gives false.
        mSuc   = "suc".equalsIgnoreCase(result);
        mMsg   = msg;
    }

    /**
     * Returns true when the installed versionName differs from mVer, including when mVer is null;
     * a failed package lookup or a null versionName ends in the catch and returns false.
     */
    public boolean newVer(Context c)
    {
        try { 
            PackageInfo pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(),0);
            return pInfo.versionName.equals(mVer)==false;            
        }    catch(Exception e)   { Log.e("cliGsSrv.newVer",e.toString()); }
        return false;
    }


    public void openDownMsg(final Context c,String title,String msg,boolean btExit)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
        alertDialogBuilder.setCancelable(false);
        if (title!=null)       alertDialogBuilder.setTitle(title);
        // A non-null msg only switches on a fixed text; the text of msg is never shown, and a null
        // msg gives a dialog with no message.
        if (msg!=null)           alertDialogBuilder.setMessage("새 버전이 있습니다.");
        alertDialogBuilder.setPositiveButton("다운 받기", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    // A null or unopenable URL throws inside the try; the error is swallowed and
                    // the dialog is still dismissed.
                    Intent intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(mNewPkgUrl));
                    c.startActivity(intent);
                    // System.exit does not return, so with btExit the dismiss below is never
                    // reached.
                    if (btExit) System.exit(0);
                }  catch( Exception e) {}
                dialog.dismiss();
            }
        }).setNegativeButton("닫기", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (btExit) System.exit(0);
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

  
    /**
     * Same dialog as openDownMsg, but exits by asking ActivityManager to restart the package on
     * download, or to kill its background processes on close, instead of calling System.exit.
     */
    public void openDownMsg2(final Context c,String title,String msg,boolean btExit)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
        alertDialogBuilder.setCancelable(false);
        if (title!=null)       alertDialogBuilder.setTitle(title);
        if (msg!=null)           alertDialogBuilder.setMessage("새 버전이 있습니다.");
        alertDialogBuilder.setPositiveButton("다운 받기", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                	 Intent intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(mNewPkgUrl));
                    c.startActivity(intent);
                    if (btExit)  {
                        ActivityManager am = (ActivityManager)c.getSystemService(Context.ACTIVITY_SERVICE);
                        am.restartPackage(c.getPackageName());
                    }
                }  catch( Exception e) {}
                dialog.dismiss();
            }
        }).setNegativeButton("닫기", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (btExit)  {
                    ActivityManager am = (ActivityManager)c.getSystemService(Context.ACTIVITY_SERVICE);
                    am.killBackgroundProcesses(c.getPackageName());
                }
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
