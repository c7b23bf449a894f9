/*
 * Holds one order as a Simple XML mapped object, with every element optional. A missing element
 * leaves its field at the Java default or at the initializer shown, and fields marked data = true
 * are written as CDATA. The long constructor fills the identity, address, location, office and
 * cash fields, while the status fields keep their initial values. copyTo pushes fields into
 * another existing instance. getCashState, isAssigned and isDone work out status from DONETIME,
 * DEL, ASSEQ, CRNO and the two cash amounts, not from STATE.
 */
package nn.com;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class ordInf
{
	@Element(required = false)
	public int           SEQ;                  //SEQ                     1
	/**
	 * data = true makes the serializer wrap the value in a CDATA section, so free text containing
	 * markup characters is kept intact.
	 */
	@Element(data = true, required = false)
	public String        FROM;                 //FROM                    2
	@Element(required = false)
	public String        FROMSEQ;              //FROMSEQ                 3
	@Element(data = true, required = false)
	public String        FROMID;               //FROMID                  4
	@Element(data = true, required = false)
	public String        TO;                   //TO                      5
	@Element(required = false)
	public int           ADDRSEQ;              //공장주소록번호          6
	// 주문 접수 고객
	@Element(required = false)
	public int           WAIT                 = 0;              //접수번호                7
	// 주문자(고객) 집
	@Element(data = true, required = false)
	public String        FROMADDR;             //주문자 집 전체주소      8
	@Element(required = false)
	public String        FROMHP;               //주문자 핸드폰 번호      9
	@Element(required = false)
	public String        FROMTEL;              //주문자 전화 번호        10
	@Element(required = false)
	public String        TOTEL;                //도착지전화번호          11
	/**
	 * STATE, REGTYPE, the three changeState fields, CCLER and CHARGE start at none rather than
	 * null, so a fresh or partly deserialized order has a non-null value for them.
	 */
	@Element(required = false)
	public ordState      STATE                = ordState.none; //주문 상태      12
	// 주문일시(접수 시켰던 시간)
	@Element(required = false)
	public String        CNT;                  //주문일자(캘린더형식)    13
	/**
	 * REG has no initializer and neither constructor sets it; it only changes by direct
	 * assignment, deserialization or copyTo.
	 */
	@Element(required = false)
	public String        REG;
	// 주문방식, N:일반, S:전화, A:ARS
	@Element(required = false)
	public ordRegType    REGTYPE              = ordRegType.none; //주문방식        14
	// 배정시간
	@Element(required = false)
	public String        ASTIME;               //과거형 ASSIGNTIME       15
	// 배송완료 시간
	@Element(required = false)
	public String        DONETIME;             //DONETIME                16
	/**
	 * copyTo assigns neither PICKUPTIME nor PPAY, so a copy target keeps its own values for both.
	 */
	@Element(required = false)
	public String        PICKUPTIME;
	// 과거 배정 SEQ
	@Element(required = false)
	public int           ASSEQ;                //ASSEQ                   17
	// 과거 배정 퀵이름
	@Element(data = true, required = false)
	public String        CRNAME;               //                        18
	// 배정 퀵 번호
	@Element(required = false)
	public String        CRHP;                 //퀵 번호                 19
	// 배정 퀵 전체 주기사를 찾아갈 때
	@Element(required = false)
	public int           CRNO;                 //퀵 SEQ                  20
	// 변경전 컬럼들 각 단계별로 변경내역을 알수 있도록 해준다
	@Element(required = false)
	public changeState   PICKUP               = changeState.none;
	@Element(required = false)
	public changeState   READY                = changeState.none;
	@Element(required = false)
	public changeState   DELIVERY             = changeState.none;
	// 주문이 삭제 되었는지 안되었는지를 여부 판단
	@Element(required = false)
	public boolean       DEL                  = false;
	// 콜 받는 업체
	@Element(required = false)
	public String        CLCARRIER            = null;
	// 콜을 받은 시간
	@Element(required = false)
	public String        CLTIME               = null;
	// 카드결제 여부
	@Element(required = false)
	public boolean       CARD                 = false;
	// 화물차량SELLNO
	@Element(required = false)
	public int           SELLNO               = 0;
	// 기타메시지
	@Element(data = true, required = false)
	public String        MSG                  = null;
	// 픽업및 완료 업체
	@Element(required = false)
	public String        AQCRNAME             = null;
	@Element(required = false)
	public String        CHCRNAME             = null;
	// 현금결제(0:없슴, 1:업체, 2:지국, 3:본사);
	@Element(required = false)
	public int           PAY                  = 0;
	@Element(required = false)
	public entType       CCLER                = entType.none;
	// 포장여부(true, false)
	@Element(required = false)
	public boolean       PACK                 = false;
	// 기본비용
	@Element(required = false)
	public int           PRICE;
	// 요금 변경상태
	@Element(required = false)
	public payState      CHARGE               = payState.none;
	@Element(required = false)
	public boolean       PPAY                 = false;

	//위치주소정보
	@Element(required = false)
	public String        mGpsSido;
	@Element(required = false)
	public String        mGpsGuGun;
	@Element(required = false)
	public String        mGpsDong;
	@Element(required = false)
	public String        mGpsBunji;
	@Element(data = true, required = false)
	public String        mGpsDetail;
	@Element(required = false)
	public double        mDist;
	@Element(required = false)
	public double        mGstLon;
	@Element(required = false)
	public double        mGstLat;
	@Element(data = true, required = false)
	public String        mNewAddr;
	@Element(required = false)
	public String        mExtDest;

	/**
	 * Stays null when the XML has no list or the constructor received null, and copyTo shares this
	 * same list object rather than copying its elements.
	 */
	@ElementList(required = false)
	public List<crMsg>   mCrMsg;
	@Element(required = false)
	public boolean       mOnPay;
	@Element(required = false)
	public String        mOfcName;
	@Element(required = false)
	public String        mOfcId;
	@Element(required = false)
	public String        mOfcSeq;
	@Element(required = false)
	public String        mCrOfcSeq;
	@Element(required = false)
	public String        mCrOfcName;

	@Element(required = false)
	public String        mPickupEstm;
	/**
	 * getCashState treats zero or negative amounts here and in mStoreCash as no cash.
	 */
	@Element(required = false)
	public int           mGsCash;
	@Element(required = false)
	public int           mStoreCash;
	@Element(required = false)
	public String        mB2B;
	@Element(required = false)
	public String        mSelTo;
	@Element(required = false)
	public String        mEtcTo;
	@Element(required = false)
	public boolean       mPrePay;
	@Element(required = false)
	public boolean       mVBank;

	/**
	 * Gives the XML deserializer an instance to fill before it sets the annotated fields.
	 */
	public ordInf()
	{
	}

	/**
	 * Fields not among the parameters, such as STATE, DEL, ASSEQ and DONETIME, keep their declared
	 * values, so a new order answers false to isAssigned and isDone until ASSEQ is set above zero.
	 */
	public ordInf(int seq, String from, String fromseq, String fromid, String to, int wait, int addrseq,
	              String fromaddr, String fromhp, String fromtel, String totel, String gpsSido, String gpsGuGun,
	              String gpsDong, String gpsBunji, String gpsDetail, String newaddr, double dist, double gstLon, double gstLat,
	              List<crMsg> crMsg, boolean onPay, String ofcname, String ofcid, String ofcseq, String crOfcSeq, String crOfcName, 
	              String pickupEstm, int gsCash, int storeCash, String b2b, String selTo, String etcTo, boolean prePay, boolean vbank)
	{
		this.SEQ = seq;
		this.FROM = from;
		this.FROMSEQ = fromseq;
		this.FROMID = fromid;
		this.TO = to;
		this.WAIT = wait;
		this.ADDRSEQ = addrseq;
		this.FROMADDR = fromaddr;
		this.FROMHP = fromhp;
		this.FROMTEL = fromtel;
		this.TOTEL = totel;

		this.mGpsSido = gpsSido;
		this.mGpsGuGun = gpsGuGun;
		this.mGpsDong = gpsDong;
		this.mGpsBunji = gpsBunji;
		this.mGpsDetail = gpsDetail;
		this.mDist = dist;
		this.mGstLon = gstLon;
		this.mGstLat = gstLat;
		this.mNewAddr = newaddr;
		this.mCrMsg = crMsg;
		this.mOnPay = onPay;
		this.mOfcName = ofcname;
		this.mOfcId = ofcid;
		this.mOfcSeq = ofcseq;
		this.mCrOfcSeq = crOfcSeq;
		this.mCrOfcName = crOfcName;
		this.mPickupEstm = pickupEstm;
		this.mGsCash = gsCash;
		this.mStoreCash = storeCash;
		this.mB2B = b2b;
		this.mSelTo = selTo;
		this.mEtcTo = etcTo;
		this.mPrePay = prePay;
		this.mVBank = vbank;
	}

	@Override
	public String toString()
	{
		// A null FROM or TO shows up as the text null, following Java string concatenation.
		return FROM + " - " + TO;
	}

	/**
	 * Copies field by field into an existing instance; reference fields such as strings and the
	 * mCrMsg list end up shared between both objects.
	 */
	public void copyTo(ordInf inf)
	{
		inf.SEQ = this.SEQ;
		inf.FROM = this.FROM;
		inf.FROMSEQ = this.FROMSEQ;
		inf.FROMID = this.FROMID;
		inf.TO = this.TO;
		inf.ADDRSEQ = this.ADDRSEQ;
		inf.WAIT = this.WAIT;
		inf.FROMTEL = this.FROMTEL;
		inf.FROMHP = this.FROMHP;
		inf.FROMADDR = this.FROMADDR;
		inf.FROMSEQ = this.FROMSEQ;

		inf.TOTEL = this.TOTEL;
		inf.CNT = this.CNT;
		inf.REG = this.REG;

		inf.ASSEQ = this.ASSEQ;
		inf.ASTIME = this.ASTIME;
		inf.DONETIME = this.DONETIME;
		inf.CRNAME = this.CRNAME;
		inf.CRHP = this.CRHP;
		inf.CRNO = this.CRNO;

		inf.STATE = this.STATE;
		inf.REGTYPE = this.REGTYPE;
		inf.PICKUP = this.PICKUP;
		inf.READY = this.READY;
		inf.DELIVERY = this.DELIVERY;
		inf.DEL = this.DEL;
		inf.CLCARRIER = this.CLCARRIER;

		inf.CLTIME = this.CLTIME;
		inf.CARD = this.CARD;
		inf.SELLNO = this.SELLNO;
		inf.MSG = this.MSG;
		inf.AQCRNAME = this.AQCRNAME;
		inf.CHCRNAME = this.CHCRNAME;
		inf.PAY = this.PAY;
		inf.CCLER = this.CCLER;
		inf.PACK = this.PACK;
		inf.PRICE = this.PRICE;
		inf.CHARGE = this.CHARGE;

		inf.mGpsSido = this.mGpsSido;
		inf.mGpsGuGun = this.mGpsGuGun;
		inf.mGpsDong = this.mGpsDong;
		inf.mGpsBunji = this.mGpsBunji;
		inf.mGpsDetail = this.mGpsDetail;
		inf.mDist = this.mDist;
		inf.mGstLon = this.mGstLon;
		inf.mGstLat = this.mGstLat;
		inf.mNewAddr = this.mNewAddr;
		inf.mCrMsg = this.mCrMsg;
		inf.mOnPay = this.mOnPay;
		inf.mOfcName = this.mOfcName;
		inf.mOfcId = this.mOfcId;

		inf.mOfcSeq = this.mOfcSeq;
		inf.mCrOfcSeq = this.mCrOfcSeq;
		inf.mCrOfcName = this.mCrOfcName;
		inf.mPickupEstm = this.mPickupEstm;
		inf.mGsCash = this.mGsCash;
		inf.mStoreCash = this.mStoreCash;
		inf.mB2B = this.mB2B;
		inf.mSelTo = this.mSelTo;
		inf.mEtcTo = this.mEtcTo;
		inf.mPrePay = this.mPrePay;
		inf.mVBank = this.mVBank;
	}

	public cashState getCashState()
	{
		// Store cash is checked first, so mStoreCash 500 with mGsCash 300 gives toStore,
		// mStoreCash 0 with mGsCash 300 gives toGs, and both at 0 give none.
		if(mStoreCash > 0)
			return cashState.toStore;
		else if(mGsCash > 0)
			return cashState.toGs;
		return cashState.none;
	}

	/**
	 * An order is assigned while ASSEQ is positive and it is neither finished (non-empty DONETIME)
	 * nor deleted; isDone covers the finished case, so the two never both return true.
	 */
	public boolean isAssigned()
	{
		// An empty DONETIME string counts the same as null, meaning not finished.
		if( (DONETIME != null) && (DONETIME.length() > 0) ) return false;
		if(DEL) return false;
		return (ASSEQ > 0);
	}

	/**
	 * Same test plus CRNO matching seq: with ASSEQ 7, CRNO 12, an empty DONETIME and DEL false,
	 * seq 12 gives true and seq 13 gives false.
	 */
	public boolean isAssigned(int seq)
	{
		if( (DONETIME != null) && (DONETIME.length() > 0) ) return false;
		if(DEL) return false;
		return (ASSEQ > 0) && (CRNO == seq);
	}

	/**
	 * True only for a non-deleted order with ASSEQ above zero and a non-empty DONETIME; a finished
	 * order with ASSEQ 0 is neither done nor assigned.
	 */
	public boolean isDone()
	{
		return ( (DONETIME != null) && (DONETIME.length() > 0) && (ASSEQ > 0) && !DEL);
	}

	/**
	 * Adds the CRNO == seq condition to the isDone test.
	 */
	public boolean isDone(int seq)
	{
		return ( (DONETIME != null) && (DONETIME.length() > 0) && (ASSEQ > 0) && !DEL && (CRNO == seq));
	}
}
