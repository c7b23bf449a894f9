/*
 * List adapter that shows each search result as a building line and a second line built from mDong
 * and mBunji, recycling rows through a holder kept in the view tag.
 */
package ttt.htong.store;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gps.htong.aiItem;

import java.util.ArrayList;

import ttt.bestcall.store.R;

public class AiSearchAdaptor extends ArrayAdapter<aiItem> {
	ArrayList<aiItem> data = null;
	listType mType = listType.none;
	int layoutResourceId;
	Context mCtx;
	
	public AiSearchAdaptor(Context ctx, int layoutResourceId, ArrayList<aiItem> data) {
		super(ctx, layoutResourceId, data);
		
		this.layoutResourceId = layoutResourceId;
		mCtx = ctx;
		this.data = data;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		aiItemHolder holder = null;
		
		if (row == null) {
			// Needs an Activity context for the inflater cast.
			LayoutInflater inflater = ((Activity)mCtx).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new aiItemHolder();
			holder.txtBuilding = (TextView)row.findViewById(R.id.ai_jasearch_building);
			holder.txtBunji = (TextView)row.findViewById(R.id.ai_jasearch_bunji);
			
			row.setTag(holder);
		} else {
			holder = (aiItemHolder)row.getTag();
		}

		// Rows past the end of the list keep whatever text they already had.
		if (data.size() > position) {
			aiItem item = data.get(position);
			holder.txtBuilding.setText(item.mBuilding != null ? item.mBuilding : "");
			// Null parts become empty: mDong X with mBunji 12 gives "X 12", a null mBunji gives
			// just "X", and a null mDong with mBunji 12 gives " 12" with a leading space.
			String addr = (item.mDong != null ? item.mDong : "") + (item.mBunji != null ? (" " + item.mBunji) : "");
			holder.txtBunji.setText(addr);
		}
		
		return row;
	}
	
	static class aiItemHolder {
		TextView txtBuilding;
		TextView txtBunji;
	}
}
