/*
 * Main tab activity of a store-side delivery client: it starts and binds SrDataService, and server
 * replies reach handleRequest through handleMsg or doHandle, which update the shared Global.Data
 * order and address lists and refresh the two tabs. The registration tab shows one of two layouts,
 * chosen by Global.StCfg.DistPay. In the distance-priced layout, computeDistNPay geocodes the
 * entered address, getDist measures the distance from the store, getPayForDist maps it to a fee,
 * and checkOverPay applies surcharges before v2RegOrder sends a new or edited order. A 10-second
 * Handler tick keeps the order wait times current.
 */
package ttt.bestcall.store;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import gps.Geo;
import gps.daum.daumGeoItem;
import gps.daum.daumGeoResult;
import gps.daum.daumRun;
import gps.daum.daumService;
import gps.geoLonLat;
import gps.google.GeocodeResponse;
import gps.google.GeocodeResult;
import gps.google.googleService;
import gps.htong.aiItem;
import gps.htong.aiResult;
import gps.htong.aiService;
import gps.htong.itOnAiSearched;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nn.com.addrInf;
import nn.com.cfgItem;
import nn.com.changeState;
import nn.com.cli.failReg;
import nn.com.distPay;
import nn.com.editItem;
import nn.com.editItemDef;
import nn.com.gpsAddr;
import nn.com.gpsDictionary;
import nn.com.ordInf;
import nn.com.ordState;
import nn.com.overArea;
import nn.ncallui.MessageBox;
import nn.ncallui.Sound;
import nn.util.prefUtil;

import sn.srv.addrType;
import sn.srv.overAreaGroup;
import sn.srv.snAddr;
import sn.srv.snCancelOrder;
import sn.srv.snCashProcAnswer;
import sn.srv.snEditReq;
import sn.srv.snLogin;
import sn.srv.snNew;
import sn.srv.snOrdList;
import sn.srv.snOrdState;
import sn.srv.snOverArea2;
import sn.srv.snPpayReq;
import sn.srv.snSelAddr;
import sn.srv.snStoreArea;
import sn.srv.snType;
import sn.srv.srAddr;
import sn.srv.srAssign;
import sn.srv.srCallStat;
import sn.srv.srCallStop;
import sn.srv.srCashProc;
import sn.srv.srCashProcAnswer;
import sn.srv.srCashProcAsk;
import sn.srv.srCfg;
import sn.srv.srData;
import sn.srv.srDone;
import sn.srv.srEditCall;
import sn.srv.srEditReq;
import sn.srv.srGstPay;
import sn.srv.srLogin;
import sn.srv.srNew;
import sn.srv.srNotice;
import sn.srv.srOrdList;
import sn.srv.srOrdState;
import sn.srv.srOverArea;
import sn.srv.srOverArea2;
import sn.srv.srPolicy;
import sn.srv.srRemain;
import sn.srv.srSelAddr;
import sn.srv.srStoreArea;

import ttt.address.addressInfo;
import ttt.htong.custom.RegOrdDlg;
import ttt.htong.gps.MapActivity;
import ttt.htong.gps.PayTableDlg;
import ttt.htong.store.AddrListAdaptor;
import ttt.htong.store.AiSearchActivity;
import ttt.htong.store.AuthListActivity;
import ttt.htong.store.CliHandler;
import ttt.htong.store.Global;
import ttt.htong.store.LoginActivity;
import ttt.htong.store.NoticeActivity;
import ttt.htong.store.Option;
import ttt.htong.store.OrderInfoDlg;
import ttt.htong.store.OrderListAdaptor;
import ttt.htong.store.alarmType;
import ttt.htong.store.cliEvent;
import ttt.htong.store.listType;
import ttt.htong.store.service.NotiManager;
import ttt.htong.store.service.ServiceHandler;
import ttt.htong.store.service.SrDataService;

public class Main extends TabActivity {
	/**
	 * Set at the start of onCreate; anonymous listeners, dialogs and RegOrdDlg calls use it as
	 * their Context, so it always holds the most recently created instance.
	 */
	public static Main INST = null;
	
	private Spinner mAddrSpn = null;
	private TabHost mMainTab = null;
	private ListView mOrdList = null;
	private ListView mAddrList = null;
	private Button mBtnApart = null;
	private Button mBtnAddr = null;
	private TextView mTxtSate = null;
	private TextView mTxtCallState = null;
	private TextView mTxtSummary = null;
	private googleService mGoogle = new googleService();
	private aiService mAiService = new aiService();
	private Button mBtnOptMenu = null;
	private ViewGroup mRegCont = null;
	private ViewGroup mRegv1 = null;
	private ViewGroup mRegv2 = null;
	private EditText mv2txtBunji = null;
	private EditText mv2txtDetail = null;
	private TextView mv2txtDist = null;
	private TextView mv2txtPay = null;
	private EditText mv2txtDongHo = null;
	private Button mv2BtnOk = null;
	private Button mv2BtnCompute = null;
	private Button mv2BtnPayTable = null;
	private ImageButton mv2BtnMap = null;
	private Button mv2BtnNew = null;
	private ArrayAdapter<String> mv2spnDongAdt = null;
	private Spinner mv2spnDong = null;
	private daumService mDaum = new daumService();
	private RadioButton mv2Time1 = null;
	private RadioButton mv2Time2 = null;
	private RadioButton mv2Time3 = null;
	private RadioButton mv2Time4 = null;
	private RadioButton mv2Time5 = null;
	private RadioButton mv2Time6 = null;
	private RadioButton mv2Time7 = null;
	private RadioButton mv2Time8 = null;
	private RadioButton[] mv2Times = null;
	private CheckBox mv2Pack = null;
	private CheckBox mv2Card = null;
	private CheckBox mv2OnPay = null;
	private CheckBox mv2StoreCard = null;
	private EditText mv2Price = null;
	private EditText mv2Cmt = null;
	private EditText mv2ToTel = null;
	private Button mv2JaSearch = null;
	/**
	 * Display address, built from the dong plus the lot, building and unit texts; it is sent as
	 * the order destination and passed to MapActivity as the ADDR extra.
	 */
	private String mv2ShortAddr = null;
	private aiService mAiServcie = new aiService();
	/**
	 * Surcharge groups from the server, null until an OVERAREA or OVERAREA2 reply arrives. Groups
	 * of type "A" add to the fee by address, "D" add to the distance, and "P" add to the fee by
	 * polygon.
	 */
	private List<overAreaGroup> mOverAreaGroup = null;
	
	/**
	 * INST is set before anything else, so callbacks created during setup can already reach this
	 * instance. The service is started only when it is not running, and bound only when
	 * Global.Service.Service is still null, so a later instance reuses the messenger that already
	 * exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Main.INST = this;
		
		super.onCreate(savedInstanceState);
		
		// Both are JVM-wide settings: the first lets HttpURLConnection send headers it would
		// otherwise drop, and the second makes each HTTP request open a fresh connection.
		System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
        System.setProperty("http.keepAlive", "false");
        
        // The custom title must be requested before setContentView and filled after it; the
        // app_title layout supplies apptit_left, apptit_right and the menu button that later code
        // looks up.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_main);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.app_title);
        
        // Runs before init, because init falls back to the alarm URIs this step stores.
        loadPreference();
        
        // Copies ID and PW extras into Global.Login.LoginParam before the service connection can
        // start a login.
        checkIntentParam();
        
        // Service 실행 및 연결
        if(!Global.Service.isRunning(this)) {
        	startService(new Intent(this, SrDataService.class));
        }
        
        if(Global.Service.Service == null) {
        	// bindService is called on a worker thread, and onServiceConnected fills
        	// Global.Service.Service later, so the log line that follows only records that the
        	// bind was requested, not that it finished.
        	new Thread(new Runnable()
    		{
    			@Override
    			public void run() 
    			{
    				try {
    					bindService(new Intent(INST, SrDataService.class), mConnection, Context.BIND_AUTO_CREATE);
    				} catch (Exception e) {
    					Log.e("Main.onCreate", "bindService error", e);
    				}
    			}
    		}).start();
    		
    		Log.i("Main.onCreate", "Service binded");
        } else {
        	// 이미 Service 가 구동 중이면 다시 실행하지 않는다.
        	Log.i("Main.onCreate", "Service is not binded");
        }
	        
        // Global must be initialised before init, which reads Global.Config and binds the adapters
        // to the Global.Data lists.
        Global.init(this);
        
        // Layout 초기화
        init();
               
        // With an empty order list this shows all four counters as zero.
        updateCallStat();
        
        boolean isLogin = Global.Login.IsLogin;
        
        // The runnable reposts itself after each tick, so onTimerTick runs every 10 s, first 10 s
        // after creation, until onDestroy removes the callbacks.
        mTH = new Handler();
        mTH.postDelayed(new Runnable() {
			@Override
			public void run() {
				onTimerTick(10);
				mTH.postDelayed(this, 10000);
			}
		}, 10000);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	/**
	 * The exit item calls stopSvcNCheck, which stops the service on a worker thread and then
	 * sleeps 1 s, clears notifications and kills the process. Refresh does something only when
	 * logged in and when the order tab is showing. Every item still reaches super.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		int tabIdx = this.getTabHost().getCurrentTab();
		
    	switch(item.getItemId()) {
    	case R.id.menu_settings:
    		startActivityForResult(new Intent(this, Option.class), ACTIVITY_OPTION);
    		break;
    	case R.id.mni_exit:
    		stopSvcNCheck();
    		new NotiManager(this, "").cancelAll();
    		System.exit(0);
    		break;
    	case R.id.mni_refresh:
    		if(Global.Login.IsLogin && tabIdx == LIST_ORD) {
    			Global.Service.sendToService(new snOrdList());
    			MessageBox.waitMsg(this, "처리중입니다.");
    		}
    		break;
    	case R.id.mni_notice:
    		startActivity(new Intent(this, NoticeActivity.class));
    		break;
    	case R.id.mni_card:
    		Intent intent = new Intent(this, AuthListActivity.class);
    		intent.putExtra("URL", "http://auth.example/store/lookup");
    		startActivity(intent);
    		break;
    	default:
    		break;
    	}
    	
    	return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Back is always consumed, so the activity cannot be closed by the back key; only the menu or
	 * toolbar exit path ends it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	switch (keyCode) {
    	case KeyEvent.KEYCODE_BACK:
    		return (true);
    	}
    	
    	return (super.onKeyDown(keyCode, event));
	}
	
	/**
	 * Results arrive here for the three request codes declared further down; any exception is
	 * logged, so a bad extra cannot crash the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)  {
    	super.onActivityResult(requestCode, resultCode, intent);
    	
    	switch (requestCode) 
    	{
    	case ACTIVITY_OPTION: // Option
    		try {
    			// Reloading preferences, then redrawing the order list, applies the font size and
    			// state colours that may have changed in Option; the preference summary is then
    			// written to the prefinfo file.
    			loadPreference();
        		refreshList(listType.ordList);
        		Global.Util.saveFileText(this.getFilesDir() + "/prefinfo", Global.Pref.toString(), false);
        		if(Global.Pref.SaveLogin)
        			Global.Util.saveLogin(this);
    		} catch(Exception e) {
    			Log.e("Main", "onActivityResult", e);
    		}    		
    		
    		break;
    	case ACTIVITY_LOGIN:
    		// 로그인 정보를 받아서 로그아웃 상태면 종료한다.
    		try{
    			// LA_RCODE_EXIT stops the service and exits the process. LA_RCODE_SUC only
    			// refreshes the title, for example Config.Name "Shop" and Login.Name "Kim" give
    			// "Shop(Kim)".
    			if(resultCode == LoginActivity.LA_RCODE_EXIT) {
        			stopSvcNCheck();
        			this.finish();
        			
        			System.exit(0);
        		} else if(resultCode == LoginActivity.LA_RCODE_SUC) {
        			TextView tvLeft = (TextView)findViewById(R.id.apptit_left);
        			if(tvLeft != null) {
        				String id = Global.Config.Name;
        				id += (Global.Login.Name != null ? "(" + Global.Login.Name + ")" : "");
        				
        				tvLeft.setText(id);
        			}
        		}
    		} catch(Exception e) {
    			Log.e("Main", "onActivityResult", e);
    		}
    		
    		break;
    	case ACTIVITY_AISEARCH:
    		try {
	    		// Only a result that carries a building name fills the form. Missing LON or LAT
	    		// extras default to 0, and a zero coordinate is turned into null, so
	    		// computeDistNPay geocodes the lot and building text again instead of measuring
	    		// from a bogus point.
	    		if(resultCode == AiSearchActivity.AI_SUC) {
	    			String bunji = intent.getStringExtra("BUNJI");
	    			String building = intent.getStringExtra("BUILDING");
	    			geoLonLat lonlat = new geoLonLat(intent.getDoubleExtra("LON", 0), intent.getDoubleExtra("LAT", 0));
	    			
	    			if(building != null) {
	    				mv2txtBunji.setText(bunji == null ? "" : bunji);
	    				mv2txtDetail.setText(building != null ? building : "");
	    				
	    				if(lonlat.lon == 0 || lonlat.lat == 0)
	    					lonlat = null;
	    				computeDistNPay(v2PrcType.compute, lonlat);
	    			}
	    		}
    		} catch(Exception e) {
    			Log.e("Main", "onActivityResult", e);
    		}
    			
    		break;
    	}
	}
	
	/**
	 * The firstrun flag is true only until this method first runs, because it is cleared at once.
	 * On that first run all three alarm URIs get the device default and the built-in sounds are
	 * selected; on later runs the stored preference values are used.
	 */
	private void loadPreference() {
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			mFirstRun = prefUtil.getBoolean(this, "firstrun", true);
			if(mFirstRun)
				prefUtil.save(this, "firstrun", false);
			
	    	Global.Pref.SaveLogin = pref.getBoolean("pf_savelogin", true);
	    	
	    	String defSound = Global.SoundUtil.getDefaultAlarm(this);
	    	if(mFirstRun) {
	    		Global.Pref.Alarm.Default = defSound;
	    		Global.Pref.Alarm.Assign = defSound;
	    		Global.Pref.Alarm.Complete = defSound;
	    		Global.Pref.Alarm.UseDefault = true;
	    	} else {
	    		Global.Pref.Alarm.Default = pref.getString("pf_alarm", defSound);	 	   
	    		Global.Pref.Alarm.Assign = pref.getString("pf_alarm_assign", defSound);
	    		Global.Pref.Alarm.Complete = pref.getString("pf_alarm_complete", defSound);
	    		Global.Pref.Alarm.UseDefault = pref.getBoolean("pf_state_default", true);
	    	}
	    	// Each lookup uses the current Global value as its default, so a missing key leaves
	    	// the earlier setting in place.
	    	Global.Pref.Volume = pref.getInt("pf_volume", Global.Pref.Volume);
			
	    	// 로그인 정보를 설정에 저장하시하는 경우에는 ID, PW 를 파일에 저장한다.
	    	if(Global.Login.IsLogin && Global.Pref.SaveLogin)
	    	{
	    		if(Global.Login.Id != null && Global.Login.Pw != null)
	    		{
	    			Global.Util.saveFileText(this.getApplicationContext().getFilesDir() + Global.Login.IdFile, Global.Login.Id, true);
	    			Global.Util.saveFileText(this.getApplicationContext().getFilesDir() + Global.Login.PwFile, Global.Login.Pw, true);
	    		}
	    	}
	    	Global.List.FontSize = pref.getInt("pf_ord_fontsize", Global.List.FontSize);
	    	Global.List.Color.None = pref.getInt("pf_ord_default", Global.List.Color.None);
	    	Global.List.Color.Delivery = pref.getInt("pf_ord_delivery", Global.List.Color.Delivery);
	    	Global.List.Color.Complete = pref.getInt("pf_ord_complete", Global.List.Color.Complete);
	    	Global.List.Color.Card = pref.getInt("pf_ord_card", Global.List.Color.Card);
	    	Global.List.Color.Cancel = pref.getInt("pf_ord_cancel", Global.List.Color.Cancel);
	    	
	    	// The order column widths round-trip as a string: the current value, turned into text,
	    	// is the default, and from() parses whatever is stored.
	    	Global.Pref.OrdWidth.Inf.from(pref.getString("pf_wid", Global.Pref.OrdWidth.Inf.toString()));
		} catch(Exception e) {
			Log.e("Main", "loadPreference", e);
		}
    }
	
	@Override
    public void onResume() {
		// applyCfgUi runs on every resume, so title text, registration layout and time buttons
		// follow any configuration the service received while another activity was on top.
		applyCfgUi();
		
    	super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// The 10 s timer posted in onCreate stops with this instance.
		mTH.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	/**
	 * Maps a 0–100 percentage onto the alarm stream's own range, truncating. For example, with a
	 * stream maximum of 7, volume 50 gives (int)(7 × 0.5) = 3. The flags value 0 changes the
	 * volume without showing any system UI.
	 */
	public void testSound(int volume) {
		AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		
		int streamId = AudioManager.STREAM_ALARM;
		int streamMax = audioManager.getStreamMaxVolume(streamId);
		float percent = volume / 100f;
		
		audioManager.setStreamVolume(streamId, (int)(streamMax * percent), 0);
	}
	
	private boolean isOverIcecream() {
    	return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
	
	/**
	 * Views are cached in a fixed order: mRegv1 and mRegv2 must be found before adjustTab reads
	 * them, and the v2 widgets before initv2 wires them.
	 */
	private void getView() {
		mMainTab = this.getTabHost();
		mMainTab.setup();
		mOrdList = (ListView)findViewById(R.id.lord);
		mAddrList = (ListView)findViewById(R.id.laddr);
		mBtnApart =(Button)findViewById(R.id.btn_apart);
		mBtnAddr = (Button)findViewById(R.id.btn_addr);
		mAddrSpn = (Spinner)findViewById(R.id.spn_addr);
		mRegCont = (ViewGroup)findViewById(R.id.regcontainer);
		mRegv1 = (ViewGroup)findViewById(R.id.regv1);
		mRegv2 = (ViewGroup)findViewById(R.id.regv2);
		mv2txtBunji = (EditText)findViewById(R.id.v2_bunji);
		mv2txtDetail = (EditText)findViewById(R.id.v2_detail);
		mv2txtDongHo = (EditText)findViewById(R.id.v2_dongho);
		mv2txtDist = (TextView)findViewById(R.id.v2_disttxt);
		mv2txtPay = (TextView)findViewById(R.id.v2_paytxt);
		mv2BtnOk = (Button)findViewById(R.id.v2_ok);
		mv2BtnCompute = (Button)findViewById(R.id.v2_compute);
		mv2BtnPayTable = (Button)findViewById(R.id.v2_paytable);
		mv2spnDong = (Spinner)findViewById(R.id.v2_dongspn);
		mv2BtnMap = (ImageButton)findViewById(R.id.v2_map);
		mv2BtnNew = (Button)findViewById(R.id.v2_new);
		mv2Time1 = (RadioButton)findViewById(R.id.v2_time1);
		mv2Time2 = (RadioButton)findViewById(R.id.v2_time2);
		mv2Time3 = (RadioButton)findViewById(R.id.v2_time3);
		mv2Time4 = (RadioButton)findViewById(R.id.v2_time4);
		mv2Time5 = (RadioButton)findViewById(R.id.v2_time5);
		mv2Time6 = (RadioButton)findViewById(R.id.v2_time6);
		mv2Time7 = (RadioButton)findViewById(R.id.v2_time7);
		mv2Time8 = (RadioButton)findViewById(R.id.v2_time8);
		
		// Holds the eight cooking-time buttons in display order; clearInput unchecks them all and
		// editOrder matches order text against their labels.
		mv2Times = new RadioButton[] {mv2Time1, mv2Time2, mv2Time3, mv2Time4, mv2Time5, mv2Time6, mv2Time7, mv2Time8};
		mv2Pack = (CheckBox)findViewById(R.id.v2_pack);
		mv2Card = (CheckBox)findViewById(R.id.v2_card);
		mv2OnPay = (CheckBox)findViewById(R.id.v2_onpay);
		mv2StoreCard = (CheckBox)findViewById(R.id.v2_storecard);
		mv2Price = (EditText)findViewById(R.id.v2_price);
		mv2Cmt = (EditText)findViewById(R.id.v2_cmt);
		mv2ToTel = (EditText)findViewById(R.id.v2_totel);
		mv2JaSearch = (Button)findViewById(R.id.v2_jasearch);
		mTxtSate = (TextView)findViewById(R.id.txtState);
		mTxtCallState = (TextView)findViewById(R.id.txtCallStat);
		mTxtCallState.setText("");
		mTxtSummary = (TextView)findViewById(R.id.txtSummary);
		mBtnOptMenu = (Button)findViewById(R.id.apptit_btn_menu);
		
		adjustTab();
		// During a gesture the parent may not intercept touches, so the list scrolls inside an
		// outer scrolling container. The event is then passed to the list itself, and true is
		// returned so no other handler sees it.
		if(mAddrList != null)
			mAddrList.setOnTouchListener(new ListView.OnTouchListener() {
		        @Override 
		        public boolean onTouch(View v, MotionEvent event) {
		            int action = event.getAction();
		            switch (action) {
		              case MotionEvent.ACTION_DOWN:
		                 // Disallow ScrollView to intercept touch events.
		                 v.getParent().requestDisallowInterceptTouchEvent(true);
		                 break;
		              case MotionEvent.ACTION_UP:
		                 // Allow ScrollView to intercept touch events.
		                 v.getParent().requestDisallowInterceptTouchEvent(false);
		                 break;
		            }
		            // Handle ListView touch events.
		            v.onTouchEvent(event);
		            return true;
		        }
		    });
		
		mBtnOptMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Main.this.openOptionsMenu();
			}
		});
	}
	
	/**
	 * Called from getView, onResume and a dist_pay config reply. Each DistPay call re-runs initv2,
	 * which guards adapter creation and text watchers so that they are set up only once, while
	 * click listeners are replaced.
	 */
	private void adjustTab() {
		if(Global.StCfg.DistPay) {
			mRegv1.setVisibility(View.GONE);
			mRegv2.setVisibility(View.VISIBLE);
			
			initv2();
		} else {
			mRegv1.setVisibility(View.VISIBLE);
			mRegv2.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sets the address list height to display height minus tab height minus 270 px. For example,
	 * with a 1280 px display and a 100 px tab, the list gets 910 px.
	 */
	private void adjustAddrListxx() {
		try{
			TextView tvDesc = (TextView)findViewById(R.id.addr_select_desc);
			ViewGroup topLayer = (ViewGroup)findViewById(R.id.addr_btn_layer);
			int descHeight = 0, topHeight = 0;
			if(tvDesc != null && tvDesc.getLayoutParams() != null)
				descHeight = tvDesc.getLayoutParams().height;
			if(topLayer != null && topLayer.getLayoutParams() != null)
				topHeight = topLayer.getLayoutParams().height;
	
			if(mAddrList != null) {
				int tabHeight = mMainTab.getTabWidget().getChildAt(0).getLayoutParams().height;
				int mainHeight = getWindowManager().getDefaultDisplay().getHeight();
				
				mAddrList.getLayoutParams().height = mainHeight - tabHeight - 270;
			}
		} catch(Exception e) {
			Log.e("Main.adjustAddrList", "", e);
		}
	}
	
	/**
	 * Store position, taken from STOREAREA coordinates or from geocoding the store address in
	 * updateV2Dong. Every getDist overload reads it, so distances need it to be set first.
	 */
	private geoLonLat mStoreLonLat = null;
	/**
	 * Geocoded destination. Null means no current result: the OK and map buttons then geocode
	 * before acting, and clearDist resets it whenever the address inputs change.
	 */
	private geoLonLat mTargetLonLat = null;
	/**
	 * Uses only the first geocode item and stores its point in mTargetLonLat as a side effect. The
	 * distance is floored to one decimal, for example 2.37 becomes floor(23.7) / 10 = 2.3, and may
	 * then be extended by checkOverDist.
	 */
	private double getDist(gpsAddr p, daumGeoResult res) {
		double dist = 0;
		if(res != null && res.item != null && res.item.size() > 0) {
			mTargetLonLat = new geoLonLat(res.item.get(0).lng, res.item.get(0).lat);
			dist = Geo.DistanceBetweenPlaces(mStoreLonLat.lon, mStoreLonLat.lat, res.item.get(0).lng, res.item.get(0).lat);
			dist = Math.floor(dist * 10.0) / 10.0;
			daumGeoItem item = res.item.get(0);
			// Rebuilds the lot in main-sub form, for example main 123 and sub 4 give "123-4", or
			// "123" with no sub, which is the format innerAddr compares.
			String bunji = String.format("%s%s", item.mainAddress, (item.subAddress != null && item.subAddress.length() > 0 ? "-" + item.subAddress : ""));
			
			dist = checkOverDist(mergeDongAddr(p), bunji, dist);
		}
		
		return dist;
	}
	
	/**
	 * Same rounding and distance surcharge as the overload above, but the coordinates and lot come
	 * from the aiItem itself.
	 */
	private double getDist(gpsAddr p, aiItem item) {
		double dist = 0;
		if(item != null) {
			mTargetLonLat = new geoLonLat(item.mLon, item.mLat);
			dist = Geo.DistanceBetweenPlaces(mStoreLonLat.lon, mStoreLonLat.lat, mTargetLonLat.lon, mTargetLonLat.lat);
			dist = Math.floor(dist * 10.0) / 10.0;
			
			dist = checkOverDist(mergeDongAddr(p), item.mBunji, dist);
		}
		
		return dist;
	}
	
	/**
	 * The caller supplies coordinates that are already known; lonlat must be non-null, because it
	 * becomes mTargetLonLat and is read at once.
	 */
	private double getDist(gpsAddr p, String bunji, geoLonLat lonlat) {
		double dist = 0;
		
		mTargetLonLat = lonlat;
		dist = Geo.DistanceBetweenPlaces(mStoreLonLat.lon, mStoreLonLat.lat, mTargetLonLat.lon, mTargetLonLat.lat);
		dist = Math.floor(dist * 10.0) / 10.0;
			
		dist = checkOverDist(mergeDongAddr(p), bunji, dist);
		
		return dist;
	}
	
	/**
	 * Unlike the other overloads, no distance surcharge is applied here; it returns 0 when the
	 * result has no geometry.
	 */
	private double getDist(gpsAddr p, GeocodeResult res) { 
		if(res != null && res.geometry != null) {
			mTargetLonLat = new geoLonLat(res.geometry.location.lng, res.geometry.location.lat);
			double dist = Geo.DistanceBetweenPlaces(mStoreLonLat.lon, mStoreLonLat.lat, res.geometry.location.lng, res.geometry.location.lat);
			return Math.floor(dist * 10.0) / 10.0;
		}
		return 0;
	}
	
	/**
	 * Picks one of five paths. Known coordinates: the fee is computed right away. Dong and lot
	 * entered: "dong lot" is geocoded with daumService. No dong: an error is shown. Dong with no
	 * lot: a building-name search through aiService, or, when FailReg is allAllow, the fallback
	 * fee. doType decides whether the outcome is only shown, registered or opened on the map.
	 * Returns false only for the validation errors; asynchronous paths return true before they
	 * finish.
	 */
	private boolean computeDistNPay(final v2PrcType doType, final geoLonLat newLonlat) {
		if(this.mv2spnDong != null) {
			int selPos = this.mv2spnDong.getSelectedItemPosition();
			String bunji = Global.Util.trim(mv2txtBunji.getText().toString());
			String dongho = Global.Util.trim(mv2txtDongHo.getText().toString());
			String detail = Global.Util.trim(mv2txtDetail.getText().toString());
			gpsAddr dongAddr = null;
			String sDongAddr = null;
			
			// Position 0 is the placeholder entry whose mv2GpsArea slot is null, so only positions
			// above 0 name a real dong.
			if(selPos > 0) {
				dongAddr = mv2GpsArea.get(selPos);
				sDongAddr = (dongAddr != null ? dongAddr.toString() : null);
			}
			
			// Coordinates already exist, so nothing is geocoded. The road address kept from the
			// previous geocode, mTmpNewAddr, is reused for the surcharge check.
			if(newLonlat != null) {
				final gpsAddr p = dongAddr;
				double dist = getDist(p, bunji, newLonlat);
				
				switch(doType) {
				case compute :
					MessageBox.stopWait();
					this.mv2txtDist.setText("" + dist);
					
					long pay = checkOverPay(p, bunji, newLonlat, this.getPayForDist(dist), mTmpNewAddr);
					this.mv2txtPay.setText("" + pay);
					break;
				case reg :
					mv2txtDist.setText("" + dist);
					
					pay = checkOverPay(p, bunji, newLonlat, this.getPayForDist(dist), mTmpNewAddr);
					mv2txtPay.setText("" + pay);
					this.v2RegOrder();
					break;
				case map :
					MessageBox.stopWait();
					Intent intent = new Intent(this, MapActivity.class);
		        	intent.putExtra("ADDR", this.mv2ShortAddr);
		        	intent.putExtra("LON", this.mTargetLonLat.lon);
		        	intent.putExtra("LAT", this.mTargetLonLat.lat);
		        	this.startActivity(intent);
					break;
				}
			} else if(selPos > 0 && bunji != null) {
				final gpsAddr p = dongAddr;
				// Address sent to the geocoder is the dong's toString, a space, then the lot.
				String addr = sDongAddr + " " + bunji;
				
				this.mv2ShortAddr = String.format("%s %s%s", p.dong(), bunji, detail != null ? " " + detail : "");
				MessageBox.waitMsg(this, "처리중입니다...");
				// The geocode callback is not assumed to run on the UI thread; it computes the
				// distance (which sets mTargetLonLat) and then posts every view change through
				// runOnUiThread.
				mDaum.getAddrLonLat(addr, new daumRun() {
					@Override
					public void run(daumGeoResult res) {
						// Both temporary strings are cleared before a new result is read, so a
						// failed lookup never leaves building or road-address text from an earlier
						// search behind.
						mTmpBuilding = mTmpNewAddr = null;
						if(res != null && res.hasItem()) {
							final double dist = getDist(p, res);
							
							mTmpNewAddr = res.getNewAddress("");
							if(res.hasBuildingAddress()) {
								mTmpNewAddr += (" " + res.getBuildingAddress());
								mTmpBuilding = res.getBuildingAddress();
							}
							Main.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									MessageBox.stopWait();
									mv2txtDetail.setText(res.getBuildingAddress(""));
									mTargetLonLat = new geoLonLat(res.item.get(0).lng, res.item.get(0).lat);
									mv2txtDist.setText("" + dist);
									
									long pay = checkOverPay(p, bunji, mTargetLonLat, getPayForDist(dist), mTmpNewAddr);
									mv2txtPay.setText("" + pay);
									
									switch(doType) {
									case reg :
										v2RegOrder();
										break;
									case map :
										Intent intent = new Intent(Main.this, MapActivity.class);
							        	intent.putExtra("ADDR", mv2ShortAddr);
							        	intent.putExtra("LON", mTargetLonLat.lon);
							        	intent.putExtra("LAT", mTargetLonLat.lat);
							        	startActivity(intent);
										break;
									}
								}
							});
						} else { // 주소 검색 실패
							// On a failed lookup, FailReg allAllow lets registration go ahead
							// (v2RegOrder then supplies FailPay and a (0, 0) point) and makes
							// compute show FailPay. Any other setting shows an error dialog.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									MessageBox.stopWait();
									if(doType == v2PrcType.reg && Global.StCfg.FailReg == failReg.allAllow) {
										v2RegOrder();
									} else if(doType == v2PrcType.compute && Global.StCfg.FailReg == failReg.allAllow) {
										mv2txtDetail.setText("");
										mTargetLonLat = null;
										mv2txtDist.setText("");
										mv2txtPay.setText(String.valueOf(Global.StCfg.FailPay));
									} else {
										askMsg("등록 오류", "거리를 계산할 수 없습니다. 번지를 확인해 주세요.", "확인", null, null, null );
									}
								}
							});
							
						}
					}
				});
			} else if(selPos < 1) {
				askMsg("등록 오류", "동을 선택해 주세요", "확인", null, null, null );
				return false;
			} else if(bunji != null || Global.StCfg.FailReg != failReg.allAllow) {
				if(bunji == null && detail == null) {
					askMsg("등록 오류", "번지나 건물명을 입력해 주세요.", "확인", null, null, null );
					mv2txtBunji.requestFocus();
					return false;
				} else {
					MessageBox.waitMsg(this, "주소 검색중 ...");
					
					final gpsAddr addr = dongAddr;
					String searchAddr = String.format("%s %s %s %s", addr.mSido, addr.mGugun, addr.mDong, detail);
					// The search is scoped to the selected sido, gugun and dong plus the login id.
					// stopWait runs right after posting, so the wait dialog may close before
					// selectSearchResult has run on the UI thread.
					mAiService.searchWithStore(addr.mSido, addr.mGugun, addr.mDong, detail, Global.Login.Id,
						new itOnAiSearched()
						{
							@Override
							public void onSearched(aiResult result) 
							{
								if(result != null)
								{
									try {
										Main.this.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												// Search results are handled on the UI thread
												// because selectSearchResult updates views and may
												// show a dialog.
												selectSearchResult(doType, addr, result);
											}
										}); 
										
									} catch(Exception e) {
										Log.e("Main", "", e);
									}
								} 
								MessageBox.stopWait();
							}
						});
				}
			} else {
				// Fallback for allAllow with no lot: registering goes straight to v2RegOrder, and
				// compute shows the configured FailPay with no distance.
				if(doType == v2PrcType.reg) {
					v2RegOrder();
				} else if(doType == v2PrcType.compute) {
					mv2txtDetail.setText("");
					mTargetLonLat = null;
					mv2txtDist.setText("");
					mv2txtPay.setText(String.valueOf(Global.StCfg.FailPay));
				}
			}
		}
		
		return true;
	}
	
	private String mStoreAddr1, mStoreAddr2;
	/**
	 * Rebuilds the dong spinner. The placeholder at index 0 keeps mv2DongData and mv2GpsArea
	 * aligned, so a spinner position indexes mv2GpsArea directly. The distance fee table is
	 * replaced, the store address is geocoded only when no store coordinates are known, and the
	 * form is cleared at the end.
	 */
	private void updateV2Dong(srStoreArea srArea) throws Exception {
		if(!Global.StCfg.DistPay)
			return;
		
		mStoreAddr1 = srArea.mStoreAddr1;
    	mStoreAddr2 = srArea.mStoreAddr2;
    	
		if(mv2spnDong != null) {
			mv2GpsArea.clear();
			mv2DongData.clear();
			mv2DongData.add("동 선택");
			mv2GpsArea.add(null);
			
			if(srArea != null && srArea.mItems != null) {
				for(gpsAddr g : gpsDictionary.sort(srArea.mItems, "UP")) {
					this.mv2GpsArea.add(g);
					this.mv2DongData.add(g.name());
				}
			}
			
			mDistPay.clear();
			if(srArea.mPays != null) {
				for(distPay p : srArea.mPays) {
					mDistPay.add(p);
				}
			}
			
			mv2spnDongAdt.notifyDataSetChanged();
			
			// The geocode callback sets mStoreLonLat later; until it does, the getDist overloads
			// have no store point to measure from.
			if(mStoreLonLat == null) {
				String storeAddr = mStoreAddr1 + " " + mStoreAddr2;
				mDaum.getAddrLonLat(storeAddr, new daumRun() {
					@Override
					public void run(daumGeoResult res) {
						if(res != null && res.item != null && res.item.size() > 0) {
							mStoreLonLat = new geoLonLat(res.item.get(0).lng, res.item.get(0).lat);	
						} 
					}
				});
			}
		}
		
		// Resetting the spinner to the placeholder also fires its selection listener, which clears
		// the distance and fee.
		clearV2Input();
	}
	
	private void clearV2Input() throws Exception {
		if(mv2spnDong != null)
			mv2spnDong.setSelection(0);
		
		if(mv2txtBunji != null)
			mv2txtBunji.setText("");
		
		if(mv2txtDetail != null)
			mv2txtDetail.setText("");
		
		if(mv2txtBunji != null)
			mv2txtBunji.setText("");
		
		if(mv2txtDist != null)
			mv2txtDist.setText("");
		
		if(mv2txtPay != null)
			mv2txtPay.setText("");
		
		if(mv2txtDongHo != null)
			mv2txtDongHo.setText("");
	}
	
	private ArrayAdapter<String> mv2DongAdt = null;
	/**
	 * Spinner labels; index 0 is the placeholder text.
	 */
	private ArrayList<String> mv2DongData = new ArrayList<String>();
	/**
	 * gpsAddr for each spinner position, with null at index 0.
	 */
	private ArrayList<gpsAddr> mv2GpsArea = new ArrayList<gpsAddr>();
	/**
	 * Distance fee steps: mDist in metres and mPay as the fee. getPayForDist reads them in list
	 * order and expects mDist to rise.
	 */
	private ArrayList<distPay> mDistPay = new ArrayList<distPay>();
	/**
	 * initv2 runs on every adjustTab call; this flag makes sure the address text watchers are
	 * attached only once.
	 */
	private boolean mv2Watched = false;
	private void initv2() {
		if(this.mv2spnDong != null) {
			if(mv2DongData.size() <= 0) {
				this.mv2DongData.add("동 선택");
				this.mv2GpsArea.add(null);
			}
			
			if(mv2spnDong.getAdapter() == null) {
				mv2spnDongAdt = new ArrayAdapter<String>(this, 
						android.R.layout.simple_spinner_item, mv2DongData);
				mv2spnDongAdt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				
		        mv2spnDong.setAdapter(mv2spnDongAdt);	
			}
		}
		
		// Without coordinates, or with a shown fee of 0, OK geocodes in reg mode, which ends in
		// v2RegOrder. Otherwise it registers with the distance and fee already on screen, for
		// example after Compute showed 3000 and set mTargetLonLat.
		if(mv2BtnOk != null) {
			mv2BtnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						int totPay = Global.Util.toInt(mv2txtPay.getText().toString());
						
						if(mTargetLonLat == null || totPay == 0) {
							computeDistNPay(v2PrcType.reg, mTargetLonLat);
						} else {
							v2RegOrder();
						}
					} catch(Exception e ) {
						Log.e("Main.initv2", "", e);
					}
				}
			});
		}
		
		if(mv2BtnCompute != null) {
			mv2BtnCompute.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					computeDistNPay(v2PrcType.compute, mTargetLonLat);
				}
			});
		}
		
		if(mv2BtnPayTable != null) {
			mv2BtnPayTable.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new PayTableDlg(Main.this, mDistPay).show();
				}
			});
		}
		
		// With no coordinates yet, the map button geocodes first and opens MapActivity from the
		// callback; otherwise it opens the map directly at mTargetLonLat.
		if(mv2BtnMap != null) {
			mv2BtnMap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mTargetLonLat == null) {
						computeDistNPay(v2PrcType.map, mTargetLonLat);
					} else {
						Intent intent = new Intent(Main.this, MapActivity.class);
			        	intent.putExtra("ADDR", mv2ShortAddr);
			        	intent.putExtra("LON", mTargetLonLat.lon);
			        	intent.putExtra("LAT", mTargetLonLat.lat);
			        	startActivity(intent);
					}
				}
			});
		}
		
		if(mv2BtnNew != null) {
			mv2BtnNew.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clearInput();
				}
			});
		}
		
		// The time buttons form a single-choice group in code: checking one unchecks every other.
		// Those unchecks fire the same listener with checked false, which does nothing, so there
		// is no loop.
		if(mv2Time3 != null) {
			RadioButton[] v2Times = new RadioButton[] {mv2Time1, mv2Time2, mv2Time3, mv2Time3, mv2Time4, mv2Time5, mv2Time6, mv2Time7, mv2Time8};
			for(int i = 0; i < v2Times.length; i++) {
				v2Times[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton arg0, boolean checked) {
						if(checked) {
							RadioButton[] v2Times = new RadioButton[] {mv2Time1, mv2Time2, mv2Time3, mv2Time3, mv2Time4, mv2Time5, mv2Time6, mv2Time7, mv2Time8};
							
							for(int j = 0; j < v2Times.length; j++) {
								if(!arg0.equals(v2Times[j])) {
									v2Times[j].setChecked(false);
								}
							}
						}
					}
				});
			}
		}

		// mv2txtBunji, mv2txtDetail 의 내용이 변하면 거리, 요금 표시를 지운다.
		TextWatcher notifier = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) 
			{
				clearDist();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {}
			
		};
		if(mv2txtBunji != null && !mv2Watched) {
			mv2txtBunji.addTextChangedListener(notifier);
		}
		if(mv2txtDetail != null && !mv2Watched) {
			mv2txtDetail.addTextChangedListener(notifier);
		}
		mv2Watched = true;
		
		// A new dong invalidates the distance and fee just like edited address text does.
		if(mv2spnDong != null) {
			mv2spnDong.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					clearDist();
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			});
		}
		
		// Opens AiSearchActivity scoped to the selected dong. Its lot, building and coordinates
		// come back through onActivityResult under ACTIVITY_AISEARCH.
		if(mv2JaSearch != null) {
			mv2JaSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final int selPos = mv2spnDong.getSelectedItemPosition();
					gpsAddr p = null;
					if(selPos > 0)
						p = mv2GpsArea.get(selPos);
					
					if(p != null) {
						Intent at = new Intent(Main.this, AiSearchActivity.class);
						at.putExtra("SIDO", p.mSido);
						at.putExtra("GUGUN", p.mGugun);
						at.putExtra("DONG", p.mDong);
						
						startActivityForResult(at, ACTIVITY_AISEARCH);
					} else {
						Toast.makeText(Main.this, "동을 선택하지 않았습니다", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
	
	/**
	 * Resets every v2 input, the temporary geocode strings and mSelOrd, then leaves edit mode.
	 * Clearing the lot and detail texts fires the initv2 watchers, when attached, which also null
	 * mTargetLonLat. The dong spinner keeps its selection.
	 */
	public void clearInput() {
		if(mv2txtBunji != null)
			this.mv2txtBunji.setText("");
		
		if(mv2txtDetail != null)
			this.mv2txtDetail.setText("");
		
		if(mv2txtDist != null)
			this.mv2txtDist.setText("");
		
		if(mv2txtPay != null)
			this.mv2txtPay.setText("");
		
		if(mv2txtDongHo != null)
			this.mv2txtDongHo.setText("");
		
		if(this.mv2Times != null && this.mv2Times.length > 0) {
			for(RadioButton btn : this.mv2Times) {
				if(btn != null)
					btn.setChecked(false);
			}
		}
		
		if(this.mv2Price != null)
			this.mv2Price.setText("");
		
		if(this.mv2Cmt != null)
			this.mv2Cmt.setText("");
		
		if(this.mv2Pack != null)
			this.mv2Pack.setChecked(false);
		
		if(this.mv2Card != null)
			this.mv2Card.setChecked(false);
		
		if(this.mv2OnPay != null)
			this.mv2OnPay.setChecked(false);
		
		if(this.mv2Cmt != null)
			this.mv2Cmt.setText("");
		
		if(this.mv2ToTel != null)
			this.mv2ToTel.setText("");
		
		mTmpBuilding = mTmpNewAddr = null;
		mSelOrd = null;
		editMode(false);
	}
	
	private void clearDist() {
		if(this.mv2txtDist != null)
			this.mv2txtDist.setText("");
		if(this.mv2txtPay != null)
			this.mv2txtPay.setText("");
		this.mTargetLonLat = null;
	}
	
	/**
	 * Converts kilometres to whole metres and walks the steps. The first step applies up to its
	 * own mDist, a middle step applies from its mDist up to the next one, and the last step
	 * applies from its mDist upward. With steps (1000 m, 3000), (2000 m, 3500), (3000 m, 4000):
	 * 0.5 km gives 3000, 1.5 km gives 3000, 2.5 km gives 3500 and 3.2 km gives 4000. An empty
	 * table gives 0.
	 */
	private long getPayForDist(double km) {
		int dist = (int)(km * 1000);
		for(int i = 0; i < mDistPay.size(); i++) {
			distPay morePay = mDistPay.size() > i + 1 ? mDistPay.get(i + 1) : null;
			
			if(i==0 && mDistPay.get(i).mDist >= dist)
				return mDistPay.get(i).mPay;
			if(morePay != null) {
				if(mDistPay.get(i).mDist <= dist && morePay.mDist > dist)
					return mDistPay.get(i).mPay;
			} else if(mDistPay.get(i).mDist <= dist) {
				return mDistPay.get(i).mPay;
			}
		}
		
		return 0;
	}
	
	/**
	 * One result fills the form and acts on doType right away, with the fee taken straight from
	 * the table. Several results open a sorted picker without the country prefix. The picked text
	 * is matched back to a result with or without that prefix, because sorting breaks the index
	 * link, and the fee there also goes through checkOverPay.
	 */
	private void selectSearchResult(final v2PrcType doType, final gpsAddr gg, GeocodeResponse res) {
		if(res != null && res.results != null && res.results.size() > 0) {
			if(res.results.size() == 1) {
				GeocodeResult first = res.results.get(0);
				first.parse();
				
				mv2ShortAddr = String.format("%s%s%s%s", gg.dong(), (first.mBunji != null ? " " + first.mBunji : ""), (first.mBuilding != null ? " " + first.mBuilding : ""), (first.mDong != null ? " " + first.mDong : ""));
				this.mv2txtBunji.setText(first.mBunji != null ? first.mBunji : "");
				this.mv2txtDetail.setText(first.mBuilding != null ? first.mBuilding : "");
				
				double dist = this.getDist(gg, first);
				this.mv2txtDist.setText("" + dist);
				this.mv2txtPay.setText("" + this.getPayForDist(dist));
				
				this.mTargetLonLat = new geoLonLat(first.geometry.location.lng, first.geometry.location.lat);
				
				switch(doType) {
				case reg :
					v2RegOrder();
					break;
				case map :
					MessageBox.stopWait();
					Intent intent = new Intent(this, MapActivity.class);
		        	intent.putExtra("ADDR", mv2ShortAddr);
		        	intent.putExtra("LON", first.geometry.location.lng);
		        	intent.putExtra("LAT", first.geometry.location.lat);
		        	this.startActivity(intent);
					break;
				}
			} else 
			{
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setIcon(Global.AppIcon);
				
				builder.setTitle("아파트/건물 선택");
				final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,	android.R.layout.select_dialog_item);
				
				List<String> addrs = new ArrayList<String>();
				for(GeocodeResult r : res.results) {
					addrs.add(r.formatted_address.replace("대한민국 ", ""));
				}
				
				Collections.sort(addrs);
				for(String ad : addrs) {
					arrayAdapter.add(ad);
				}
				
				builder.setNegativeButton("닫기", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.dismiss();
		            }
		        });
				
				builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
		        	@Override
		            public void onClick(DialogInterface dialog, int which) {
		        		String strName = arrayAdapter.getItem(which);
		        		for(int i = 0; i < res.results.size(); i++) {
		        			if(strName.equals(res.results.get(i).formatted_address) || ("대한민국 " + strName).equals(res.results.get(i).formatted_address)) {
		        				GeocodeResult item = res.results.get(i);
		        				item.parse();
		        								
		        				double dist = getDist(gg, item);
		        				mv2txtDist.setText("" + dist);
		        				mv2txtPay.setText("" + getPayForDist(dist));
		        				
		        				mv2txtBunji.setText(item.mBunji != null ? item.mBunji : "");
		        				mv2txtDetail.setText(item.mBuilding != null ? item.mBuilding : "");
		        				mv2ShortAddr = String.format("%s%s%s%s", gg.dong(), (item.mBunji != null ? " " + item.mBunji : ""), (item.mBuilding != null ? " " + item.mBuilding : ""), (item.mDong != null ? " " + item.mDong : ""));
		        				mTargetLonLat = new geoLonLat(item.geometry.location.lng, item.geometry.location.lat);
		        				
		        				dist = getDist(gg, item);
		        				mv2txtDist.setText("" + dist);
		        				
		        				long pay = checkOverPay(gg, item.mBunji, mTargetLonLat, getPayForDist(dist), null);
		        				mv2txtPay.setText("" + pay);
		        				
		        				switch(doType) {
		        				case reg :
		        					v2RegOrder();
		        					break;
		        				case map :
		        					MessageBox.stopWait();
		        					Intent intent = new Intent(Main.this, MapActivity.class);
		        		        	intent.putExtra("ADDR", mv2ShortAddr);
		        		        	intent.putExtra("LON", item.geometry.location.lng);
		        		        	intent.putExtra("LAT", item.geometry.location.lat);
		        		        	startActivity(intent);
		        					break;
		        				}
		        			}
		        		}
		            }
		        });
				builder.show();
			}
		}
	}
	
	/**
	 * One result fills the form from the aiItem, then geocodes its jibun address with daumService
	 * and recomputes distance and fee from those coordinates. The reg or map action runs only
	 * after that second lookup succeeds. Several results open an unsorted picker, so the tapped
	 * position indexes mResult directly.
	 */
	private void selectSearchResult(final v2PrcType doType, final gpsAddr gg, aiResult res) {
		if(res != null && res.mResult != null && res.mResult.size() > 0) {
			if(res.mResult.size() == 1) {
				aiItem first = res.mResult.get(0);
				
				mv2ShortAddr = String.format("%s%s%s%s", gg.dong(), (first.mBunji != null ? " " + first.mBunji : ""), (first.mBuilding != null ? " " + first.mBuilding : ""), (first.mDong != null ? " " + first.mDong : ""));
				mTmpNewAddr = first.doroAddr();
				this.mv2txtBunji.setText(first.mBunji != null ? first.mBunji : "");
				this.mv2txtDetail.setText(first.mBuilding != null ? first.mBuilding : "");
				
				double dist = this.getDist(gg, first);
				this.mv2txtDist.setText("" + dist);
				
				// The first fee uses the search item's own coordinates; the daumService callback
				// below replaces it once the jibun address has been geocoded.
				long pay = this.checkOverPay(gg, first.mBunji, new geoLonLat(first.mLon, first.mLat), getPayForDist(dist), mTmpNewAddr);
				this.mv2txtPay.setText("" + pay);
				
				mDaum.getAddrLonLat(first.jibunAddr(), new daumRun() {
					@Override
					public void run(daumGeoResult res) {
						if(res != null && res.item != null && res.item.size() > 0) {
							mTargetLonLat = new geoLonLat(res.item.get(0).lng, res.item.get(0).lat);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									double dist = getDist(gg, first.mBunji, mTargetLonLat);
									mv2txtDist.setText("" + dist);
									
									// This overload builds the surcharge address from the item's
									// own sido, gugun and dong instead of the spinner's.
									long pay = checkOverPay(first, first.mBunji, mTargetLonLat, getPayForDist(dist), mTmpNewAddr);
									mv2txtPay.setText("" + pay);
									
									switch(doType) {
									case reg :
										v2RegOrder();
										break;
									case map :
										MessageBox.stopWait();
										Intent intent = new Intent(Main.this, MapActivity.class);
							        	intent.putExtra("ADDR", mv2ShortAddr);
							        	intent.putExtra("LON", mTargetLonLat.lon);
							        	intent.putExtra("LAT", mTargetLonLat.lat);
							        	startActivity(intent);
										break;
									}
								}								
							});
						}
					}					
				});
			} // if(res.mResult.size() == 1) 
			else 
			{
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setIcon(Global.AppIcon);
				
				builder.setTitle("아파트/건물 선택");
				final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,	android.R.layout.select_dialog_item);
				
				List<String> addrs = new ArrayList<String>();
				for(aiItem r : res.mResult) {
					addrs.add(r.toString());
				}
				
				for(String ad : addrs) {
					arrayAdapter.add(ad);
				}
				
				builder.setNegativeButton("닫기", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.dismiss();
		            }
		        });
				
				builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
		        	@Override
		            public void onClick(DialogInterface dialog, int which) {
		        		String strName = arrayAdapter.getItem(which);
		        		for(int i = 0; i < res.mResult.size(); i++) {
		        			if(i == which) {
		        				final aiItem item = res.mResult.get(i);
		        								
		        				double dist = getDist(gg, item);
		        				mv2txtDist.setText("" + dist);
		        				// Surcharge and display address here use the dong currently chosen
		        				// in the spinner, not the search item's.
		        				int selPos = mv2spnDong.getSelectedItemPosition();
		        				gpsAddr g = null;
		        				if(selPos > 0)
		        					g = mv2GpsArea.get(selPos);
		        				
		        				mTmpNewAddr = item.doroAddr();
		        				
		        				long pay = checkOverPay(g, item.mBunji, new geoLonLat(item.mLon, item.mLat), getPayForDist(dist), mTmpNewAddr);
		        				mv2txtPay.setText("" + pay);
		        				
		        				mv2txtBunji.setText(item.mBunji != null ? item.mBunji : "");
		        				mv2txtDetail.setText(item.mBuilding != null ? item.mBuilding : "");
		        				mv2ShortAddr = String.format("%s%s%s%s", g.dong(), (item.mBunji != null ? " " + item.mBunji : ""), (item.mBuilding != null ? " " + item.mBuilding : ""), (item.mDong != null ? " " + item.mDong : ""));
		        				
		        				final gpsAddr ga = g;
		        				mDaum.getAddrLonLat(item.jibunAddr(), new daumRun() {

									@Override
									public void run(daumGeoResult res) {
										if(res != null && res.item != null && res.item.size() > 0) {
											mTargetLonLat = new geoLonLat(res.item.get(0).lng, res.item.get(0).lat);
											Main.this.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													// getDist with the geocode result also resets
													// mTargetLonLat from its first item.
													double dist = getDist(ga, res);
							        				mv2txtDist.setText("" + dist);
							        				
							        				long pay = checkOverPay(item, item.mBunji, mTargetLonLat, getPayForDist(dist), mTmpNewAddr);
							        				mv2txtPay.setText("" + pay);
							        				
							        				switch(doType) {
							        				case reg :
							        					v2RegOrder();
							        					break;
							        				case map :
							        					MessageBox.stopWait();
							        					Intent intent = new Intent(Main.this, MapActivity.class);
							        		        	intent.putExtra("ADDR", mv2ShortAddr);
							        		        	intent.putExtra("LON", mTargetLonLat.lon);
							        		        	intent.putExtra("LAT", mTargetLonLat.lat);
							        		        	startActivity(intent);
							        					break;
							        				}
												}
											});
											
										}
									}
		        					
		        				});
		        				
		        				break;
		        			}
		        		}
		            }
		        });
				builder.show();
			}
		}
	}
	
	/**
	 * Needs a selected dong and a destination point. When the point is missing and FailReg is
	 * allAllow, FailPay and a (0, 0) point are used so the order can still be sent; with any other
	 * setting the method returns without sending.
	 */
	private void v2RegOrder() {
		try {
			int selPos = this.mv2spnDong.getSelectedItemPosition();
			gpsAddr p = null;
			if(selPos > 0) {
				p = mv2GpsArea.get(selPos);
			}
			
			if(mTargetLonLat == null) {
				switch(Global.StCfg.FailReg) {
				case allAllow :
					this.mv2txtPay.setText(String.valueOf(Global.StCfg.FailPay));
					mTargetLonLat = new geoLonLat(0, 0);
					break;
				}
			}
			
			if(p != null && mTargetLonLat != null) {
				String bunji = Global.Util.trim(this.mv2txtBunji.getText().toString());
				String dongho = Global.Util.trim(this.mv2txtDongHo.getText().toString());
				String detail = Global.Util.trim(this.mv2txtDetail.getText().toString());
				
				// Joins the parts with spaces and skips null ones; for example dong "D", lot
				// "12-3", building "B" and unit "101" give "D 12-3 B 101".
				this.mv2ShortAddr = String.format("%s%s%s%s", p.dong(), (bunji != null ? " " + bunji : ""), detail != null ? " " + detail : "", dongho != null ? " " + dongho : "");
				
				// Concatenates the label of each checked button. The first button contributes a
				// fixed marker instead of its label, and the single-choice listener leaves at most
				// one checked.
				String time = (this.mv2Time1.isChecked() ? "(즉)" : "")
						+ (this.mv2Time2.isChecked() ? this.mv2Time2.getText().toString() : "")
						+ (this.mv2Time3.isChecked() ? this.mv2Time3.getText().toString() : "")
						+ (this.mv2Time4.isChecked() ? this.mv2Time4.getText().toString() : "")
						+ (this.mv2Time5.isChecked() ? this.mv2Time5.getText().toString() : "")
						+ (this.mv2Time6.isChecked() ? this.mv2Time6.getText().toString() : "")
						+ (this.mv2Time7.isChecked() ? this.mv2Time7.getText().toString() : "")
						+ (this.mv2Time8.isChecked() ? this.mv2Time8.getText().toString() : "");
				
				// 상세주소: 검색된 건물명 | 동호
				String gpsDetail = (mTmpBuilding != null && mTmpBuilding.length() > 0 ? mTmpBuilding : "")
						+ (dongho != null && dongho.length() > 0 ? "|" + dongho : "");
				
				// With no order being edited a new order is sent and the form is cleared; the
				// server's reply arrives as snType.NEW.
				if(mSelOrd == null) {
					// 신규주문 등록
					snNew snew = new snNew(0, mv2ShortAddr, time, this.mv2ToTel.getText().toString(), this.mv2Card.isChecked(), this.mv2Pack.isChecked(), 
							Global.Util.toInt(this.mv2Price.getText().toString()), false, this.mv2Cmt.getText().toString(), p.mSido, p.mGugun, p.mDong, 
							bunji, gpsDetail, 
							this.mTmpNewAddr, 
							Global.Util.toInt(this.mv2txtPay.getText().toString()), Global.Util.toDouble(this.mv2txtDist.getText().toString()), mTargetLonLat.lon, mTargetLonLat.lat, 
							this.mv2OnPay.isChecked(), null, null, null);
					snew.mSellNo = 0;
						
					Global.Service.sendToService(snew);
					clearInput();
				} else {
					// Editing keeps the identity and origin fields of mSelOrd and the prepayment
					// data, takes the rest from the form and asks for confirmation; only OK sends
					// snEditReq, whose reply arrives as snType.EDITREQ.
					ordInf inf; // 수정
						
					inf = new ordInf(mSelOrd.SEQ, mSelOrd.FROM, mSelOrd.FROMSEQ, mSelOrd.FROMID, mv2ShortAddr, 0, 0, null, null, null, this.mv2ToTel.getText().toString(), p.mSido, p.mGugun, p.mDong, bunji, 
							gpsDetail, 
							this.mTmpNewAddr,
							Global.Util.toDouble(this.mv2txtDist.getText().toString()), mTargetLonLat.lon, mTargetLonLat.lat, 
							null, this.mv2OnPay.isChecked(), null, null, null, null, null, null, 0, 0, null, null, null, mSelOrd.mPrePay, mSelOrd.mVBank);
					
					inf.PPAY = false;
					inf.PRICE = Global.Util.toInt(this.mv2Price.getText().toString());
					inf.PAY = Global.Util.toInt(this.mv2txtPay.getText().toString());
					inf.MSG = this.mv2Cmt.getText().toString();
					inf.CNT = time;
					inf.CARD = this.mv2Card.isChecked();
					inf.PACK = this.mv2Pack.isChecked();
					
					String msg = mSelOrd.TO + "로(으로) 가는 콜을 수정하시겠습니까 ?";
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(msg)
					       .setCancelable(true);
					
					
					final ordInf info = inf;
					builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							
							Global.Service.sendToService(new snEditReq(info));
							clearInput();
						}
					})
					.setNegativeButton("취소", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
					builder.show();
				}
			}
		} catch(Exception e) {
			Log.e("Main.v2RegOrder", "", e);
		}
	}
	
	/**
	 * Building name from the last lookup; it forms the first half of the detail address sent with
	 * an order.
	 */
	private String mTmpBuilding = null;
	/**
	 * Road-name address from the last lookup, plus the building when one was returned; it is sent
	 * with the order and used for the address surcharge check.
	 */
	private String mTmpNewAddr = null;
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	public static final int ACTIVITY_OPTION = 101;
	public static final int ACTIVITY_LOGIN = 106;
	public static final int ACTIVITY_AISEARCH = 107;
	/**
	 * A fixed notification id, so each new notice notification replaces the previous one.
	 */
	private static final int NOTI_NOTICE			= 100;
	
	/**
	 * Tab indices, in the order init adds the two tabs.
	 */
	public static final int LIST_REG = 0;
	public static final int LIST_ORD = 1;
	
	public static RegOrdDlg ORDREGDLG = null;
	private boolean mFristRun = true;
	private Handler mTH = null;
	private boolean mFirstRun = false;
	private Button mTbBtnExit, mTbBtnCard, mTbBtnRefresh, mTbBtnSettings, mTbBtnNotice;
	private TextView mCallStop;
		
	/**
	 * Builds the two tabs and binds both list adapters directly to the Global.Data lists, so
	 * refreshList only needs notifyDataSetChanged after those lists change.
	 */
	private void init() {
		setTitle(Global.Config.HeaderName);
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Main.this);
    	Global.List.FontSize = pref.getInt("pf_ord_fontsize", Global.List.FontSize);
    	Global.List.Color.None = pref.getInt("pf_ord_default", Global.List.Color.None);
    	Global.List.Color.Delivery = pref.getInt("pf_ord_delivery", Global.List.Color.Delivery);
    	Global.List.Color.Complete = pref.getInt("pf_ord_complete", Global.List.Color.Complete);
    	Global.List.Color.Card = pref.getInt("pf_ord_card", Global.List.Color.Card);
    	Global.List.Color.Cancel = pref.getInt("pf_ord_cancel", Global.List.Color.Cancel);
    	Log.d("Main.init", String.format("Color info. none:%d, delivery:%d, complete:%d, card:%d, cancel:%d", Global.List.Color.None, Global.List.Color.Delivery, Global.List.Color.Complete, Global.List.Color.Card, Global.List.Color.Cancel));
    	
    	// The alarm URIs read here fall back to those loadPreference set, which runs earlier in
    	// onCreate.
    	Global.Pref.Alarm.Default = pref.getString("pf_alarm", Global.Pref.Alarm.Default);	 	   
		Global.Pref.Alarm.Assign = pref.getString("pf_alarm_assign", Global.Pref.Alarm.Assign);
		Global.Pref.Alarm.Complete = pref.getString("pf_alarm_complete", Global.Pref.Alarm.Complete);
		
		this.getView();
		TabHost.TabSpec tapRegAdr = mMainTab.newTabSpec("tab_order");
		tapRegAdr.setContent(R.id.tab_order);
		tapRegAdr.setIndicator("배달 등록");
		mMainTab.addTab(tapRegAdr);
		TabHost.TabSpec tapLst = mMainTab.newTabSpec("tab_list");
		tapLst.setContent(R.id.tab_list);
		tapLst.setIndicator("배달 현황");
		mMainTab.addTab(tapLst);
		mMainTab.setCurrentTab(LIST_REG);
		adjustTabTitle(mMainTab, 20);
		
		// The v2 layout starts hidden here even if getView's adjustTab showed it; the applyCfgUi
		// call in onResume shows it again when DistPay is on.
		mRegv2.setVisibility(View.GONE);
	
		boolean isOverMinGinbread = isOverIcecream();
		if(this.mOrdList != null) {
			int tabHeight = mMainTab.getTabWidget().getChildAt(0).getLayoutParams().height;
			int mainHeight = getWindowManager().getDefaultDisplay().getHeight();
			
			OrderListAdaptor orderListAdt = new OrderListAdaptor(this, R.layout.litem_ord, Global.Data.OrdList);
			mOrdList.setAdapter(orderListAdt);

			// Tapping an order opens OrderInfoDlg. After it closes, a positive getCallEdit
			// sequence means the user chose to edit, which happens in the registration tab under
			// DistPay and in RegOrdDlg otherwise.
			mOrdList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					ordInf ord = Global.Data.OrdList.get(position);
					
					OrderInfoDlg infdlg = new OrderInfoDlg(INST, ord);
					infdlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							int editSeq = OrderInfoDlg.getCallEdit();
							if(editSeq > 0)
								if(Global.StCfg.DistPay) {
									Main.this.mMainTab.setCurrentTab(LIST_REG);
	    							editOrder(editSeq);
    							} else {
    								new RegOrdDlg(Main.this, editSeq).show();
    							}
						}
					});
					infdlg.show();
				}
			});
			
			// Enables the long-press menu built in onCreateContextMenu.
			registerForContextMenu(mOrdList);
			
			
			mOrdList.setOnTouchListener(new ListView.OnTouchListener() {
		        @Override 
		        public boolean onTouch(View v, MotionEvent event) {
		            int action = event.getAction();
		            switch (action) {
		              case MotionEvent.ACTION_DOWN:
		                 // Disallow ScrollView to intercept touch events.
		                 v.getParent().requestDisallowInterceptTouchEvent(true);
		                 break;
		              case MotionEvent.ACTION_UP:
		                 // Allow ScrollView to intercept touch events.
		                 v.getParent().requestDisallowInterceptTouchEvent(false);
		                 break;
		            }
		            // Handle ListView touch events.
		            v.onTouchEvent(event);
		            return true;
		        }
		    });
		}
		if(this.mAddrList != null) 
		{
			AddrListAdaptor addrListAdt = new AddrListAdaptor(this, R.layout.litem_addr,  Global.Data.AddrList);
			mAddrList.setAdapter(addrListAdt);
			
			mAddrList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					addrInf addr = Global.Data.AddrList.get(position);
					
					new RegOrdDlg(INST, addr).show();
				}
			});
		}
		// Position 0 is the prompt and 1 opens RegOrdDlg for free input; every other label is sent
		// as an address query. The spinner is reset to 0 so that picking the same label again
		// fires a new selection.
		if(this.mAddrSpn != null) {
			final String[] items = {"주소선택", "직접입력", "가","나","다","라","마","바",
					  "사", "아", "자", "차", "카", "타", "파", "하", "A-Z", "0-9"};
		
			ArrayAdapter<String> spnDongAdt = new ArrayAdapter<String>(this, 
					android.R.layout.simple_spinner_item, items);
			spnDongAdt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mAddrSpn.setAdapter(spnDongAdt);
			
			mAddrSpn.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					
					// 직접 입력 눌림
					if(Global.Login.IsLogin && arg2 > 0)
					{
						if(arg2 != 1)
							Global.Service.sendToService(new snAddr(items[arg2]));
						else 
							new RegOrdDlg(INST, null).show();
						
						mAddrSpn.setSelection(0);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {}
			});
		}
		
		// 아파트 선택 버튼이 눌렸다.
		if(this.mBtnApart != null) {
			// Both buttons ask for an address list of one type; the reply arrives as SELADDR and
			// replaces Global.Data.AddrList.
			mBtnApart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					snSelAddr snaddr = new snSelAddr();
					snaddr.mType = addrType.apart;
					Global.Service.sendToService(snaddr);
			    }
			});
		}
		
		if(this.mBtnAddr != null) {
			mBtnAddr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					snSelAddr snaddr = new snSelAddr();
					snaddr.mType = addrType.none;
					Global.Service.sendToService(snaddr);
				}
			});
		}
			
		mCallStop = (TextView)findViewById(R.id.txtCallStop);
		mCallStop.setVisibility(View.GONE);
		
		// Same shutdown sequence as the exit menu item.
		mTbBtnExit = (Button)findViewById(R.id.tb_tbn_exit);
		mTbBtnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {					
				stopSvcNCheck();
				new NotiManager(INST, "").cancelAll();
				System.exit(0);
			}
		});
		
		mTbBtnCard = (Button)findViewById(R.id.tb_tbn_card);
		mTbBtnCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Main.this, AuthListActivity.class);
				intent.putExtra("URL", "http://auth.example/store/lookup");
				startActivity(intent);
				
			}
		});
		
		mTbBtnRefresh = (Button)findViewById(R.id.tb_tbn_refresh);
		this.mTbBtnRefresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Global.Login.IsLogin) {
        			Global.Service.sendToService(new snOrdList());
        			MessageBox.waitMsg(Main.this, "처리중입니다.");
        		}
			}
		});
		
		mTbBtnSettings = (Button)findViewById(R.id.tb_tbn_settings);
		this.mTbBtnSettings.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent prefIntent = new Intent(Main.this, Option.class);
				startActivityForResult(prefIntent, ACTIVITY_OPTION);
			}
		});
		
		// mTbBtnNotice
		mTbBtnNotice = (Button)findViewById(R.id.tb_tbn_notice);
		mTbBtnNotice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Main.this, NoticeActivity.class);
				Main.this.startActivity(i);
			}
		});
	}
	
	/**
	 * HideTime holds minute values to hide. 0 hides the button labelled "즉시", and any other value
	 * hides the button whose label, without its minute suffix, parses to that number. For example,
	 * [0, 40] hides the first and last buttons. Buttons are only hidden here, never shown again.
	 */
	private void adjustDistpayTime() {
		if(Global.StCfg.HideTime.size() > 0 && Global.StCfg.DistPay) {
			RadioButton[] radios = new RadioButton[] {mv2Time1, mv2Time2, mv2Time3, mv2Time4, mv2Time5, mv2Time6, mv2Time7, mv2Time8};
		
			for(Integer t : Global.StCfg.HideTime) {
				for(RadioButton r : radios) {
					String txt = r.getText().toString().replace("분", "");
					if(t == 0 && "즉시".equals(txt)) {
						r.setVisibility(View.GONE);
						break;
					}
					if(Global.Util.toInt(txt) == t) {
						r.setVisibility(View.GONE);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * DEL disables cancel, prepayment and both card items. An assigned order can be cancelled only
	 * while not done and when CancelAssign allows it. Prepayment needs both an assignment and
	 * PPAY. Exactly one of the card set and card clear items stays enabled, depending on CARD.
	 */
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo; 
		if(v.getId() == R.id.lord) {
    		// 오더 목록에 대한 메뉴로 정의
    		this.getMenuInflater().inflate(R.menu.order_cmenu, menu);
    		if(info.position > -1) {
	    		ordInf ord = Global.Data.OrdList.get(info.position);
	    		boolean bDone = ord.DONETIME != null && ord.DONETIME.length() > 0;
	    		
	    		menu.setHeaderTitle("메뉴 (" + ord.TO + ")");
	    		
	    		if(ord.DEL) {
	    			menu.findItem(R.id.cm_ord_cancel).setEnabled(false);
	    			menu.findItem(R.id.cm_ord_ppay).setEnabled(false);
	    			menu.findItem(R.id.cm_ord_setcard).setEnabled(false);
	    			menu.findItem(R.id.cm_ord_cancelcard).setEnabled(false);
	    		}
	    		if(ord.ASSEQ > 0) {
	    			boolean b = !bDone && Global.StCfg.CancelAssign;
	    			menu.findItem(R.id.cm_ord_cancel).setEnabled(b);
	    		}
	    		if(ord.ASSEQ <= 0 || !ord.PPAY)
	    			menu.findItem(R.id.cm_ord_ppay).setEnabled(false);
	    		
	    		if(ord.CARD) {
	    			menu.findItem(R.id.cm_ord_setcard).setEnabled(false);
	    		} else {
	    			menu.findItem(R.id.cm_ord_cancelcard).setEnabled(false);
	    		}
    		}
    	}
    }
	
	/**
	 * Each action asks for confirmation through askMsg and sends its request only on OK.
	 * info.position indexes Global.Data.OrdList, and any exception, such as a menu without adapter
	 * info, returns false.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) { 
		int tabIdx = this.getTabHost().getCurrentTab();
		
		try {
    		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    		        	        
    		switch (item.getItemId()) {
    		case R.id.cm_ord_cancel:
    		{
    			final ordInf o = Global.Data.OrdList.get(info.position);
    			askMsg("오더 취소", "목적지 \"" + o.TO + "\" 오더를 취소하시겠습니까?", 
    					"취소하기", "닫기", null, new onOkListenner(){
							@Override
							public void onOk(Object tag) {
								Global.Service.sendToService(new snCancelOrder(o.SEQ));
							} 
						});
    		}
    		break;
    		case R.id.cm_ord_ppay:
    		{
    			final ordInf o = Global.Data.OrdList.get(info.position);  
    			askMsg("기사 모바일결제 요청", "목적지 \"" + o.TO + "\" 오더를 기사 모바일결재 하시겠습니까?", 
    					"확인", "닫기", null, new onOkListenner(){
							@Override
							public void onOk(Object tag) {
								Global.Service.sendToService(new snPpayReq(o.SEQ, o.CRHP, o.PRICE));
							} 
						});
    		}
    		break;
    		case R.id.cm_ord_setcard:
    		{
    			final ordInf o = Global.Data.OrdList.get(info.position);  
    			askMsg("카드 설정", "목적지 \"" + o.TO + "\" 오더를 카드 설정하시겠습니까?", 
    					"설정하기", "닫기", null, new onOkListenner(){
							@Override
							public void onOk(Object tag) {
								Global.Service.sendToService(new snOrdState(o.SEQ, changeState.setCard));
							} 
						});
    		}
    		break;
    		case R.id.cm_ord_cancelcard:
    		{
    			final ordInf o = Global.Data.OrdList.get(info.position);  
    			askMsg("카드 설정", "목적지 \"" + o.TO + "\" 오더를 카드 해제하시겠습니까?", 
    					"해제하기", "닫기", null, new onOkListenner(){
							@Override
							public void onOk(Object tag) {
								Global.Service.sendToService(new snOrdState(o.SEQ, changeState.cancelCard));
							} 
						});
    		}
    		break;
    		}        	
    	} catch(Exception e) {
    		Log.e("", "bad menuInfo" + e.toString());        	    
    		return false;
    	}        
    	
    	return true;
    }
	
	/**
	 * def always plays the user's chosen URI. assign and complete play bundled raw sounds when
	 * UseDefault is set and the chosen URIs otherwise. Exceptions are swallowed, so a bad URI
	 * never interrupts handleRequest.
	 */
	private void alarm(alarmType type) {
		try {
			switch(type) {
			case def:
				Sound.play(Main.this, Uri.parse(Global.Pref.Alarm.Default));
				break;
			case assign:
				if(Global.Pref.Alarm.UseDefault)
					playSound(R.raw.assign);
				else
					Sound.play(Main.this, Uri.parse(Global.Pref.Alarm.Assign));
				break;
			case complete:
				if(Global.Pref.Alarm.UseDefault)
					playSound(R.raw.done);
				else
					Sound.play(Main.this, Uri.parse(Global.Pref.Alarm.Complete));
				break;
			}
		} catch(Exception e) {}
	}
	
	/**
	 * MediaPlayer.create returns a prepared player, so it is started at once. The player releases
	 * itself when playback completes.
	 */
	private void playSound(int soundId){ 
		try { 
			final MediaPlayer mp = MediaPlayer.create(this, soundId);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			    public void onPrepared(MediaPlayer mp) { mp.start(); }
			});
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			    public void onCompletion(MediaPlayer mp) { mp.release(); }	
			});
			mp.start();
		} catch (Exception e) { Log.e("Main", "playSound", e); } 
	}
	
	/**
	 * Recomputes each WAIT from the order's REG time minus Global.Login.TimeDiff, and redraws only
	 * when some order's whole-minute count rose. For example, WAIT 119 becoming 121 moves from
	 * minute 1 to minute 2 and triggers a refresh.
	 */
	public void onTimerTick(int sec) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean changeMin = false;
				for(int i = 0; i < Global.Data.OrdList.size(); i++) {
					ordInf ord = Global.Data.OrdList.get(i);
					int wait = Global.Util.nowDiffSec(ord.REG) - (int)Global.Login.TimeDiff;
					int cWait = ord.WAIT;
					if(wait/60 > cWait/60)
						changeMin = true;
					
					ord.WAIT = wait;
				}
				
				if(changeMin)
					refreshList(listType.ordList); 
			}
		});
	}
	
	/**
	 * Variant that advances every WAIT by sec instead of recomputing it, with the same
	 * whole-minute refresh rule.
	 */
	public void onTimerTickxx(int sec) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean changeMin = false;
				for(int i = 0; i < Global.Data.OrdList.size(); i++) {
					ordInf ord = Global.Data.OrdList.get(i);
					int newWait = ord.WAIT + sec;
					int cWait = ord.WAIT;
					if(newWait/60 > cWait/60)
						changeMin = true;
					
					ord.WAIT += sec;
				}
				
				if(changeMin)
					refreshList(listType.ordList); 
			}
		});
	}
	
	/**
	 * CONNECTED logs in only when not logged in yet, RECONNECTED always logs in again with the
	 * stored id and password, and CONNFAILED shows a message that exits.
	 */
	public void handleEvent(final cliEvent type) {
		this.runOnUiThread(new Runnable() {
			@Override
			public synchronized void run() {
				switch(type) {
				case CONNECTED:
					// 자동 로그인이 되지 않은 경우에만...
					if(!Global.Login.IsLogin) {
						Global.Service.sendToService(new snLogin(Global.Login.Id, Global.Login.Pw, Global.getDeviceId(INST)));
					}
					break;
				case RECONNECTED :
					Global.Service.sendToService(new snLogin(Global.Login.Id, Global.Login.Pw, Global.getDeviceId(INST)));
	    			break;
				case CONNFAILED :
					MessageBox.exitMsg(INST, null, "서버에 접속할 수 없습니다.", "확인");
					break;
				}
			}
		});

	}
	
	/**
	 * Moves handling to the UI thread, because handleRequest touches views and adapters; its
	 * exceptions are logged instead of being thrown.
	 */
	public void doHandle(final srData data) {
		this.runOnUiThread(new Runnable() {
			@Override
			public synchronized void run() {
				try {
					handleRequest(data);
				} catch(Exception e) {
					Log.e("Main.doHandle", "", e);
				}
			}
		});
	}
	
	/**
	 * Dispatches one server reply by dataType. Orders are found by SEQ, updates to unknown orders
	 * are ignored, and most cases end with refreshList and updateCallStat so the list and counters
	 * stay in step.
	 */
	public void handleRequest(srData data) throws Exception {
		
		if(data == null) {
			Log.e("Main.handleRequest", "null data");
			return;
		}
		
		ordInf op=null;
		switch(data.dataType) {
		// LoginActivity handles the reply when it is open; otherwise a toast reports the re-login.
		// A successful login requests the order and address lists, and PrePay is copied even from
		// a failed reply.
		case snType.LOGIN: // 로그인
			if(LoginActivity.INST != null)
				LoginActivity.INST.doHandle(data);
			else
				Toast.makeText(this, "재로그인하였습니다.", Toast.LENGTH_SHORT).show();
			
			srLogin login = (srLogin)data;
			if(login.Result) {
				Global.Service.sendToService(new snOrdList());
        		MessageBox.waitMsg(Main.this, "처리중입니다.");
        		
        		Global.Service.sendToService(new snAddr());
			}
			
			Global.StCfg.PrePay = login.PrePay;
			
			break;
		case snType.NEW: // 주문이 등록됩니다
			RegOrdDlg.doHandle(data);
			srNew result = (srNew)data;
			if(result.Result) {
				// Inserted at the head so the newest order shows first, then the view switches to
				// the order tab.
				Global.Data.OrdList.add(0, result.Order);
				this.refreshList(listType.ordList);
				Toast.makeText(this, "오더가 등록되었습니다.", Toast.LENGTH_SHORT).show();
				
				this.mMainTab.setCurrentTab(LIST_ORD);
			} else {
				askMsg("오더등록 결과", result.Msg, "확인", null, null, null);
			}
			
			MessageBox.stopWait();
			
			updateCallStat();
			
			break;
		case snType.ORDLIST: // 오더 목록
			srOrdList ordlist = (srOrdList)data;
			Global.Data.OrdList.clear();
			// next() returns each order in turn and null at the end, so the list is replaced
			// wholesale.
			for(ordInf item;(item = ordlist.next()) != null;) {
				Global.Data.OrdList.add(item);
			}
			
			refreshList(listType.ordList);
			
			MessageBox.stopWait();
			
			updateCallStat();
			
			break;
		case snType.ADDR: // 주소
			srAddr addrlst = (srAddr)data;
			Global.Data.AddrList.clear();
			// A null mSearch marks the full list, which goes to TotAddr; otherwise the entries are
			// search results for AddrList. AddrList is cleared in both cases.
			if(addrlst.mSearch == null)
				Global.Data.TotAddr.clear();
			
			if(addrlst.size() > 0) {
				if(addrlst.mSearch == null) {
					for(addrInf a : addrlst.mAddr) {
						Global.Data.TotAddr.add(a);
					}
				} else {
					for(addrInf a : addrlst.mAddr)
						Global.Data.AddrList.add(a);
				}
			}
			
			refreshList(listType.addrList);
			break;
		case snType.ASSIGN: // 배정
			srAssign asn = (srAssign)data;
						
			// Copies the assignment fields into the existing entry and plays the assign alarm.
			op = findOrder(asn.mOrder.SEQ);
			if(op != null) {
				op.STATE = asn.mOrder.STATE;
				op.CRHP = asn.mOrder.CRHP;
				op.CRNAME = asn.mOrder.CRNAME;
				op.ASSEQ = asn.mOrder.ASSEQ;
				op.ASTIME = asn.mOrder.ASTIME;
				this.refreshList(listType.ordList);
				alarm(alarmType.assign);
			}
			
			updateCallStat();
			
			break;
		case snType.DONE: // 완료
			srDone done = (srDone)data;
			
			// Copies assignment, completion time, charge and price, then plays the completion
			// alarm.
			op = findOrder(done.mOrder.SEQ);
			if(op != null) {
				op.STATE = done.mOrder.STATE;
				op.CRHP = done.mOrder.CRHP;
				op.CRNAME = done.mOrder.CRNAME;
				op.ASSEQ = done.mOrder.ASSEQ;
				op.ASTIME = done.mOrder.ASTIME;
				op.DONETIME = done.mOrder.DONETIME;
				op.CHARGE = done.mOrder.CHARGE;
				op.PRICE = done.mOrder.PRICE;
				this.refreshList(listType.ordList);
				alarm(alarmType.complete);
			}
			
			updateCallStat();
			
			break;
		case snType.NOTICE: // 공지
			srNotice notice = (srNotice)data;
			
			// A notice with mTotal 0 and mAlarm set raises the alarm. In the foreground it opens
			// NoticeActivity or passes the data on; otherwise a one-shot notification that
			// auto-cancels is posted under NOTI_NOTICE, built the old way below API level M and
			// with Notification.Builder from M on.
			if(notice.mTotal == 0 && notice.mAlarm)
        		NoticeActivity.alarm(this);
			
			if(isForeground()) {
				if(notice.mTotal == 0 && notice.mAlarm)
					startActivity(new Intent(this, NoticeActivity.class).putExtra("ALARM", true));
				else
					NoticeActivity.doHandle(data);
			} else {
				int icon = Global.AppIcon;
				Intent intent = new Intent(this, NoticeActivity.class);
				if(notice.mTotal == 0 && notice.mAlarm)
	        		intent = intent.putExtra("ALARM", true);
				
				NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		        PendingIntent pendingIntent =  PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
		        //Notification개체 생성
		        
		        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
		        	String tickerMsg = "공지가 도착했습니다";
			        Notification notification = new Notification(icon, tickerMsg, System.currentTimeMillis());
			        notification.flags |= Notification.FLAG_AUTO_CANCEL;
			        notification.contentIntent = pendingIntent;
			        notificationManager.notify(NOTI_NOTICE, notification);
		        } else {
		        	//Notification 빌더를 이용하여 Notification 개체를 생성.
		        	Notification.Builder builder = new Notification.Builder(this);
		        	builder.setContentIntent(pendingIntent);
		        	builder.setSmallIcon(icon);
		        	builder.setContentTitle("공지");
		        	builder.setContentText("공지가 도착했습니다");
		        	builder.setAutoCancel(true);
		        	builder.setTicker("공지가 도착했습니다");
		        	notificationManager.notify(NOTI_NOTICE, builder.build());
		        }
			}
			
			break;
		case snType.ORDSTATE: // 오더 상태
			srOrdState sstate = (srOrdState)data;
			op = findOrder(sstate.mOrder);
			if(op != null) {
				// Cash and card completion set the final state, a driver cancel clears the
				// assignment, and a cancel only marks DEL. For pickup and delivery delays, mOnOff
				// true stores the delay state and false resets it to none.
				switch(sstate.mState) {
				case normalDone : // 현금 완료
					op.STATE = ordState.complete;
					this.refreshList(listType.ordList);
					alarm(alarmType.complete);
					break;
				case cardDone : // 카드 완료
					op.STATE = ordState.card;
					this.refreshList(listType.ordList);
					alarm(alarmType.complete);
					break;
				case cancelAssign : // 기사가 취소함
					op.STATE = ordState.none;
					op.CRHP = null;
					op.CRNAME = null;
					refreshList(listType.ordList);
					alarm(alarmType.def);
					
					break;
				case cancelLocal :
				case cancel : // 취소
					op.DEL = true;
					refreshList(listType.ordList);
					
					break;
				case gsDelay1 : // 기사도착:
				case gsDelay2 : // 기사도착:
				case gsPickupDelayClear: // 기사도착:
				case gsPickupDelay0 : // 기사도착:
				case gsPickupDelay5 : // 기사도착:
				case gsPickupDelay10 : // 기사도착:
				case gsPickupDelay15 : // 기사도착:
				case gsPickupDelay20 : // 기사도착:
					op.PICKUP = sstate.mOnOff ? sstate.mState : changeState.none;
					op.mPickupEstm = sstate.mTime;
					refreshList(listType.ordList);
					
					alarm(alarmType.def);
					break;
				case dlDelay1 : // 배달지연:
				case dlDelay2 : // 배달지연:
					op.DELIVERY = sstate.mOnOff ? sstate.mState : changeState.none;
					refreshList(listType.ordList);
	        		alarm(alarmType.def);					
					break;
				case setCard :
				case cancelCard :
					op.CARD = (sstate.mState == changeState.setCard ? true : false);
					refreshList(listType.ordList);
					alarm(alarmType.def);
					break;
                default:
                	break;
				}
			}
			
			updateCallStat();
			
			break;
		case snType.CFG: // 출고지 설정
			srCfg cfg = (srCfg)data;
			
			// The layout is rebuilt only when the dist_pay key is among the items, while the
			// hidden time buttons are re-applied for any item list.
			if(cfg.Items != null) {
				for(cfgItem item : cfg.Items) {
					if("dist_pay".equals(item.Key))
						adjustTab();
				}
				
				adjustDistpayTime();
			}
			
			break;
			
		case snType.STOREAREA: // 출고지 지역
			srStoreArea srArea = (srStoreArea)data;
			
			// A non-zero longitude means the server sent store coordinates; otherwise updateV2Dong
			// geocodes the store address.
			if(srArea.mStoreLon != 0)
				mStoreLonLat = new geoLonLat(srArea.mStoreLon, srArea.mStoreLat);
			 
			updateV2Dong(srArea);
			
			break;

		case snType.SELADDR: // snSelAddr 요청에 대한 응답
			srSelAddr srAddr = (srSelAddr)data;
				
			Global.Data.AddrList.clear();
			if(srAddr.mAddr != null) {
				if(srAddr.mAddr.size() > 0) {
					for(int i = 0; i < srAddr.mAddr.size(); i++) {
						addrInf ai = srAddr.mAddr.get(i).toAddr();
						
						Global.Data.AddrList.add(ai);
					}
				}
			}
						
			refreshList(listType.addrList);
			
			break;
		case snType.REMAIN: // 예치금 잔액
			srRemain srremain = (srRemain)data;
			Global.Remain = srremain.Remain;
			updateRemain();
			
			break;
		
		case snType.EDITREQ: 	//	접수정보 수정 요청에 대한 응답
			MessageBox.stopWait();
			srEditReq srereq = (srEditReq)data;
			if(srereq.mSuc) {
				// A successful edit copies the new fields onto the local order; RegOrdDlg is
				// notified only when edits use it, meaning DistPay is off.
				this.updateOrdInfo(srereq.mNew);
				String msg = "콜정보를 수정했습니다.";
				askMsg(null, msg, "확인", null, null, null);
				if(!Global.StCfg.DistPay)
					RegOrdDlg.doHandle(data);
				refreshList(listType.ordList);
				mMainTab.setCurrentTab(LIST_ORD);
			} else {
				String msg = srereq.mMsg != null ? srereq.mMsg : "콜 수정을 실패했습니다";
				askMsg(null, msg, "확인", null, null, null);
			}
			break;
		case snType.EDITCALL:	//	접수정보 수정 응답
			srEditCall srecall = (srEditCall)data;
			if(srecall.mItems != null) {
				for(final editItem item : srecall.mItems) {
					switch(item.mWhich) {
					case editItemDef.DLPAY : // 요금
						ordInf ord2 = Global.Data.getOrd(item.mOrdSeq);
						if(ord2 != null) {
							// The delivery fee is the sum of the two values, for example 3000 +
							// 500 = 3500.
							ord2.PAY = item.mIntVal1 + item.mIntVal2;
						}
						break;
					case editItemDef.PRICE : // 가격
						ord2 = Global.Data.getOrd(item.mOrdSeq);
						if(ord2 != null) {
							ord2.PRICE = item.mIntVal1;
						}
						break;
					}				
				}
				
				this.refreshList(listType.ordList);
			}
			break;
		case snType.OVERAREA : // 할증 정보
			Log.d("ncallr", "OverArea received.");
			srOverArea srarea = (srOverArea)data;
			// Appends to the groups received in case 39, which leaves none for a store without any.
			if(mOverAreaGroup == null) mOverAreaGroup = new ArrayList<overAreaGroup>();
			mOverAreaGroup.add(new overAreaGroup("A", srarea.mList));
			
			break;
		case snType.OVERAREA2 : // 할증 정보
			Log.d("ncallr", "OverArea2 received.");
			// Replaces every group, including any appended from an OVERAREA reply.
			mOverAreaGroup = ((srOverArea2)data).mGroup;
			
			break;
		case snType.CASHPROC :
			showCashProc((srCashProc)data);
			break;
		case snType.CASHPROCASK :
			askCashProc((srCashProcAsk)data);
			break;
		case snType.CASHPROCANSWER :
			srCashProcAnswer answer = (srCashProcAnswer)data;
			ordInf ord = Global.Data.getOrd(answer.mOrd);
			if(ord != null && ord.SEQ > 0) {
				// An accepted transfer credits the driver with mMuch and debits the store by the
				// same amount.
				if(answer.mSuc) {
					ord.mGsCash = answer.mMuch;
					ord.mStoreCash = -answer.mMuch;
					refreshList(listType.ordList);
				}
			}
			break;
		case snType.CALLSTOP :
			srCallStop srstop = (srCallStop)data;
			Global.Policy.CallStop = srstop.mStop;
			Global.Policy.CallStopMsg = srstop.mMsg;
			
			updateCallStopState();
			break;
		case snType.POLICY :
			srPolicy srpolicy = (srPolicy)data;
			Global.Policy.CallStop = srpolicy.mCallStop;
			Global.Policy.CallStopMsg = srpolicy.mCallStopMsg;
			updateCallStopState();
			break;
		case snType.GSTPAY : // 기사가 결재되었다.
			srGstPay pay = (srGstPay)data;
			ordInf pOrd = findOrder(pay.Ord);
			if(pOrd != null) {
				pOrd.CHARGE = pay.Stat;
				
				// A price of 0 or less keeps the order's current price.
				if(pay.Price > 0)
					pOrd.PRICE = pay.Price;
				
				refreshList(listType.ordList);
				alarm(alarmType.def);
			}
			break;
		case snType.CALLSTAT :
			srCallStat s = (srCallStat)data;
			// Shown only when ShowCallStat allows it and the view exists.
			if(Global.StCfg.ShowCallStat && mTxtCallState != null) {
				mTxtCallState.setText("전체신규콜:" + s.mNewCall + "개");
			}
			break;
		case snType.OFFICESTATE :
			applyOfcState();
			break;
		}
	}
	
	private Messenger mService = null;
	/**
	 * Refreshes the title, then the registration layout, the hidden time buttons and the office
	 * state, in the same order the config reply would.
	 */
	private void applyCfgUi() {
		TextView tvLeft = (TextView)findViewById(R.id.apptit_left);
		if(tvLeft != null) {
			String id = Global.Config.Name;
			id += (Global.Login.Name != null ? "(" + Global.Login.Name + ")" : "");
			
			tvLeft.setText(id);
		}
		
		this.adjustTab();
		adjustDistpayTime();
		applyOfcState();
	}
	
	/**
	 * Maps each button to its minute value. With an office delay, the status shows the delay, and
	 * when AfterGsArriv is set, buttons below the delay are disabled; for example, a delay of 15
	 * disables 0, 5 and 10. Without a delay, the office name and its state are shown and every
	 * button is enabled.
	 */
	private void applyOfcState() {
		SparseArray<RadioButton> mapTimes = new SparseArray<RadioButton>();
		mapTimes.put(0, mv2Time1);
		mapTimes.put(5, mv2Time2);
		mapTimes.put(10, mv2Time3);
		mapTimes.put(15, mv2Time4);
		mapTimes.put(20, mv2Time5);
		mapTimes.put(25, mv2Time6);
		mapTimes.put(30, mv2Time7);
		mapTimes.put(40, mv2Time8);
		
		String txt = "";
		if(Global.StCfg.mOfcDelay > 0) {
			txt = Global.StCfg.mOfcDelay + "분후에 기사도착";
			// 지연 시간이 1 이상이면, mapTimes 에서 지연시간전은 disable 한다.
			for(int i = 0; i < mapTimes.size(); i++) {
				int timeKey = mapTimes.keyAt(i);
				RadioButton rb = mapTimes.get(timeKey);
				if(Global.StCfg.AfterGsArriv) {
					if(rb != null)
						rb.setEnabled(timeKey >= Global.StCfg.mOfcDelay);
				} else {
					if(rb != null)
						rb.setEnabled(true);
				}
			}
		} else {
			String ofcState = "";
			switch(Global.StCfg.mOfcState) {
			case delay :
				ofcState = "지연";
				break;
			case overflow :
				ofcState = "폭주";
				break;
			default:
				ofcState = "원활";
				break;
			}
			txt = Global.Login.OfcName + " " + ofcState;
			for(int i = 0; i < mapTimes.size(); i++) {
				RadioButton rb = mapTimes.valueAt(i);
				if(rb != null)
					rb.setEnabled(true);
			}
		}
		mTxtSate.setText(txt);
	}
	
	/**
	 * Linear search that returns the first order with that SEQ, or null.
	 */
	private ordInf findOrder(int seq) {
		for(int i = 0; i < Global.Data.OrdList.size(); i++) {
			ordInf ord = Global.Data.OrdList.get(i);
			if(ord.SEQ == seq)
				return ord;
		}
		
		return null;
	}
	
	/**
	 * Same search, returning the list position, or -1 when absent.
	 */
	private int findOrderIdx(int seq) {
		for(int i = 0; i < Global.Data.OrdList.size(); i++) {
			ordInf ord = Global.Data.OrdList.get(i);
			if(ord.SEQ == seq)
				return i;
		}
		
		return -1;
	}
	
	/**
	 * Only notifies the adapters; callers must have changed the Global.Data lists first.
	 */
	private void refreshList(listType type) {
		switch(type) {
		case ordList :
			if(this.mOrdList != null) {
				OrderListAdaptor itemAdt = (OrderListAdaptor)mOrdList.getAdapter();
				if(itemAdt != null)
					itemAdt.notifyDataSetChanged();
			}
			
			break;
		case addrList :
			if(this.mAddrList != null) {
				AddrListAdaptor itemAdt = (AddrListAdaptor)mAddrList.getAdapter();
				if(itemAdt != null)
					itemAdt.notifyDataSetChanged();
			}
			
			break;
		}
	}
	
	/**
	 * A null label omits its button. OK passes value to evListen before dismissing, and the
	 * negative button cancels without calling it.
	 */
	private void askMsg(String title, String msg, String yesLabel, String noLabel, Object value, onOkListenner evListen){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setIcon(Global.AppIcon);
		
		if(title != null)
			builder.setTitle(title);
				
		if(msg != null)
			builder.setMessage(msg);
		
		if(yesLabel != null) {
			builder.setPositiveButton(yesLabel, 
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton){
						if(evListen != null)
							evListen.onOk(value);
						
						dialog.dismiss();
		    }});
		}
		
		if(noLabel != null) {
			builder.setNegativeButton(noLabel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton){
						dialog.cancel();
			}});
		}
		
		builder.create().show();
	}
	
	/**
	 * A successful login reply also requests the store area. Connection and server messages go to
	 * LoginActivity only while it exists. MSG_LOGIN_STAT requests the store area, order list and
	 * surcharge groups. MSG_NOTLOGIN_STAT opens the login screen unless already logged in.
	 */
	public void handleMsg(Message msg) {
		try {
			
			switch(msg.what)
			{
			case ServiceHandler.MSG_SRV_REPLY:
				srData data = (srData)msg.obj;
				if(data.dataType == snType.LOGIN)
				{
					this.handleRequest(data);
					
					// 로그인 성공했으면 출고지 정보를 요청한다.
					if(((srLogin)data).Result)
					{
						Log.d("", "Login request storearea");
						Global.Service.sendToService(new snStoreArea());
					}
				} 
				else 
				{
					this.handleRequest(data);
				}
				
				break;
				
			case ServiceHandler.MSG_CONNECT_FAIL:
			case ServiceHandler.MSG_NEW_VER:
			case ServiceHandler.MSG_SRV_MSG:
			case ServiceHandler.MSG_BAD_SRV:
				if(LoginActivity.INST != null)
					LoginActivity.INST.handleMsg(msg);
				
				break;
			case ServiceHandler.MSG_LOGIN_STAT:
				Log.d("", "Login request storearea");
				Global.Service.sendToService(new snStoreArea());
				Log.d("ncallr", "MSG_LOGIN_STAT. request StoreArea.");
				
				Global.Service.sendToService(new snOrdList());
    			Log.d("ncallr", "MSG_LOGIN_STAT. request OrdList.");
    			
    			Global.Service.sendToService(new snOverArea2());
    			Log.d("ncallr", "MSG_LOGIN_STAT. request OverArea2.");
    			
				Log.d("ncallr", "MSG_LOGIN_STAT. request initial data.");
    			break;
			case ServiceHandler.MSG_NOTLOGIN_STAT:
				if(!Global.Login.IsLogin) {
					Intent prefIntent = new Intent(this, LoginActivity.class);
					startActivityForResult(prefIntent, Main.ACTIVITY_LOGIN);
				}
				break;
			}
		} catch(Exception e) {
			Log.e("Main", "handleMsg", e);
		}

	}
	
	/** Service 가 보내오는 MSG 를 수신함. */
	private Messenger mMessenger = new Messenger(new CliHandler());
	
	/** Service 연결 관련 */
	private ServiceConnection mConnection = new ServiceConnection()
	{
		// Registration carries mMessenger as replyTo, so the service can post replies to
		// CliHandler.
		@Override
		public void onServiceConnected(ComponentName className, IBinder binder)
		{
			Global.Service.Service = new Messenger(binder);

			try {
				Message msg = Message.obtain(null, ServiceHandler.MSG_REGISTER_CLIENT);
				msg.replyTo = mMessenger;
		    	
		    	Global.Service.sendToService(msg);
			} catch(Exception e) {
				Log.e("ServiceConnection", "onServiceConnected", e);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName className)
		{
			Global.Service.Service = null;
		}
	};
	
	/**
	 * Stops the service on a worker thread and then blocks the caller for 1 s, giving that thread
	 * time to run before the callers exit the process.
	 */
	public void stopSvcNCheck() {
		stopSrService(true);
		
		try {
			Thread.sleep(1000);
		} catch(Exception e) {}
	}
	
	/**
	 * asyn chooses a worker thread or the calling thread; both paths unregister, unbind and stop
	 * the service in the same order.
	 */
	public void stopSrService(boolean asyn)
	{
		try
		{
			if(asyn)
			{
				new Thread(new Runnable()
				{
					@Override
					public void run() 
					{
						// Message send 하는 중에 예외 발생 시 다음 stopService 가 실행되지 않는다. 그래서 try block 을 정의 함
						try
						{
							Message msg = Message.obtain(null, ServiceHandler.MSG_UNREGISTER_CLIENT);
							msg.replyTo = mMessenger;
							
							Global.Service.sendToService(msg);
							unbindService(mConnection);
						} 
						catch(Exception e)
						{
							Log.e("Main", "Main.stopSrService", e);
						}
						try
						{
							Main.this.stopService(new Intent(Main.this, SrDataService.class));
						}
						catch(Exception e)
						{
							Log.e("Main", "Main.stopSrService", e);
						}
					}
				}).start();
			}
			else 
			{
				// Message send 하는 중에 예외 발생 시 다음 stopService 가 실행되지 않는다. 그래서 try block 을 정의 함
				try
				{
					Message msg = Message.obtain(null, ServiceHandler.MSG_UNREGISTER_CLIENT);
					msg.replyTo = mMessenger;
					
					Global.Service.sendToService(msg);
					unbindService(mConnection);
				} 
				catch(Exception e)
				{
					Log.e("Main", "Main.stopSrService", e);
				}
				try
				{
					stopService(new Intent(this, SrDataService.class));
				}
				catch(Exception e)
				{
					Log.e("Main", "Main.stopSrService", e);
				}
			}
		}
		catch(Exception e)
		{
			Log.e("Main.stopBrService", "", e);
		}
		
		Log.i("Main.stopSrService", "Stop service");
	}
	////////////////////////////////////////////////////////////////////////////////////
	public void showMsg(String title, String message) 
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(title); 
		alert.setMessage(message);
		alert.setIcon(Global.AppIcon);
		
		alert.setPositiveButton("확인", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton) 
			{
				dialog.dismiss();
			}
		});
		
		alert.show();
	}
	
	/**
	 * Runs only for prepaid stores. A balance of 9000 or less turns red; for example, 9000 is red
	 * and 9001 is white.
	 */
	private void updateRemain() {
		if(Global.StCfg.PrePay) {
			TextView tvRight = (TextView)findViewById(R.id.apptit_right);
			if(tvRight != null) {
				tvRight.setText("예치금잔액:" + Global.Util.toMoney(Global.Remain) + "원");
				if(Global.Remain <= 9000) {					
					tvRight.setTextColor(Color.RED);
				} else {
					tvRight.setTextColor(Color.WHITE);
				}
			}
		}
	}
	
	/**
	 * Both extras must be present, otherwise the earlier login parameters stay as they are.
	 */
	private void checkIntentParam() {
		try {
			Intent intent = this.getIntent();
			String id = intent.getStringExtra("ID");
			String pw = intent.getStringExtra("PW");
			
			if(id != null && pw != null) {
				Global.Login.LoginParam.Id = id;
				Global.Login.LoginParam.Pw = pw;
			}
		} catch(Exception e) {}
	}
	
	/**
	 * True when the top activity of the first running task belongs to this package, so any screen
	 * of this app counts as foreground.
	 */
	private boolean isForeground() {
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE); 
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1); 
		 
		if(taskInfo.isEmpty())
			return false;
			    
		ComponentName componentInfo = taskInfo.get(0).topActivity; 
		if(componentInfo.getPackageName().equalsIgnoreCase(getPackageName())) 
		{
			return true; 
		}
		
		return false;
	}
	
	private enum v2PrcType {none, reg, compute, map}
	
	/**
	 * Builds the surcharge address from the search item's own sido, gugun and dong.
	 */
	private long checkOverPay(aiItem item, String bunji, geoLonLat lonlat, long pay, String detailAddr) {
		gpsAddr addr = new gpsAddr(item.mSido, item.mGuGun, item.mDong);
		
		return checkOverPay(addr, bunji, lonlat, pay, detailAddr);
	}
	
	/**
	 * The address surcharge is applied first and the polygon surcharge second, each to the running
	 * fee. For example, a base fee of 3000 with a non-fixed address area of 500 gives 3500, then a
	 * non-fixed polygon of 1000 gives 4500, while a fixed polygon of 5000 would give 5000.
	 */
	private long checkOverPay(gpsAddr addr, String bunji, geoLonLat lonlat, long pay, String detailAddr) {
		addressInfo info = new addressInfo(addr.mSido, addr.mGugun, null, addr.mDong, bunji, detailAddr);
		
		pay = checkAddrOverPay(new gpsAddr(info.getSido(), info.getGugun(), info.getUbmeonDongri()), info.getJibunBunji(), pay);
		
		return checkPolygonPay(lonlat, pay);
	}
	
	// 할증을 체크하고, 나누고, 계산한다.
	
	private long checkAddrOverPay(gpsAddr p, String bunji, long pay) {
		if(bunji != null) {
			bunji = bunji.trim();
		}
		if(p != null && mOverAreaGroup != null && mOverAreaGroup.size() > 0) {
			// Spaces are removed on both sides, so the joined sido, gugun and dong match the area
			// however either side is spaced.
			String dongAddr = (p.mSido + p.mGugun + p.mDong).replace(" ", "");
			
			for(overAreaGroup g : mOverAreaGroup) {
				if(!"A".equals(g.mType) || g.mList == null || g.mList.size() <= 0)
					continue;
				
				for(overArea area : g.mList) {
					String areaDong = area.toDongRiAddr().replace(" ", "");
					// wholeDong means the area has neither start nor end lot, so it covers the whole
					// dong regardless of the entered lot number.
					boolean wholeDong = true, hasEnd = false;
					hasEnd = area.mEnd != null && area.mEnd.length() != 0;
					wholeDong = (area.mStart == null || area.mStart.length() == 0) && !hasEnd;
					
					// 동을 찾으면
					if(dongAddr.equals(areaDong)) {
						// 할증 동에 걸리지만 번지는 없는 할증 지역은...
						if(wholeDong) {
							if(area.mFix) return area.mPay;
							
							return area.mPay + pay;
						} else if(bunji != null && bunji.length() > 0) {
							// 끝번지는 없고, 번지랑 시작번지가 일치 하면
							if(!hasEnd && bunji.equals(area.mStart)) {
								if(area.mFix) return area.mPay;
								
								return area.mPay + pay;
							}
							// 시작번지는 없고, 번지랑 끝번지가 일치 하면
							else if((area.mStart == null || area.mStart.length() == 0) && bunji.equals(area.mEnd)) {
								if(area.mFix) return area.mPay;
								
								return area.mPay + pay;
							} else if(area.mStart != null && area.mStart.length() > 0 && area.mEnd != null && area.mEnd.length() > 0) {
								if(innerAddr(area.mStart, area.mEnd, bunji)) {
									if(area.mFix) return area.mPay;
									
									return area.mPay + pay;
								}
							}
						}
					}
				}
			}
		}
		
		return pay;
	}
	
	/**
	 * Distance counterpart of checkAddrOverPay for "D" groups. Here area.mPay is read as metres
	 * and turned into kilometres. Example: mPay 500 gives 0.5, so a 2.3 km distance becomes 2.8
	 * km, or exactly 0.5 when the area is fixed.
	 */
	private double checkOverDist(String dongAddr, String bunji, double dist) {
		if(dongAddr != null) {
			dongAddr = dongAddr.trim();
		}
		// Only "D" groups are used, with the same dong and lot matching rules as checkAddrOverPay;
		// the first match ends the search.
		if(dongAddr != null && dongAddr.length() > 0 && mOverAreaGroup != null && mOverAreaGroup.size() > 0) {
			dongAddr = dongAddr.replace(" ", "");
			
			for(overAreaGroup g : mOverAreaGroup) {
				if("D".equals(g.mType)) {
					for(overArea area : g.mList) {
						String dongArea = area.toDongRiAddr().replace(" ", "");
						double p = area.mPay / 1000.0;
						boolean wholeDong = true;
						if((area.mEnd != null && area.mEnd.length() != 0) || (area.mStart != null && area.mStart.length() != 0))
							wholeDong = false;
						
						if(dongAddr.equals(dongArea)) {
							if(wholeDong) {
								if(area.mFix)
									return p;
								else
									return dist + p;
							} else if(bunji != null && bunji.length() > 0) {
								if((area.mEnd == null || area.mEnd.length() == 0) && bunji.equals(area.mStart)) {
									// 끝번지는 없으면서, 번지는 시작번지와 동일하면...
									if(area.mFix)
										return p;
									else
										return dist + p;
								} else if((area.mStart == null || area.mStart.length() == 0) && bunji.equals(area.mEnd)) {
									// 시작번지는 없으면서, 번지가 끝 번지랑 동일하면...
									if(area.mFix)
										return p;
									else
										return dist + p;
								} else if(area.mStart != null && area.mStart.length() > 0 && area.mEnd != null && area.mEnd.length() > 0) {
									// innerAddr
									if(innerAddr(area.mStart, area.mEnd, bunji)) {
										if(area.mFix)
											return p;
										else
											return dist + p;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return dist;
	}
	
	/**
	 * Only "P" groups are checked; the first polygon containing the point decides the result,
	 * either replacing the fee when fixed or adding to it.
	 */
	private long checkPolygonPay(geoLonLat lonlat, long pay) {
		if(mOverAreaGroup != null && mOverAreaGroup.size() > 0) {
			for(overAreaGroup g : mOverAreaGroup) {
				if("P".equals(g.mType)) {
					for(overArea area : g.mList) {
						if(isInside(lonlat, area.mPolygon)) {
							if(area.mFix) return area.mPay;
							return pay + area.mPay;
						}
					}
				}
			}
		}
		
		return pay;
	}
	
	/**
	 * Parses "lon, lat" pairs separated by bars; pieces without a comma are skipped, so a trailing
	 * bar adds no point.
	 */
	private boolean isInside(geoLonLat lonlat, String polygon) {
		List<geoLonLat> list = new ArrayList<geoLonLat>();
		// 124.087827667215, 37.7370225333885|124.091796469382, 37.7420979339021|124.090491819334, 37.7431105628811|
		if(polygon != null && polygon.trim().length() > 0) {
			String[] pa = polygon.split("\\|");
			
			if(pa != null && polygon.length() > 0) {
				for(int i = 0; i < pa.length; i++) {
					if(pa[i] != null) {
						String[] d = pa[i].split(",");
						if(d != null && d.length > 1) {
							double lon = Global.Util.toDouble(d[0]);
							double lat = Global.Util.toDouble(d[1]);
							
							list.add(new geoLonLat(lon, lat));
						}
					}
				}
			}
		}
		
		int i, j = 0;
        boolean inside = false;
        
        // 점에서 나가는 반직선이 다각형 변과 만나는 횟수가 홀수면 안쪽이다.
        for (i = 0; i < list.size(); i++) {
            j = (i + 1) % list.size();
            if (((list.get(i).lat > lonlat.lat) != (list.get(j).lat > lonlat.lat)) &&
                    (lonlat.lon < (list.get(j).lon - list.get(i).lon) * (lonlat.lat - list.get(i).lat) / (list.get(j).lat - list.get(i).lat) + list.get(i).lon)) {
                inside = !inside;
            }
        }

        return inside;
	}
	
	// target 번지가 r1 ~ r2 범위 안에 있는지 확인한다. r2 가 없으면 r1 과 같은지 확인한다.
	private boolean innerAddr(String r1, String r2, String target) 
	{
		// All three lots are padded to the widths of the longest parts among them, so plain string
		// comparison orders them by number. For example, r1 "5", r2 "12-3" and target "7-1" become
		// "050", "123" and "071", and "071" falls in range.
		String sr1 = cvtCmpAddr(r1, new String[] {r1, r2, target});
		String sr2 = cvtCmpAddr(r2, new String[] {r1, r2, target});
		String starget = cvtCmpAddr(target, new String[] {r1, r2, target});
		
		// r1, r2 bunji
		if(r2 != null && r2.length() > 0) {
			if(starget.compareTo(sr1) >= 0 && starget.compareTo(sr2) <= 0)
				return true;
		} else {
			if(starget != null)
				return starget.equals(sr1);
		}
		
		return false;
	}
	
	/**
	 * The main and sub widths are the longest main and sub parts among addrArr; an empty or null
	 * addr becomes all zeros of those widths.
	 */
	private String cvtCmpAddr(String addr, String[] addrArr) {
		int n1, n2;
		n1 = n2 = 0;
		
		// 각 번지의 본번, 부번 최대 자리수를 체크한다 
		// 이 값을 기준으로 주소를 변화 시킨다.
		String[] addrs = null;
		for(int i = 0; i < addrArr.length; i++) {
			addrs = null;
			if(addrArr[i] != null)
				addrs = addrArr[i].split("-");
			
			if(addrs != null && addrs.length > 1) {
				if(n1 < addrs[0].length())
					n1 = addrs[0].length();
				if(n2 < addrs[1].length())
					n2 = addrs[1].length();
			} else if(addrs != null) {
				if(n1 < addrs[0].length())
					n1 = addrs[0].length();
			}
		}
		
		// 000-000 이면, 0000000 이렇게 변환
		if(addr != null && addr.length() > 0) {
			addrs = addr.split("-");
		} else {
			addrs = new String[] {padLeft(n1, "0"), padLeft(n2, "0")};
		}
		
		String r = (addrs != null && addrs.length > 0 ? padLeft(n1, addrs[0]) : padLeft(n1, "0"));
		r += (addrs != null && addrs.length > 1 ? padLeft(n2, addrs[1]) : padLeft(n2, "0"));
		return r;
	}
	
	/**
	 * Left-pads value with zeros up to pad characters, for example pad 3 and "7" give "007";
	 * longer values come back unchanged.
	 */
	private String padLeft(int pad, String value) {
		int fill = 0;
		
		if(value.length() < pad)
			fill = pad - value.length();
		
		return (fill > 0 ? String.format("%0" + fill + "d%s", 0, value) : value);
	}
	
	//////////// EDIT
	private ordInf mSelOrd = null;
	/**
	 * Loads an order into the v2 form. The dong is matched by name, or by gugun for areas without
	 * a dong. The detail is split at the bar into building and unit, and time tokens are matched
	 * to button labels. Setting the lot and detail texts fires the watchers, which null
	 * mTargetLonLat, so OK in edit mode geocodes again before the edit is sent.
	 */
	private void editOrder(int seq) {
		ordInf ord = Global.Data.getOrd(seq);
		if(ord == null)
			return;
		
		mSelOrd = ord;
		this.editMode(true);
		
		// 지역
		if(mv2GpsArea != null && mv2GpsArea.size() > 1) {
			for(int i = 1; i < mv2GpsArea.size(); i++) {
				gpsAddr g = mv2GpsArea.get(i);
				boolean chk = (g.mDong != null && g.mDong.equals(ord.mGpsDong)) || 
								(g.mDong == null && (ord.mGpsDong == null || ord.mGpsDong.length() == 0) && g.mGugun.equals(ord.mGpsGuGun));
				if(chk) {
					this.mv2spnDong.setSelection(i);
					break;
				}
			}
		}
		
		// 번지
		mv2txtBunji.setText(ord.mGpsBunji != null ? ord.mGpsBunji : "");
		
		// 추가 주소 
		String[] sep = null;
		if(ord.mGpsDetail != null) {
			sep = ord.mGpsDetail.split("\\|");
		}
		if(sep != null && sep.length > 0) {
			mv2txtDetail.setText(sep[0]);
			mv2txtDongHo.setText(sep.length > 1 ? sep[1] : "");
		} else {
			mv2txtDetail.setText("");
			mv2txtDongHo.setText("");
		}
		
		// 조리시간
		if(this.mSelOrd.CNT != null && this.mSelOrd.CNT.length() > 0) {
			String[] cnts = mSelOrd.CNT.split(" ");
			if(cnts != null && cnts.length > 0) {
				for(String cnt : cnts)
					for(int i = mv2Times.length - 1; i >= 0; i--) {
						if(mv2Times[i].getText().toString().equals(cnt)) {
							mv2Times[i].setChecked(true);
							break;
						}
					}
			}
		}
		
		this.mv2Pack.setChecked(mSelOrd.PACK);
		this.mv2Card.setChecked(mSelOrd.CARD);
		this.mv2OnPay.setChecked(mSelOrd.mOnPay);
		
		// 가격
		this.mv2Price.setText(mSelOrd.PRICE > 0 ? String.valueOf(mSelOrd.PRICE) : "");
		this.mv2BtnOk.setText("수정");
		this.mv2txtPay.setText(mSelOrd.PAY > 0 ? Global.Util.toMoney(mSelOrd.PAY) : "");
		this.mv2txtDist.setText(String.valueOf(this.mSelOrd.mDist));
		
		mv2ToTel.setText(mSelOrd.TOTEL != null ? mSelOrd.TOTEL : "");
	}
	
	/**
	 * In edit mode only the fields the store config allows to change are enabled. Leaving edit
	 * mode enables everything again, then the office delay limits the cooking times.
	 */
	private void editMode(boolean b) {
		TextView tvLeft = (TextView)findViewById(R.id.v2_editmode1);
		TextView tvRight = (TextView)findViewById(R.id.v2_editmode2);
		
		if(tvLeft != null)
			tvLeft.setVisibility(b ? View.VISIBLE : View.GONE);
		
		if(tvRight != null)
			tvRight.setVisibility(b ? View.VISIBLE : View.GONE);
		
		mv2BtnOk.setText(b ? "수정" : "등록");
		
		if(b) { // 수정 가능 항목만 활성화
			mv2spnDong.setEnabled(Global.StCfg.EditItem.To);		
			mv2txtBunji.setEnabled(Global.StCfg.EditItem.To);		
			mv2txtDetail.setEnabled(Global.StCfg.EditItem.To);		
			mv2txtDongHo.setEnabled(Global.StCfg.EditItem.To);		
			mv2JaSearch.setEnabled(Global.StCfg.EditItem.To);		
			mv2Time1.setEnabled(Global.StCfg.EditItem.Cooktime);
			mv2Time2.setEnabled(Global.StCfg.EditItem.Cooktime);
			mv2Time3.setEnabled(Global.StCfg.EditItem.Cooktime);
			mv2Time4.setEnabled(Global.StCfg.EditItem.Cooktime);
			mv2Time5.setEnabled(Global.StCfg.EditItem.Cooktime);
			mv2Time6.setEnabled(Global.StCfg.EditItem.Cooktime);
			mv2Time7.setEnabled(Global.StCfg.EditItem.Cooktime);
			mv2Time8.setEnabled(Global.StCfg.EditItem.Cooktime);		
			mv2Price.setEnabled(Global.StCfg.EditItem.Price);		
			mv2OnPay.setEnabled(Global.StCfg.EditItem.Card);		
			mv2Card.setEnabled(Global.StCfg.EditItem.Card);		
			mv2Pack.setEnabled(Global.StCfg.EditItem.Pack);		
			mv2Cmt.setEnabled(Global.StCfg.EditItem.Msg);
			mv2ToTel.setEnabled(Global.StCfg.EditItem.Msg);
			
			// Re-applying the office state after enabling the time buttons disables again any
			// slots below the current delay.
			if(Global.StCfg.EditItem.Cooktime)
				applyOfcState();
		} else {
			mv2spnDong.setEnabled(true);		
			mv2txtBunji.setEnabled(true);		
			mv2txtDetail.setEnabled(true);		
			mv2txtDongHo.setEnabled(true);		
			mv2JaSearch.setEnabled(true);		
			mv2Time1.setEnabled(true);
			mv2Time2.setEnabled(true);
			mv2Time3.setEnabled(true);
			mv2Time4.setEnabled(true);
			mv2Time5.setEnabled(true);
			mv2Time6.setEnabled(true);
			mv2Time7.setEnabled(true);
			mv2Time8.setEnabled(true);		
			mv2Price.setEnabled(true);		
			mv2OnPay.setEnabled(true);		
			mv2Card.setEnabled(true);		
			mv2Pack.setEnabled(true);		
			mv2Cmt.setEnabled(true);
			mv2ToTel.setEnabled(true);
			applyOfcState();
		}
	}
	
	/**
	 * Copies the editable fields from the server's edited copy onto the local order with the same
	 * SEQ; an unknown SEQ is ignored.
	 */
	private void updateOrdInfo(ordInf nord) {
		if(nord != null) {
			ordInf ord = Global.Data.getOrd(nord.SEQ);
			if(ord != null) {
				ord.CNT = nord.CNT;
				ord.CARD = nord.CARD;
				ord.mOnPay = nord.mOnPay;
				ord.TO = nord.TO;
				ord.PACK = nord.PACK;
				ord.PAY = nord.PAY;
				ord.PRICE = nord.PRICE;
				ord.MSG = nord.MSG;
				ord.PACK = nord.PACK;
				
				ord.mGpsBunji = nord.mGpsBunji;
				ord.mGpsDetail = nord.mGpsDetail;
				ord.mGpsDong = nord.mGpsDong;
				ord.mGpsGuGun = nord.mGpsGuGun;
				ord.mGpsSido = nord.mGpsSido;
				
				ord.mGstLat = nord.mGstLat;
				ord.mGstLon = nord.mGstLon;
				ord.mDist = nord.mDist;
				
				ord.mNewAddr = nord.mNewAddr;
				ord.TOTEL = nord.TOTEL;
				ord.mSelTo = nord.mSelTo;
				ord.mEtcTo = nord.mEtcTo;
			}
		}
	}
	
	/**
	 * Each tab title gets the given text size in scaled pixels and is centred; one layout-params
	 * object is shared by every title.
	 */
	private void adjustTabTitle(TabHost tabHost, int size) {
		RelativeLayout.LayoutParams rlparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    rlparam.addRule(RelativeLayout.CENTER_IN_PARENT);
	    TabWidget tabWidget = (TabWidget)tabHost.findViewById(android.R.id.tabs);
	    if(tabWidget != null) {
		    for(int i = 0; i < tabWidget.getChildCount(); i++) {
		    	View ll = tabWidget.getChildTabViewAt(i);
		    	if(ll != null) {
		    		TextView tv = (TextView)ll.findViewById(android.R.id.title);
		    		if(tv != null) {
		    			tv.setTextSize(size);
		    			tv.setLayoutParams(rlparam);
		    		}
		    	}
		    }
	    }
	}
	
	/**
	 * Joins sido, gugun and dong with spaces; callers that compare the result remove the spaces
	 * again.
	 */
	private String mergeDongAddr(gpsAddr p) {
		if(p != null)
			return p.mSido + " " + p.mGugun + " " + p.mDong;
		
		return null;
	}
	
	private String mergeDongAddr(aiItem p) {
		if(p != null)
			return p.mSido + " " + p.mGuGun + " " + p.mDong;
		
		return null;
	}
	
	private String mergeDongAddr(daumGeoResult res) {
		if(res != null && res.item != null && res.item.size() > 0) {
			daumGeoItem item = res.item.get(0);
			return String.format("%s %s %s", item.localName_1, item.localName_2, item.localName_3);
		}
		
		return null;
	}
	
	/**
	 * Each order is counted once, in the first matching category: cancelled, then done, then
	 * assigned, otherwise new. For example, an order assigned and later cancelled counts only as
	 * cancelled.
	 */
	private void updateCallStat() {
		if(Global.Data.OrdList != null && Global.Data.OrdList.size() > 0) {
			int newOrd = 0, astOrd = 0, doneOrd = 0, cancelOrd = 0;
			for(ordInf ord : Global.Data.OrdList) {
				if(ord.DEL)
					cancelOrd++;
				else if(ord.DONETIME != null && ord.DONETIME.length() > 0)
					doneOrd++;
				else if(ord.ASTIME != null && ord.ASTIME.length() > 0)
					astOrd++;
				else 
					newOrd++;
			}
			String txt = String.format("신규:%d, 배정:%d, 완료:%d, 취소:%d", newOrd, astOrd, doneOrd, cancelOrd);
			this.mTxtSummary.setText(txt);
		} else {
			this.mTxtSummary.setText("신규:0, 배정:0, 완료:0, 취소:0");
		}
	}
	
	public interface onOkListenner {
		public void onOk(Object tag);
	}
	
	/**
	 * Both buttons send the same answer fields and differ only in the accept flag; closing the
	 * dialog with back sends no answer at all.
	 */
	private void askCashProc(final srCashProcAsk data) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("캐쉬전송");
		alert.setCancelable(true);
		alert.setMessage(data.mCrName + "님이 예치금출금을 요청했습니다. 수락하시겠습니까 ? ");

		LinearLayout contents = new LinearLayout(this);
		contents.setOrientation(LinearLayout.VERTICAL);

		TextView tvRider = new TextView(this);
		tvRider.setText("기사 : " + data.mCrName);
		contents.addView(tvRider);

		TextView tvTo = new TextView(this);
		tvTo.setText("목적지 : " + data.mTo);
		contents.addView(tvTo);

		TextView tvMoney = new TextView(this);
		tvMoney.setText("금액 : " + Global.Util.toMoney(data.mMuch));
		contents.addView(tvMoney);

		alert.setView(contents);
		alert.setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						Global.Service
								.sendToService(new snCashProcAnswer(data.mOrd,
										data.mType, data.mMuch, data.mCrSeq,
										data.mCrId, data.mCrName, data.mTo,
										data.mSummary, true, data.mSource,
										data.mPrePay, data.mVBank, data.mTime,
										data.mEstmTime));
						dialog.dismiss();
					}
				});

		alert.setNegativeButton("아니요",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						Global.Service
								.sendToService(new snCashProcAnswer(data.mOrd,
										data.mType, data.mMuch, data.mCrSeq,
										data.mCrId, data.mCrName, data.mTo,
										data.mSummary, false, data.mSource,
										data.mPrePay, data.mVBank, data.mTime,
										data.mEstmTime));
						dialog.dismiss();
					}
				});

		alert.show();
	}
	
	/**
	 * The sign of mStoreCash selects the deposit or withdrawal text, and the amount is shown
	 * unsigned; for example, -5000 shows 5000 as a withdrawal, and 0 also shows the withdrawal
	 * text.
	 */
	private void showCashProc(final srCashProc data) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("캐쉬전송");
		alert.setCancelable(true);
		int money = data.mStoreCash >= 0 ? data.mStoreCash : -data.mStoreCash;
		alert.setMessage(data.mStoreCash > 0 ? data.mCrName + "님이 예치금으로 입금했습니다" : data.mCrName + "님이 예치금에서 출금했습니다.");
		
		LinearLayout contents = new LinearLayout(this);
		contents.setOrientation(LinearLayout.VERTICAL);
		
		TextView tvRider = new TextView(this);
		tvRider.setText("기사 : " + data.mCrName);
		contents.addView(tvRider);
		
		TextView tvTo = new TextView(this);
		tvTo.setText("목적지 : " + data.mTo);
		contents.addView(tvTo);
		
		TextView tvMoney = new TextView(this);
		tvMoney.setText("금액 : " + Global.Util.toMoney(money));
		contents.addView(tvMoney);
		
		alert.setView(contents);
		alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
		alert.show();
	}
	
	/**
	 * Shows the call-stop banner only while the policy flag is set; a null message becomes empty
	 * text.
	 */
	private void updateCallStopState() {
		mCallStop.setVisibility(Global.Policy.CallStop ? View.VISIBLE : View.GONE);
		mCallStop.setText(Global.Policy.CallStopMsg != null ? Global.Policy.CallStopMsg : "");
	}
	
	private long checkOverPay_old(gpsAddr p, String bunji, long pay) {
		return pay;
	}
}
