/*
 * List adapter that renders each fare entry as a distance in kilometres and a formatted amount,
 * reusing recycled rows through a holder stored in the view tag.
 */
package ttt.htong.gps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import nn.com.distPay;

import ttt.bestcall.store.R;
import ttt.htong.store.Global;

public class PayTableItem extends ArrayAdapter<distPay> {
	private int mResource;
	private ArrayList<distPay> mData;
	private Context mCtx = null;
	
	public PayTableItem(Context context, int resource, ArrayList<distPay> list) {
		super(context, resource, list);
		
		mResource = resource;
		
		mCtx = context;
		mData = list;
	}
	
	@Override
	public View getView(int position, View convertedView, ViewGroup parent) {
		View row = convertedView;
		PayTableItemHolder holder = null;
		
		if (row == null) {
			// The context is cast to Activity to reach its inflater, so the adapter needs an
			// Activity context.
			LayoutInflater inflater = ((Activity)mCtx).getLayoutInflater();
			row = inflater.inflate(mResource, parent, false);
			
			holder = new PayTableItemHolder();
			holder.mDist = (TextView)row.findViewById(R.id.paytable_dist);
			holder.mPay = (TextView)row.findViewById(R.id.paytable_pay);
			
			row.setTag(holder);
		} else {
			holder = (PayTableItemHolder)row.getTag();
		}
		
		// Positions past the end of the list leave the row's current text unchanged.
		if (mData.size() > position) {
			distPay dp = mData.get(position);
			// Distance is divided by 100, floored, then divided by 10.0, truncating to one
			// decimal: 2350 becomes 23, then 2.3 km.
			holder.mDist.setText(Math.floor(dp.mDist / 100) / 10.0 + " km");
			holder.mPay.setText(Global.Util.toMoney(dp.mPay));
		}
		
		return row;
	}
	
	private static class PayTableItemHolder {
		public TextView mDist;
		public TextView mPay;
	}
}
