/*
 * Posts status-bar notifications under a caller-chosen id, so posting again with the same id
 * replaces the earlier one and cancel(id) removes it. show builds an intent that opens the Main
 * activity when tapped. It uses the old Notification constructor or Notification.Builder depending
 * on the running version, and both paths make the notification clear itself when tapped. The title
 * given to the constructor is overwritten by the app_name string on every show.
 */
package ttt.htong.store.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import nn.srv.R;

import ttt.bestcall.store.Main;
import ttt.htong.store.Global;

//Notification 매니저
//상태 표시줄에 Notification 메시지 표시를 관리한다.

public class NotiManager
{
	public static final int NOTI_ORDER = 701; //등록/완료
	public static final int NOTI_DEFAULT = 700; //기본
	
	private NotificationManager mNM;
	private Context mCtx;
	private String mTitle="샘플콜 관리자";
	
	public NotiManager(Context ctx, String title)
	{
		mCtx = ctx;
		mTitle = title;
		mNM = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	@SuppressWarnings("deprecation")
	public void show(int id, String msg)
	{
		mTitle = mCtx.getResources().getString(R.string.app_name);
		// Taking subSequence over the full length gives the whole message as a CharSequence, and a
		// null msg throws here.
		CharSequence text = msg.subSequence(0, msg.length());
        // Request code 0 and flags 0 are the same on every call, so each notification gets a
        // matching pending intent to Main.
        PendingIntent contentIntent = PendingIntent.getActivity(mCtx, 0, new Intent(mCtx, Main.class), 0);
        
    	// Below API 23 the old Notification constructor is used, with the title, text and intent
    	// set by setLatestEventInfo; FLAG_INSISTENT repeats the sound until the user acts.
    	if(Build.VERSION.SDK_INT < 23)
    	{
        	Notification noti = new Notification(Global.AppIcon, text, System.currentTimeMillis());
        	noti.setLatestEventInfo(mCtx, mTitle, text, contentIntent);
        	
        	noti.flags = Notification.FLAG_INSISTENT | Notification.FLAG_AUTO_CANCEL;
        	
        	mNM.notify(id, noti); 
    	}
    	else
    	{
    		android.app.Notification.Builder buidler = new android.app.Notification.Builder(mCtx);
    		buidler.setContentIntent(contentIntent);
    		buidler.setSmallIcon(Global.AppIcon);  
    		buidler.setContentTitle(mTitle);
    		buidler.setContentText(text); 
    		buidler.setAutoCancel(true);
    		buidler.setTicker(text);
    		Notification noti = buidler.build();
    		mNM.notify(id, noti);
    	}
	}
	
	public void cancelAll()
	{
		mNM.cancelAll();
	}

	public void cancel(int id)
	{
		mNM.cancel(id);
	}

}
