package nn.com.banking;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A virtual account, as carried in gsInf.
 */
@Root
public class accntInfo {
	/**
	 * All fields are optional; an absent element leaves its field null.
	 */
	@Element(required=false) public String mBank;
	@Element(required=false) public String mBankCd;
	@Element(required=false) public String mAccount;
	@Element(required=false) public String mAccountName;
}
