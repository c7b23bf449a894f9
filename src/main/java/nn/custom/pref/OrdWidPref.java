/*
 * A settings dialog that edits five order-list column widths with labelled seek bars and saves
 * them as one comma-separated string through widInf. The constructor fills mWid from the default
 * in Global.Pref.OrdWidth.Inf. onCreateDialogView builds one label and bar per column, then
 * overwrites mWid with any persisted string. refreshProgress pushes mWid into the bars, and each
 * bar's listener records its progress in its barInf. Only the positive button copies those values
 * back into mWid, persists the string and notifies listeners. From and Sep have no bar and keep
 * whatever value was last loaded.
 */
package nn.custom.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ttt.htong.store.Global;

public class OrdWidPref  extends DialogPreference {
    private Context mCtx ;
    private String mDlgMsg;
    private static final String androidns="http://schemas.android.com/apk/res/android";
    private int mMin;
    private int mMax;
    private String mDefault;
    /**
     * Each barInf ties one column's label and bar to the last progress that bar reported.
     */
    private barInf mWait = new barInf();
    private barInf mTo = new barInf();
    private barInf mCnt = new barInf();
    private barInf mGs = new barInf();
    private barInf mMemo = new barInf();
    private widInf mWid = new widInf();

    public OrdWidPref(Context c, AttributeSet attrs) {
        super(c,attrs);
        mCtx         = c;
        mDefault = Global.Pref.OrdWidth.Inf.toString();

        mDlgMsg      = attrs.getAttributeValue(androidns, "dialogMessage");
        mMin         = attrs.getAttributeIntValue(null, "min", 1);
        // Parsing the default here gives mWid usable values before any persisted string is read.
        mWid.from(mDefault = Global.Pref.OrdWidth.Inf.toString());
        // Read from the android namespace with a fallback of 100, and applied as the upper limit
        // of every bar.
        mMax         = attrs.getAttributeIntValue(androidns,"max", 100);
    }

    @Override
    protected View onCreateDialogView() {
        LinearLayout layout = new LinearLayout(mCtx);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(6,6,6,6);
        // These initial progresses come from mWid before the persisted string is loaded;
        // refreshProgress at the end replaces them with the loaded values.
        createBar(mWait,"경과시간 폭",layout,mWid.Wait);
        createBar(mTo  ,"목적지 폭",layout,mWid.To );
        createBar(mCnt ,"주문내용 폭",layout,mWid.Cnt );
        createBar(mGs  ,"기사명 폭",layout,mWid.Gs);
        createBar(mMemo,"특이사항 폭",layout,mWid.Memo);
        if ( shouldPersist())
        {
            String persisted = getPersistedString(mDefault);
            Log.e("","wid info. " + persisted);
            mWid.from(persisted);
        }
        refreshProgress();
        return layout;
    }

    private void createBar(barInf bi ,String title,LinearLayout layout,int val )
    {
        bi.mTxt= new TextView(mCtx);
        bi.mTxt.setGravity(Gravity.LEFT);
        bi.mTxt.setTextSize(17);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        layout.addView(bi.mTxt, params);
        bi.mTxt.setText(title);

        bi.mBar = new SeekBar(mCtx);
        bi.mBar.setMax(mMax);
        bi.mBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seek, int progr, boolean frmUser)
            {
                // This also fires for programmatic setProgress, because frmUser is not checked, so
                // barInf.mWid always follows the bar; e.g. progress 35 on the To bar gives the
                // label "목적지 폭:35" and mTo.mWid = 35.
                bi.mTxt.setText(title + ":" + progr);
                bi.mWid = progr;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seek)
            {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seek)
            {
            }
        });
        layout.addView(bi.mBar, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
        bi.mBar.setProgress(val);
    }

    @Override
    protected void onBindDialogView(View v)
    {
        super.onBindDialogView(v);
        refreshProgress();
    }

    /**
     * setMax runs before setProgress so a value is clamped against mMax; e.g. a stored width of
     * 150 with max 100 shows 100, and the listener then records 100, which is what a positive
     * click saves.
     */
    private void refreshProgress()
    {
        mWait.mBar.setMax(mMax); mWait.mBar.setProgress(mWid.Wait);
        mTo.mBar.setMax(mMax);   mTo.mBar.setProgress(mWid.To);
        mCnt.mBar.setMax(mMax);  mCnt.mBar.setProgress(mWid.Cnt);
        mMemo.mBar.setMax(mMax); mMemo.mBar.setProgress(mWid.Memo);
        mGs.mBar.setMax(mMax);   mGs.mBar.setProgress(mWid.Gs);
    }
    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue)
    {
        super.onSetInitialValue(restore, defaultValue);
        // The defaultValue argument is not used; both branches fall back to mDefault.
        if ( restore )  {
            String val = shouldPersist() ? getPersistedString(mDefault) : mDefault;
            mWid.from(val);
        }  else
            mWid.from(mDefault);
    }


    private void valueChanged()
    {
        String val = mWid.toString();
        if (shouldPersist()) persistString(val);
        callChangeListener(val);
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button leaves mWid unchanged, so bar moves made in a cancelled dialog are
        // dropped.
        if ( which== DialogInterface.BUTTON_POSITIVE ) {
            changeWidth();
            valueChanged(); dialog.dismiss();
        }
    }
    /**
     * Must run before valueChanged so the persisted string contains the bar values, not the ones
     * loaded when the dialog opened.
     */
    private void changeWidth()
    {
        mWid.Cnt      = mCnt.mWid;
        mWid.Memo    = mMemo.mWid;
        mWid.Gs      = mGs.mWid;
        mWid.To      = mTo.mWid;
        mWid.Wait  = mWait.mWid;
    }

    private class barInf
    {
        public TextView mTxt;
        public SeekBar  mBar;
        public int              mWid;
    }
}
