/*
 * Walks a DOM NodeList with a cursor: next advances it, and getText and getInt read a named child
 * of the element under the cursor. The cursor starts at -1, so next must succeed before the first
 * read. findItems ignores the cursor and builds a new walker over descendants of one indexed
 * element.
 */
package nn.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class xmlItems {
	private NodeList	mList = null;
	private int			mIdx = -1;
	
	public xmlItems(NodeList nList) {
		mList = nList;
	}
	
	public boolean next() {		
		return (mList != null && ++mIdx < mList.getLength());
	}
	
	public String getText(String node) {
		String rslt = null;
		
		if (mList != null && (mIdx < mList.getLength())) {
			// Skips non-element nodes such as whitespace text by advancing the cursor itself, so a
			// read can move it; returns null if it runs off the end.
			while (mList.item(mIdx).getNodeType() != Node.ELEMENT_NODE) {
				if (next() == false)
					return rslt;
			}
			
			if (mList.item(mIdx).getNodeType() == Node.ELEMENT_NODE) {
				NodeList list = mList.item(mIdx).getChildNodes();
				
				if (list.getLength() > 0) {
					// Only direct children are searched, and the first with that name wins; its
					// text includes all descendant text.
					for (int i = 0; i < list.getLength(); i++) {
						String nodeName = list.item(i).getNodeName();
						String nodeValue = list.item(i).getTextContent();
						
						if (nodeName.equals(node))
							return nodeValue;
					}
				}
			}
		}
		
		return rslt;
	}
	
	/**
	 * A missing child and non-numeric text both give 0.
	 */
	public int getInt(String node) {
		int  rslt = 0;
		String  v = getText(node);
		
		if (v != null) {
			try {
				rslt = Integer.parseInt(v);
			}
			catch (Exception e) {
			}
		}
		
		return rslt;
	}
	
	public xmlItems findItems(int idx, String pNode) {
		xmlItems  rslt = null;
		
		// idx is an absolute index; past the end or not an element gives null.
		if (idx < mList.getLength() && mList.item(idx).getNodeType() == Node.ELEMENT_NODE) {
			Element element = (Element)mList.item(idx);
		         
		    // getElementsByTagName collects every descendant with that name, not only direct
		    // children.
		    rslt = new xmlItems(element.getElementsByTagName(pNode));
		}
		
		return rslt;
	}
}
