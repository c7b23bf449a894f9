/*
 * Store profile record with names, ids, contacts, address, product, two mVan/mCat pairs, bank
 * fields and a receipt name, all optional XML string elements.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class cardInfo {
	@Element(required=false) public String mStoreName;
	@Element(required=false) public String mBizId;
	@Element(required=false) public String mCeo;
	@Element(required=false) public String mCeoId;
	@Element(required=false) public String mTel;
	@Element(required=false) public String mHp;
	@Element(required=false) public String mAddr;
	@Element(required=false) public String mProd;
	@Element(required=false) public String mVan;
	@Element(required=false) public String mCat;
	@Element(required=false) public String mVan2;
	@Element(required=false) public String mCat2;
	@Element(required=false) public String mBank;
	@Element(required=false) public String mBankNote;
	@Element(required=false) public String mReceiptor;
	
	public cardInfo() {}
	
	/**
	 * Parameter order matches field order, pairing van with cat and van2 with cat2.
	 */
	public cardInfo(String store, String biz, String ceo, String ceoid, String tel, String hp, String addr, String prod, String van, String cat,
									String van2, String cat2, String bank, String banknote, String receiptor) {
		mStoreName = store;
		mBizId = biz;
		mCeo = ceo;
		mCeoId = ceoid;
		mTel = tel;
		mHp = hp;
		mAddr = addr;
		mProd = prod;
		mVan = van;
		mCat = cat;
		mVan2 = van2;
		mCat2 = cat2;
		mBank = bank;
		mBankNote = banknote;
		mReceiptor = receiptor;
	}
	
	/**
	 * Copies all fifteen fields by reference, and a null source throws NullPointerException.
	 * Fields can then be reassigned on either copy without touching the other.
	 */
	public cardInfo(cardInfo c) {
		mStoreName = c.mStoreName;
		mBizId = c.mBizId;
		mCeo = c.mCeo;
		mCeoId = c.mCeoId;
		mTel = c.mTel;
		mHp = c.mHp;
		mAddr = c.mAddr;
		mProd = c.mProd;
		mVan = c.mVan;
		mCat = c.mCat;
		mVan2 = c.mVan2;
		mCat2 = c.mCat2;
		mBank = c.mBank;
		mBankNote = c.mBankNote;
		mReceiptor = c.mReceiptor;
	}
}
