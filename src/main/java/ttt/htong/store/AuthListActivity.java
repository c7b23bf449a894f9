/*
 * Shows a list of payment authorization records fetched over HTTP for a date range chosen on two
 * buttons, together with net, cash and non-cash totals and a record count. onCreate wires the
 * views through getView and then calls loadData for today on both ends. loadData shows a blocking
 * progress dialog and fetches on a worker thread with hreq2. The result is parsed with
 * wAuthList.from and handed back to the UI thread, which refills mData, refreshes the adapter,
 * writes the totals and calls stopWait. mData is the list shared with AuthListAdapter, and the UI
 * thread is the only place it is changed.
 */
package ttt.htong.store;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nn.web.wAuthItem;
import nn.web.wAuthList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import ttt.bestcall.store.R;

public class AuthListActivity  extends Activity {

    /**
     * This same list instance is passed to AuthListAdapter, so filling it and then calling
     * notifyChange is enough to redraw the list.
     */
    private ArrayList<wAuthItem> mData = new ArrayList<wAuthItem>();

    private ListView mList = null;
    private AuthListAdapter mAdt = null;

    private Button mBtnStart = null;
    private Button mBtnEnd = null;
    private Button mBtnOk = null;

    private TextView mTxtSum = null;
    private TextView mTxtCount = null;
    private TextView mTxtCashSum = null;
    private TextView mTxtCardSum = null;

    /**
     * Base endpoint that loadData extends with start, end and login query parameters.
     */
    private String mReqUrl =  "http://api.store.example/store/lookupxml2/";
    /**
     * Created by waitMsg and dismissed and cleared by stopWait, so at most one dialog is
     * referenced at a time.
     */
    private ProgressDialog mWaitDlg = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_list);

        // getView must run before loadData: waitMsg disables mBtnOk, and the result callback
        // writes to the summary TextViews, so both would hit null fields otherwise.
        try {
            getView();

            // Both buttons start with today's date as yyyy-MM-dd, the same text that the Ok button
            // later sends as start and end.
            String date = getDayString(new Date());
            mBtnStart.setText(date);
            mBtnEnd.setText(date);

            loadData(date, date);
        } catch (
                Exception e) {
            Log.e("AuthListActivity", "", e);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up every view, binds the adapter to mData and installs the click handlers. Each click
     * handler logs its exceptions instead of letting them reach the framework.
     */
    private void getView() throws Exception {
        mBtnStart = (Button)findViewById(R.id.authlist_btn_start);
        mBtnEnd = (Button)findViewById(R.id.authlist_btn_end);
        mBtnOk = (Button)findViewById(R.id.authlist_btn_ok);

        mList = (ListView)findViewById(R.id.authlist_list);

        mTxtSum = (TextView)findViewById(R.id.authlist_sum);
        mTxtCount = (TextView)findViewById(R.id.authlist_count);
        mTxtCashSum = (TextView)findViewById(R.id.authlist_cashsum);
        mTxtCardSum = (TextView)findViewById(R.id.authlist_cardsum);

        mAdt = new AuthListAdapter(this, R.layout.auth_list_item, mData);
        mList.setAdapter(mAdt);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                wAuthItem item = mData.get(position);
            }
        });

        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    getDate(mBtnStart);
                } catch (Exception e) {
                    Log.e("", "", e);
                }
            }
        });
        mBtnEnd.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    getDate(mBtnEnd);
                } catch (Exception e) {
                    Log.e("", "", e);
                }
            }
        });
        // Button labels are sent exactly as displayed, so they must stay in the yyyy-MM-dd form
        // written by getDayString and the date picker callback.
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    loadData(mBtnStart.getText().toString(), mBtnEnd.getText().toString());
                } catch (Exception e) {
                    Log.e("", "", e);
                }
            }
        });

        // Summary fields stay blank until a load produces positive values.
        mTxtSum.setText("");
        mTxtCount.setText("");
        mTxtCashSum.setText("");
        mTxtCardSum.setText("");

    }

    private void notifyChange() {
        mAdt.notifyDataSetChanged();
    }

    /**
     * Must be called on the UI thread because waitMsg creates and shows a dialog. The request runs
     * on a new thread, and every view and mData update is posted back with runOnUiThread.
     */
    private void loadData(String start, String end) throws Exception {
        waitMsg(null);

        String userid = "id";
        String pw = "pw";
        String q = Global.Login.getQueryString(userid, pw);
        // The URL has the form mReqUrl?start=S&end=E&Q, where Q is the login query string; the
        // dates are inserted verbatim.
        String req = mReqUrl + "?" + "start=" + start + "&end=" + end + "&" +q;

        final String url = req;
        final Thread t = new Thread(new Runnable() {
            @Override public void run() {
                try {

                    // hreq2 returns null for a non-200 status or any failure, so this check covers
                    // those cases as well as an empty body. Either way the else branch only closes
                    // the wait dialog and leaves the old list in place.
                    String msg = hreq2(url, 10);
                    if (msg!=null && msg.length() > 0) {
                        final wAuthList wal = wAuthList.from(msg);

                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                // The list is cleared on the UI thread, not on the worker, so the
                                // adapter never sees it change between redraws.
                                mData.clear();

                                int sum = 0;
                                int count = 0;
                                int cs = 0;
                                int cd = 0;

                                if (wal!=null && wal.mList!=null) {
                                    for (wAuthItem i : wal.mList) {
                                        mData.add(i);
                                        // A record whose mAorC equals this literal is subtracted
                                        // and any other record is added. For example, adding 10000
                                        // and then subtracting 3000 gives a sum of 7000.
                                        if ("취소".equals(i.mAorC)) {
                                            sum -= i.mTotal;
                                        } else {
                                            sum += i.mTotal;
                                        }

                                        // Records whose mIsName matches this literal count toward
                                        // cs and all others toward cd, with the same sign rule.
                                        // With a cash add of 10000 and a non-cash subtraction of
                                        // 3000, cs is 10000 and cd is -3000.
                                        if ("현금결제".equals(i.mIsName)) {
                                            if ("취소".equals(i.mAorC)) {
                                                cs -= i.mTotal;
                                            } else {
                                                cs += i.mTotal;
                                            }
                                        } else {
                                            if ("취소".equals(i.mAorC)) {
                                                cd -= i.mTotal;
                                            } else {
                                                cd += i.mTotal;
                                            }
                                        }

                                        ++count;
                                    }
                                }

                                notifyChange();

                                // Only positive values are shown. In the example above, cd of
                                // -3000 leaves the non-cash field blank while the sum shows 7000.
                                mTxtSum.setText(sum > 0 ? Global.Util.toMoney(sum) : "");
                                mTxtCount.setText(count > 0 ? String.valueOf(count) : "");
                                mTxtCashSum.setText(cs > 0 ? Global.Util.toMoney(cs) : "");
                                mTxtCardSum.setText(cd > 0 ? Global.Util.toMoney(cd) : "");

                                // Passing true re-enables the Ok button that waitMsg disabled.
                                stopWait(true);
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                stopWait(true);
                            }
                        });
                    }

                } catch (Exception e) {
                    Log.e("AuthListActivity", "", e);
                }
            }
        });
        t.start();


    }

    private String getDayString(Date date) throws Exception {
        // The same pattern getDate parses, so button text round-trips between the two.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(date);
    }

    /**
     * Opens a date picker that starts at the date shown on the button, or today if the button is
     * empty, and writes the chosen date back to that button. f.parse throws on text that does not
     * match, and the caller's handler logs it.
     */
    private void getDate(final Button button) throws Exception {
        int year, month, day;
        String d = button.getText().toString();

        if(d!=null && d.length()>0) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Date _d = f.parse(d);
            // Date.getYear counts from 1900 and Date.getMonth is zero-based, which matches the
            // zero-based month DatePickerDialog expects, so no adjustment is needed here.
            year = _d.getYear()+1900;
            month = _d.getMonth();
            day = _d.getDate();
        } else {
            Calendar c = Calendar.getInstance();
            day = c.get(Calendar.DAY_OF_MONTH);
            month = c.get(Calendar.MONTH);
            year = c.get(Calendar.YEAR);
        }

        DatePickerDialog dp = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override public void onDateSet(DatePicker view, int years,
                                                    int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, so it is incremented: a picked month value of
                        // 2 displays as "03". %02d keeps the yyyy-MM-dd width.
                        button.setText( String.format("%d-%02d-%02d", years, monthOfYear+1, dayOfMonth) );
                    }
                }, year, month /*현재월 -1 해줘야함*/, day);
        dp.setTitle("날짜 선택");
        dp.show();

    }

    /**
     * Performs a GET with a read timeout of waitsec seconds and fixed headers, then returns the
     * body with line breaks removed. It returns null after logging any exception.
     */
    public String hreqx1(String URL, int waitsec) {
        try {
            URL url = new URL(URL);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestProperty("Accept-Language", "ko-KR");
            conn.setReadTimeout(waitsec * 1000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0");
            conn.setRequestProperty("Host", "api.store.example");
            conn.setUseCaches(false);

            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";
            String msg = "";
            while ((line = rd.readLine()) != null) {
                msg += line;
            }
            rd.close();

            Log.d("Authlist res", msg);
            return msg;

        } catch (Exception e) {
            Log.e("webUtil", "", e);
        }
        return null;
    }

    /**
     * Performs a GET with the Apache client and decodes the entity as UTF-8. It returns null when
     * there is no entity, and the waitsec argument is not applied.
     */
    public String hreqx(String URL, int waitsec) throws Exception {
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet get = new HttpGet(URL);
        HttpResponse response = httpClient.execute(get);
        HttpEntity entity = response.getEntity();
        if (entity != null) {
            String cs = EntityUtils.toString(entity, "UTF-8");
            String result = new String(cs);
            Log.i("RESPONSE", result);
            return result;
        }
        return null;
    }

    /**
     * Performs a plain GET and returns the UTF-8 body with lines joined without separators. It
     * returns null for any status other than 200 or on any exception, which it logs.
     */
    public String hreq2(String URL, int waitsec) throws Exception {

        String res = "";
        HttpURLConnection http = null;

        try{
            URL url = new URL(URL);
            http = (HttpURLConnection) url.openConnection();
            http.setRequestMethod("GET");

            int rcode = http.getResponseCode();
            if(rcode == HttpURLConnection.HTTP_OK){
                BufferedReader rd = new BufferedReader(new InputStreamReader(http.getInputStream(), "UTF-8"));
                String msg = "";
                while ((msg = rd.readLine()) != null) {
                    res += msg;
                }
                return res;
            }
        }catch(Exception e){
            Log.e("", "", e);
        }
        finally {
            // The finally block runs after the return inside try too, so the connection is
            // released on success, on failure and on non-200 responses.
            if (http != null)
                http.disconnect();
        }
        return null;
    }

    /**
     * Performs a GET with both connect and read timeouts set to waitsec seconds and XML headers.
     * It returns the raw body for status 200 and null otherwise, and errors are thrown to the
     * caller.
     */
    public String hreq(String URL, int waitsec) throws Exception {

        HttpURLConnection urlConnection = (HttpURLConnection) new URL(URL).openConnection();
        urlConnection.setConnectTimeout(1000 * waitsec);
        urlConnection.setReadTimeout(1000 * waitsec);
        urlConnection.setRequestMethod("GET");
        urlConnection.setRequestProperty("Cache-Control", "no-cache");
        urlConnection.setRequestProperty("Content-Type", "application/xml");
        urlConnection.setRequestProperty("Accept", "application/xml");
        urlConnection.setDoInput(true);

        String response_result = null;
        if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
            InputStream is = urlConnection.getInputStream();
            ByteArrayOutputStream mOutStream = new ByteArrayOutputStream();
            int num = 0;
            byte[] buf = new byte[1024];
            while((num = is.read(buf, 0, buf.length)) != -1){
                mOutStream.write(buf, 0, num);
            }

            byte[] data = mOutStream.toByteArray();

            // The bytes are decoded with the platform default charset, unlike the explicit UTF-8
            // used in hreq2 and hreqx.
            response_result = new String(data);
            Log.d("Auth response", "DATA response = " + response_result);
        }

        return response_result;
    }

    /**
     * Shows a non-cancelable, indeterminate progress dialog, setting its message only when msg is
     * non-empty, and disables Ok so a second load cannot start while one is in flight.
     */
    private void waitMsg(String msg) throws Exception {
        mWaitDlg = new ProgressDialog(this);
        if (msg!=null && msg.length() > 0) mWaitDlg.setMessage(msg);
        mWaitDlg.setIndeterminate(true);
        mWaitDlg.setCancelable(false);
        mWaitDlg.show();

        mBtnOk.setEnabled(false);
    }

    /**
     * Safe to call when no dialog is open. Ok is re-enabled only when ok is true.
     */
    private void stopWait(boolean ok) {
        if (mWaitDlg != null) {
            mWaitDlg.dismiss();
            mWaitDlg = null;
        }

        if(ok) {
            mBtnOk.setEnabled(true);
        }
    }

}//////AuthlistActivity
