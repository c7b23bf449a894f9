/*
 * Shows a paged list of notices fetched through the background service. When launched with the
 * ALARM extra, it also pops up the newest notice while a shared looping sound plays. onCreate
 * shows a wait dialog and requests page 1, and the reply arrives later through the static
 * doHandle, which forwards it to the live instance held in INST. That instance refills mData for
 * the adapter. The prev and next buttons request neighbouring pages using mPage and mTotPage from
 * the last reply. The static MediaPlayer started by alarm stops when the popup is confirmed or
 * cancelled, or when the activity is destroyed.
 */
package ttt.htong.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import nn.com.noticeItem;

import sn.srv.snNotice;
import sn.srv.snType;
import sn.srv.srData;
import sn.srv.srNotice;

import ttt.bestcall.store.R;

public class NoticeActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy; doHandle ignores replies while it is null.
     */
    public static NoticeActivity INST = null;

    private ListView 	mLst = null;
    private Button      mNext = null;
    private Button      mPrev = null;
    private Button      mClose = null;
    /**
     * The same list is read by NoticeAdapter, so any change here needs notifyDataSetChanged before
     * it shows.
     */
    private ArrayList<noticeAdtItem> mData = new ArrayList<>();
    private NoticeAdapter       mAdt = null;
    private int                 mPage = 1;
    private int                 mTotPage = 1;
    /**
     * Rows per page, sent with each request and also used to turn the server's total into a page
     * count.
     */
    private int                 mCpp = 40;
    /**
     * Stays true only until the first non-empty reply has shown its popup, so later page loads do
     * not alert again.
     */
    private boolean             mNoticeAlarm = false;
    /**
     * Static so that alarm can start the sound before any instance exists, and the activity can
     * stop it later.
     */
    private static MediaPlayer mMp = null;
    private ProgressDialog    mWaitDlg = null;

    public NoticeActivity() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        INST = this;
        try {
            mNoticeAlarm = getIntent().getBooleanExtra("ALARM", false);
            startWait();
            getView();
            requestList(1);
        } catch (Exception e) {
            Log.e("NoticeActivity", "", e);
        }
    }

    private  void getView() throws Exception {
        mLst = (ListView)findViewById(R.id.notice_list);
        mPrev = (Button)findViewById(R.id.notice_prev);
        mNext = (Button)findViewById(R.id.notice_next);
        mClose = (Button)findViewById(R.id.notice_close);

	    mAdt = new NoticeAdapter(NoticeActivity.this, R.layout.notice_item, mData);
        mLst.setAdapter(mAdt);

        mLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one row is expanded at a time, because every flag is cleared before the
                // tapped row is marked.
                for(noticeAdtItem k : mData) {
                    k.mClick = false;
                }
                mData.get(position).mClick = true;
                mAdt.notifyDataSetChanged();
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeActivity.this.finish();
            }
        });

        mPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check uses mPage and mTotPage from the last reply; when out of range,
                // a toast is shown instead of a request.
                if(mPage > 1)
                    requestList(mPage - 1);
                else
                    Toast.makeText(NoticeActivity.this, "첫 페이지입니다.", Toast.LENGTH_SHORT).show();
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPage < mTotPage)
                    requestList(mPage + 1);
                else
                    Toast.makeText(NoticeActivity.this, "마지막 페이지입니다.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public  void    onDestroy() {
        if(mMp != null) {
            mMp.stop();
            mMp.release();
            mMp = null;
        }
        INST = null;
        super.onDestroy();
    }
    /**
     * Receives service replies from outside the activity. It does nothing when no NoticeActivity
     * is alive, and it logs any failure rather than throwing it.
     */
    public static void doHandle(srData sr)   {
        try {
            if(INST != null) {
                INST.handleRequest(sr);
            }
        }catch(Exception e) {
            Log.e("NoticeActivity", "", e);

        }
    }

    private void handleRequest(srData sr) throws Exception {
        // Any reply, of any type, closes the wait dialog.
        stopWait();
        switch(sr.dataType) {
            case snType.NOTICE:
                srNotice nt = (srNotice)sr;
                // An empty reply flagged as an alarm triggers a fresh request for page 1 instead
                // of clearing the list.
                if(nt.mTotal == 0 && nt.mAlarm) {
                    requestList(1);
                    return;
                }
                mData.clear();
                // With an empty list the page count stays 0 and mPage keeps its old value, so next
                // then always shows the last-page toast.
                mTotPage = 0;
                if(nt.mList.size() > 0) {
                    for(int i = 0 ; i < nt.mList.size() ; i++) {
                        noticeItem it = nt.mList.get(i);
                        mData.add(new noticeAdtItem(false, it));
                    }

                    if(mNoticeAlarm) {
                        // The popup shows the first item of the list, with its registration value
                        // placed above its content.
                        noticeItem fst = nt.mList.get(0);
                        alert(fst.mCnt, fst.mReg);
                        mNoticeAlarm = false;
                    }
                    // Rounds up so a partial last page counts; e.g. mTotal 85 with mCpp 40 gives
                    // ceil(2.125) = 3 pages.
                    mTotPage = (int) Math.ceil(((double)nt.mTotal / (double)mCpp));
                    mPage = nt.mPage;
                }
                mAdt.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Only sends the request; mPage changes when the reply comes back through doHandle.
     */
    private void requestList(int page) {
        snNotice ntc = new snNotice(page, mCpp);
        Global.Service.sendToService(ntc);
    }

    /**
     * Replaces any sound already playing so that only one player is held. The sound loops until
     * the alert's dialog, onDestroy or the next call stops it.
     */
    public static void alarm(Context ctx) {
        try {
            if (mMp != null) {
                mMp.stop();
                mMp.release();
                mMp = null;
            }
            mMp = MediaPlayer.create(ctx, R.raw.new_notice);
            mMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mMp.setLooping(true);
            mMp.start();
        } catch (Exception e) {
            Log.e("NoticeActivity", "", e);
        }
    }
    private void alert(String mess, String date) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(date + "\n" + mess);
        bld.setTitle("공지");
        bld.setPositiveButton("확인", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming and cancelling the popup both stop and release the shared sound.
                if(mMp != null) {
                    mMp.stop();
                    mMp.release();
                    mMp = null;
                }
                dialog.dismiss();
            }
        });

        bld.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(mMp != null) {
                    mMp.stop();
                    mMp.release();
                    mMp = null;
                }
            }
        });
        bld.show();

    }
    /**
     * Cancelable, so the user can dismiss it if no reply arrives; stopWait copes with it already
     * being gone.
     */
    private void startWait() {
        mWaitDlg = new ProgressDialog(this);
        mWaitDlg.setMessage("처리중 ...");
        mWaitDlg.setIndeterminate(true);
        mWaitDlg.setCancelable(true);
        mWaitDlg.show();

    }

    private void stopWait() {
        if(mWaitDlg != null) {
            mWaitDlg.dismiss();
            mWaitDlg = null;
        }
    }

}
