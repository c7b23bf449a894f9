/*
 * Full-screen dialog showing one order's details, with cancel, card-toggle and edit actions. The
 * constructor fills every view from the ordInf at once and hides the rows for an empty phone,
 * price, distance or pay. Cancel and card actions send requests to the service and close the
 * dialog. Edit only records the order's SEQ in the static mCallEdit, which the opener reads
 * through getCallEdit after dismissal. Which buttons remain depends on assignment, completion,
 * deletion and the store config flags.
 */
package ttt.htong.store;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import nn.com.changeState;
import nn.com.ordInf;

import sn.srv.snCancelOrder;
import sn.srv.snOrdState;

import ttt.bestcall.store.Main;
import ttt.bestcall.store.R;
import ttt.htong.gps.MapActivity;

public class OrderInfoDlg extends Dialog {
	private Context mCtx = null;
	private ordInf mOrd = null;
	private Button mCancel = null;
    private Button mStoreCard = null;
	private TextView mGsName = null;
	private TextView mGsHp = null;
	private TextView mTo = null;
	private TextView mToTel = null;
	private TextView mReg = null;
	private TextView mAssign = null;
	private TextView mDone = null;
	private ViewGroup mBtnLayer = null;
	private TextView mMsg = null;
	private TextView mCnt = null;
	private ViewGroup mToTelLayer = null;
	private ViewGroup mDistLayer = null;
	private TextView mDist = null;
	private ViewGroup mPayLayer = null;
	private TextView mPay = null;
	private ViewGroup mPriceLayer = null;
	private TextView mPrice = null;
	private TextView mPayDesc = null;
	private Button mBtnEdit = null;
    private TextView    mGsDelay = null;
    private TextView    mDlDelay = null;
	/**
	 * Static, so its value outlives the dialog; each constructor resets it to 0, and 0 means no
	 * edit was requested.
	 */
	private static int mCallEdit = 0;

	public OrderInfoDlg(Context context, ordInf ord) {
		super(context, android.R.style.Theme_Black);
		mCtx = context;
		setContentView(R.layout.orderinfo);
        // Reset before init so an edit request from a previous dialog does not carry over to this
        // one.
        mCallEdit = 0;
		mOrd = ord;
		init();
	}

    public static int getCallEdit() {
        return mCallEdit;
    }

	private void init() {
		mGsName = (TextView) findViewById(R.id.oid_gsname);
		mGsHp = (TextView) findViewById(R.id.oid_gshp);
		mTo = (TextView) findViewById(R.id.oid_to);
		mToTel = (TextView) findViewById(R.id.oid_totel);
		mReg = (TextView) findViewById(R.id.oid_reg);
		mAssign = (TextView) findViewById(R.id.oid_assign);
		mDone = (TextView) findViewById(R.id.oid_done);
        mGsDelay = (TextView)findViewById(R.id.oid_gsdelay);
        mDlDelay = (TextView)findViewById(R.id.oid_dldelay);
		mCancel = (Button) findViewById(R.id.oid_btn_cancel);
        mStoreCard = (Button)findViewById(R.id.oid_btn_storecard);
		mBtnLayer = (ViewGroup) findViewById(R.id.oid_layer_btn);
		mMsg = (TextView) findViewById(R.id.oid_msg);
		mCnt = (TextView) findViewById(R.id.oid_cnt);
		mToTelLayer = (ViewGroup) findViewById(R.id.oid_layer_guesttel);
		mDistLayer = (ViewGroup) findViewById(R.id.oid_layer_distpay);
		mDist = (TextView) findViewById(R.id.oid_dist);
		mPayLayer = (ViewGroup) findViewById(R.id.oid_layer_pay);
		mPay = (TextView) findViewById(R.id.oid_pay);
		mPriceLayer = (ViewGroup) findViewById(R.id.oid_layer_price);
		mPrice = (TextView) findViewById(R.id.oid_price);
		mPayDesc = (TextView) findViewById(R.id.oid_paydesc);
		mBtnEdit = (Button) findViewById(R.id.oid_btn_edit);


        // INVISIBLE keeps the button's space in the layout; setEnabled(false) stops it from
        // reacting even though a listener is attached below.
        if(Global.StCfg.EditDisable) {
            if(mBtnEdit != null) {
                mBtnEdit.setVisibility(View.INVISIBLE);
                mBtnEdit.setEnabled(false);
            }
        }
		if (mOrd.TO != null) {
			mTo.setText(mOrd.TO);
			// A map link is offered only when a longitude is present; a longitude of zero is
			// treated as no location.
			if (mOrd.mGstLon != 0) {
				mTo.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
				mTo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent it = new Intent(mCtx, MapActivity.class);
						it.putExtra("ADDR", mOrd.TO);
						it.putExtra("LON", mOrd.mGstLon);
						it.putExtra("LAT", mOrd.mGstLat);
						mCtx.startActivity(it);
					}
				});

			}
		}
		if (mOrd.TOTEL != null) {
			mToTel.setText(mOrd.TOTEL);
		}
		if (mOrd.CRNAME != null) {
			mGsName.setText(mOrd.CRNAME);
		}
		if (mOrd.CRHP != null) {
			mGsHp.setText(mOrd.CRHP);
		}
		// Joins the parts with trailing spaces and omits a null count; e.g. CNT "3" with PACK and
		// CARD both set gives "3 묶음 카드 ".
		String cntstr = (mOrd.CNT != null ? mOrd.CNT + " " : "")
				+ (mOrd.PACK ? "묶음 " : "") + (mOrd.CARD ? "카드 " : "");
		if (mCnt != null)
			mCnt.setText(cntstr);

        // PICKUP and DELIVERY must be non-null here, since stateToText switches on them.
        mGsDelay.setText(stateToText(mOrd.PICKUP));
        mDlDelay.setText(stateToText(mOrd.DELIVERY));
		mReg.setText(mOrd.REG != null ? Global.Util.listDate(mOrd.REG) : "");
		mAssign.setText(mOrd.ASTIME != null ? Global.Util
				.listDate(mOrd.ASTIME) : "");
		mDone.setText(mOrd.DONETIME != null ? Global.Util
				.listDate(mOrd.DONETIME) : "");
		mMsg.setText(mOrd.MSG != null ? mOrd.MSG : "");
		mToTel.setText(mOrd.TOTEL != null ? mOrd.TOTEL : "");
		// A phone number that is only whitespace also hides the phone row.
		if (mOrd.TOTEL == null || mOrd.TOTEL.trim().length() <= 0) {
			mToTelLayer.setVisibility(View.GONE);
		}
		mPrice.setText(mOrd.PRICE > 0 ? Global.Util.toMoney(mOrd.PRICE) + "원"
				: "");
		if (mOrd.PRICE <= 0) {
			mPriceLayer.setVisibility(View.GONE);
		}
		mDist.setText(mOrd.mDist != 0 ? mOrd.mDist + " km" : "");
		if (mOrd.mDist == 0) {
			mDistLayer.setVisibility(View.GONE);
		}
		mPay.setText(mOrd.PAY > 0 ? Global.Util.toMoney(mOrd.PAY) + "원" : "");
		if (mOrd.PAY <= 0) {
			mPayLayer.setVisibility(View.GONE);
		}
		// Completion is judged by a non-empty DONETIME.
		boolean done = mOrd != null && mOrd.DONETIME != null
				&& mOrd.DONETIME.length() > 0;
		// Unassigned orders keep cancel. Assigned ones lose it once done, and while not done they
		// lose it unless CancelAssign allows cancelling assigned orders.
		if (mOrd.ASSEQ != 0) {
			if (done) {
				mBtnLayer.removeView(mCancel);
				mCancel = null;
			} else {
				if (!Global.StCfg.CancelAssign) {
					mBtnLayer.removeView(mCancel);
					mCancel = null;
				}
			}
		}
		// A deleted order loses both the cancel and card buttons, leaving edit, which itself
		// refuses deleted orders.
		if(mOrd.DEL) {
			mBtnLayer.removeView(mCancel);
			mCancel = null;
            mBtnLayer.removeView(mStoreCard);
            mStoreCard = null;
		}

		if (mCancel != null) {
			mCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					askCancel();
				}
			});
		}
        if(mStoreCard != null) {
            // The label and the sent state follow the current CARD flag, so the button toggles it.
            mStoreCard.setText(mOrd.CARD ? "카드 해제" : "카드 설정");
            mStoreCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Global.Service.sendToService(new snOrdState(mOrd.SEQ, mOrd.CARD ?changeState.cancelCard : changeState.setCard));
                    OrderInfoDlg.this.dismiss();
                }
            });
        }

		if(mPayDesc != null) {
			mPayDesc.setText(mOrd.mOnPay ? "(선결제)" : "");
		}
		if(mBtnEdit != null) {
			mBtnEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Edit repeats the done and deleted checks; for those orders a toast is shown
					// and the dialog stays open.
					if(mOrd != null) {
						boolean done = mOrd != null && mOrd.DONETIME != null
								&& mOrd.DONETIME.length() > 0;
						boolean del = mOrd.DEL;
						if (done) {
							Toast.makeText(mCtx, "완료된 콜은 수정할 수 없습니다.", Toast.LENGTH_SHORT).show();
							return;
						}
						if(del) {
							Toast.makeText(mCtx, "취소된 콜은 수정할 수 없습니다.", Toast.LENGTH_SHORT).show();
							return;
						}
						// Only the SEQ is recorded here; the edit itself is left to whoever reads
						// getCallEdit.
						mCallEdit = mOrd.SEQ;
						OrderInfoDlg.this.dismiss();

					}
				}
			});
		}

	}

    /**
     * Maps pickup and delivery states to labels. Several states share a label, and any state not
     * listed yields an empty string.
     */
    private String  stateToText(changeState state) {
        String result = "";
        switch(state) {
            case gsDelay1:
                result = "빠름";
                break;
            case gsDelay2:
                result = "지연";
                break;
            case dlDelay1:
                result = "완료5분전";
                break;
            case dlDelay2:
                result = "완료10분전";
                break;
            case storeDelay1:
                result = "지연";
                break;
            case storeDelay2:
                result = "지연";
                break;
            case normalDone:
                result = "완료";
                break;
            case cardDone:
                result = "카드완료";
                break;
            case cancelAssign:
                result = "배정취소";
                break;
            case cancel:
            case cancelOrder:
                result = "취소";
                break;
        }
        return result;
    }
	private void askCancel() {
		// The confirmation is built on Main.INST rather than on this dialog's context, so Main
		// must still be alive.
		AlertDialog.Builder bld = new AlertDialog.Builder(Main.INST);
		bld.setCancelable(true);
		bld.setTitle("오더 취소");
		bld.setMessage("오더를 취소하시겠습니까 ?");
		bld.setIcon(Global.AppIcon);
		bld.setPositiveButton("예", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Both dialogs close as soon as the request is sent; no reply is waited for.
				Global.Service.sendToService(new snCancelOrder(mOrd.SEQ));
				dialog.dismiss();
				OrderInfoDlg.this.dismiss();
			}
		});

		bld.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		bld.create().show();

	}
}
