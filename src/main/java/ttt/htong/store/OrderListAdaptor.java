/*
 * Binds a list of order records to list rows, one row per record, reusing row views and their
 * cached child views as the list scrolls. getView builds a row once, sizing its columns by weight
 * and setting its font size from the global settings. On every call it then fills each column from
 * the record at that position. Small private helpers turn delivery, pickup and cash states into
 * short labels. The context given to the constructor must be an Activity, since getView casts it
 * to inflate rows.
 */
package ttt.htong.store;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import nn.com.cashState;
import nn.com.changeState;
import nn.com.ordInf;
import nn.com.payState;
import nn.com.payStateHelper;
import nn.util.timeUtil;

import ttt.bestcall.store.R;

public class OrderListAdaptor extends ArrayAdapter<ordInf> {
    Context context;
    int layoutResourceId;
    ArrayList<ordInf> data = null;
    listType mType = listType.none;

    public OrderListAdaptor(Context context, int layoutResourceId, ArrayList<ordInf> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrdHolder holder = null;

        // A new row is built only when no recycled view is offered. Column widths, text color and
        // font size are set here once, so a recycled row keeps the settings it had when it was
        // built.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new OrdHolder();
            holder.txtTime = (TextView)convertView.findViewById(R.id.txt_wait);
            // A width of 0 plus a weight lets the row split its width among the columns in
            // proportion to the weights. For example, if these five are the only weighted children
            // and their weights are 1, 2, 1, 1 and 3, the destination column gets 2/8 of the row.
            LinearLayout.LayoutParams TimeParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, Global.Pref.OrdWidth.Inf.Wait);
            holder.txtTime.setLayoutParams(TimeParam);

            holder.txtTo = (TextView)convertView.findViewById(R.id.txt_to1);
            LinearLayout.LayoutParams ToParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, Global.Pref.OrdWidth.Inf.To);
            holder.txtTo.setLayoutParams(ToParam);

            holder.txtGs = (TextView)convertView.findViewById(R.id.txt_crname1);
            LinearLayout.LayoutParams GsParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, Global.Pref.OrdWidth.Inf.Gs);
            holder.txtGs.setLayoutParams(GsParam);

            holder.txtCnt = (TextView)convertView.findViewById(R.id.txt_cnt1);
            LinearLayout.LayoutParams CntParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, Global.Pref.OrdWidth.Inf.Cnt);
            holder.txtCnt.setLayoutParams(CntParam);

            holder.txtMemo = (TextView)convertView.findViewById(R.id.txt_memo);
            LinearLayout.LayoutParams memoParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, Global.Pref.OrdWidth.Inf.Memo);
            holder.txtMemo.setLayoutParams(memoParam);
            holder.txtPayDesc = (TextView) convertView.findViewById(R.id.txt_paydesc);
            holder.txtPickupEstm = (TextView)convertView.findViewById(R.id.txt_pickupestm);

            holder.txtTime.setTextColor(Color.RED);
            holder.txtTime.setTextSize(Global.List.FontSize);
            holder.txtTo.setTextSize(Global.List.FontSize);
            holder.txtGs.setTextSize(Global.List.FontSize);
            holder.txtCnt.setTextSize(Global.List.FontSize);
            holder.txtMemo.setTextSize(Global.List.FontSize);
            holder.txtPayDesc.setTextSize(Global.List.FontSize);
            holder.txtPickupEstm.setTextSize(Global.List.FontSize);

            convertView.setTag(holder);
        } else {
            holder = (OrdHolder)convertView.getTag();
        }
        // A position past the end of the list returns the row unchanged, still showing whatever it
        // held before.
        if (data.size() > position) {
            ordInf inf = data.get(position);
            String str = "";
            boolean isMark = (inf.CHARGE == payState.req || inf.CHARGE == payState.reqFail);
            // The wait time is shown, converted by timeUtil.toMin, only when it is positive; zero
            // or a negative value leaves the cell blank.
            holder.txtTime.setText(inf.WAIT> 0 ? String.valueOf(timeUtil.toMin(inf.WAIT)) : "");


            // In the destination text the packed-order marker comes before the (M) marker, and (M)
            // marks a charge that is requested or has failed.
            str = (inf.TO != null ? inf.TO : "");
            if (inf.PACK) str += "(묶음)";
            if (isMark) str += "(M)";
            holder.txtTo.setText(str);
            // Every field is set in both branches, including the transparent background, because a
            // recycled row would otherwise keep the previous order's values.
            if (inf.CARD)
                holder.txtTo.setBackgroundColor(Global.List.Color.Card);
            else
                holder.txtTo.setBackgroundColor(Color.TRANSPARENT);



            if (inf.CRNAME != null && inf.CRNAME.length() > 0)
                holder.txtGs.setText(inf.CRNAME);
            else
                holder.txtGs.setText("");

            holder.txtCnt.setText(inf.CNT);
            holder.txtMemo.setText(fromDelayState(inf));

            {
                // The pay text joins up to three parts in order: the prepay marker when mOnPay is
                // set, the payStateHelper description in parentheses when it is not empty, and the
                // cash label in parentheses when the cash state is not none. With only a
                // description "X" the text is "(X)".
                String desc = payStateHelper.desc(inf);
                String str1 = (inf.mOnPay ? "(선결제)" : "");
                str1 += (desc.length() > 0 ? "(" + payStateHelper.desc(inf) + ")" : "");
                String str2 = "";
                if (inf.getCashState() != cashState.none) {
                    str2 = "(" + cashProcStateDesc(inf) + ")";
                }
                holder.txtPayDesc.setText(str1 + str2);
            }

            {
                String sDate = "";
                // The estimated arrival appears only when ASTIME is non-empty and an estimate
                // exists; otherwise the cell is cleared.
                if (inf.ASTIME != null && inf.ASTIME.length() > 0 && inf.mPickupEstm != null)
                    sDate = Global.Util.listDate(inf.mPickupEstm) + " 도착";
                holder.txtPickupEstm.setText(sDate);
            }

            convertView.setBackgroundColor(Global.List.Color.getOrdColor(inf));
        }


        return convertView;
    }


    static class OrdHolder {

        TextView txtTime;
        TextView txtTo;
        TextView txtGs;
        TextView txtCnt;
        TextView txtMemo;
        TextView txtPayDesc;
        TextView txtPickupEstm;
    }

    private String fromDelayState(ordInf inf) {
        // The delivery state wins over the pickup state, which is read only when delivery is none.
        // For example, delivery none with pickup gsDelay2 gives the delay label. States without a
        // case give an empty string.
        changeState state = (inf.DELIVERY != changeState.none ? inf.DELIVERY : inf.PICKUP);
        switch (state) {
            case gsDelay1:
                return "빠름";
            case gsDelay2:
                return "지연";

            case dlDelay1:
                return "완료5분전";
            case dlDelay2:
                return "완료10분전";
            default:
                return "";

        }

    }

    /**
     * Maps the order's STATE to a short label; a null state, or one without a case, gives an empty
     * string.
     */
    private String getOrdState(ordInf inf) {

        String ordState = "";
        if (inf.STATE != null) {
            switch (inf.STATE) {
                case complete:
                    ordState = "완료";
                    break;
                case cancel:
                    ordState = "취소";
                    break;
                case card:
                    ordState = "카드";
                    break;
                case delivery:
                    ordState = "배달";
                    break;
            }
        }
        return ordState;
    }

    /**
     * Maps the two store-delay states to minute labels; every other state gives an empty string.
     */
    private String fromState(changeState orderState) {
        String stateStr = "";
        switch (orderState) {
            case storeDelay1:
                stateStr = "10분";
                break;
            case storeDelay2:
                stateStr = "15분";
                break;
            case none:
            default:
                break;
        }

        return stateStr;
    }

    //페이백 상태문구 넣기
    private String cashProcStateDesc(ordInf inf) {
        // A null order, a null cash state, or any state other than toGs and toStore gives an empty
        // string.
        String desc = "";

        if (inf != null && inf.getCashState() != null) {
            if (inf.getCashState() == cashState.toGs) desc = "캐쉬전송";
            if (inf.getCashState() == cashState.toStore) desc = "캐쉬입금";
        }
        return desc;
    }

}
