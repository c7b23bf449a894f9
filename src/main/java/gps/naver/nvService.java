/*
 * Geocodes an address through the naver geocode HTTP API and hands the matches to a callback as
 * daum-style result objects. Each public lookup starts a new thread that calls requestGeocord,
 * which builds the query URL, fetches the reply through gpsHttp and parses it with
 * nvGeoResponse.from. Each parsed nvGeoItem is then wrapped in a daumGeoItem, and the array in a
 * daumGeoResult. The callback runs on that worker thread, so it must not assume it runs on the
 * caller's thread. NAVER_APIKEY is static and is read by every request.
 */
package gps.naver;

import gps.com.geoService;
import gps.com.gpsHttp;
import gps.daum.daumGeoItem;
import gps.daum.daumGeoResult;
import gps.daum.daumRun;
import gps.geoLonLat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class nvService implements geoService {
  public static int HttpWait = 10;
  public static String NAVER_APIKEY = "YOUR_NAVER_API_KEY";
  /**
   * Non-positive values are ignored, so the previous wait, 10 by default, stays in force.
   */
  public static void setHttpWait(int wait) { if (wait > 0) HttpWait = wait; }
  
  /**
   * Null becomes an empty query; UTF-8, as the request declares.
   */
  private String ue(String value) throws UnsupportedEncodingException { return value != null ? URLEncoder.encode(value, "UTF-8") : ""; }
  
  public geoLonLat getAddrGCordx(String addr) {
    return null;
  }

  public daumGeoItem[] getAddrLonLatx(String addr) {
    return null;
  }

  @Override
  public void getAddrGCord(final String addr, final daumRun run) {
    // The callback gets the items, or null when none came back or the request failed.
    Runnable rn = new Runnable() {
      @Override
      public void run() {
        // The null and empty checks repeat those in requestGeocord; only a non-empty item list
        // reaches the conversion loop.
        nvGeoResponse gr = requestGeocord(addr);
        if (gr != null && gr.mResult != null && gr.mResult.mItems != null && gr.mResult.mItems.size() > 0) {
          daumGeoItem[] items = new daumGeoItem[gr.mResult.mItems.size()];
          for (int i=0; i<gr.mResult.mItems.size(); i++) items[i] = new daumGeoItem(gr.mResult.mItems.get(i));
          daumGeoResult rst = new daumGeoResult(items);
          if (run != null) run.run(rst);
        }
        else if (run != null) run.run(null);
      }
    };
    (new Thread(rn)).start();
  }
  
  @Override
  public void getAddrLonLat(final String addr, final daumRun run) {
    // Unlike getAddrGCord, an Exception while creating or starting the thread falls through to the
    // catch, and the callback then gets null on the caller's own thread.
    try {
      Runnable rn = new Runnable() {
        @Override
        public void run() {
          nvGeoResponse gr = requestGeocord(addr);
          if (gr != null && gr.mResult != null && gr.mResult.mItems != null && gr.mResult.mItems.size() > 0) {
            daumGeoItem[] items = new daumGeoItem[gr.mResult.mItems.size()];
            for (int i=0; i<gr.mResult.mItems.size(); i++) items[i] = new daumGeoItem(gr.mResult.mItems.get(i));
            daumGeoResult rst = new daumGeoResult(items);
            if (run != null) run.run(rst);
          }
          else if (run != null) run.run(null);
        }
      };
      (new Thread(rn)).start();
      // Returning here keeps the null callback below from also firing after a successful start.
      return;
    }
    catch (Exception ex) { }
    run.run(null);
  }
  
  private nvGeoResponse requestGeocord(String addr) {
    try {
      // For example, the address "a b" is sent as query=a+b, since URLEncoder turns spaces into
      // plus signs; coord=latlng and output=xml select the coordinate form and the XML reply that
      // nvGeoResponse parses.
      String reqMsg = String.format("http://openapi.map.naver.com/api/geocode?key=%1$s&encoding=utf-8&coord=latlng&output=xml&query=%2$s", NAVER_APIKEY, ue(addr));
      
      String resMsg = gpsHttp.httpRequest(reqMsg);
      if (resMsg == null || resMsg.length() <= 0) return null;
      
      nvGeoResponse gr = nvGeoResponse.from(resMsg);
      // Every failure path ends in null: an empty reply, unparseable XML, a missing result or zero
      // items. Callers therefore only test for null.
      if (gr == null || gr.mResult == null || gr.mResult.mItems == null || gr.mResult.mItems.size() <= 0) return null;
      
      return gr;
    }
    catch (Exception ex) { }
    // Encoding and HTTP exceptions are swallowed by the catch above and reported as null.
    return null;
  }

}
