/*
 * Carries a gs sequence, name and count as optional XML attributes, with Seq held as an int.
 */
package nn.com;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class ieGs{
	@Attribute(required=false) public int Seq;
	@Attribute(required=false) public String Name;
	@Attribute(required=false) public int Count;
	public ieGs(){}
	public ieGs(int seq,String name,int count){ Seq = seq; Name = name; Count = count; }
}
