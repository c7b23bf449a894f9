/*
 * Wraps one widInf setting as an optional XML element, built with fixed default arguments.
 */
package ttt.htong.store.pref;

import nn.custom.pref.widInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class prefOrdWidth
{
	@Element(required = false)public widInf Inf = null;
	
	public prefOrdWidth()
	{
		Inf = new widInf(4, 0, 15,15,8,0,10);
	}
}
