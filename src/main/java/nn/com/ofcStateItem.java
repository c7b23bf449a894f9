package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * office state item. 
 * */
@Root
public class ofcStateItem{
	//상태가 결정된 시점의 등록 시간. 대기시간을 판단하기 위한 정보.
	@Element(required=false) public String mReg; 
	/**
	 * Stored as an int; when missing it stays 0.
	 */
	@Element(required=false) public int mGsArrive;
	/**
	 * When missing this is null rather than none.
	 */
	@Element(required=false) public officeState mState;

	public ofcStateItem(){}
	public ofcStateItem(String reg,int gsArrive,officeState state){
		mReg = reg;
		mGsArrive = gsArrive;
		mState = state;
	}
}
