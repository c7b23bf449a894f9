/*
 * Renders each wAuthItem in the list shared with AuthListActivity as one row of the auth_list_item
 * layout. getView inflates a row once, caches its TextViews in an alHolder stored as the view tag,
 * and reuses them whenever a recycled view comes back.
 */
package ttt.htong.store;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import nn.web.wAuthItem;

import ttt.bestcall.store.R;

public class AuthListAdapter  extends ArrayAdapter<wAuthItem> {

    private Context mCtx;
    private ArrayList<wAuthItem> mData;
    private int mResId;

    /**
     * The list is kept by reference, so rows reflect whatever the activity put in it at the last
     * notifyDataSetChanged.
     */
    public AuthListAdapter(Context context, int resource, ArrayList<wAuthItem> objects) {
        super(context, resource, objects);

        mResId = resource;
        mCtx = context;
        mData = objects;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        alHolder h;
        if (v==null) {
            // The context passed to the constructor must be an Activity, or this cast throws.
            LayoutInflater inf = ((Activity)mCtx).getLayoutInflater();
            v = inf.inflate(mResId, parent, false);
            h= new alHolder();
            h.mTxtReqType = (TextView)v.findViewById(R.id.ai_reqtype);
            h.mTxtAuthNo= (TextView)v.findViewById(R.id.ai_authno);
            h.mTxtDate = (TextView)v.findViewById(R.id.ai_date);
            h.mTxtCmt = (TextView)v.findViewById(R.id.ai_to); //메세지
            h.mTxtAmount = (TextView)v.findViewById(R.id.ai_total);

            h.mTxtCardName = (TextView)v.findViewById(R.id.ai_cardname);
            h.mTxtCardNo = (TextView)v.findViewById(R.id.ai_cardno);

            // The tag ties the holder to the view, so the else branch can skip the findViewById
            // lookups on reuse.
            v.setTag(h);
        } else {
            h= (alHolder)v.getTag();
        }

        // A position past the end leaves the recycled view showing its previous content instead of
        // throwing.
        if (mData.size()>position) {
            wAuthItem item = mData.get(position);

            h.mTxtReqType.setText(item.mAorC);
            h.mTxtDate.setText(item.mDate);
            h.mTxtAuthNo.setText(item.mAuthNo);
            // Null strings become empty, so an absent field clears text left over from a reused
            // row.
            h.mTxtAmount.setText(nullToEmpty(Global.Util.toMoney(item.mTotal)));
            h.mTxtCmt.setText(nullToEmpty(item.mCmt));
            h.mTxtCardNo.setText(nullToEmpty(item.mCardNo));
            h.mTxtCardName.setText(nullToEmpty(item.mIsName));
        }

        return v;
    }

    private String zeroToEmpty(int v) {
        return (v==0)? "" : String.valueOf(v);
    }

    private String nullToEmpty(String v) {
        return (v==null)? "" : v;
    }

    private class alHolder {
        public TextView mTxtReqType;
        public TextView mTxtDate;
        public TextView mTxtAuthNo;
        public TextView mTxtAmount;
        public TextView mTxtCmt;

        public TextView mTxtCardName;
        public TextView mTxtCardNo;

    }

}//////AuthlistAdapter
