/*
 * Base of the sn.srv messages. Each subclass constructor sets the integer dataType attribute.
 * toString writes the object with Simple XML, and desr reads that attribute back from incoming
 * text to pick the subclass to parse into. Adding a message type needs a subclass, its snType
 * constant and a branch in desr; without the branch, desr returns null for it.
 */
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

@Root
public class snData {
	/**
	 * An optional element that starts at 0 and stays 0 when absent on read. Because it is a
	 * primitive, it is written with every message.
	 */
	@Element(required=false)
	public int cliData = 0;
	
	/**
	 * Required attribute, so a read of any message without it fails. It is set by constructors on
	 * send and filled from the XML on read.
	 */
	@Attribute
	protected int dataType;
	
	static public snData desr(String xmlData) throws Exception {
		// Looks up the dataType attribute through xmlProto before any full parse. The choice of
		// class depends only on this number.
		int dt = xmlProto.findAttrInt(xmlData, null, "dataType", 0);
		
		// A result of 0 or below skips parsing entirely and falls through to return null.
		if (dt > 0) {
			try {
				// A new Persister on each call. Every branch passes strict as false, so elements
				// in the text that the chosen class does not declare are ignored instead of
				// failing the read.
				Serializer serializer = new Persister();
				if (dt == snType.LOGIN) {
					return serializer.read(snLogin.class, xmlData, false);
				}
				else if (dt == snType.IEREG) {
					return serializer.read(snIe.class, xmlData, false);
				}
				else if (dt == snType.ADDR) {
					return serializer.read(snAddr.class, xmlData, false);
				}
				else if (dt == snType.SELADDR) {
					return serializer.read(snSelAddr.class, xmlData, false);
				}
				else if (dt == snType.NEW) {
					return serializer.read(snNew.class, xmlData, false);
				}
				else if (dt == snType.ORDLIST) {
					return serializer.read(snOrdList.class, xmlData, false);
				}
				else if (dt == snType.NOTICE) {
					return serializer.read(snNotice.class, xmlData, false);
				}
				else if (dt == snType.ORDSTATE) {
					return serializer.read(snOrdState.class, xmlData, false);
				}
				else if (dt == snType.PW) {
					return serializer.read(snPw.class, xmlData, false);
				}
				else if (dt == snType.ESTMORD) {
					return serializer.read(snEstmOrd.class, xmlData, false);
				}
				else if (dt == snType.ESTMPAY) {
					return serializer.read(snEstmPay.class, xmlData, false);
				}
				else if (dt == snType.CANCELORDER) {
					return serializer.read(snCancelOrder.class, xmlData, false);
				}
				else if (dt == snType.PPAYREQ) {
					return serializer.read(snPpayReq.class, xmlData, false);
				}
				else if (dt == snType.ALIVE) {
					return serializer.read(snAlive.class, xmlData, false);
				}
				else if (dt == snType.CRMSG) {
					return serializer.read(snCrMsg.class, xmlData, false);
				}
				else if (dt == snType.ESTMBENEFIT) {
					return serializer.read(snEstmBenefit.class, xmlData, false);
				}
				else if (dt == snType.CASHPROC) {
					return serializer.read(snCashProc.class, xmlData, false);
				}
				else if (dt == snType.CASHPROCANSWER) {
					return serializer.read(snCashProcAnswer.class, xmlData, false);
				}
				else if (dt == snType.STOREAREA) {
					return serializer.read(snStoreArea.class, xmlData, false);
				}
				else if (dt == snType.NEWADDRLOOK) {
					return serializer.read(snNddrLook.class, xmlData, false);
				}
				else if (dt == snType.OVERAREA2) {
					return serializer.read(snOverArea2.class, xmlData, false);
				}
				else if (dt == snType.USAGEAGREE) {
					return serializer.read(snUsageAgree.class, xmlData, false);
				}
				else if (dt == snType.BK_CONFIRMCHARGE) {
					return serializer.read(snbConfirmCharge.class, xmlData, false);
				}
				else if (dt == snType.BK_REQCARDLINK) {
					return serializer.read(snbCardChargeLink.class, xmlData, false);
				}
				else if (dt == snType.EDITREQ) {
					return serializer.read(snEditReq.class, xmlData, false);
				}
				else if (dt == snType.EDITCALL) {
					return serializer.read(snEditCall.class, xmlData, false);
				}
				else if (dt == snType.STOREINF) {
					return serializer.read(snStoreInf.class, xmlData, false);
				}
			}
			catch (Exception e) {
				// Parse errors are logged and then rethrown to the caller. A type with no matching
				// branch does not throw; it returns null below.
				Log.e("srData", "", e);
				throw e;
			}
		}
		return null;
	}
	
	/**
	 * Gives the value set by the subclass constructor, or the attribute value when the object came
	 * from desr.
	 */
	public int getType() {
		return dataType;
	}
	
	/**
	 * Writes the runtime object, including subclass fields and the dataType attribute, as XML
	 * text. On failure it logs and returns null, so the result needs a null check before use.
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
