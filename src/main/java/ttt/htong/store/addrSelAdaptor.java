/*
 * Binds each address entry to a list row, showing its title and, when positive, its formatted pay
 * amount. Rows are recycled: a new row is inflated only when none is passed in, and its two text
 * views are cached in a holder stored as the view's tag.
 */
package ttt.htong.store;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import nn.com.addrInf;

import ttt.bestcall.store.R;

public class addrSelAdaptor extends ArrayAdapter<addrInf>
{
	private Context mCtx;
	private List<addrInf> mData;
	private int mResId;
	static class AddrHolder
	{
		TextView txtAddr;
		TextView txtPay;
	}
	
	public addrSelAdaptor(Context ctx, int resId, List<addrInf> data)
	{
		super(ctx, resId, data);
		this.mResId = resId;
		this.mCtx = ctx;
		this.mData = data;
	}
	
	@Override
	public View getView(int position,  View cvView, ViewGroup parent)
	{
		View v = cvView;
		AddrHolder holder;
		if(v == null)
		{
			// The context must be an Activity, because its layout inflater is taken by casting.
			LayoutInflater mInflater = ((Activity)mCtx).getLayoutInflater();
			v = mInflater.inflate(mResId, parent, false);
			holder = new AddrHolder();
			holder.txtAddr = (TextView)(v.findViewById(R.id.addrsel_addr));
			holder.txtPay = (TextView)(v.findViewById(R.id.addrsel_pay));
			v.setTag(holder);
		}
		else
		{
			holder = (AddrHolder)v.getTag();
		}
		
		if(mData != null && mData.size() > position)
		{
			addrInf inf = mData.get(position);
			holder.txtAddr.setText(inf.title());
			// A pay of zero or less sets empty text, so a recycled row never keeps an old amount.
			holder.txtPay.setText(inf.mPay > 0 ? Global.Util.toMoney(inf.mPay) : "");
		}
		
		return v;
	}

}
