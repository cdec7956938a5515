// Stand-in for the game's online score server (the Hall of Fame), for runs and tests on this
// machine only: it listens on 127.0.0.1 and keeps the entries in memory.
//   java stubs/ScoreServer.java [port]     (port 8060 unless given)
// GET /wapsite/SubmitScore.asp?game=G&name=N&score=S&series=60 records an entry;
// GET /wapsite/ShowScore.asp?game=G&series=60&top=T answers G's best T as name~~score~~name~~score.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ScoreServer {

	record Entry(String game, String name, int score) {}

	private static final List<Entry> entries = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8060;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);

		server.createContext("/wapsite/SubmitScore.asp", exchange -> {
			Map<String, String> query = query(exchange);
			synchronized (entries) {
				entries.add(new Entry(query.get("game"), query.get("name"), Integer.parseInt(query.get("score"))));
			}
			answer(exchange, "OK");
		});
		server.createContext("/wapsite/ShowScore.asp", exchange -> {
			Map<String, String> query = query(exchange);
			String best;
			synchronized (entries) {
				best = entries.stream()
					.filter(e -> e.game().equals(query.get("game")))
					.sorted(Comparator.comparingInt(Entry::score).reversed())
					.limit(Integer.parseInt(query.get("top")))
					.map(e -> e.name() + "~~" + e.score())
					.collect(Collectors.joining("~~"));
			}
			answer(exchange, best);
		});
		server.start();
		System.out.println("Score server on http://127.0.0.1:" + port);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			int eq = pair.indexOf('=');
			query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return query;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
