// Stand-in for the support library's android.support.v4.app.ActivityCompat (not served here):
// only checkSelfPermission, which Global.getDeviceId calls.
package android.support.v4.app;

import android.content.Context;

public class ActivityCompat {
	public static int checkSelfPermission(Context context, String permission) {
		return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
	}
}
