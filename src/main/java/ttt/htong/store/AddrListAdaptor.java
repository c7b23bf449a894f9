/*
 * List adapter that shows one text line per address entry, inflating a row only when none is
 * recycled and keeping its TextView in a holder set as the row tag.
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

import nn.com.addrInf;

import ttt.bestcall.store.R;

public class AddrListAdaptor extends ArrayAdapter<addrInf> {
	ArrayList<addrInf> data = null;
	listType mType = listType.none;
	int layoutResourceId;
	Context context;
	
	public AddrListAdaptor(Context context, int layoutResourceId, ArrayList<addrInf> data) {
		super(context, layoutResourceId, data);
		
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		AddrHolder holder = null;
		
		if (row == null) {
			// The cast requires the adapter to be built with an Activity context.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new AddrHolder();
			holder.txtAddr = (TextView)row.findViewById(R.id.txt_addr);
			
			row.setTag(holder);
		} else {
			holder = (AddrHolder)row.getTag();
		}

		// Rows past the end of the list keep whatever text they already had.
		if (data.size() > position) {
			addrInf item = data.get(position);
			// The address is appended in parentheses only when hasAddress is true and
			// buildingIsSameWithAddress is false; title A with address B gives "A (B)", otherwise
			// just "A".
			String addr = item.title() + (item.hasAddress() && !item.buildingIsSameWithAddress() ? (" (" + item.addr() + ")") : "");
			holder.txtAddr.setText(addr);
		}
		
		return row;
	}
	
	static class AddrHolder {
		TextView txtAddr;
	}
}
