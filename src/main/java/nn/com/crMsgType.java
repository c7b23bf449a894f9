/*
 * Six message kinds, with none as the unset value, held in crMsg.mType.
 */
package nn.com;

public enum crMsgType
{
	none,
	cr2st,
	st2cr,
	cr2cr,
	cr2mngr,
	mngr2cr
}
