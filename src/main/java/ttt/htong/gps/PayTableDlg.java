/*
 * Dialog that lists distance-based fares: the constructor sets the layout and title, then binds
 * the supplied list to a ListView through PayTableItem. The context must be an Activity, since
 * PayTableItem casts it to inflate rows.
 */
package ttt.htong.gps;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

import nn.com.distPay;

import ttt.bestcall.store.R;

public class PayTableDlg extends Dialog {
	private Context mCtx = null;
	private ListView mPayTable = null;
	private ArrayList<distPay> mData = null;
	private PayTableItem mAdt = null;
	
	public PayTableDlg(Context context, ArrayList<distPay> data) {
		super(context);
		
		mCtx = context;
		setContentView(R.layout.paytable);
		setTitle("거리별 요금표");
		
		try {
			mData = data;
			
			getView();
		} catch(Exception e) { }
	}
	
	private void getView() throws Exception {
		mPayTable = (ListView)findViewById(R.id.paytable_list);
		mAdt = new PayTableItem(mCtx, R.layout.paytable_item, mData);
		mPayTable.setAdapter(mAdt);
	}
}
