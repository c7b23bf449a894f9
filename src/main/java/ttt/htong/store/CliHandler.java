/*
 * Forwards messages from the service side to Main.INST.handleMsg on this handler's thread; every
 * branch, including unknown codes, ends in that call.
 */
package ttt.htong.store;

import android.os.Handler;
import android.os.Message;

import sn.srv.snType;
import sn.srv.srData;

import ttt.bestcall.store.Main;
import ttt.htong.store.service.ServiceHandler;

public class CliHandler extends Handler {
	@Override public void handleMessage(Message msg) {
		switch (msg.what) {
		case ServiceHandler.MSG_CONNECT_FAIL:
		case ServiceHandler.MSG_LOGIN_STAT:
		case ServiceHandler.MSG_NOTLOGIN_STAT:
			Main.INST.handleMsg(msg);
			break;
		case ServiceHandler.MSG_SRV_REPLY:
			// For MSG_SRV_REPLY, msg.obj must be an srData, or the cast throws before any
			// forwarding happens.
			srData v = (srData)msg.obj;
			if(v.dataType==snType.LOGIN) {
				Main.INST.handleMsg(msg);
			} else {
				Main.INST.handleMsg(msg);
			}
			break;
		case ServiceHandler.MSG_NEW_VER:
		case ServiceHandler.MSG_SRV_MSG:
		case ServiceHandler.MSG_BAD_SRV:
			Main.INST.handleMsg(msg);
			break;
		default:
			// Unknown codes get the base Handler behaviour first and are then forwarded like the
			// rest.
			super.handleMessage(msg);
			Main.INST.handleMsg(msg);
			break;
		}
	}///handleMessage
}///CliHandler
