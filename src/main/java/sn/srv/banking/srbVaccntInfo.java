/*
 * Carries the answer to a virtual account lookup as four optional XML string elements: mBank,
 * mBankCd, mAccount and mAccountName. Both constructors tag it BK_VACCNTINFO, and the no-argument
 * one leaves all four null until they are filled in.
 */
package sn.srv.banking;

//
// 가상계좌 정보 요청 응답
//
@org.simpleframework.xml.Root
public class srbVaccntInfo extends sn.srv.srData
{
    @org.simpleframework.xml.Element ( required=false )
    public String mBank;

    @org.simpleframework.xml.Element ( required=false )
    public String mBankCd;

    @org.simpleframework.xml.Element ( required=false )
    public String mAccount;

    @org.simpleframework.xml.Element ( required=false )
    public String mAccountName;

    public srbVaccntInfo()
    {
        dataType = sn.srv.snType.BK_VACCNTINFO;
    }

    public srbVaccntInfo( String bank, String bankCd, String account, String accountName )
    {
        dataType = sn.srv.snType.BK_VACCNTINFO;

        mBank = bank;
        mBankCd = bankCd;
        mAccount = account;
        mAccountName = accountName;
    }
}
