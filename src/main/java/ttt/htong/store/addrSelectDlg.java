/*
 * Shows a full-screen, untitled dialog with two tabs that split the global address list into
 * apartment entries and the rest, each shown through addrSelAdaptor. Tapping a row stores that
 * entry in the static RetData and dismisses the dialog, while the cancel button clears RetData and
 * cancels. Callers read RetData after the dialog closes. It is reset to null on construction and
 * in onCreate, so it stays null unless a row was picked.
 */
package ttt.htong.store;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nn.com.addrInf;

import ttt.bestcall.store.R;

public class addrSelectDlg extends Dialog
{
	/**
	 * Static, so there is one value for all instances, and creating another dialog resets it to
	 * null.
	 */
	public static addrInf RetData;
	private TabHost mTab;
	private ListView mListBld, mListAddr;
	private List<addrInf> mBldData = new ArrayList<addrInf>();
	private List<addrInf> mAddrData = new ArrayList<addrInf>();
	private Context mCtx;
	private Button mBtnCancel;
	
	public addrSelectDlg(Context ctx)
	{
		super(ctx);
		mCtx = ctx;
		RetData = null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		RetData = null;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addrselect);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		mTab = (TabHost)findViewById(R.id.addrsel_tabhost);
		mTab.setup();
		
		TabHost.TabSpec t1 = mTab.newTabSpec("addrsel_tab1");
		t1.setContent(R.id.addrsel_tab1);
		t1.setIndicator("아파트");
		mTab.addTab(t1);
		
		TabHost.TabSpec t2 = mTab.newTabSpec("addrsel_tab2");
		t2.setContent(R.id.addrsel_tab2);
		t2.setIndicator("번지/동");
		mTab.addTab(t2);
		
		adjustTabTitle(mTab, 20);
		
		// Each entry goes to exactly one tab: those with mApart true go to the first list, all
		// others to the second.
		for(addrInf inf : Global.Data.TotAddr)
		{
			if(inf.mApart) mBldData.add(inf);
			else mAddrData.add(inf);
		}
		
		mListBld = (ListView)(findViewById(R.id.addrsel_list1));
		mListAddr = (ListView)(findViewById(R.id.addrsel_list2));
	
		addrSelAdaptor adt1 = new addrSelAdaptor(mCtx, R.layout.addrsel_item, mBldData);
		mListBld.setAdapter(adt1);
		addrSelAdaptor adt2 = new addrSelAdaptor(mCtx, R.layout.addrsel_item, mAddrData);
		mListAddr.setAdapter(adt2);
		
		mListBld.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int pos, long id)
			{
				// The size check ignores a click whose position lies outside the backing list.
				if(mBldData.size() > pos)
				{
					RetData = mBldData.get(pos);
					dismiss();
				}
			}
		});
		
		mListAddr.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int pos, long id)
			{
				if(mAddrData.size() > pos)
				{
					RetData = mAddrData.get(pos);
					dismiss();
				}
			}
		});
		
		mBtnCancel = (Button)findViewById(R.id.seladdr_cancel);
		mBtnCancel.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				RetData = null;
				cancel();
			}
		});
	}
	
	/**
	 * Sets each tab title's text size and centers it in its tab. A missing tab widget, tab view or
	 * title view is skipped without error.
	 */
	private void adjustTabTitle(TabHost tab, int tsize)
	{
		// One layout-params object is shared by every title view.
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		final TabWidget widget = (TabWidget)tab.findViewById(android.R.id.tabs);
		if(widget == null) return;
		
		for (int i = 0; i < widget.getChildCount(); i++)
		{
			View tabview = widget.getChildTabViewAt(i);
			if(tabview == null) continue;

			final TextView tv = (TextView)tabview.findViewById(android.R.id.title);
			if(tv == null) continue;
			
			tv.setTextSize(tsize);
			tv.setLayoutParams(lp);
		}
	}
}
