/*
 * Holds the store app's process-wide state as static fields grouped in nested classes, plus
 * helpers shared across screens. StCfg.parseCfg turns a server config record into feature flags
 * and EditItem permissions. Service forwards snData requests through a shared Messenger to the
 * background data service, and Data keeps the loaded order and address lists. Login carries the
 * credentials that Util.saveLogin writes encrypted to app files. AppIcon and Config hold their
 * defaults until init runs. Every member is static, so all callers read and change the same
 * values, and the shown code takes no locks around them.
 */
package ttt.htong.store;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import gps.geoLonLat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import nn.com.addrInf;
import nn.com.cfgItem;
import nn.com.cli.failReg;
import nn.com.cli.failRegHelper;
import nn.com.distPay;
import nn.com.gpsAddr;
import nn.com.officeState;
import nn.com.ordInf;
import nn.ncallui.CliSrvInfo;
import nn.util.encoder;

import sn.srv.snData;
import sn.srv.srCfg;
import sn.srv.srData;
import sn.srv.srStoreArea;

import ttt.bestcall.store.Main;
import ttt.bestcall.store.R;
import ttt.htong.data.config;
import ttt.htong.data.dataDefine;
import ttt.htong.store.pref.Pref;
import ttt.htong.store.service.ServiceHandler;
import ttt.htong.store.service.SrDataService;

public class Global
{
    public static class Service {

        /**
         * Not assigned in this class; while it is null, sendToService logs and drops every
         * message.
         */
        static public Messenger Service = null;


        /**
         * Scans every running service the ActivityManager reports, with a limit of
         * Integer.MAX_VALUE so none is cut off, and matches on SrDataService's fully qualified
         * class name. Any exception is logged and yields false, so false means either not running
         * or not checkable.
         */
        static public boolean isRunning(Context context)
        {
            try {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (SrDataService.class.getName().equals(service.service.getClassName())) {
                        return true;
                    }
                }

            } catch (Exception e) {
                Log.e("Service.isRunning", "", e);
            }

            return false;
        }

        /**
         * Send failures, such as a RemoteException when the service's handler is gone, are logged
         * and not thrown, so the caller gets no sign that the message was lost.
         */
        public static void sendToService(Message msg) {
            try {
                if (Service != null) {
                    Service.send(msg);
                } else {
                    Log.e("Global.sendToService", "Service is not inited");
                }
            } catch (Exception e) {
                Log.e("Global", "sendToService", e);
            }
        }

        /**
         * Builds a MSG_SRV_REQ message with arg1 and arg2 set to zero and the snData as obj. The
         * target handler is null because obtain only builds the message here, and the Messenger
         * routes it.
         */
        public static void sendToService(snData data) {
            Message msg = Message.obtain(null, ServiceHandler.MSG_SRV_REQ, 0, 0, data);
            sendToService(msg);
        }
    }

    /**
     * Store-side settings. parseCfg sets only the flags, HideTime, EditItem, FailReg and FailPay;
     * this file writes none of the other fields.
     */
    public static class StCfg {

        /**
         * Cook-time limits from the cooktime_limit key. The whole list is replaced each time a
         * usable value arrives.
         */
        public static java.util.List<Integer> HideTime = new ArrayList<>();
        public static boolean HidePack = false;
        public static boolean DistPay;
        public static boolean ShowCallStat = false;
        public static boolean CancelAssign = false;
        public static officeState mOfcState = officeState.none;
        public static int mOfcDelay = 0;
        public static ArrayList<distPay> DistPayTblx = new ArrayList<>();
        public static ArrayList<String> DpDongDatax = new ArrayList<>();
        public static ArrayList<gpsAddr> GpsAreax = new ArrayList<>();
        public static geoLonLat StoreLonLatx = null;
        public static boolean AfterGsArriv = false;
        public static boolean EditDisable = false;
        public static failReg FailReg = failReg.disable;
        public static int FailPay = 0;
        public static String StoreAddr1x;
        public static String StoreAddr2x;
        public static boolean PrePay;

        /**
         * Casts the record to srCfg; any other srData subtype throws ClassCastException, which is
         * not caught. Each item's key is tested against every known key in turn, and unknown keys
         * are ignored. Flags match exactly "Y", so "y" or null reads as false. Nothing is reset
         * first, so a key absent from this record keeps its previous value, and if a key appears
         * twice the later item wins.
         */
        public static void parseCfg(srData data) {
            srCfg cfg = (srCfg) data;
            cfgItem item = null;

            if (cfg.Items != null) {
                for (cfgItem rec : cfg.Items) {
                    item = rec;

                    if ("dist_pay".equals(item.Key)) {
                        DistPay = "Y".equals(item.Val);
                    }

                    if ("cooktime_limit".equals(item.Key)) {

                        // A blank value leaves the old list untouched. Example: " 10, x,20 " trims
                        // to "10, x,20" and splits into "10", " x", "20". toInt then gives 10, 0
                        // and 20, so an invalid part becomes 0 and is kept in the list.
                        if (item.Val != null && item.Val.trim().length() > 0) {
                            String vals[] = item.Val.trim().split(",");
                            if (vals != null && vals.length > 0) {

                                // Clearing waits until a usable array exists. A value of just ","
                                // splits into an empty array, so the length check leaves the old
                                // list in place.
                                HideTime.clear();
                                for (String cur : vals) {
                                    HideTime.add(Util.toInt(cur));
                                }
                            }
                        }
                    }

                    if ("hide_pack".equals(item.Key)) {
                        HidePack = "Y".equals(item.Val);
                    }

                    if ("callstat".equals(item.Key)) {
                        ShowCallStat = "Y".equals(item.Val);
                    }

                    if ("store_cancelassign".equals(item.Key)) {
                        CancelAssign = "Y".equals(item.Val);
                    }

                    if ("after_gsarrive".equals(item.Key)) {
                        AfterGsArriv = "Y".equals(item.Val);
                    }

                    // The flag is inverted, so any value other than "Y", including null, disables
                    // editing.
                    if ("enable_calledit".equals(item.Key)) {
                        StCfg.EditDisable = !"Y".equals(item.Val);
                    }

                    // Codes A to F each grant one editable field. Clear runs first, so fields that
                    // are not listed become false. Codes are compared without trimming: "A, B"
                    // splits into "A" and " B", which enables To but not Cooktime.
                    if ("calledit_item".equals(item.Key) && item.Val != null && item.Val.trim().length() > 0) {
                        String vals[] = item.Val.trim().split(",");
                        if (vals != null && vals.length > 0) {
                            EditItem.Clear();
                            for (String cur : vals) {
                                if ("A".equals(cur)) EditItem.To = true;
                                else if ("B".equals(cur)) EditItem.Cooktime = true;
                                else if ("C".equals(cur)) EditItem.Price = true;
                                else if ("D".equals(cur)) EditItem.Card = true;
                                else if ("E".equals(cur)) EditItem.Msg = true;
                                else if ("F".equals(cur)) EditItem.Pack = true;
                            }
                        }
                    }

                    if ("failreg".equals(item.Key)) {
                        StCfg.FailReg = failRegHelper.to(item.Val);
                    }

                    if ("failpay".equals(item.Key)) {
                        // A missing or non-numeric value becomes 0 through toInt.
                        StCfg.FailPay = Util.toInt(item.Val);
                    }
                }
            }
        }

        public static void updateV2AreaData(srStoreArea data)
        {
        }

        /**
         * Order fields the store may edit. All are false until a calledit_item value is parsed.
         */
        public static class EditItem {
            public static boolean Pack = false;
            public static boolean Msg = false;
            public static boolean Price = false;
            public static boolean Card = false;
            public static boolean Cooktime = false;
            public static boolean To = false;

            public static void Clear() {
                Pack = false;
                Msg = false;
                Price = false;
                Card = false;
                Cooktime = false;
                To = false;
            }
        }
    }

    public static class Data {
        public static ArrayList<ordInf> OrdList = new ArrayList<>();
        public static ArrayList<addrInf> AddrList = new ArrayList<>();
        public static ArrayList<addrInf> TotAddr = new ArrayList<>();

        /**
         * Linear search by SEQ that returns the first match. Returns null when the list is empty
         * or no order has that sequence, so callers must check the result.
         */
        public static ordInf getOrd(int seq)
        {
            if (OrdList != null && OrdList.size() > 0) {
                for (ordInf cur : OrdList) {
                    if (cur.SEQ == seq) return cur;
                }
            }

            return null;
        }

    }

    public static class Policy {
        public static boolean CallStop = false; //콜 발생 금지
        public static String CallStopMsg = null;
    }

    public static class Client {
        //조회 인터벌(초)
        public static int RetrySec = 3;

        //서버 정보
        public static CliSrvInfo ServerInfo = null;

        //서버 접속 URL
        public static String SrvInfoUrl = "http://gate.example/v3/";

        static public boolean init() {

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run()
                {
                }
            });
            thread.start();

            return true;
        }

    }

    public static class Util {
        public static String mEncKey = "91203n6An4uM5Y78"; //16Byte
        /**
         * One encoder built from mEncKey and shared by saveFileText and readFileText. Text saved
         * encrypted reads back only through this same encoder.
         */
        public static encoder mEncoder = new encoder(mEncKey);

        /**
         * Optionally encrypts the text, deletes any existing file, then writes the text's bytes in
         * the platform default charset. Any exception, including a null path or text, returns
         * false.
         */
        public static boolean saveFileText(String path, String text, boolean encrypt) {
            try {
                if (encrypt && mEncoder != null) {
                    text = mEncoder.en(text);
                }

                File file = new File(path);
                if (file.exists()) file.delete();

                FileOutputStream out = new FileOutputStream(file);
                out.write(text.getBytes());
                out.close();

                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Reads the file with a single read call and returns the text only if that call filled the
         * buffer exactly. A short read, a missing file or any exception gives null. Bytes are
         * decoded with the platform default charset, which matches saveFileText, and then
         * decrypted if asked.
         */
        public static String readFileText(String path, boolean decrypt) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    int length = (int) file.length();
                    byte[] bytes = new byte[length];

                    FileInputStream in = new FileInputStream(file);
                    int len = in.read(bytes);
                    if (len == length) {
                        in.close();
                        String text = new String(bytes);

                        if (decrypt && mEncoder != null) {
                            text = mEncoder.de(text);
                        }

                        return text;
                    }
                    in.close();
                }
            } catch (Exception e) {
            }

            return null;
        }

        /**
         * Groups digits in threes with no decimals, using the default locale's separator: 1234567
         * gives "1,234,567" and -500 gives "-500".
         */
        public static String toMoney(int valor) {
            String pattern = "##,###";

            return new DecimalFormat(pattern).format(valor);// 포맷적용
        }

        public static String toMoney(long valor) {
            String pattern = "##,###";

            return new DecimalFormat(pattern).format(valor);// 포맷적용
        }

        /**
         * Does nothing unless the SaveLogin preference is on. Id and Pw are each encrypted and
         * written to paths built by appending IdFile and PwFile to the files directory path
         * string.
         */
        public static void saveLogin(Context context)
        {
            if (Pref.SaveLogin) {
                saveFileText(context.getFilesDir() + Login.IdFile, Login.Id, true);
                saveFileText(context.getFilesDir() + Login.PwFile, Login.Pw, true);
            }
        }

        /**
         * Input longer than 19 characters is parsed with milliseconds, and shorter input without
         * them. Entries from today show only the time: 9:05 gives "09:05". Other days show month,
         * day and time: month 3, day 7 at 9:05 gives "03-07 09:05". Null, empty or unparsable
         * input returns null.
         */
        public static String listDate(String indate)
        {
            String outdate = null;
            boolean sameDay = false;

            if (indate != null && indate.length() > 0) {
                try {
                    SimpleDateFormat format = null;
                    if (indate.length() > 19)
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    else
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    Date date = format.parse(indate);

                    Calendar today = Calendar.getInstance();
                    Calendar calDate = Calendar.getInstance();
                    calDate.setTime(date);

                    // Today is judged by year, month and day in the device's default time zone.
                    // Comparing the time alone would show yesterday's entries as if they were
                    // today's.
                    sameDay = (today.get(Calendar.YEAR) == calDate.get(Calendar.YEAR)
                            && today.get(Calendar.MONTH) == calDate.get(Calendar.MONTH)
                            && today.get(Calendar.DAY_OF_MONTH) == calDate.get(Calendar.DAY_OF_MONTH));

                    if (sameDay) {
                        outdate = String.format("%02d:%02d"
                                , calDate.get(Calendar.HOUR_OF_DAY)
                                , calDate.get(Calendar.MINUTE));
                    } else {
                        // Calendar.MONTH counts from zero, hence the +1. The year is not shown, so
                        // an entry from the same month and day of an earlier year looks recent.
                        outdate = String.format("%02d-%02d %02d:%02d"
                                , calDate.get(Calendar.MONTH) + 1
                                , calDate.get(Calendar.DAY_OF_MONTH)
                                , calDate.get(Calendar.HOUR_OF_DAY)
                                , calDate.get(Calendar.MINUTE));
                    }
                } catch (Exception e) {
                }

            }

            return outdate;
        }


        /**
         * Form-style encoding, so spaces become "+". Null input or any failure returns null.
         */
        public static String urlEncode(String url)
        {
            try {
                return URLEncoder.encode(url, "UTF-8");
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Trims the value and strips every comma before parsing, so " 1,234 " gives 1234. Null,
         * empty, non-numeric or out-of-range input gives 0, so a result of 0 cannot be told apart
         * from a failure.
         */
        public static int toInt(String val)
        {
            if (val != null) {
                val = val.trim().replace(",", "");
                try {
                    return Integer.parseInt(val);
                } catch (Exception e) {
                }
            }

            return 0;
        }

        /**
         * Same cleaning and 0 fallback as toInt, with the long range.
         */
        public static long toLong(String val)
        {
            if (val != null) {
                val = val.trim().replace(",", "");
                try {
                    return Long.parseLong(val);
                } catch (Exception e) {
                }
            }

            return 0;
        }

        /**
         * Same cleaning as toInt, so a decimal comma is removed as well: "1,5" parses as 15.0.
         */
        public static double toDouble(String val)
        {
            if (val != null) {
                val = val.trim().replace(",", "");
                try {
                    return Double.parseDouble(val);
                } catch (Exception e) {
                }
            }

            return 0;
        }

        /**
         * Treats blank as absent: null, empty and whitespace-only input all return null.
         */
        public static String trim(String val)
        {
            if (val != null && val.trim().length() > 0) return val.trim();
            return null;
        }

        /**
         * Sorts the given list in place and returns that same list, not a copy.
         */
        public static java.util.List<String> sortList(java.util.List<String> lst) {
            Collections.sort(lst);

            return lst;
        }

        /**
         * Seconds from indate to now: positive for past times and negative for future ones. parse
         * ignores trailing text, so a value that ends in ".SSS" still parses with the milliseconds
         * dropped. Null or unparsable input gives 0, the same as a value equal to now.
         */
        public static int nowDiffSec(String indate)
        {
            try {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now = Calendar.getInstance().getTime();
                Date date = formatter.parse(indate);

                long diff = now.getTime() - date.getTime();

                return (int) (diff / 1000);
            } catch (Exception e) {

            }

            return 0;
        }

    }

    public static class List {
        public static int FontSize = 17;

        /**
         * ARGB colors. Cancel has alpha 0x4F and so is semi-transparent; the others are opaque.
         */
        public static class Color {
            public static int Delivery = 0xFF303030;
            public static int Card = 0xFFFF0000;
            public static int Cancel = 0x4F00FF40;
            public static int None = 0xFF000000;
            public static int Complete = 0xFF2700FF;
            public static int assignCancel = 0xFF00ff00;

            /**
             * A deleted order returns Cancel whatever its state. Otherwise the state picks the
             * color, and the assignCancel state also returns Cancel. Any state without a case
             * falls back to opaque black, the same value as None.
             */
            public static int getOrdColor(ordInf ord) {
                if (ord.DEL) return Cancel;

                if (ord != null) {
                    switch (ord.STATE) {
                        case cancel:
                            return Cancel;
                        case delivery:
                            return Delivery;
                        case card:
                            return Card;
                        case complete:
                            return Complete;
                        case assignCancel:
                            return Cancel;
                    }
                }

                return 0xFF000000;
            }
        }
    }

    public static class Login {
        public static String Id;
        public static String Pw;
        public static String Name = "";
        public static String OfcName = "";
        public static boolean IsLogin = false;
        public static String IdFile = "lid";
        public static String PwFile = "lpw";
        public static long TimeDiff = 0;

        /**
         * With encode set, Id and Pw are Base64 of their UTF-8 bytes, and NO_WRAP keeps any
         * newline out of the query; a null field becomes an empty value. Without encode, the raw
         * values are inserted, and a null field turns into the text "null" through string
         * concatenation. Any exception returns an empty string.
         */
        static public String getQueryString(String column1, String column2, boolean encode) {
            try {
                String encId = Id;
                String encPw = Pw;

                if (encode) {
                    encId = (Id != null) ? Base64.encodeToString(Id.getBytes("UTF8"), Base64.NO_WRAP) : "";
                    encPw = (Pw != null) ? Base64.encodeToString(Pw.getBytes("UTF8"), Base64.NO_WRAP) : "";
                }

                return column1 + "=" + encId + "&" + column2 + "=" + encPw;
            } catch (Exception e) {
                Log.e("", "", e);
                return "";
            }
        }

        /**
         * URL-encodes Id and Pw as UTF-8, and a null field becomes an empty value. Example: with
         * columns "id" and "pw", Id "a b" and a null Pw, the result is "id=a+b&pw=".
         */
        static public String getQueryString(String column1, String column2) {
            try {
                String encId = (Id != null) ? URLEncoder.encode(Id, "UTF-8") : "";
                String encPw = (Pw != null) ? URLEncoder.encode(Pw, "UTF-8") : "";

                return column1 + "=" + encId + "&" + column2 + "=" + encPw;
            } catch (Exception e) {
                Log.e("", "", e);
                return "";
            }
        }

        public static class LoginParam {
            public static String Id;
            public static String Pw;

        }
    }

    public static class SoundUtil {
        /**
         * Returns the URI string of the default notification sound. When no default is set, the
         * URI is null and toString throws NullPointerException to the caller.
         */
        public static String getDefaultAlarm(Context context) {
            RingtoneManager ringtoneManager = new RingtoneManager(context);
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);

            return uri.toString();
        }
    }

    public static int AppIcon = R.drawable.ic_launcher;
    public static String AppName = "";
    public static String[] TestId = {"bdtest01","test900","test406"};
    public static boolean TestMode = false;
    /**
     * True only when the logged-in Id exactly matches an entry in TestId; the match is
     * case-sensitive. Returns false while Id is null, as it is before login.
     */
    public static boolean isTestId()
    {
        if (TestId != null && Login.Id != null) {
            for (String cur : TestId) {
                if (Login.Id.equals(cur)) return true;
            }
        }

        return false;
    }

    public static final String AgreeTermsOfUseFile = "termsofuse_agree"; //이용약관 동의 파일명
    public static final String PATH_PREF = "prefinfo";

    public static config Config = new config();
    public static Pref Pref = new Pref();

    public static long Remain = 0;

    /**
     * Takes the app name from the given context, else from Main.INST, else from a fixed fallback.
     * Then it loads the config from the assets and keeps the current Config when loading returns
     * null. Last, it picks the launcher icon for HeaderType. Any exception stops the remaining
     * steps and is only logged, so a failure while loading leaves AppIcon at its previous value.
     */
    public static void init(Context context) {
        try {

            if (context != null) {
                AppName = context.getResources().getString(nn.srv.R.string.app_name);
            } else if (Main.INST != null) {
                AppName = Main.INST.getResources().getString(nn.srv.R.string.app_name);
            } else {
                AppName = "상점";
            }

            config cfg = config.fromAsset(context, dataDefine.GlobalConfig);
            if (cfg != null) {
                Config = cfg;
            }

            // A header type with no case gets the default launcher icon.
            switch (Global.Config.HeaderType) {
                case bedalo:
                    AppIcon = R.drawable.ic_launcher_bd;
                    break;
                case rcab:
                    AppIcon = R.drawable.ic_launcher_bks;
                    break;
                case wncall:
                    AppIcon = R.drawable.ic_launcher_wn;
                    break;
                case bab114:
                    AppIcon = R.drawable.ic_launcher_bab114;
                    break;
                case bestcall:
                    AppIcon = R.drawable.ic_launcher_bestcall;
                    break;
                case baedalmon:
                    AppIcon = R.drawable.ic_launcher_mon;
                    break;
                case dalse:
                    AppIcon = R.drawable.ic_launcher_ses;
                    break;
                case lemon:
                    AppIcon = R.drawable.ic_launcher_lemon;
                    break;
                case bsvc:
                    AppIcon = R.drawable.ic_launcher_bsvc;
                    break;
                default:
                    AppIcon = R.drawable.ic_launcher;
                    break;
            }
        }catch (Exception e){
            Log.e("Global.init","",e);
        }

    }

    /**
     * Any one of the three phone permissions is enough to attempt the lookup. Returns the SIM line
     * number when one is present and otherwise the device model name. Returns null when none of
     * the permissions is granted or the telephony call throws.
     */
    public static String getDeviceId(Context context) {
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String lineNumber = telManager.getLine1Number();

                if (lineNumber != null && lineNumber.length() > 0) {
                    return lineNumber;
                } else {
                    return Build.MODEL;
                }
            }
        } catch (Exception e) {
            Log.e("getDeviceId", "TelephonyManager error", e);
        }

        return null;
    }
}
