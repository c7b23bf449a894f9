package ttt.htong.store.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import sn.srv.snData;
import sn.srv.snLogin;
import sn.srv.snType;
import sn.srv.srData;
import sn.srv.srLogin;
import sn.srv.srOfficeState;

import ttt.htong.store.Global;
import ttt.htong.store.SrSrvInfo;
import ttt.htong.store.cliEvent;

//백그라운드 서비스 메시지 핸들러

public class ServiceHandler extends Handler
{
	/**
	 * Message codes sent between the service and bound clients.
	 */
	public static final int MSG_REGISTER_CLIENT = 100; //등록
	public static final int MSG_UNREGISTER_CLIENT = 101; //등록 해제
	
	public static final int MSG_SET_VALUE = 102; //값 설정
	public static final int MSG_PREF_CHANGE = 400; //설정값 변경 이벤트 
	
	public static final int MSG_CONNECT = 200; //서버 접속 결과 이벤트 -  보류
	/**
	 * Same value as MSG_CONNECT, so a switch cannot tell the two apart; receivers see connect
	 * failure as code 200.
	 */
	public static final int MSG_CONNECT_FAIL = 200; //서버 접속 실패 - 보류
	public static final int MSG_LOGIN_STAT = 201; //로그인 상태 
	public static final int MSG_NOTLOGIN_STAT = 202; //로그인 안됨 상태 전송 이벤트
	public static final int MSG_NEW_VER = 302; //새 버젼 이벤트
	public static final int MSG_BAD_SRV = 304; //사용불가 서버 이벤트
	public static final int MSG_SRV_MSG = 303; //서버 메시지
	
	public static final int MSG_SRV_REPLY = 300; //서버 응답 데이터 전송
	public static final int MSG_SRV_REQ = 301; //서버 요청 데이터 전송
	
	public static final String PATH_LOGIN = "crlogin";
	public static final String PATH_GSSRV =  "gssrvinfo";
	
	//메시지 전송 클라이언트 목록
	ArrayList<Messenger> mMsgClients = new ArrayList<Messenger>();
	
	SrSrvInfo mSrvInfo=null; //서버 정보
	SrCli mCli=null; //클라이언트
	dsLogin mLoginInfo=null; //로그인 정보
	Context mCtx=null; //컨텍스트
	/**
	 * Set only from the login result packet (type 1).
	 */
	private boolean mIsLogin=false; //로그인 완료됨
	/**
	 * Set by tryAutoLogin and cleared by MSG_CONNECT; connection failures are reported to clients
	 * only when neither this nor mIsLogin is set.
	 */
	private boolean mAutoLogin=false; //자동 로그인을 수행함
	private NotiManager mNM=null; //노티 매니저
	
	public ServiceHandler(SrCli cli, Context ctx, NotiManager nm)
	{
		mCli = cli;
		mCtx = ctx;
		mNM = nm;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case MSG_REGISTER_CLIENT:
			// The new client is immediately told the current login state.
			mMsgClients.add(msg.replyTo); //등록
			
			Message nmsg = Message.obtain(null, mIsLogin ? MSG_LOGIN_STAT : MSG_NOTLOGIN_STAT, 0, 0, null);
			try
			{
				msg.replyTo.send(nmsg);
			}
			catch(Exception e)
			{
				Log.e("ServiceHandler", "handleMessage", e);
			}
			break;
		case MSG_UNREGISTER_CLIENT:
			mMsgClients.remove(msg.replyTo); //등록 해제
			break;
		case MSG_SET_VALUE:
			int value = msg.arg1; //값 설정
			// Loops backwards so removing a dead client does not skip the next index.
			for (int i=mMsgClients.size()-1; i>=0; i--)
	        {
	            try
	            {
	            	Message nmsg2 = Message.obtain(null, ServiceHandler.MSG_SET_VALUE, value, 0);
	            	mMsgClients.get(i).send(nmsg2);
	            } catch (RemoteException e) {
	                // The client is dead. Remove it from the list;
	                // we are going through the list from back to front
	                // so this is safe to do inside the loop.
	                mMsgClients.remove(i);
	            }
	        }
			break;
		case MSG_SRV_REQ:
			// 메시지 전송 
			snData snDt = (snData)msg.obj; //전송할 데이터 추출 
			// msg.obj must be an snData; any other type makes this cast throw.
			mCli.writeUTF(snDt.toString()); //서버로 전송함
			break;
		case MSG_CONNECT: //접속을 시도함
			mAutoLogin = false; 
			mLoginInfo = (dsLogin)msg.obj; //로그인 정보 추출 
			tryLogin(mLoginInfo); //로그인을 시도함
			break;
		case MSG_PREF_CHANGE: //처리 없음
			break;
		default:
			super.handleMessage(msg);
		}
	}
	
	public void saveLoginInfo()
	{
		// Throws if no login info has been set yet.
		Global.Util.saveFileText(mCtx.getFilesDir()+"/"+PATH_LOGIN, mLoginInfo.toString(), false); //로그인 정보 저장
	}
	
	/**
	 * Reconnects using the login and server info saved on disk; it does not ask the server-info
	 * URL again.
	 */
	public void tryAutoLogin()
	{
		Log.d("ncallr", "try auto-login");
		mAutoLogin = true; 
		mLoginInfo = new dsLogin();
		mLoginInfo.fromString(Global.Util.readFileText(mCtx.getFilesDir()+"/"+PATH_LOGIN, false)); //로그인 정보 로딩
		Global.Login.Id = mLoginInfo.mId; //현재 로그인 아이디 설정 
		mSrvInfo = new SrSrvInfo();
		mSrvInfo.fromString(Global.Util.readFileText(mCtx.getFilesDir()+"/"+PATH_GSSRV, false)); //서버정보 로딩
		
		// Connecting blocks, so it runs off the handler thread.
		new Thread(new Runnable() //접속 시도함 
		{			
			@Override
			public void run()
			{
				//자동 접속 모드
				mCli.setAutoMode();
				
				// Only when the first connect fails does it call reConnect.
				if(!mCli.connect(mSrvInfo)) //최초 접속 실패 시 재접속 시도함
				{
					mCli.reConnect();
				}
			}
		}).start();
	}
	
	/**
	 * A null info is ignored; anything else is saved before the request is made.
	 */
	public void tryLogin(dsLogin info)
	{
		Log.d("ncallr", "try login");
		mLoginInfo = info;
		if(mLoginInfo == null) return;
		this.saveLoginInfo();
		// Example: id "a b" gives ...?id=a+b&type=S if urlEncode uses form encoding.
		final String url = Global.Client.SrvInfoUrl + "?id="+Global.Util.urlEncode(mLoginInfo.mId)+"&type=S";
		new Thread(new Runnable() //로그인 처리 함
		{
			@Override
			public void run()
			{
				mSrvInfo = mCli.getSrv2(url); //서버 정보를 요청함
				// Connects only when the lookup succeeds and reports no newer version; otherwise
				// clients get bad-server, a server message, or new-version.
				if(mSrvInfo != null && mSrvInfo.mSuc && !mSrvInfo.newVer(mCtx)) //접속 성공
				{
					Global.Util.saveFileText(mCtx.getFilesDir()+"/"+PATH_GSSRV, mSrvInfo.toString(), false); //서버정보 저장
					mCli.connect(mSrvInfo);
				}
				else if(mSrvInfo == null || mSrvInfo.mAddr == null) //접속 실패
				{
					Message msg2 = Message.obtain(null, MSG_BAD_SRV, 0, 0, null);
					send(msg2);
				}
				else
				{
					// A server message takes precedence over a new-version notice.
					if(mSrvInfo.mMsg != null)
					{
						Message msg2 = Message.obtain(null, MSG_SRV_MSG, 0, 0, mSrvInfo);
						send(msg2);
					}
					else if(mSrvInfo.newVer(mCtx)) //새버젼이 있을경우 
					{
						Message msg2 = Message.obtain(null, MSG_NEW_VER, 0, 0, mSrvInfo);
						send(msg2);
					}
				}
			}
		}).start();
	}
	
	/**
	 * Broadcasts to all clients as MSG_SRV_REPLY; returns false when no client received it.
	 */
	public boolean send(srData data)
	{
		Message msg;
		int total = mMsgClients.size();
		int cnt=0;
		for(int i=total-1;i>=0;i--)
    	{
    		try
    		{
    			msg = Message.obtain(null, ServiceHandler.MSG_SRV_REPLY, data);
    			Messenger mc = mMsgClients.get(i);
    			mc.send(msg);
    			cnt++;
    			
    		} catch (RemoteException e) {
                // The client is dead. Remove it from the list;
                // we are going through the list from back to front
                // so this is safe to do inside the loop.
                mMsgClients.remove(i);
            }
    	}
		
		return cnt > 0;
	}
	
	/**
	 * Sends a copy of the Message to every client; a Message can be queued only once.
	 */
	public boolean send(Message msg)
	{
		int total = mMsgClients.size();
		int cnt=0;
		for(int i=total-1;i>=0;i--)
    	{
    		try
    		{
    			mMsgClients.get(i).send(Message.obtain(msg));
    			cnt++;
    			
    		} catch (RemoteException e) {
                // The client is dead. Remove it from the list;
                // we are going through the list from back to front
                // so this is safe to do inside the loop.
                mMsgClients.remove(i);
            }
    	}
		
		return cnt > 0;
	}
	
	public void handleCliEvent(cliEvent event)
	{
		switch(event)
		{
			case CONNECTED: //서버 접속 결과 이벤트
			case RECONNECTED: //재접속 결과 이벤트
				// Login is sent on every connect or reconnect, so mLoginInfo must be set first.
				snLogin snd = new snLogin(mLoginInfo.mId, mLoginInfo.mPw, mLoginInfo.mDevice);
				mCli.writeUTF(snd.toString()); //로그인 패킷 전송
				break;
			case CONNFAILED: //접속 실패 이벤트
				if(!mIsLogin && !mAutoLogin)
				{
					Message msg = Message.obtain(null, MSG_CONNECT_FAIL, 0, 0, null);
					this.send(msg); //로그인 실패 알림
				}
				new Thread(new Runnable()
				{
					@Override
					public synchronized void run()
					{
					}
				}).start();
				break;
		}
	}
	
	public void handleRequest(srData data)
	{
		switch(data.dataType)
		{
			case snType.OFFICESTATE: //오피스 상태
				srOfficeState dt = (srOfficeState)data;
				// Office state is stored globally before clients are told.
				Global.StCfg.mOfcDelay = dt.mOfcDelay;
				Global.StCfg.mOfcState = dt.mState;
				send(data);
				break;
			case snType.CFG: //클라이언트 설정
				Global.StCfg.parseCfg(data);
				send(data);
				break;
			case snType.LOGIN: //로그인 결과
				srLogin login = (srLogin)data;
				// The result sets both the global flag and the local one.
				Global.Login.IsLogin = mIsLogin = login.Result;
				Log.i("ServiceHandler.handleRequest", mIsLogin ? "Login succeed" : "Login fail"); //로그인 결과 출력
				
				if(mIsLogin) //로그인 성공
				{
					if(login.Time != null && login.Time.length() > 0)
					{
						Date date = Calendar.getInstance().getTime();
						long time=date.getTime();
						
						// The server time must match this pattern; on a parse failure the
						// difference becomes 0.
						DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"); //서버 시간 
						try
						{
							Date date2 = format.parse(login.Time);
							time = date2.getTime();
						}
						catch(Exception e)
						{
							time = date.getTime();
						}
						// Phone time minus server time in seconds. Example: the phone is 90000 ms
						// ahead, giving 90. The cast applies before the division, so an int
						// overflow needs about 24 days of difference.
						Global.Login.TimeDiff = (int)(date.getTime() - time)/1000; //폰의 시간과 서버와의 시간차이를 저장한다.(초단위)
						Global.Login.Name = login.Name;
						Global.Login.OfcName = login.OfficeName;
					}
					else
					{
						Global.Login.TimeDiff = 0;
					}
				}
				
				// PrePay is copied whether login succeeded or failed.
				Global.StCfg.PrePay = login.PrePay;
				send(data);
				break;
			
			default:
				send(data);
				break;
		}
	}
	
}
