/*
 * Shared type codes: the int constants are the values each message stores in dataType, and
 * srData.desr compares against them to pick the class to parse into. The sn and sr families reuse
 * the same codes, for example ORDSTATE for both snOrdState and srOrdState.
 */
package sn.srv;

public class snType {
  /**
   * Three-letter string codes, declared as non-final statics, so any code can reassign them at
   * runtime.
   */
  public static String sLOGIN="SLG";
  public static String sNEW="SNW";
  public static String sASSIGN="SAS";
  public static String sDONE="SDN";
  public static String sCANCEL="SCC";
  public static String sADDR="SAD";
  public static String sORDLIST="SOL";
  public static String sORDSTATE="SOS";
  public static String sNOTICE="NOT";
  /**
   * Banking codes sit at 1000 and above, apart from the run from 1 to 44; desr maps them to the
   * banking package classes.
   */
  public static final int BK_CONFIRMCHARGE=1000;
  public static final int BK_REQCARDLINK = 1001;
  public static final int BK_VACCNTINFO=1002;

  /**
   * Codes 1 through 44 run without gaps or repeats. Zero is left free, which matches srData's
   * default dataType and desr's dt>0 check.
   */
  public static final int LOGIN=1, NEW=2, ASSIGN=3, DONE=4, CANCEL=5;
  public static final int ADDR=6, ORDLIST=7, NOTICE=8, ORDSTATE=9, SELADDR=10, ADDRREQ=11;
  public static final int CANCELORDER=12, OFFICESTATE=13, STOREINF=14, POLICY=15;
  public static final int ESTMORD=16, ESTMPAY=17, IEREG=18, PW=19, GSTPAY=20;
  public static final int PPAYREQ=21, ALIVE=22, REMAIN=23, STOREAREA=24;
  public static final int CFG=25, AD=26, ORDDELAY=27, BUSYINFO=28;
  public static final int CRMSG=29, CALLSTAT=30, STATEINFO=31;
  public static final int NEWADDRLOOK=32,PICKUP=33, ESTMBENEFIT=34;
  public static final int EDITCALL=35, OVERAREA=36, EDITREQ=37, CARDINFO=38;
  public static final int OVERAREA2=39;
  public static final int CASHPROC=40, CASHPROCASK=41, CASHPROCANSWER=42, CALLSTOP=43;
  public static final int USAGEAGREE=44;
}
