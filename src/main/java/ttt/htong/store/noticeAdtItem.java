/*
 * Pairs a notice with a clicked flag that defaults to false.
 */
package ttt.htong.store;

import nn.com.noticeItem;

public class noticeAdtItem
{
	public noticeItem mItem;
	public boolean mClick=false;
	public noticeAdtItem(){};
	public noticeAdtItem(boolean isClick, noticeItem inf)
	{
		mClick = isClick;
		mItem = inf;
	}
}
