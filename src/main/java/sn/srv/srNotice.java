/*
 * Paged notice list typed snType.NOTICE: add appends noticeItem entries, and next hands them out
 * one at a time through a private cursor, returning null once the list is used up.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.noticeItem;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srNotice extends srData {
	// 공지사항 리스트 쿼리용
	
	@Element
	public int mPage = 1;
	@Element
	public int mTotal = 0;
	@Element
	public boolean mAlarm = false;
	
	@ElementList(required=false)
	public List<noticeItem> mList = new ArrayList<noticeItem>();
	
	/**
	 * Cursor for next; it has no XML annotation and is never reset, so the entries can be walked
	 * only once per object.
	 */
	private int mIdx = 0;
	
	public srNotice()  {
		super();
		dataType = snType.NOTICE;
	}
	
	public srNotice(int page) {
		dataType = snType.NOTICE;
		
		mPage = page;
	}
	
	public srNotice(boolean alarm) {
		dataType = snType.NOTICE;
		
		mAlarm = alarm;
	}
	
	public void add(noticeItem item) { mList.add(item);	}
	public noticeItem next() { 
		if(mIdx < mList.size()) return mList.get(mIdx++);
		else return null; 
	}
}
