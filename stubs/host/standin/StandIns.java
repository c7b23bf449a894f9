// Host glue: starts the stand-ins of the programs the app reaches over the network (Dispatch: the dispatch server;
// Web: the gate, address search, geocoder and card approval lookup) on the loopback address, with data from stubs/data/.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandIns {
	static final String DIR = "stubs/data/";
	private static StandIns sInst = null;

	public final Dispatch dispatch;
	public final Web web;

	/** Idempotent: the first call binds both servers on free ports and makes the web stand-in the JVM's HTTP proxy; later calls return that instance. */
	public static synchronized StandIns start() throws IOException {
		if(sInst == null)
			sInst = new StandIns();
		return sInst;
	}

	private StandIns() throws IOException {
		dispatch = new Dispatch();
		web = new Web(dispatch);
		System.setProperty("http.proxyHost", web.mHost);
		System.setProperty("http.proxyPort", String.valueOf(web.mPort));
	}

	/** The data file's lines other than blank and # lines, each split on '|' into at most limit (0: all) trimmed columns. */
	static List<String[]> rows(String file, int limit) throws IOException {
		List<String[]> r = new ArrayList<String[]>();
		for(String l : Files.readAllLines(Paths.get(DIR + file), StandardCharsets.UTF_8))
			if(l.trim().length() > 0 && !l.trim().startsWith("#"))
				r.add(cols(l, limit));
		return r;
	}

	static String[] cols(String l, int limit) {
		String[] c = l.split("\\|", limit > 0 ? limit : -1);
		for(int i = 0; i < c.length; i++)
			c[i] = c[i].trim();
		return c;
	}

	/** The data file's "key = value" lines; a repeated key keeps all its values in order. */
	static Map<String, List<String>> props(String file) throws IOException {
		Map<String, List<String>> m = new LinkedHashMap<String, List<String>>();
		for(String[] l : rows(file, 1)) {
			int e = l[0].indexOf('=');
			m.computeIfAbsent(l[0].substring(0, e).trim(), k -> new ArrayList<String>()).add(l[0].substring(e + 1).trim());
		}
		return m;
	}
}
