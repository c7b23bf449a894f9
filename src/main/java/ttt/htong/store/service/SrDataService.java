/*
 * Android service that owns the SrCli connection and links it with a ServiceHandler and a
 * NotiManager. onCreate builds the three, gives the client its handler and wraps the handler in a
 * Messenger whose binder is returned to binding clients. When the system restarts the service with
 * a null intent it tries auto login and reloads preferences from a file; onDestroy cancels
 * notifications and closes the client.
 */
package ttt.htong.store.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import nn.srv.R;

import ttt.htong.store.Global;

public class SrDataService extends Service {
    private int NOTIFICATION;
    private SrCli mCli;
    private NotiManager mNM;
    private ServiceHandler mSH;
    private Messenger mMessenger;
    private final IBinder mBinder;

    public SrDataService() {
        NOTIFICATION = 0;
        mCli = null;
        mNM = null;
        mSH = null;
        mMessenger = null;
        mBinder = new SrDataService.LocalBinder();
    }

    public void onCreate() {
        Log.i("ncallr", "Service created");
        Global.init(this);
        mCli = new SrCli(this);
        mNM = new NotiManager(this, this.getResources().getString(R.string.app_name));
        mSH = new ServiceHandler(mCli, this, mNM);
        mMessenger = new Messenger(mSH);
        // Client and handler refer to each other, so the handler is given to the client only after
        // both exist.
        mCli.setSH(mSH);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("ncallr", " Service start command. Received start id " + startId + ": " + intent);

        if (intent == null) {
            Log.i("ncallr", "Service restart. try auto login.");
            // Auto login is started before the preferences file is read back below.
            mSH.tryAutoLogin();

            String prefText = Global.Util.readFileText(getFilesDir() + "/" + Global.PATH_PREF, false);
            // Preferences are reloaded only when Global.Pref exists and the file gave text.
            if (Global.Pref != null && prefText != null) {
                Global.Pref.fromString(prefText);
            }
        }

        // START_STICKY: the system restarts the service with a null intent after
        // killing it.
        return START_STICKY;
    }

    public void onDestroy() {
        Log.i("ncallr", "Service destroyed");
        mNM.cancelAll();

        if (mCli != null) {
            mCli.close();
        }

    }

    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    public class LocalBinder extends Binder {
        LocalBinder() {
        }

        /**
         * Hands in-process callers the running service instance itself.
         */
        SrDataService getService() {
            return SrDataService.this;
        }
    }
}
