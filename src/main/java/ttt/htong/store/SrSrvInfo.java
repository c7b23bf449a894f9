/*
 * Holds a server address, a base port, version data and a message, and moves them to and from XML
 * with the Simple XML Persister through toString and fromString. newVer compares the app's
 * installed version name with the stored one. getPort picks a port from the range that starts at
 * mPort and spans mListenCount ports. The two openDownMsg variants show a dialog that opens
 * mNewPkgUrl and, in the first variant, can copy it.
 */
package ttt.htong.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.ClipboardManager;
import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Random;

import nn.util.adIoUtil;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import ttt.htong.store.service.SrDataService;

@Root
public class SrSrvInfo {

    @Element(required = false)
    public String mAddr;

    /**
     * Fields without required = false (this one and mSuc) must be present in the XML. Otherwise
     * the read fails and fromString leaves the instance unchanged.
     */
    @Element
    public int mPort;

    @Element(required = false)
    public String mVer;

    @Element(required = false)
    public String mNewPkgUrl;

    @Element
    public boolean mSuc;

    @Element(required = false)
    public String mMsg;

    @Element(required = false)
    public String mMarketUrl;

    /**
     * Optional int elements that are absent stay at 0. A zero mListenCount makes getPort use mPort
     * alone.
     */
    @Element(required = false)
    public int mVerCode;
    @Element(required = false)
    public int mListenCount;


    /**
     * No-argument constructor, which the Persister needs to build an instance when reading XML.
     */
    public SrSrvInfo() {

    }


    public SrSrvInfo(String addr, int port, String ver, String pkgUrl, boolean suc, String msg, String marketUrl, int nVerCode, int nListenCount) {
        mAddr = addr;
        mPort = port;
        mVer = ver;
        mNewPkgUrl = pkgUrl;
        mSuc = suc;
        mMsg = msg;
        mMarketUrl = marketUrl;
        mVerCode = nVerCode;
        mListenCount = nListenCount;
    }


    public boolean newVer(Context applicationContext) {
        try {
            // Test accounts and test mode never report a new version, and any failure in the
            // package lookup also gives false.
            if (Global.isTestId()) return false;
            if (Global.TestMode) return false;

            PackageInfo i = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);

            // A reply without a version (null mVer) reports no new version.
            return mVer != null && !i.versionName.equals(mVer);
        } catch (Exception e) {
            Log.e("cliGsSrv.newVer", e.toString());
        }

        return false;
    }

    public int getPort (String seqPath) {
        int port;
        if (seqPath == null)
            port = getPort();
        else {
            try {
                // The value read through seqPath, taken modulo mListenCount, offsets the base
                // port; mPort 9000, mListenCount 3 and a value of 7 give 9001. A zero mListenCount
                // throws on the modulo, so the catch falls back to getPort().
                port = mPort + (adIoUtil.readNIncFile(seqPath) % mListenCount);
                Log.i("BrCli", "seq-path:" + seqPath + ", port:" + port);
            } catch (Exception e) {
                port = getPort();
            }
        }

        return port;
    }

    private int getPort () {
        int port;
        if (mListenCount > 0) {
            //ListenPort port 적용 (from client)
            Calendar now = Calendar.getInstance();
            // The generator is seeded with the current time in milliseconds. nextInt(mListenCount)
            // yields 0 to mListenCount - 1, so mPort 9000 with a count of 4 gives a port from 9000
            // to 9003.
            Random r = new Random(now.getTime().getTime());
            port = mPort + r.nextInt(mListenCount);
        }

        else
            port = mPort;

        return port;
    }
    public void openDownMsg(final Context c, String title, String msg, final boolean exit) {
        AlertDialog.Builder b = new AlertDialog.Builder(c);
        // Not cancelable, so the dialog closes only through one of its buttons.
        b.setCancelable(false);
        if (title != null)
            b.setTitle(title);
        if (msg != null)
            b.setMessage(msg);

        b.setPositiveButton("다운 받기", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    // A failure to start the viewing activity is swallowed and the dialog is still
                    // dismissed. With exit set, the process ends right after the activity starts.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mNewPkgUrl));

                    c.startActivity(intent);

                    if (exit) System.exit(0);
                } catch (Exception e) {
                }

                dialog.dismiss();
            }
        }).setNeutralButton("다운로드주소 복사", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    // Uses the android.text clipboard, which takes plain text.
                    ClipboardManager clip = (ClipboardManager) c.getSystemService(c.CLIPBOARD_SERVICE);
                    clip.setText(mNewPkgUrl);
                } catch (Exception e) {
                    Log.e("GsSRvInfo", "", e);
                }
            }
        }).setNegativeButton("닫기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With exit set the process ends here, so the cancel below is never reached.
                if (exit) System.exit(0);

                dialog.cancel();
            }
        });

        AlertDialog d = b.create();
        d.show();
    }


    /**
     * Works like openDownMsg, but without the copy button.
     */
    public void openDownMsg2(final Context c, String title, String msg, final boolean exit) {
        AlertDialog.Builder b = new AlertDialog.Builder(c);
        b.setCancelable(false);
        if (title != null)
            b.setTitle(title);
        if (msg != null)
            b.setMessage(msg);

        b.setPositiveButton("다운 받기", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mNewPkgUrl));

                    c.startActivity(intent);

                    // When exit is set, the app ends as its exit does: the service stops and the
                    // process ends.
                    if (exit) {
                        c.stopService(new Intent(c, SrDataService.class));
                        System.exit(0);
                    }
                } catch (Exception e) {
                }

                dialog.dismiss();
            }
        }).setNegativeButton("닫기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (exit) {
                    c.stopService(new Intent(c, SrDataService.class));
                    System.exit(0);
                }
                dialog.cancel();
            }
        });

        AlertDialog d = b.create();
        d.show();
    }

    @Override
    public String toString() {
        String str = null;
        try {
            StringWriter w = new StringWriter();
            Serializer s = new Persister();
            // Writes the annotated fields as XML elements; on failure it logs and returns null.
            s.write(this, w);
            str = w.toString();
        } catch (Exception e) {
            Log.e("GsSrvInfo.toString", "Fail parse.", e);
        }

        return str;
    }

    /**
     * Copies the parsed fields into this instance.
     */
    public void fromString(String gssrvinfo) {
        try {
            Serializer s = new Persister();
            StringReader sr = new StringReader(gssrvinfo);

            // Parsed into a separate instance first, so a failed read leaves this one untouched.
            SrSrvInfo inf = s.read(SrSrvInfo.class, sr);


            mAddr = inf.mAddr;
            mPort = inf.mPort;
            mVer = inf.mVer;
            mNewPkgUrl = inf.mNewPkgUrl;
            mSuc = inf.mSuc;
            mMsg = inf.mMsg;
            mVerCode = inf.mVerCode;
            mMarketUrl = inf.mMarketUrl;
            mListenCount = inf.mListenCount;

            sr.close();
        } catch (Exception e) {
            Log.e("dsLogin", "fromString", e);
        }
    }

}
