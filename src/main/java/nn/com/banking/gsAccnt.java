package nn.com.banking;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A rider's bank account and whether it is in use, as carried in gsInf.
 */
@Root
public class gsAccnt {
	/**
	 * A missing mUse reads as false, so the account counts as not in use.
	 */
	@Element(required=false) public boolean mUse;
	@Element(required=false) public String mBank;
	@Element(required=false) public String mBankCd;
	@Element(required=false) public String mAccount;
	@Element(required=false) public String mAccountName;
}
