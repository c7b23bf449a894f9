/*
 * Builds the order form from R.layout.regorddlg and, on its OK button, turns the fields into a
 * message for Global.Service. send() stores the message type it sent in mSent and registers the
 * dialog as Main.ORDREGDLG, so a later server reply reaches doHandle and is matched against that
 * type; onStop removes the registration.
 */
package ttt.htong.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import nn.com.addrInf;
import nn.com.ordInf;

import sn.srv.snEditReq;
import sn.srv.snNew;
import sn.srv.snType;
import sn.srv.srData;
import sn.srv.srEditReq;
import sn.srv.srNew;

import ttt.bestcall.store.Main;
import ttt.bestcall.store.R;
import ttt.htong.store.Global;
import ttt.htong.store.addrSelectDlg;

/**
 * Classic order dialog: registers a new order (snNew) to a tapped address, a typed one or one
 * picked with addrSelectDlg, or edits an order (snEditReq) in the fields the store config allows.
 * The open dialog is Main.ORDREGDLG; doHandle closes it when the server accepts what it sent.
 */
public class RegOrdDlg extends Dialog {
	/**
	 * Index 0 is sent as "(즉)", and the edit constructor maps "(즉)" back to it; the others are
	 * sent as their own text.
	 */
	private static final String[] TIMES = {"즉시", "5분", "10분", "15분", "20분", "25분", "30분", "40분"};
	private addrInf mAddr;
	/**
	 * Null means a new order is registered, otherwise this order is edited.
	 */
	private ordInf mOrd;
	/**
	 * The type code of the last message sent; 0 until send() runs.
	 */
	private int mSent = 0;
	private EditText mTo, mTel, mPrice, mMsg;
	private Spinner mTime;
	private CheckBox mPack, mCard, mOnPay;

	public RegOrdDlg(Context ctx, addrInf addr) {
		super(ctx);
		mAddr = addr;
		init("배달 등록");
		if(addr != null) mTo.setText(addr.title());
	}

	public RegOrdDlg(Context ctx, int seq) {
		super(ctx);
		// With no order for seq, mOrd stays null, so the fields stay empty and send() registers a
		// new order.
		mOrd = Global.Data.getOrd(seq);
		init("배달 수정");
		if(mOrd == null) return;
		((Button)findViewById(R.id.rod_ok)).setText("수정");
		mTo.setText(mOrd.TO);
		mTel.setText(mOrd.TOTEL);
		mPrice.setText(mOrd.PRICE > 0 ? String.valueOf(mOrd.PRICE) : "");
		mMsg.setText(mOrd.MSG);
		mPack.setChecked(mOrd.PACK);
		mCard.setChecked(mOrd.CARD);
		mOnPay.setChecked(mOrd.mOnPay);
		// Each space-separated token that names a time selects it, and later tokens override
		// earlier ones: "(즉)" selects 즉시 (index 0).
		if(mOrd.CNT != null)
			for(String cnt : mOrd.CNT.split(" "))
				for(int i = 0; i < TIMES.length; i++)
					if(TIMES[i].equals(cnt) || (i == 0 && "(즉)".equals(cnt))) mTime.setSelection(i);
		// 수정 가능 항목만 활성화
		mTo.setEnabled(Global.StCfg.EditItem.To);
		findViewById(R.id.rod_sel).setEnabled(Global.StCfg.EditItem.To);
		mTime.setEnabled(Global.StCfg.EditItem.Cooktime);
		mPrice.setEnabled(Global.StCfg.EditItem.Price);
		// On-pay shares the Card permission, and the phone number shares the Msg permission.
		mCard.setEnabled(Global.StCfg.EditItem.Card);
		mOnPay.setEnabled(Global.StCfg.EditItem.Card);
		mPack.setEnabled(Global.StCfg.EditItem.Pack);
		mMsg.setEnabled(Global.StCfg.EditItem.Msg);
		mTel.setEnabled(Global.StCfg.EditItem.Msg);
	}

	private void init(String title) {
		setTitle(title);
		setContentView(R.layout.regorddlg);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mTo = (EditText)findViewById(R.id.rod_to);
		mTel = (EditText)findViewById(R.id.rod_tel);
		mPrice = (EditText)findViewById(R.id.rod_price);
		mMsg = (EditText)findViewById(R.id.rod_msg);
		mTime = (Spinner)findViewById(R.id.rod_time);
		mPack = (CheckBox)findViewById(R.id.rod_pack);
		mCard = (CheckBox)findViewById(R.id.rod_card);
		mOnPay = (CheckBox)findViewById(R.id.rod_onpay);
		ArrayAdapter<String> adt = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, TIMES);
		adt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mTime.setAdapter(adt);

		findViewById(R.id.rod_sel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addrSelectDlg dlg = new addrSelectDlg(Main.INST);
				dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						// RetData is null when nothing was picked, and then the current address
						// and text are kept.
						if(addrSelectDlg.RetData != null) {
							mAddr = addrSelectDlg.RetData;
							mTo.setText(mAddr.title());
						}
					}
				});
				dlg.show();
			}
		});
		findViewById(R.id.rod_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		findViewById(R.id.rod_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void send() {
		String to = Global.Util.trim(mTo.getText().toString());
		if(to == null) {
			Toast.makeText(getContext(), "주소를 입력해 주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		int pos = mTime.getSelectedItemPosition();
		// Position 2 gives "10분" and position 0 gives "(즉)".
		String time = pos == 0 ? "(즉)" : TIMES[pos];
		String tel = mTel.getText().toString();
		int price = Global.Util.toInt(mPrice.getText().toString());
		String msg = mMsg.getText().toString();

		// Registered before sending so that a reply arriving right away finds this dialog.
		Main.ORDREGDLG = this;
		if(mOrd == null) {
			// The picked/tapped address is used while the text still starts with its title (동호 may follow).
			addrInf a = (mAddr != null && mAddr.title() != null && to.startsWith(mAddr.title())) ? mAddr : new addrInf();
			// Example: after picking "도곡동 411" and typing "도곡동 411 101호", the picked seq,
			// coordinates and fee are sent. If the text is changed to "논현동 200", a blank addrInf
			// is used so none of those values go out.
			snNew snew = new snNew(a.mSeq, to, time, tel, mCard.isChecked(), mPack.isChecked(), price, false, msg,
					null, null, null, null, a.mBuilding, a.mNewAddress, a.mPay, 0, a.mLon, a.mLat, mOnPay.isChecked(), null, null, null);
			snew.mSellNo = 0;
			mSent = snType.NEW;
			Global.Service.sendToService(snew);
		} else {
			// Routing, geocoded parts, distance, customer coordinates and prepay/virtual-account
			// data come from the stored order. The form supplies only the destination, phone and
			// on-pay here; the price, message, time, card and pack are set below.
			ordInf inf = new ordInf(mOrd.SEQ, mOrd.FROM, mOrd.FROMSEQ, mOrd.FROMID, to, 0, mOrd.ADDRSEQ, null, null, null, tel,
					mOrd.mGpsSido, mOrd.mGpsGuGun, mOrd.mGpsDong, mOrd.mGpsBunji, mOrd.mGpsDetail, mOrd.mNewAddr,
					mOrd.mDist, mOrd.mGstLon, mOrd.mGstLat, null, mOnPay.isChecked(), null, null, null, null, null, null,
					0, 0, null, null, null, mOrd.mPrePay, mOrd.mVBank);
			inf.PRICE = price;
			// The fee is kept from the stored order; only the price is taken from the form.
			inf.PAY = mOrd.PAY;
			inf.MSG = msg;
			inf.CNT = time;
			inf.CARD = mCard.isChecked();
			inf.PACK = mPack.isChecked();
			mSent = snType.EDITREQ;
			Global.Service.sendToService(new snEditReq(inf));
		}
	}

	/**
	 * The server's reply (srNew or srEditReq) to what the open dialog sent: closes it on success.
	 * On failure it stays open; Main shows the server's message.
	 */
	public static void doHandle(srData data) {
		RegOrdDlg dlg = Main.ORDREGDLG;
		// A reply of the other type, or one that arrives with no dialog open, is ignored.
		if(dlg == null || data == null || data.dataType != dlg.mSent) return;
		// Any type other than these two counts as failure.
		boolean suc = (data instanceof srNew) ? ((srNew)data).Result : (data instanceof srEditReq) && ((srEditReq)data).mSuc;
		if(suc) dlg.dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A newer dialog may already be registered, so the slot is cleared only while it still
		// holds this one.
		if(Main.ORDREGDLG == this) Main.ORDREGDLG = null;
	}
}
