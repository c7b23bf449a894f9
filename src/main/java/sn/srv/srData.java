/*
 * Base of every sr message. It holds the dataType attribute and the optional cliData element
 * shared by all subclasses. toString() turns an instance into XML text through Simple XML, and the
 * two framing methods put that text behind a four-byte length. The static desr goes the other way:
 * it reads the dataType value out of raw XML and parses the text into the matching subclass, or
 * returns null. Subclass constructors set dataType, so the code written out is the one desr later
 * checks.
 */
package sn.srv;

import android.util.Log;

import java.io.StringWriter;
import java.nio.ByteBuffer;

import nn.com.xmlProto;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import sn.srv.banking.srbCardChargeLink;
import sn.srv.banking.srbConfirmCharge;
import sn.srv.banking.srbVaccntInfo;

@Root
public abstract class srData {
  /**
   * Written as an XML attribute on the root tag. 0 is the default, and desr rejects any value that
   * is not above 0.
   */
  @Attribute
  public int dataType=0;

  /**
   * Optional element that is 0 when absent from the XML.
   */
  @Element(required=false)
  public int cliData=0;

  @Override
  public String toString() {
    // Returns null instead of partial text when serialization throws; the exception is logged
    // under the srData tag.
    String msg=null;
    StringWriter w = new StringWriter();
    try {
      Serializer s = new Persister();
      s.write(this, w);
      msg = w.toString();
    } catch (Exception e) { Log.e("srData", "", e); }
    return msg;
  }

  /**
   * Frames the XML as a 4-byte big-endian length followed by the bytes from getBytes() in the
   * platform default charset. A 10-byte message gives 14 bytes starting 0,0,0,10.
   */
  public byte[] getUtfBytes() {
    byte[] r;
    r = toString().getBytes();

    // heap buffer so that array() is available
    ByteBuffer bb =  ByteBuffer.allocate(r.length+4);
    bb.putInt(r.length);
    bb.put(r);
    bb.flip();

    // array() returns the entire heap backing array, whatever position and limit flip() set.
    return bb.array();
  }

  /**
   * Uses the same framing as getUtfBytes, but encodes explicitly as UTF-8 into a direct buffer.
   * The flip leaves position 0 and limit length+4, ready for a channel write.
   */
  public ByteBuffer getUtfBuffer() {
    byte[] r = null; ByteBuffer bb = null;
    // If toString() returned null, the resulting exception is caught here and r stays null, so the
    // method returns null.
    try { r =  toString().getBytes("UTF-8"); } catch (Exception e) { Log.e("srData", "", e); }

    if (r != null) {
      bb =  ByteBuffer.allocateDirect(r.length + 4);
      bb.putInt(r.length);
      bb.put(r);
      bb.flip();
    }

    return bb;
  }

  /**
   * Parses raw XML into the subclass that matches its dataType. It returns null for missing, zero
   * or negative codes, for codes with no branch, when xmlProto.rootTag gives null, and on any
   * parse error.
   */
  public static srData desr(String msg) {
    // Reads dataType with xmlProto.findAttrInt, passing 0 as the fallback, which the check below
    // rejects.
    int dt = xmlProto.findAttrInt(msg, null, "dataType", 0);

    if ( (dt>0)&&(xmlProto.rootTag(msg, false)!=null) ) {
      try {
        Serializer s = new Persister();
        // Reading with strict=false lets the XML carry elements the target class does not declare.
        // For example, dataType 3 selects srAssign and 1001 selects srbCardChargeLink.
        if (dt==snType.LOGIN) return s.read(srLogin.class, msg, false);
        else if (dt==snType.NEW) return s.read(srNew.class, msg, false);
        else if (dt==snType.ASSIGN) return s.read(srAssign.class, msg, false);
        else if (dt==snType.DONE) return s.read(srDone.class, msg, false);
        else if (dt==snType.CANCEL) return s.read(srCancel.class, msg, false);
        else if (dt==snType.ORDLIST) return s.read(srOrdList.class, msg, false);
        else if (dt==snType.STOREINF) return s.read(srStoreInf.class, msg, false);
        else if (dt==snType.ADDR) return s.read(srAddr.class, msg, false);
        else if (dt==snType.SELADDR) return s.read(srSelAddr.class, msg, false);
        else if (dt==snType.NOTICE) return s.read(srNotice.class, msg, false);
        else if (dt==snType.ORDSTATE) return s.read(srOrdState.class, msg, false);
        else if (dt==snType.ADDRREQ) return s.read(srAddrReq.class, msg, false);
        else if (dt==snType.STOREAREA) return s.read(srStoreArea.class, msg, false);
        else if (dt==snType.GSTPAY) return s.read(srGstPay.class, msg, false);
        else if (dt==snType.IEREG) return s.read(srIe.class, msg, false);
        else if (dt==snType.OFFICESTATE) return s.read(srOfficeState.class, msg, false);
        else if (dt==snType.ESTMORD) return s.read(srEstmOrd.class, msg, false);
        else if (dt==snType.ESTMPAY) return s.read(srEstmPay.class, msg, false);
        else if (dt==snType.POLICY) return s.read(srPolicy.class, msg, false);
        else if (dt==snType.CFG) return s.read(srCfg.class, msg, false);
        else if (dt==snType.REMAIN) return s.read(srRemain.class, msg, false);
        else if (dt==snType.PW) return s.read(srPw.class, msg, false);
        else if (dt==snType.ALIVE) return s.read(srAlive.class, msg, false);
        else if (dt==snType.BUSYINFO) return s.read(srBusyInfo.class, msg, false);
        else if (dt==snType.CRMSG) return s.read(srCrMsg.class, msg, false);
        else if (dt==snType.ORDDELAY) return s.read(srOrdDelay.class, msg, false);
        else if (dt==snType.CALLSTAT) return s.read(srCallStat.class, msg, false);
        else if (dt==snType.STATEINFO) return s.read(srStateInfo.class, msg, false);
        else if (dt==snType.NEWADDRLOOK) return s.read(srNddrLook.class, msg, false);
        else if (dt==snType.PICKUP) return s.read(srPickup.class, msg, false);
        else if(dt==snType.ESTMBENEFIT) return s.read(srEstmBenefit.class, msg, false);
        else if(dt==snType.EDITCALL)
          return s.read(srEditCall.class, msg, false);
        else if(dt==snType.OVERAREA) return s.read(srOverArea.class, msg, false);
        else if(dt==snType.OVERAREA2) return s.read(srOverArea2.class, msg, false);
        else if(dt==snType.EDITREQ) return s.read(srEditReq.class, msg, false);
        else if(dt==snType.CARDINFO) return s.read(srCardInfo.class, msg, false);
        else if(dt==snType.CASHPROC) return s.read(srCashProc.class, msg, false);
        else if(dt==snType.CASHPROCASK) return s.read(srCashProcAsk.class, msg, false);
        else if(dt==snType.CASHPROCANSWER) return s.read(srCashProcAnswer.class, msg, false);
        else if(dt==snType.CALLSTOP) return s.read(srCallStop.class, msg, false);
        else if(dt==snType.USAGEAGREE) return s.read(srUsageAgree.class, msg, false);
        else if(dt==snType.BK_REQCARDLINK) return s.read(srbCardChargeLink.class, msg, false);
        else if(dt==snType.BK_CONFIRMCHARGE) return s.read(srbConfirmCharge.class, msg, false);
        else if(dt==snType.BK_VACCNTINFO) return s.read(srbVaccntInfo.class, msg, false);

      } catch (Exception e) { Log.e("srData", "", e); }
    }

    // Reached for unmatched codes, for a failed pre-check, and after a logged exception.
    return null;
  }
}
