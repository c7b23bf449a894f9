package nn.com;

import org.simpleframework.xml.stream.Format;

public class xmlProto {
	/**
	 * Shared XML declaration format for Simple XML writers.
	 */
	public static Format XMLDEC = new Format("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");

	/**
	 * Loose text scan, not a real XML parse: finds tag, then attr after it, then takes text from
	 * '=' to the next space or '>', whichever comes first. Quotes, '/', '>' and apostrophes are
	 * stripped, so a value containing a space is cut at the space. A null tag searches from index 0
	 * instead of start.
	 */
	public static String findAttrValue(String xml, String tag, String attr, int start) {
		int pos1, pos2, pos3;
		
		pos1 = 0;
		pos2 = 0;
		pos3 = 0;
		
		if (tag != null) pos1 = xml.indexOf(tag, start);
		
		if (pos1 > -1) {
			pos2 = xml.indexOf(attr, pos1 + 1);
			if (pos2 > -1) {
				pos3 = xml.indexOf("=", pos2 + 1);
				if (pos3 > -1) {
					pos1 = xml.indexOf(" ", pos3 + 1);
					pos2 = xml.indexOf(">", pos3 + 1);
					if (pos1 < 0 || (pos2 > -1 && pos2 < pos1)) pos1 = pos2;
					if (pos1 > -1) {
						String result = xml.substring(pos3 + 1, pos1).trim();
						if (result != null) {
							result = result.replace("\"", "");
							result = result.replace("/", "");
							result = result.replace(">", "");
							result = result.replace("'", "");
							return result.trim();
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns 0 when the attribute is missing or not an integer, so 0 cannot be told apart from
	 * failure.
	 */
	public static int findAttrInt(String xml, String tag, String attr, int start) {
		String result = findAttrValue(xml, tag, attr, start);
		if(result != null) try {
			return Integer.parseInt(result);
		}
		catch(Exception ex) {
			return 0;
		}
		else return 0;
	}
	
	/**
	 * Returns the text between the first '>' after tag and the next '<'; nested elements yield
	 * only the leading text.
	 */
	public static String findTagValue(String xml, String tag, int start) {
		int pos1, pos2;

		pos1 = xml.indexOf(tag, start);
		if (pos1 > -1) {
			pos2 = xml.indexOf(">", pos1 + 1);
			if (pos2 > -1) {
				pos1 = xml.indexOf("<", pos2 + 1);
				if (pos1 > -1) return xml.substring(pos2 + 1, pos1).trim();
			}
		}
		
		return null;
	}
	
	/**
	 * Missing or non-numeric content both map to 0.
	 */
	public static int findTagInt(String xml, String tag, int start) {
		String result = findTagValue(xml, tag, start);
		if(result != null) try {
			return Integer.parseInt(result);
		}
		catch(Exception ex) {
			return 0;
		}
		else return 0;
	}
	
	/**
	 * With chkLine, the search starts at index 0 (pos1 = -1), so the first '<' is taken. Without
	 * it, the first '<' is skipped (for example the declaration) and the second is used.
	 */
	public static String rootTag(String xml, boolean chkLine) {
		int pos1, pos2, pos3, pos4;

		if (chkLine == true) pos1 = -1;
		else pos1 = xml.indexOf("<");

		if (chkLine == true || pos1 > -1) {
			pos2 = xml.indexOf("<", pos1 + 1);

			if (pos2 > -1) {
				// Skips spaces after '<'. A string ending in '<' or spaces throws
				// StringIndexOutOfBoundsException here.
				do {
					pos2++;
				} while (xml.charAt(pos2) == ' ');

				// tag name ends at the first space or '>', whichever comes first
				pos3 = xml.indexOf(" ", pos2 + 1);
				pos4 = xml.indexOf(">", pos2 + 1);

				if (pos3 > -1 && pos3 < pos4)
					return xml.substring(pos2, pos3);
				else if (pos4 > -1)
					return xml.substring(pos2, pos4);
			}
		}

		return null;
	}
}
