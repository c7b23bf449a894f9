/*
 * Reply typed snType.STOREAREA: a list of gpsAddr points, a list of distPay entries, and the
 * store's two address lines and coordinates. add and addPay append to the two lists, which start
 * empty.
 */
package sn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.distPay;
import nn.com.gpsAddr;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class srStoreArea extends srData {
	// 가게 영역
	@ElementList(required = false)
	public List<gpsAddr> mItems = new ArrayList<gpsAddr>();
	@ElementList(required = false)
	public List<distPay> mPays = new ArrayList<distPay>();
	@Element(required = false)
	public String mStoreAddr1;
	@Element(required = false)
	public String mStoreAddr2;
	@Element(required = false)
	public double mStoreLon;
	@Element(required = false)
	public double mStoreLat;
	
	public srStoreArea()  {
		super();
		dataType = snType.STOREAREA;
	}
	
	/**
	 * The coordinates arrive as longitude then latitude, so lng goes to mStoreLon and lat goes to
	 * mStoreLat.
	 */
	public srStoreArea(String ad1, String ad2, double lng, double lat) {
		super();
		
		dataType = snType.STOREAREA;
		mStoreAddr1 = ad1;
		mStoreAddr2 = ad2;
		mStoreLon = lng;
		mStoreLat = lat;
	}
	
	public void add(gpsAddr addr) { mItems.add(addr);	}
	public void addPay(distPay pay) { mPays.add(pay);	}
}
