/*
 * Lets the user pick an apartment or building within the area named by the launching intent. Each
 * of sixteen buttons starts an aiService.jfind search keyed by its label while a progress dialog
 * shows. The callback copies results into mAiItems on the UI thread, and AiSearchAdaptor displays
 * them. Tapping a result writes its BUNJI, BUILDING and coordinates into the intent and finishes
 * with result code AI_SUC.
 */
package ttt.htong.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import gps.htong.aiItem;
import gps.htong.aiResult;
import gps.htong.aiService;
import gps.htong.itOnAiSearched;

import java.util.ArrayList;

import ttt.bestcall.store.R;

public class AiSearchActivity extends Activity {	
	public final static int AI_FAIL = 0;
	public final static int AI_SUC = 1;
	
	private Button[] mJaBtns = null;
	private ListView mListBuilding = null;
	private ArrayList<aiItem> mAiItems = new ArrayList<aiItem>();
	private AiSearchAdaptor mListAdt = null;
	private aiService mAiService = new aiService();
	private String mSido = null;
	private String mGugun = null;
	private String mDong = null;
	private ProgressDialog mWait = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ai_jasearch);
		
		try {
			initData();
			getView();
		} catch (Exception e) {
			Log.e("AiSearchActivity", "", e);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ai_search, menu);
		return true;
	}
	
	/**
	 * Reads SIDO, GUGUN and DONG from the intent and titles the screen with DONG; returns true
	 * only when DONG is non-empty.
	 */
	private boolean initData() {
		boolean ret = false;
		
		Intent intent = getIntent();
		mSido = intent.getStringExtra("SIDO");
		mGugun = intent.getStringExtra("GUGUN");
		mDong = intent.getStringExtra("DONG");
		if (mDong != null) {
			setTitle(mDong + " 아파트/건물명 검색");
		}
		
		if (mDong != null && mDong.length() > 0) {
			ret = true;
		}
		
		return ret;
	}
	
	private void getView() {
		int id[] = {
				R.id.as_btn_1,
				R.id.as_btn_2,
				R.id.as_btn_3,
				R.id.as_btn_4,
				R.id.as_btn_5,
				R.id.as_btn_6,
				R.id.as_btn_7,
				R.id.as_btn_8,
				R.id.as_btn_9,
				R.id.as_btn_10,
				R.id.as_btn_11,
				R.id.as_btn_12,
				R.id.as_btn_13,
				R.id.as_btn_14,
				R.id.as_btn_15,
				R.id.as_btn_16
		};
		
		// Sized to match the sixteen ids above; the loop fills one button per id.
		mJaBtns = new Button[16];
		for (int i = 0; i < id.length; i++) {
			mJaBtns[i] = (Button)findViewById(id[i]);
			
			mJaBtns[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Button btn = (Button)v;
					String ja = btn.getText().toString();
					
					// Labels starting with A or 0 are reduced to that single character, so the
					// search key is A or 0 instead of the full label.
					if (ja.startsWith("A")) {
						ja = "A";
					} else if (ja.startsWith("0")) {
						ja = "0";
					}
					
					// The dialog handle is kept in mWait so stopWait can dismiss it when the
					// search callback returns.
					mWait = ProgressDialog.show(AiSearchActivity.this, "", "검색중 ...", true);
					mAiService.jfind(mSido, mGugun, mDong, ja, new itOnAiSearched() {
						@Override
						public void onSearched(final aiResult result) {
							// A null result leaves the list as it was, but the wait dialog is
							// still dismissed below.
							if (result != null) {
								try {
									AiSearchActivity.this.runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											// The list is refilled on the UI thread because the
											// adapter reads mAiItems directly; a zero count or
											// null array leaves it empty.
											mAiItems.clear();
											if (result.mCount > 0 && result.mResult != null) {
												for (aiItem item : result.mResult) {
													mAiItems.add(item);
												}
											}
											mListAdt.notifyDataSetChanged();
										}
									});
								} catch (Exception e) {
									Log.e("AiSearchActivity", "", e);
								}
							}
							
							stopWait();
						}
					});
				}
			});
		}
		
		mListBuilding = (ListView)findViewById(R.id.as_list);
		mListAdt = new AiSearchAdaptor(this, R.layout.ai_jasearch_item, mAiItems);
		mListBuilding.setAdapter(mListAdt);
		mListBuilding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < mAiItems.size()) {
					aiItem item = mAiItems.get(position);
					if (item != null) {
						// The launching intent is reused as the result data, so the caller gets
						// back its own extras plus the chosen item.
						Intent intent = getIntent();
						intent.putExtra("BUNJI", item.mBunji != null ? item.mBunji : "");
						intent.putExtra("BUILDING", item.mBuilding != null ? item.mBuilding : "");
						intent.putExtra("LON", item.mLon);
						intent.putExtra("LAT", item.mLat);
						setResult(AI_SUC, intent);
						AiSearchActivity.this.finish();
					}
				}
			}
		});
	}
	
	private void stopWait() {
		if (mWait != null) {
			mWait.dismiss();
			mWait = null;
		}
	}
}
