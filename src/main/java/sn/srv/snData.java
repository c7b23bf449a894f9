package sn.srv;

import android.util.Log;

import java.io.StringWriter;

import nn.com.xmlProto;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import sn.srv.banking.snbCardChargeLink;
import sn.srv.banking.snbConfirmCharge;

/**
 * Base message. The dataType attribute tells which subclass a payload holds. Every subclass
 * constructor must set it to its own code, which must match desr.
 */
@Root
public class snData {
	@Element(required=false)
	public int cliData = 0;
	
	@Attribute
	protected int dataType;
	
	/**
	 * Reads the dataType attribute before full parsing to choose the class. A missing or zero
	 * value gives 0.
	 */
	static public snData desr(String xmlData) throws Exception {
		int dt = xmlProto.findAttrInt(xmlData, null, "dataType", 0);
		
		// A zero or negative type returns null without parsing.
		if (dt > 0) {
			try {
				Serializer serializer = new Persister();
				if (dt == snType.LOGIN) {
					snLogin l;
					// false means non-strict reading. XML elements with no matching field are
					// ignored rather than failing.
					l = serializer.read(snLogin.class, xmlData, false);			
					return l;
				}
				else if (dt == snType.IEREG) {
					snIe w;
					w = serializer.read(snIe.class, xmlData, false);			
					return w;
				}
				else if (dt == snType.ADDR) {
					snAddr a;
					a = serializer.read(snAddr.class, xmlData, false);			
					return a;
				}
				else if (dt == snType.SELADDR) {
					snSelAddr sa;
					sa = serializer.read(snSelAddr.class, xmlData, false);
					return sa;
				}
				else if (dt == snType.NEW) {
					snNew no;
					no = serializer.read(snNew.class, xmlData, false);
					return no;
				}
				else if (dt == snType.ORDLIST) {
					snOrdList ol;
					ol = serializer.read(snOrdList.class, xmlData, false);
					return ol;
				}
				else if (dt == snType.NOTICE) {
					snNotice notice = serializer.read(snNotice.class, xmlData, false);
					return notice;
				}
				else if (dt == snType.ORDSTATE) {
					snOrdState ords = serializer.read(snOrdState.class, xmlData, false);
					return ords;
				}
				else if (dt == snType.PW) {
					snPw pw = serializer.read(snPw.class, xmlData, false);
					return pw;
				}
				else if (dt == snType.ESTMORD) {
					snEstmOrd e = serializer.read(snEstmOrd.class, xmlData, false); 
					return e;
				}
				else if (dt == snType.ESTMPAY) {
					snEstmPay ep = serializer.read(snEstmPay.class, xmlData, false);
					return ep;
				}
				else if (dt == snType.CANCELORDER) {
					snCancelOrder c = serializer.read(snCancelOrder.class, xmlData, false);
					return c;
				}
				else if (dt == snType.PPAYREQ) {
					snPpayReq pr = serializer.read(snPpayReq.class, xmlData, false);
					return pr;
				}
				else if (dt == snType.ALIVE) {
					snAlive a = serializer.read(snAlive.class, xmlData, false);
					return a;
				}
				else if (dt == snType.CRMSG) {
					snCrMsg crm = serializer.read(snCrMsg.class, xmlData, false);
					return crm;
				}
				else if (dt == snType.ESTMBENEFIT) {
					snEstmBenefit sb = serializer.read(snEstmBenefit.class, xmlData, false);
					return sb;
				}
				else if (dt == snType.CASHPROC) {
					snCashProc cp = serializer.read(snCashProc.class, xmlData, false);
					return cp;
				}
				else if (dt == snType.CASHPROCANSWER) {
					snCashProcAnswer ca = serializer.read(snCashProcAnswer.class, xmlData, false);
					return ca;
				}
				else if (dt == snType.STOREAREA) {
					snStoreArea a = serializer.read(snStoreArea.class, xmlData, false);
					return a;
				}
				else if (dt == snType.NEWADDRLOOK) {
					snNddrLook a = serializer.read(snNddrLook.class, xmlData, false);
					return a;
				}
				else if (dt == snType.OVERAREA2) {
					snOverArea2 a = serializer.read(snOverArea2.class, xmlData, false);
					return a;
				}
				else if (dt == snType.USAGEAGREE) {
					snUsageAgree a = serializer.read(snUsageAgree.class, xmlData, false);
					return a;
				}
				else if (dt == snType.BK_CONFIRMCHARGE) {
					snbConfirmCharge a = serializer.read(snbConfirmCharge.class, xmlData, false);
					return a;
				}
				else if (dt == snType.BK_REQCARDLINK) {
					snbCardChargeLink a = serializer.read(snbCardChargeLink.class, xmlData, false);
					return a;
				}
				else if (dt == snType.EDITREQ) {
					snEditReq a = serializer.read(snEditReq.class, xmlData, false);
					return a;
				}
				else if (dt == snType.EDITCALL) {
					snEditCall a = serializer.read(snEditCall.class, xmlData, false);
					return a;
				}
				else if (dt == snType.STOREINF) {
					snStoreInf a = serializer.read(snStoreInf.class, xmlData, false);
					return a;
				}
			}
			catch (Exception e) {
				Log.e("srData", "", e);
				throw e;
			}
		}
		return null;
	}
	
	public int getType() {
		return dataType;
	}
	
	/**
	 * Serializes this object, including the subclass fields and the dataType attribute. Returns
	 * null if writing fails.
	 */
	@Override
	public String toString() {
		StringWriter sw = new StringWriter();
		
		try {
			final Serializer serializer = new Persister();
			serializer.write(this, sw);
			return sw.toString();
		}
		catch (Exception e) {
			Log.e("srData", "", e);
		}
		return null;
	}
}
