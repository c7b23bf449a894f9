/*
 * Holds one XML-serializable column and direction pair. Constructors and accessors turn null into
 * "", since the public fields can be reassigned, and has() is false for a null or empty column.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class colOrder
{
	@Element(required = false)
	public String mCol;
	@Element(required = false)
	public String mDir;

	public colOrder()
	{
		mCol = "";
		mDir = "";
	}

	public colOrder(String col, String dir)
	{
		mCol = (col == null) ? "" : col;
		mDir = (dir == null) ? "" : dir;
	}

	public String col()
	{
		return (mCol == null) ? "" : mCol;
	}

	public String dir()
	{
		return (mDir == null) ? "" : mDir;
	}

	public boolean has()
	{
		return (mCol != null && mCol.length() > 0);
	}
}
