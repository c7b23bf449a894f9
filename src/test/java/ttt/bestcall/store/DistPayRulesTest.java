package ttt.bestcall.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// J6 rules under 계산, through the form with dist01's data (store at 127.0360, 37.5000; stubs/data/store_dist01.txt):
// distance floored to 0.1 km, the fee table bands, then the A (address), D (distance) and P (polygon) surcharges.
public class DistPayRulesTest extends DistCase {
	/**
	 * compute() picks the dong first for every case, which clears the last case's figures.
	 */
	private static final String[][] CASES = {
		// dong, lot, shown "distance/fee": why
		{"역삼동", "220", "0.4/3000"},     // fee table: first band (0.478 km floored)
		{"역삼동", "180", "1.0/3500"},     // fee table: 1.035 km floors to exactly the 1000 m band start
		{"도곡동", "12-1", "4.3/5000"},    // fee table: past the last row takes the last fee
		{"삼성동", "159", "2.4/5000"},     // A whole dong, added: 4000 + 1000
		{"역삼동", "150-2", "0.6/5000"},   // A single lot, fixed: 5000 instead of 3000
		{"역삼동", "150-2 번지", "0.6/5000"}, // A single lot, written with 번지
		{"역삼동", "100-1", "0.1/3500"},   // A lot range 100-1..100-9, added: its start
		{"역삼동", "100-5", "0.2/3500"},   // A lot range: inside
		{"역삼동", "100-12", "0.4/3000"},  // A lot range: sub-number 12 is past 9 (not a text compare)
		{"대치동", "506", "2.4/4000"},     // D whole dong, added 500 m: 1.9 + 0.5 km
		{"논현동", "200", "3.0/4500"},     // D single lot, fixed 3000 m instead of 1.3 km
		{"논현동", "210", "1.4/3500"},     // D: another lot of that dong is not charged
		{"도곡동", "467", "2.1/4700"},     // P polygon, added: 4000 + 700
		{"도곡동", "527", "1.9/6000"},     // P polygon, fixed: 6000 instead of 3500
	};

	@Test
	public void computeAppliesFeeTableAndSurcharges() throws Exception {
		startAndLogin("dist01", "1234");
		StringBuilder wrong = new StringBuilder();
		// A from the building search screen, before any lookup gave a road address: 개나리아파트 is lot 150-2
		pickDong("역삼동");
		mHost.tap("v2_jasearch");
		assertTrue(until(() -> "AiSearchActivity".equals(mHost.where())));
		mHost.tap("가");
		assertTrue(until(() -> screen().contains("as_list row 0: ai_jasearch_building=개나리아파트")));
		mHost.row("as_list", "0");
		assertTrue(until(() -> "Main".equals(mHost.where()) && !text(R.id.v2_paytxt).isEmpty()));
		// Recorded instead of asserted so that the cases below still run.
		if(!text(R.id.v2_paytxt).equals("5000"))
			wrong.append("개나리아파트: " + text(R.id.v2_paytxt) + " (expected 5000)\n");
		for(String[] c : CASES) {
			String got = compute(c[0], c[1]);
			// Mismatches are collected so that one run lists every wrong case.
			if(!got.equals(c[2]))
				wrong.append(c[0] + " " + c[1] + ": " + got + " (expected " + c[2] + ")\n");
		}
		// Empty means every case matched.
		assertEquals("", wrong.toString());
	}
}
