/*
 * Collects fixed string names for settings, their expected values and command names, grouped into
 * nested classes (Card, Pay, Store, Order, Office, Gs, Command, Etc, Manager). Nothing here is
 * computed: every member is a compile-time String constant, so the literal, not the constant's
 * name, is what callers store or compare, and changing a value changes what gets matched. KEY_
 * constants name a setting and VAL_ constants give the one value a caller tests for, which is "Y"
 * for every VAL_ flag outside Card.
 */
package nn.com;

public class cfgDefine
{
	public static class Card
	{
		/**
		 * Setting name whose value is compared against the six VAL_CARD_ strings that follow, each
		 * a distinct lowercase word.
		 */
		public static final String KEY_CARDTYPE = "card_reader_type";
		
		public static final String VAL_CARD_SWIPE = "swipe";
		public static final String VAL_CARD_PAYJET = "payjet";
		public static final String VAL_CARD_HPAY = "hpay";
		public static final String VAL_CARD_PAYAPP = "payapp";
		public static final String VAL_CARD_ANYCARD = "anycard";
		public static final String VAL_CARD_MIX = "mix";
	}
	public static class Pay
	{
		/**
		 * Only the exact value "Y" held by VAL_USE_DISTPAY matches this flag.
		 */
		public static final String KEY_DISTPAY = "dist_pay";
		public static final String VAL_USE_DISTPAY = "Y";
		
	}
	public static class Store
	{
		/**
		 * Two distinct keys, "callstat" and "callstatdc", that differ only by a suffix; neither
		 * has a VAL_ partner here.
		 */
		public static final String KEY_CALLSTAT = "callstat";
		public static final String KEY_CALLSTATDC = "callstatdc";
		
		public static final String KEY_HIDEPRICE = "hide_price";
		public static final String VAL_HIDEPRICE_YES = "Y";
		
		public static final String KEY_HIDEPACK = "hide_pack";
		public static final String VAL_HIDEPACK_YES = "Y";
		
		public static final String KEY_OVERPAY = "overpay";
		public static final String KEY_OVERPAYPS = "overpayps";
		public static final String KEY_NIGHTPAY = "nightpay";
		public static final String KEY_BANKACCOUNT = "bank_account";
		
		/**
		 * Declared ahead of the KEY_PREASSIGN it pairs with; field order has no effect on
		 * constants, and the flag value is again "Y".
		 */
		public static final String VAL_PREASSIGN_YES = "Y";
		
		public static final String KEY_PREASSIGN = "preassign";
		/**
		 * The names below mix KEY_ and unprefixed forms, and a name need not match its literal:
		 * KEY_GS_DENY holds "store_deny", not "gs_deny".
		 */
		public static final String STORE_CANCELASSIGN = "store_cancelassign";
		public static final String FAILREG = "failreg";
		public static final String FAILPAY = "failpay";
		public static final String AFTER_GSARRIVE = "after_gsarrive";
		public static final String KEY_GS_ARRIVE = "gs_arrive";
		public static final String KEY_GS_DENY = "store_deny";
		
		public static final String KEY_COOKTIME_LIMIT = "cooktime_limit";
		
		public static final String ENABLE_EDIT = "enable_calledit";
		public static final String EDIT_ITEM = "calledit_item";
		
		public static final String STDATA_PAYER = "payer";
		
	}
	public static class Order
	{
		public static final String KEY_LIMITORDER = "limit_order";
	}
	public static class Office
	{
		/**
		 * Office keys are plain lowercase literals, and the literal is what must match; for
		 * example, HIDE_CRSTAT below holds "hide_worker".
		 */
		public static final String PT_DELAY = "pt_delay";

		public static final String CANCELTIME = "canceltime";			// 배달취소요청 제한
		public static final String ASCANCELTIME = "astimecancel";		// AS
		public static final String GSREMAIN_TOT = "gsremaintot";       // 총판권역
		/**
		 * Shares the literal "canceldone" with Gs.CANCEL_DONE, so any string comparison treats the
		 * two constants as equal, yet changing one does not change the other.
		 */
		public static final String CANCELDONE = "canceldone";          // 배달취소시 배차완료 처리
		public static final String SEEMODE = "seemode";
		public static final String SEERELEASE = "seerelease";
		public static final String LOGOUT_PREVGS = "logout_prevgs";
		public static final String HIDENEWCALL = "hide_newcall";
		public static final String HIDEGSSHAREPREFIX = "hide_gssharepfx"; 
		public static final String HIDEMGSHAREPREFIX = "hide_mgsharepfx";
		public static final String CASHPROCNOASK = "cashprocnoask";
		public static final String SUPERSHARE = "supershare";          // SUPER 라이더 전용 공지
		public static final String TOTALSHARE = "totalshare";          // 관제 공지
		public static final String SHOW_PANELTY = "show_penalty";      // 패널티 기능
		public static final String DEBUG_LOG = "debug_log";            // 사무실 디버그
		public static final String HIDE_CRSTAT  = "hide_worker";          // 라이더 통계(어드민에서 숨김)
		public static final String CONFIRM_EDIT = "confirm_edit";
		public static final String SHOW_WAITDONE = "waitdone";
		public static final String USEVACCNT = "usevaccnt";
		public static final String UseMultiAuth = "usemultiauth";
	};
	public static class Gs
	{
		public static final String HIDE_PAY = "hidepay";
		public static final String NOFLING = "nofling";                // 라이더 플링메뉴 끄기
		public static final String NO_AUTOORDER = "noautoorder";       // 배차화면 자동주문별칭 입력창 닫기
		public static final String SHOWALLAS = "showallas";            // 모든 라이더에 현재 배차가능 표기
		public static final String GPS_FORCE = "gps_force";            // 보정값 적용
		/**
		 * Equal as a string to Office.CANCELDONE.
		 */
		public static final String CANCEL_DONE = "canceldone";         // 배달취소시 배차완료 처리
		public static final String PACKWAIT = "pack_wait";             // 패킹완료 상태 조회
		public static final String HIDEBUTTONS = "hide_button";
		public static final String ASALARMINDELAY = "asalarmindelay";  // 라이더 배차 확인시 대기가 있을 경우 알람
		public static final String HIDEPENALTY = "hide_penalty";       // 패널티 숨김
		public static final String SHOW_STORELIST = "show_storelist";  // 라이더 플링리스트
		/**
		 * Like most Gs entries, FLING_DELAY and SHAREDAY below have no VAL_ companion, so the
		 * value a caller checks for is not fixed here.
		 */
		public static final String FLING_DELAY = "fling_delay";
		public static final String PICKUP_NOASK = "pickup_noask";       // 배차완료 확정시 픽업팝업 자동 열림 막기
		public static final String DEFARRIVE = "defarrive";             // 배차완료시 arrive 자동 표시(좌우 도착 버튼)
		public static final String SHOWTIMEPICKUP = "show_timepickup";             // 픽업버튼 대기하기 표시
		public static final String SHOWOFCSTATE = "show_ofcstate";             // 주문 상태값 표시

		public static final String SHAREDAY = "shareday";
	}

	public static class Command
	{
		/**
		 * Requests with an answer come in pairs: each _REPLY string is the request string plus
		 * "_ans", e.g. "cmd_ofc_force" and "cmd_ofc_force_ans". STT_FORCEMODE is a separate name,
		 * and CMD_CALLDELAY, CMD_CALLSHOW and CMD_GSASLMIT have no reply constant.
		 */
		public static final String CMD_FORCEMODE = "cmd_ofc_force";
		public static final String CMD_FORCEMODE_REPLY = "cmd_ofc_force_ans";
		public static final String STT_FORCEMODE = "cmd_ofc_forcestate";
		public static final String CMD_CALLDELAY = "cmd_calldelay";
		public static final String CMD_CALLSHOW = "cmd_callshow";

		public static final String CMD_GSFORCE = "cmd_gs_force";
		public static final String CMD_GSFORCE_REPLY = "cmd_gs_force_ans";

		/**
		 * Holds "cmd_aslmit", without the "gs" that appears in its name.
		 */
		public static final String CMD_GSASLMIT = "cmd_aslmit";
	}

	public static class Etc
	{
		/**
		 * Both Etc flags test for "Y"; KEY_CMDRPREFIX has no value constant.
		 */
		public static final String KEY_FORCE = "force";
		public static final String VAL_FORCE_YES = "Y";

		public static final String KEY_DUNCHON = "dunchon";
		public static final String VAL_DUNCHON_YES = "Y";

		public static final String KEY_CMDRPREFIX = "cmdrpf";
	}

	/**
	 * Unlike its siblings, this is a non-static inner class, but its compile-time constants are
	 * still read as cfgDefine.Manager.HIDE_MONEY with no instance. Values are upper-case;
	 * HIDE_OFFICESTATE, HIDE_GSREAMIN and HIDE_STOREREAMIN hold "HIDE_OFCSTATE", "HIDE_GSREMAIN"
	 * and "HIDE_STOREREMAIN".
	 */
	public class Manager
	{
		public static final String HIDE_MONEY = "HIDE_MONEY";          // 화면위에 나오는 재무 부분숨기기
		public static final String HIDE_OFFICESTATE = "HIDE_OFCSTATE"; // 사무실 상태 정보 화면 숨김
		public static final String HIDE_GSREAMIN = "HIDE_GSREMAIN";
		public static final String HIDE_STOREREAMIN = "HIDE_STOREREMAIN";
		public static final String HIDE_GSREG = "HIDE_GSREG";
		public static final String HIDE_STOREREG = "HIDE_STOREREG";
		public static final String HIDE_CHANGEPW = "HIDE_CHANGEPW";    // 사무실 화면 비번변경 숨김
		public static final String HIDE_GSEDIT = "HIDE_GSEDIT";
		public static final String HIDE_STOREEDIT = "HIDE_STOREEDIT";
		public static final String HIDE_ADDPAY = "HIDE_ADDPAY";        // 은행계좌입금 차감 기능
		public static final String HIDE_CHARGE = "HIDE_CHARGE";        // 은행계좌입금 충전 기능
	}
}
