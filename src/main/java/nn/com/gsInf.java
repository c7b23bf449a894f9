package nn.com;

import nn.com.banking.accntInfo;
import nn.com.banking.gsAccnt;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Simple XML mapping; mEnable, mSeq and mRemain are required elements, so input missing them fails
 * to deserialize.
 */
@Root
public class gsInf {
	@Element public boolean mEnable;
	@Element public int mSeq;
	@Element(required=false) public String mId;
	@Element(required=false) public String mName;
	@Element(required=false) public String mTel;
	@Element(required=false) public String mHp;
	@Element public int mRemain;
	@Element(required=false) public String mReg;
	/**
	 * Set from the constructor's exp argument, not from daycall or callExpPs.
	 */
	@Element(required=false) public int mCallExp;
	@Element(required=false) public int mDayCall;
	@Element(required=false) public float mCallExpPs;
	@Element(required=false) public int mDayExp;
	@Element(required=false) public float mDayExpPs;
	@Element(required=false) public String mMemo;
	@Element(required=false) public boolean mForce = false; //일반 빽에 대해서도 ud 시그널을 보내는지 여부.
	@Element(required=false) public int mCallDelay = 0; //콜 배정 타임아웃 대기 시간. (초)
	@Element(required=false) public int mCallShow = 0; //take out 일 때에 고객 푸쉬 표시 여부.
	@Element(required=false) public boolean mNoFling; //배차 내역 확인 안하고 바로 배차 승인 선택하도록.(default:선택함).
	@Element(required=false) public int mAsLimit; //app 강제 버전 이상 버전이 필요한지. 0아니면 강제에러.

	@Element(required=false) public boolean mSharable;  //내 GS를 종료 하고, 공유를 할 수 있는지.
	@Element(required=false) public int mShareDayCount; //공유 가능한 최대 일자.
	@Element(required=false) public int mShareStart; //24시간 기준 공유 시작 시간
	@Element(required=false) public int mShareEnd; //24시간 기준 공유 종료 시간.

	//로그인 화면에서 접속 id/pw를 따로 저장하고 있는 값.
	@Element(required=false) public String mPw;

	//담당 사무실 정보
	@Element(required=false) public String mOfcName;
	@Element(required=false) public String mOfcSeq;
	
	//계좌 사용 여부.
	@Element(required=false) public gsAccnt mAccntInfo;

	//가상 계좌 사용 여부.
	@Element(required=false) public accntInfo mVAccnt;

	//오더 자동 종료 여부를 위한 기록시간.
	@Element(required=false) public int mRecComp = 0;
	@Element(required=false) public int mRecCard = 0;
	@Element(required=false) public int mRecCncl = 0;

	public gsInf(){}
	/**
	 * Sets every field except mEnable, mPw and the mRec timestamps, which keep their defaults.
	 */
	public gsInf(	int seq,
					String id,
					String name,
					String tel,
					String hp,
					int remain,
					int exp,
					String reg,
					boolean force,
					int callDelay,
					int callShow,
					int daycall,
					float callExpPs,
					int dayexp,
					float dayExpPs,
					int aslimit,
					String memo,
					boolean noFling,
					boolean sharable,
					int shareDayCount,
					int shareStart,
					int shareEnd,
					String ofcSeq,
					String ofcName,
					gsAccnt accntInfo,
					accntInfo vAccntInfo){
		mSeq = seq; 
		mId = id; mName = name; mTel = tel; mHp = hp;
		mRemain = remain; mReg = reg; mCallExp = exp;
		mForce = force; //일반 배차에도 UD 시그널 보내는 경우에 설정.
		mCallDelay = callDelay;
		mCallShow = callShow;
		// mCallExpPs and mDayExpPs are floats; the order of these float and int arguments must match
		// callers exactly.
		mDayCall = daycall; mCallExpPs = callExpPs; mDayExp = dayexp;mDayExpPs = dayExpPs;
		mMemo = memo; mAsLimit = aslimit;
		mNoFling = noFling;

		mSharable = sharable;
		mShareDayCount = shareDayCount;

		mShareStart = shareStart;
		mShareEnd = shareEnd;

		mOfcName = ofcName;
		mOfcSeq = ofcSeq; 

		mAccntInfo = accntInfo;
		mVAccnt = vAccntInfo;
	}

	@Override
	public String toString(){ return mName; }

	/**
	 * True only when an office seq is set and differs from ofc; with no office seq this is never
	 * another office.
	 */
	public boolean isOtherOfc(String ofc){
		if(mOfcSeq != null && mOfcSeq.length() > 0) return mOfcSeq.equals(ofc) == false;
		return false;
	}
}
