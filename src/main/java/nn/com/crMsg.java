/*
 * XML message holding a sequence number, time text, body written as CDATA so markup survives, and
 * a crMsgType.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class crMsg
{
	@Element(required = false)
	public int	mSeq;
	@Element(required = false)
	public String	mTime;
	@Element(required = false, data = true)
	public String mMsg;
	@Element(required = false)
	public crMsgType	mType;

	public crMsg()
	{
	}

	public crMsg(int ix, String time, String txt, crMsgType msgType)
	{
		mSeq = ix;
		mTime = time;
		mMsg = txt;
		mType = msgType;
	}
}
