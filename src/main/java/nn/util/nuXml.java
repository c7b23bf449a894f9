/*
 * Builds an indented XML string by appending. sE opens an element and pushes its name, eE pops and
 * closes the most recent one, wE writes a complete element on one line, and wA adds an attribute
 * to the tag just opened. get prepends the XML declaration to whatever has been written so far.
 */
package nn.util;

import java.util.ArrayList;

public class nuXml {
	private String mXml = "";
	/**
	 * Current nesting depth; each level indents a line by one tab.
	 */
	private int    mInt = 0;
	/**
	 * Stack of open element names that eE closes from the end.
	 */
	private ArrayList<String> mName = new ArrayList<String>();
	
	public void sE(String name) {
		for (int i = 0; i < mInt; i++)
			mXml += "\t";
		
		mXml += ("<" + name + ">\n");
		mInt++;
		mName.add(name);
	}
	
	/**
	 * Adds text with no indent or newline, so after sE it lands at the start of the next line.
	 */
	public void t(String text) {
		mXml += text;
	}
	
	public void eE() {
		// With no open element this index is -1 and get throws IndexOutOfBoundsException.
		int     iS = mName.size();
		String  eS = mName.get(iS - 1);
		
		mName.remove(iS - 1);
		mInt--;
		
		for (int i = 0; i < mInt; i++)
			mXml += "\t";
		
		mXml += ("</" + eS + ">\n");
	}
	
	public void wE(String name, String value) {
		for (int i = 0; i < mInt; i++)
			mXml += "\t";
		
		// A null value writes an empty element such as <a></a>.
		mXml += ("<" + name + ">" + (value != null ? value : "") + "</" + name + ">\n");
	}
	
	public void wIntE(String name, int value) {
		wE(name, String.valueOf(value));
	}
	
	// reopens the last written tag by dropping its ">\n" and appends the attribute
	public void wA(String name, String value) {
		// The last write must end with the ">\n" of an open tag, as sE leaves it, e.g. "<a>\n"
		// becomes "<a k=\"v\">\n".
		if (mXml.length() > 0)
			mXml = new String(mXml.toCharArray(), 0, mXml.toCharArray().length-2);
		
		mXml += (" " + name + "=\"" +  value + "\">\n");
	}
	
	public String get() {
		// Elements still open are not closed here.
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + mXml;
	}
}
