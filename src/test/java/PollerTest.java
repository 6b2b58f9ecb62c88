/*
 * Drives Poller against a local FeedServer that reads lines appended to a temporary file. The test
 * checks that the first successful poll only records the highest question id. Later polls must
 * announce just the newer questions, in feed order. A second test checks the tray icon that Poller
 * installs, then removes it again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class PollerTest {

	/**
	 * FeedServer rereads the file on every request, so each appended line becomes the next
	 * question id.
	 */
	private static void append(Path questions, String lines) throws Exception {
		Files.write(questions, lines.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
	}

	@Test
	public void runAnnouncesOnlyQuestionsAboveThePreviousMaximum() throws Exception {
		final List<String> shown = new ArrayList<String>();
		// Records each announcement as "title | link | tags" and still calls the real display.
		Poller poller = new Poller() {
			@Override
			public void displayNotification(String title, String link, String tags) {
				shown.add(title + " | " + link + " | " + tags);
				super.displayNotification(title, link, tags);
			}
		};
		// Nothing listens on port 4567 yet, so this poll is expected to leave lastRunMax at -1.
		poller.run();
		assertEquals(-1, poller.lastRunMax);

		Path questions = Files.createTempFile("questions", ".txt");
		HttpServer server = FeedServer.start(questions);
		try {
			poller.run();
			// An empty file yields a feed with no items, which also leaves -1.
			assertEquals(-1, poller.lastRunMax);
			append(questions, "First\tjava\thttp://localhost/1\nSecond\tswing\thttp://localhost/2\n");
			poller.run();
			// The first items found only raise the maximum to 2; nothing is announced.
			assertEquals(2, poller.lastRunMax);
			assertTrue(shown.isEmpty());
			append(questions, "Third\tjava, awt\thttp://localhost/3\nFourth\trss\thttp://localhost/4\n");
			poller.run();
			assertEquals(4, poller.lastRunMax);
			// Ids 3 and 4 are above 2, and the tags come from each item's description field.
			assertEquals(Arrays.asList("Third | http://localhost/3 | java, awt", "Fourth | http://localhost/4 | rss"), shown);
		} finally {
			// Stopping the server frees port 4567 for later tests.
			server.stop(0);
		}
	}

	@Test
	public void addSystemTrayAddsTheIconWithItsExitItem() {
		Poller.addSystemTray();
		TrayIcon[] icons = SystemTray.getSystemTray().getTrayIcons();
		// The last icon in the tray's list is taken to be the one just added.
		TrayIcon icon = icons[icons.length - 1];
		assertEquals("QA Poller", icon.getToolTip());
		assertEquals("Exit", icon.getPopupMenu().getItem(0).getLabel());
		SystemTray.getSystemTray().remove(icon);
	}
}
