import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * A small working replacement for the Q&A site's feed server, which is not here. Serves the
 * questions of a file, one a line (title, tags and link separated by tabs, the id being the line
 * number from 1), on port 4567 of this machine: /rss.xml lists them all, /rss.xml/N those whose
 * id is above N. The file is read again on every request.
 */
public class FeedServer implements HttpHandler {

	private final Path questions;

	public FeedServer(Path questions) {
		this.questions = questions;
	}

	public static HttpServer start(Path questions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 4567), 0);
		server.createContext("/rss.xml", new FeedServer(questions));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Paths.get(args[0]));
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		int after = path.startsWith("/rss.xml/") ? Integer.parseInt(path.substring(9)) : 0;
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<rss version=\"2.0\"><channel><title>Questions</title>"
				+ "<link>http://localhost:4567/</link><description>New questions</description>\n");
		List<String> lines = Files.readAllLines(questions, StandardCharsets.UTF_8);
		for (int id = after + 1; id <= lines.size(); id++) {
			String[] fields = lines.get(id - 1).split("\t");
			if (fields.length == 3) {
				rss.append("<item><title>").append(escape(fields[0])).append("</title><link>")
						.append(escape(fields[2])).append("</link><description>").append(escape(fields[1]))
						.append("</description><author>").append(id).append("</author></item>\n");
			}
		}
		rss.append("</channel></rss>\n");
		byte[] body = rss.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
