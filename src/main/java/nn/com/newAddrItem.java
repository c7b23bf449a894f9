/*
 * Holds address parts plus a surcharge and a road-name flag, and converts to and from gpsAddr. The
 * gpsAddr constructor splits a two-word dong into mUbMeon and mDongRi. ubDong and toGpsAddr join
 * mUbMeon back to mDoro or mDongRi, depending on mIsDoro.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 주소 인터페이스.
 * */
@Root
public class newAddrItem {
	@Element(required=false) public String mSiDo;
	@Element(required=false) public String mSiGun;
	@Element(required=false) public String mUbMeon;
	@Element(required=false) public String mDongRi;
	@Element(required=false) public String mDoro;
	@Element(required=false) public int mPay;    //할증 정보. 0이면 할증 없음.
	@Element(required=false) public boolean mIsDoro;
	
	public newAddrItem(){}
	public newAddrItem(String sido,String sigun,String ubMeon,String dongRi,String doro,int pay,boolean isDoro){
		mSiDo = sido; mSiGun = sigun; mUbMeon = ubMeon; mDongRi = dongRi; mDoro = doro; mPay = pay;mIsDoro = isDoro;
	}
	public newAddrItem(gpsAddr item){
		// A null item leaves every string field null.
		mPay = 0; mIsDoro = false;
		if(item != null){
			mSiDo = item.mSido;
			mSiGun = item.mGugun;
			//동부분이 2개로 쪼개져 있는 경우에 대한 문자열 분리.
			if(item.mDong != null && item.mDong.contains(" ")){
				String[] dongItems = item.mDong.split(" ");
				// Only the first two tokens are kept, so "A B C" gives mUbMeon "A" and mDongRi
				// "B". Input such as "A " splits to one token, and then mDongRi keeps the whole
				// string "A ".
				if(dongItems != null && dongItems.length > 1){
					mUbMeon = dongItems[0];
					mDongRi = dongItems[1];
				}else{
					mDongRi = item.mDong;
				}
			}else{
				mDongRi = item.mDong;
			}
		}
	}

	//화면 표시용 읍면동 정보를 리턴. mUbMeon이 있으면 도로명(또는 동리)과 쌍으로 표시.
	public String ubDong(){
		// The same joining rule as toGpsAddr, so the displayed text equals the dong that toGpsAddr
		// passes on.
		if(mIsDoro){
			if(mUbMeon != null && mUbMeon.length() > 0) return mUbMeon + " " + mDoro;
			else return mDoro;
		}else{
			if(mUbMeon != null && mUbMeon.length() > 0) return mUbMeon + " " + mDongRi;
			else return mDongRi;
		}
	}

	//구/동 주소 값을 기반으로 gpsAddr을 만든다.
	public gpsAddr toGpsAddr(){
		String dong = null;
		// Round trip: a gpsAddr with dong "A B" becomes mUbMeon "A" and mDongRi "B", and joins
		// back to "A B". When mIsDoro is true, mDoro is used in place of mDongRi.
		if(mIsDoro){
			if(mUbMeon != null &&mUbMeon.length() > 0) dong = mUbMeon  + " " + mDoro;
			else dong = mDoro;
		}else{
			if(mUbMeon != null && mUbMeon.length() > 0) dong = mUbMeon + " " + mDongRi;
			else dong = mDongRi;
		}
		return new gpsAddr(mSiDo,mSiGun,dong);
	}
}
