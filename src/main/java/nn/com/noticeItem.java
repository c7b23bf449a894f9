/*
 * Holds a notice for XML transfer: a title, content written as CDATA, sender, target and read/show
 * flags. The two constructors differ only in whether mGroup is set, and the other one leaves it at
 * 0. getCount derives the number of targets from mToDetail.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * notice item.
 * */
@Root
public class noticeItem {
	@Element(required=false) public int mSeq;
	@Element(required=false) public int mGroup;
	@Element(required=false) public String mTitle;
	@Element(data=true,required=false) public String mCnt;
	/**
	 * mRead and mShow have no required=false, so Simple XML expects them to be present when
	 * reading.
	 */
	@Element public boolean mRead;
	@Element public boolean mShow;
	@Element(required=false) public String mFromName;
	@Element(required=false) public String mFromSeq;
	@Element(required=false) public String mReg;
	@Element(required=false) public String mTo;
	@Element(required=false) public String mToDetail;
	public noticeItem(){}
	/**
	 * Takes fromSeq before fromName, which is the reverse of the field declaration order, so
	 * callers must pass them in this order.
	 */
	public noticeItem(	int seq,
						String title,
						String cnt,
						String fromSeq,
						String fromName,
						String to,
						String reg,
						boolean read,
						boolean show,
						String toDetail){
		mSeq = seq; mTitle = title; mCnt = cnt; mRead = read; mShow = show;
		mFromName = fromName;
		mFromSeq = fromSeq;
		mReg = reg; mTo = to; mToDetail = toDetail;
	}

	//그룹별 저장 번호를 포함하는 생성자.
	public noticeItem(	int seq,
								int group,
							  String title,
							  String cnt,
							  String fromSeq,
							  String fromName,
							  String to,
							  String reg,
							  boolean read,
							  boolean show,
							  String toDetail){
		mSeq = seq; mGroup = group; mTitle = title; mCnt = cnt; mRead = read; mShow = show;
		mFromName = fromName;
		mFromSeq = fromSeq;
		mReg = reg; mTo = to; mToDetail = toDetail;
	}

	//전달 대상에 대한 카운트를 별도로 계산하도록 함.
	public int getCount(){
		if(mToDetail != null && mToDetail.length() > 0){
			// Counts the commas and adds one, so "a,b,c" has 2 commas and gives 3. A trailing
			// comma adds one more entry, and null or empty gives 0.
			return mToDetail.replaceAll("[^,]","").length() + 1;
		}
		return 0;
	}
}
