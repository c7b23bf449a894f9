package ttt.htong.store;

import android.os.Handler;
import android.os.Message;

import sn.srv.srData;

import ttt.bestcall.store.Main;

public class CliHandler extends Handler {
	@Override public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
		case 201:
		case 202:
			Main.INST.handleMsg(msg);
			break;
		case 300:
			srData v = (srData)msg.obj;
			if(v.dataType==1) {
				Main.INST.handleMsg(msg);
			} else {
				Main.INST.handleMsg(msg);
			}
			break;
		case 302:
		case 303:
		case 304:
			Main.INST.handleMsg(msg);
			break;
		default:
			super.handleMessage(msg);
			Main.INST.handleMsg(msg);
			break;
		}
	}///handleMessage
}///CliHandler
