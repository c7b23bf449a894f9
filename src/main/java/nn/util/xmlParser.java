/*
 * Parses an XML string into a DOM Document, or wraps an existing one, and answers lookups by tag
 * name anywhere in it. The lookups return the first match's text, its int value or an attribute,
 * or else all matches as a NodeList or an xmlItems cursor. After a parse failure mDoc is null;
 * getText and getAttr then return null, getInt returns 0, and getNodes and findItems throw
 * NullPointerException.
 */
package nn.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class xmlParser {
    protected Document mDoc;

	public xmlParser(String doc) {
		try {
			DocumentBuilder   builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			InputSource       inSrc   = new InputSource(new StringReader(doc));

			mDoc = builder.parse(inSrc);
		}
		catch (Exception e) {
			// Any parse error, including malformed XML, leaves the parser empty rather than
			// throwing.
			mDoc = null;
		}
	}

	public xmlParser(Document doc) {
	    mDoc = doc;
	}

	public Document getDoc() {
	    return mDoc;
	}

	public String getText(String nodeName) {
		String 	 rslt = null;

		try {
			NodeList list = mDoc.getElementsByTagName(nodeName);

			// Returns the first matching element in document order; its text includes all
			// descendant text.
			for (int i = 0; i < list.getLength(); i++) {
				Node node = list.item(i);
				        
				if (node.getNodeType() == Node.ELEMENT_NODE) {
				    String  nn = node.getNodeName();

					if (nn != null && nn.equals(nodeName))
						return node.getTextContent();
				}
			}
		}
		catch (Exception e) {
			return null;
		}
		        
		return rslt;
	}

	/**
	 * A missing node and non-numeric text both give 0.
	 */
	public int getInt(String nodeName) {
		String v = getText(nodeName);
		int  rslt = 0;

		if (v != null) {
			try {
				rslt = Integer.parseInt(v);
			}
			catch (Exception e) {
			}
		}

		return rslt;
	}

	public boolean compare(String nodeName, String other) {
		String   tN = getText(nodeName);

		// other must not be null; a missing node compares as false.
		return other.equals(tN);
	}

	public String getAttr(String nodeName, String attrName) {
		String  rslt = null;
		NodeList nl = null;

		try {
			// Only the first element with this name is checked, and null means it lacks the
			// attribute.
			nl = mDoc.getElementsByTagName(nodeName);
			if (nl.getLength() > 0) {
				NamedNodeMap nnm = nl.item(0).getAttributes();

				for (int i = 0; i < nnm.getLength(); i++) {
					if (nnm.item(i).getNodeName().equals(attrName))
						return nnm.item(i).getNodeValue();
				}
			}
		}
		catch (Exception e) {
		}

		return rslt;
	}

	public	NodeList getNodes(String nodeName) {
	    // The list holds every matching element in document order.
	    NodeList  nl = mDoc.getElementsByTagName(nodeName);

	    return nl;
	}

	public xmlItems findItems(String nodeName) {
	    NodeList  nl = mDoc.getElementsByTagName(nodeName);
	    xmlItems  rslt = new xmlItems(nl);

	    return rslt;
	}
}
