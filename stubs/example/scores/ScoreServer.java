// Stands in for the game's score server and the rating server at scores.example, in memory:
//   /games/fcr/index.php?code=C&name=N                 registers or renames player C      -> "OK"
//   /games/fcr/index.php?code=C&game_mode=M&level<N>=S  stores C's level scores in mode M  -> "OK"
//   /games/fcr/score_statistic.php?code=C&game_mode=M   per level: level id, C's score, best score
//   /games/fcr/result.php?code=C&game_mode=M[&top=100]  per row: rank, name, flag code, country, sum
//   /api/rating/v3/rating.php?gameid=G&scode=S&setnickname=N[&setscore=X]&type=T&period=P&fragment=F
//                                                       a count line, then per row: rank, nickname,
//                                                       score, country, flag code, yyyy-MM-dd
// Lines end in "\n", text/plain UTF-8; the asking player's rank is negative; a bad request gets 400
// and any other path 404, both with no body. The app reaches it as an HTTP proxy.
package example.scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class ScoreServer {

	/** Rows above and below the asking player in an answer "around the player". */
	private static final int AROUND = 10;
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final HttpServer mServer;
	private final String mIso;
	private final String mCountry;

	/** Game player code -> name. */
	private final Map<String, String> mNames = new HashMap<String, String>();
	/** Game mode -> player code (in the order of their first scores) -> level id -> score. */
	private final Map<Integer, Map<String, Map<Integer, Integer>>> mScores = new HashMap<Integer, Map<String, Map<Integer, Integer>>>();
	/** Rating players by game id and scode. */
	private final Map<String, RatingPlayer> mRating = new LinkedHashMap<String, RatingPlayer>();

	private static class RatingPlayer {
		String gameId;
		String scode;
		String nickname = "";
		List<long[]> scores = new ArrayList<long[]>(); // {time, score}
	}

	private static class Row {
		String code;
		String name;
		long score;
		long time;

		Row(String code, String name, long score, long time) {
			this.code = code;
			this.name = name;
			this.score = score;
			this.time = time;
		}
	}

	/**
	 * Serves on 127.0.0.1 at this port (0: a free one) until stop(); countryIso is the country every
	 * player is said to be from.
	 */
	public ScoreServer(int port, String countryIso) throws IOException {
		if (countryIso == null || !countryIso.matches("[A-Za-z]{2}"))
			throw new IllegalArgumentException("not an ISO 3166 two-letter code: " + countryIso);
		mIso = countryIso.toUpperCase(Locale.ENGLISH);
		mCountry = new Locale("", mIso).getDisplayCountry(Locale.ENGLISH);
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				ScoreServer.this.handle(exchange);
			}
		});
		mServer.start();
	}

	/**
	 * Starts on a free port and points the system properties http.proxyHost and http.proxyPort at
	 * it, so the app's requests for http://scores.example/... come here.
	 */
	public static ScoreServer start(String countryIso) {
		ScoreServer server;
		try {
			server = new ScoreServer(0, countryIso);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		return server;
	}

	public int getPort() {
		return mServer.getAddress().getPort();
	}

	/**
	 * Stops serving and clears http.proxyHost and http.proxyPort if they point here.
	 */
	public void stop() {
		mServer.stop(0);
		if (String.valueOf(getPort()).equals(System.getProperty("http.proxyPort"))) {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	/**
	 * The name game player code registered, or null.
	 */
	public synchronized String nameOf(String code) {
		return mNames.get(code);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String body = "";
		try {
			// Reached as a proxy the request line holds an absolute URI
			// (http://scores.example/games/...) and getRequestURI() gives it whole; directly, only
			// the path and query. Either way the path decides.
			URI uri = exchange.getRequestURI();
			String path = uri.getRawPath() == null ? "" : uri.getRawPath();
			Map<String, String> query = parseQuery(uri.getRawQuery());
			if ("/games/fcr/index.php".equals(path))
				body = player(query);
			else if ("/games/fcr/score_statistic.php".equals(path))
				body = scoreStatistic(query);
			else if ("/games/fcr/result.php".equals(path))
				body = result(query);
			else if ("/api/rating/v3/rating.php".equals(path))
				body = rating(query);
			else
				status = 404;
		} catch (IllegalArgumentException e) {
			// a parameter missing, a number that is none, or a bad %-escape
			status = 400;
		}
		if (status != 200)
			body = "";
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
		exchange.close();
	}

	/** Values URL-decoded as UTF-8; a repeated name keeps its last value. */
	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (rawQuery == null)
			return result;
		for (String pair : rawQuery.split("&")) {
			if (pair.length() == 0)
				continue;
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			result.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return result;
	}

	private static String required(Map<String, String> query, String name) {
		String value = query.get(name);
		if (value == null || value.length() == 0)
			throw new IllegalArgumentException("missing " + name);
		return value;
	}

	/** A name or nickname on one line. */
	private static String oneLine(String text) {
		return text.replace('\r', ' ').replace('\n', ' ');
	}

	private static void line(StringBuilder out, Object value) {
		out.append(value).append('\n');
	}

	// ----- game: /games/fcr/... -----

	private synchronized String player(Map<String, String> query) {
		String code = required(query, "code");
		String name = query.get("name");
		String mode = query.get("game_mode");
		if (name == null && mode == null)
			throw new IllegalArgumentException("neither name nor game_mode");
		Map<Integer, Integer> levels = new TreeMap<Integer, Integer>();
		if (mode != null) {
			for (Map.Entry<String, String> param : query.entrySet()) {
				if (param.getKey().matches("level\\d+"))
					levels.put(Integer.valueOf(param.getKey().substring(5)), Integer.valueOf(param.getValue().trim()));
			}
			Integer gameMode = Integer.valueOf(mode.trim());
			Map<String, Map<Integer, Integer>> players = mScores.get(gameMode);
			if (players == null) {
				players = new LinkedHashMap<String, Map<Integer, Integer>>();
				mScores.put(gameMode, players);
			}
			Map<Integer, Integer> own = players.get(code);
			if (own == null) {
				own = new TreeMap<Integer, Integer>();
				players.put(code, own);
			}
			own.putAll(levels);
		}
		if (name != null)
			mNames.put(code, oneLine(name));
		return "OK\n";
	}

	private synchronized String scoreStatistic(Map<String, String> query) {
		String code = query.get("code");
		Map<String, Map<Integer, Integer>> players = mScores.get(Integer.valueOf(required(query, "game_mode").trim()));
		StringBuilder out = new StringBuilder();
		if (players == null)
			return "";
		TreeSet<Integer> levelIds = new TreeSet<Integer>();
		for (Map<Integer, Integer> levels : players.values())
			levelIds.addAll(levels.keySet());
		Map<Integer, Integer> own = code == null ? null : players.get(code);
		for (Integer levelId : levelIds) {
			int best = Integer.MIN_VALUE;
			for (Map<Integer, Integer> levels : players.values()) {
				Integer score = levels.get(levelId);
				if (score != null && score > best)
					best = score;
			}
			Integer mine = own == null ? null : own.get(levelId);
			line(out, levelId);
			line(out, mine == null ? 0 : mine);
			line(out, best);
		}
		return out.toString();
	}

	private synchronized String result(Map<String, String> query) {
		String code = query.get("code");
		Map<String, Map<Integer, Integer>> players = mScores.get(Integer.valueOf(required(query, "game_mode").trim()));
		List<Row> rows = new ArrayList<Row>();
		if (players != null) {
			for (Map.Entry<String, Map<Integer, Integer>> player : players.entrySet()) {
				if (player.getValue().isEmpty())
					continue;
				long sum = 0;
				for (Integer score : player.getValue().values())
					sum += score;
				String name = mNames.get(player.getKey());
				rows.add(new Row(player.getKey(), name == null ? "" : name, sum, 0));
			}
		}
		// Stable: equal sums keep the order in which the players first sent scores.
		Collections.sort(rows, new Comparator<Row>() {
			public int compare(Row a, Row b) {
				return Long.compare(b.score, a.score);
			}
		});
		String top = query.get("top");
		int[] window = top != null ? new int[] { 0, Integer.parseInt(top.trim()) } : around(rows, code);
		StringBuilder out = new StringBuilder();
		for (int i = window[0]; i < Math.min(window[1], rows.size()); i++) {
			Row row = rows.get(i);
			line(out, row.code.equals(code) ? -(i + 1) : i + 1);
			line(out, row.name);
			line(out, mIso);
			line(out, mCountry);
			line(out, row.score);
		}
		return out.toString();
	}

	/** Row indexes [from, to) around the player's row; the first rows when the player has none. */
	private static int[] around(List<Row> rows, String code) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).code.equals(code))
				return new int[] { Math.max(0, i - AROUND), i + AROUND + 1 };
		}
		return new int[] { 0, 2 * AROUND + 1 };
	}

	// ----- rating: /api/rating/v3/rating.php -----

	private synchronized String rating(Map<String, String> query) {
		String gameId = required(query, "gameid").trim();
		String scode = required(query, "scode");
		String setScore = query.get("setscore");
		long score = setScore == null ? 0 : Long.parseLong(setScore.trim());
		String period = query.get("period");
		String fragment = query.get("fragment");
		long days = "1".equals(period) ? 7 : "2".equals(period) ? 30 : 0;
		long now = System.currentTimeMillis();

		String key = gameId + "\n" + scode;
		RatingPlayer asking = mRating.get(key);
		if (asking == null) {
			asking = new RatingPlayer();
			asking.gameId = gameId;
			asking.scode = scode;
			mRating.put(key, asking);
		}
		if (query.containsKey("setnickname"))
			asking.nickname = oneLine(query.get("setnickname"));
		if (setScore != null)
			asking.scores.add(new long[] { now, score });

		// Each player's best score in the period, with the time of its first reaching.
		List<Row> rows = new ArrayList<Row>();
		for (RatingPlayer player : mRating.values()) {
			if (!player.gameId.equals(gameId))
				continue;
			long[] best = null;
			for (long[] sent : player.scores) {
				if ((days == 0 || sent[0] >= now - days * DAY) && (best == null || sent[1] > best[1]))
					best = sent;
			}
			if (best != null)
				rows.add(new Row(player.scode, player.nickname, best[1], best[0]));
		}
		Collections.sort(rows, new Comparator<Row>() {
			public int compare(Row a, Row b) {
				return a.score != b.score ? Long.compare(b.score, a.score) : Long.compare(a.time, b.time);
			}
		});
		int[] window = "2".equals(fragment) ? around(rows, scode) : new int[] { 0, 100 };
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		StringBuilder out = new StringBuilder();
		line(out, rows.size());
		for (int i = window[0]; i < Math.min(window[1], rows.size()); i++) {
			Row row = rows.get(i);
			line(out, row.code.equals(scode) ? -(i + 1) : i + 1);
			line(out, row.name);
			line(out, row.score);
			line(out, mCountry);
			line(out, mIso);
			line(out, date.format(new Date(row.time)));
		}
		return out.toString();
	}

	/**
	 * Serves on the port args[0], players' country args[1] (default RU), until killed.
	 */
	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: ScoreServer PORT [COUNTRY_ISO]");
			System.exit(2);
		}
		ScoreServer server = new ScoreServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "RU");
		System.out.println("ScoreServer on 127.0.0.1:" + server.getPort() + ", players from " + server.mCountry);
	}
}
