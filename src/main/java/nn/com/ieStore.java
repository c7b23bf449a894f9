/*
 * Carries a store sequence, name and count as optional XML attributes, with Seq a string and Count
 * an int.
 */
package nn.com;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class ieStore{
	@Attribute(required=false) public String Seq;
	@Attribute(required=false) public String Name;
	@Attribute(required=false) public int Count;
	public ieStore(){}
	public ieStore(String seq,String name,int count){ Seq = seq; Name = name; Count = count; }
}
