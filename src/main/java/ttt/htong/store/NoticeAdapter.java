/*
 * Renders notice rows from the same list the activity fills. Collapsed rows show one line of
 * content, while the row flagged mClick shows up to MAXLINE lines on a darker background. Rows are
 * recycled through a view holder, and each row's zoom button collapses whichever entry that row
 * shows at the moment it is pressed.
 */
package ttt.htong.store;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import ttt.bestcall.store.R;

public class NoticeAdapter extends ArrayAdapter<noticeAdtItem> {
    private int mResId = 0;
    private Context mCtx = null;
    private ArrayList<noticeAdtItem> mData;

    /**
     * Line limit applied to the content of the expanded row.
     */
    private final int MAXLINE = 100;
    public NoticeAdapter(Context context, int textViewResourceId,
                               ArrayList<noticeAdtItem> objects) {
        super(context, textViewResourceId, objects);
        mResId = textViewResourceId;
        mCtx = context;
        mData = objects;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        notHolder holder = null;
    	View v = convertView;

        // The holder and the zoom listener are made only when a row is inflated; the listener asks
        // the list for the position its row shows now.
        if (v == null) {
            LayoutInflater il = ((Activity) mCtx).getLayoutInflater();
            v = il.inflate(mResId, parent, false);
            holder = new notHolder();
            holder.mTxtDate = (TextView) v.findViewById(R.id.notice_date);
            holder.mTxtCnt = (TextView) v.findViewById(R.id.notice_cnt);
            holder.mTxtCnt.setMaxLines(1);
            holder.mBtnZoom = (Button)v.findViewById(R.id.notice_zoom);
            final View row = v;
            holder.mBtnZoom.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The position is looked up at click time because a recycled row may show a
                    // different entry than when the listener was made. Only this row's text is
                    // shrunk here; its background stays until the next rebind.
                    mData.get(((AdapterView<?>) parent).getPositionForView(row)).mClick = false;
                    TextView cnt = (TextView)row.findViewById(R.id.notice_cnt);
                    cnt.setMaxLines(1);

                }
            });
            v.setTag(holder);
        } else {
            holder = (notHolder) v.getTag();
        }
        // A position beyond the list returns the row without binding it.
        if (mData.size() > position) {
            noticeAdtItem n = mData.get(position);
            holder.mTxtDate.setText(Global.Util.listDate(n.mItem.mReg));
            holder.mTxtCnt.setText(n.mItem.mCnt);
            // Both branches set the line limit and the background, so a recycled row never keeps
            // the expanded look of the entry it showed before.
            if (n.mClick) {
                holder.mTxtCnt.setMaxLines(MAXLINE);
                v.setBackgroundColor(Color.rgb(60,60,60));
            } else {
                holder.mTxtCnt.setMaxLines(1);
                v.setBackgroundColor(Color.TRANSPARENT);
            }

        }

        return v;
    }

    private class notHolder {
        public TextView mTxtDate;
        public TextView mTxtCnt;
        public Button   mBtnZoom;
    }

}
