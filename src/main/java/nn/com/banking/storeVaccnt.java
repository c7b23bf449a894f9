package nn.com.banking;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A store's virtual account, as carried in storeInf.
 */
@Root
public class storeVaccnt {
	/**
	 * Same fields as accntInfo; each is null when its element is absent.
	 */
	@Element(required=false) public String mBank;
	@Element(required=false) public String mBankCd;
	@Element(required=false) public String mAccount;
	@Element(required=false) public String mAccountName;
}
