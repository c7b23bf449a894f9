package gps.htong;

/**
 * 주소 검색 콜백 인터페이스
 *
 */
public interface itOnAiSearched {
	/**
	 * 검색후 결과 콜백
	 * @param result - 주소 검색 결과
	 */
	public void onSearched(aiResult result);
}
