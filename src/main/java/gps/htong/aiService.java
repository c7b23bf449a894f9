/*
 * Queries an address search service on a new thread per call and delivers the parsed result to the
 * listener. The three entry points differ only in endpoint and query parameters. Each one encodes
 * its arguments, fetches XML through httpRequest and parses it with aiResult.from. Each then calls
 * onSearched once on the worker thread, passing null when the request, the body or the parse
 * fails.
 */
package gps.htong;

import android.util.Log;

import gps.Geo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * 주소 검색 API
 */
public class aiService {
	/**
	 * The names are offset: AI_URL2 points at the jfind3 path and serves jfind2, while AI_URL
	 * points at the jfind2 path and serves jfind.
	 */
	private static final String AI_URL2 = "http://ai.address-search.example/cfg/jfind3/";
	private static final String AI_URL = "http://ai.address-search.example/cfg/jfind2/";

	/**
	 * 특정 지역내에서만 주소 검색하여 결과를 Return한다.
	 * @param sido - 특별시, 인천광역시,....
	 * @param gugun - 강남구
	 * @param dong - 동, 로/길
	 * @param ja - 번호 (번지, 건물번호...)
	 * @param listener - Callback interface
	 */

	public void jfind(final String sido, final String gugun, final String dong, final String ja, final itOnAiSearched listener){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				aiResult result = null;
				try {
					// The positional indexes follow argument order, and null arguments become
					// empty values; for example, a null ja gives "ja=".
					String url = String.format(AI_URL + "?sido=%1$s&gugun=%2$s&dong=%3$s&ja=%4$s", ue(sido), ue(gugun), ue(dong), ue(ja));
					String xml = httpRequest(url);
					if(xml != null && xml.length() > 0){
						result = aiResult.from(xml);
					}
				} catch (Exception e) {
					Log.e("", "", e);
				}
					
				// result stays null when the body was empty or could not be parsed, so listeners
				// must handle null.
				listener.onSearched(result);
			}
		}).start();
	}
	
	
	/**
	 * Same flow as jfind, with an extra store parameter sent to the AI_URL2 endpoint.
	 */
	public void jfind2(final String sido, final String gugun, final String dong, final String ja, final String store, final itOnAiSearched listener){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				aiResult result = null;
				try {
					String url = String.format(AI_URL2 + "?sido=%1$s&gugun=%2$s&dong=%3$s&ja=%4$s&store=%5$s", ue(sido), ue(gugun), ue(dong), ue(ja), ue(store));
					String xml = httpRequest(url);
					if(xml != null && xml.length() > 0){
						result = aiResult.from(xml);
					}
				} catch (Exception e) {
					Log.e("", "", e);
				}
					
				listener.onSearched(result);
			}
		}).start();
	}
	
	/**
	 * 특정 지역내에서만 주소 검색하여 결과를 Return한다.
	 * @param sido - 특별시, 인천광역시,....
	 * @param gugun - 강남구
	 * @param dong - 동, 로/길
	 * @param search - 검색어
	 * @param store - 회사번호
	 * @param listener - Callback interface
	 */
	public void searchWithStore(final String sido, final String gugun, final String dong, final String search, final String store, final itOnAiSearched listener) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				aiResult result = null;
				try {
					// Here the indexes do not follow query order: store is the first argument but
					// appears last in the query. If you reorder the arguments, the indexes must be
					// renumbered.
					String url = String.format("http://ai.address-search.example/cfg/search?sido=%2$s&gugun=%3$s&dong=%4$s&search=%5$s&store=%1$s", ue(store), ue(sido), ue(gugun), ue(dong), ue(search));
					String xml = httpRequest(url);
					if(xml != null && xml.length() > 0){
						result = aiResult.from(xml);
					}
				} catch (Exception e) {
					Log.e("", "", e);
				}
					
				listener.onSearched(result);
			}
		}).start();
	}
	
	public String httpRequest(String url) {
		try {
			final URLConnection conn = new URL(url).openConnection();
			conn.setRequestProperty("Accept-Language", "ko-KR");
			// The constant is scaled to milliseconds; only the read timeout is set.
			conn.setReadTimeout(Geo.MAX_GEO_TIMEOUT * 1000);
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line = null;
			String xml = "";
			while ((line=br.readLine()) != null) {
				// Line terminators are dropped, so the result is the body with no line breaks.
				xml += line;
			}
			br.close();
			
			return xml;
		} catch (Exception ex) {
			// Any exception while connecting or reading is logged and turned into null, which the
			// callers treat the same as an empty body.
			Log.e("", "", ex);
			return null;
		}
	}
	
	private String ue(String value) {
		// A null value becomes an empty parameter; spaces encode as '+'.
		return value != null ? URLEncoder.encode(value) : "";
	}
}
