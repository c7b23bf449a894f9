/*
 * Static helpers for dialogs and one shared wait spinner. notice builds a dialog that the back key
 * cannot close. show builds the same dialog but cancelable. exitMsg ends the process from its
 * button. waitMsg and stopWait share the static ProgressDialog and the Activity whose UI thread
 * runs them, so stopWait only has an effect after a waitMsg call.
 */
package nn.ncallui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class  MessageBox {
    private static Activity mWaitAt;
    private static ProgressDialog   mWait;
    /**
     * Each button is added only when its label is non-null, and both just close the dialog; with
     * yes and no both null, the dialog itself offers no way to close.
     */
    public static void notice(Context c,String title,String msg,String yes,String no,View view)
    {        
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
        alertDialogBuilder.setCancelable(false);
        if (title!=null)      alertDialogBuilder.setTitle(title);
        if (msg!=null)          alertDialogBuilder.setMessage(msg);
        if (yes!=null)            alertDialogBuilder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });  
        if (no !=null)            alertDialogBuilder.setNegativeButton(no, new DialogInterface.OnClickListener() {
         	@Override  public void onClick(DialogInterface dialog, int which) { dialog.cancel();  }
         });
        if (view!=null) 
        	alertDialogBuilder.setView(view);
        alertDialogBuilder.create().show();
    }
    public static void notice(Context c,String title,String msg,String yes,String no)
    {
    	notice(c,title,msg,yes,no,null);
    }
    
    /**
     * Cancelable, so unlike notice the back key also closes it.
     */
    public static void show(Context c,String title,String msg,String yes,String no,View view)
    {        
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setCancelable(true);
        if (title!=null)      builder.setTitle(title);
        if (msg!=null)          builder.setMessage(msg);
        if (yes!=null)             builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });  
        if (no !=null)            builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
         	@Override  public void onClick(DialogInterface dialog, int which) { dialog.cancel();  }
         });
        if (view!=null) builder.setView(view);
        builder.create().show();
    }
    public static void show(Context c,String title,String msg,String yes,String no)
    {
    	show(c,title,msg,yes,no,null);
    }
    
    /**
     * The button calls System.exit, so the dismiss after it never runs.
     */
    public static void exitMsg(Context c,String title,String msg,String  yes)
    {        
        AlertDialog.Builder b = new AlertDialog.Builder(c);
        b.setCancelable(true);
        if (title!=null)   b.setTitle(title);
        if (msg!=null)       b.setMessage(msg);
        if (yes!=null)       b.setPositiveButton(yes,  new DialogInterface.OnClickListener() {
        	 public void onClick(DialogInterface dialog, int id) {
        	 	System.exit(0);
        	 	dialog.dismiss();
        	 }
        });
        Dialog dg = b.create();
        dg.show();
        // Applied after show, replacing the builder's true, so the back key cannot close the
        // dialog.
        dg.setCancelable(false);
    }
    
    public static void waitMsg(Activity at,final String msg)
    {
        mWaitAt = at;
        // The spinner is created once, bound to the Activity passed at that time, and reused by
        // later calls until stopWait clears it.
        if (mWait==null ) { (mWait = new ProgressDialog(mWaitAt)).setCancelable(false);}
        // show is posted to the Activity's UI thread, so waitMsg can be called from a background
        // thread.
        mWaitAt.runOnUiThread(new Runnable() {
        public synchronized void run() 
          	{ mWait.setProgressStyle(ProgressDialog.STYLE_SPINNER); mWait.setMessage(msg!=null ? msg :"처리중입니다.");  mWait.show();  }  
          });
    }
    
    public static void stopWait()
    {
        if (mWaitAt!=null)
        mWaitAt.runOnUiThread(new Runnable() {
        // Clearing mWait after cancel makes the next waitMsg build a fresh dialog for the Activity
        // it is given.
        public synchronized void run() { if (mWait!=null) { mWait.cancel(); mWait=null; }}  });
    }
}
