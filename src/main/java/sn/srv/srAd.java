/*
 * Message tagged AD carrying one URL string.
 */
package sn.srv;

public class srAd extends srData {
  public String mUrl;
  public srAd() { super(); dataType = snType.AD;  }
  public srAd(String url) { super(); dataType = snType.AD; mUrl = url; }
}
