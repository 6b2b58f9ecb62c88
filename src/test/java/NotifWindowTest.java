/*
 * Exercises NotifWindow in two ways. One test sends synthetic pointer events to the window's title
 * text and checks that the window goes from 0.4 opacity to fully opaque with a hand cursor and
 * back again. The other starts NotifWindow.main and checks where the new notification appears and
 * that it closes itself after about five seconds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NotifWindowTest {

	@Test
	public void pointerOverTheTitleMakesTheWindowOpaqueWithAHandCursor() {
		NotifWindow window = new NotifWindow("title", "tags", "http://localhost/");
		// The cast requires the content pane to use a BorderLayout, with the title text placed in
		// its centre.
		Component text = ((BorderLayout) window.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
		assertEquals(0.4f, window.getOpacity(), 0.01f);
		text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		assertEquals(1.0f, window.getOpacity(), 0.01f);
		assertEquals(Cursor.HAND_CURSOR, window.getCursor().getType());
		text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
		assertEquals(0.4f, window.getOpacity(), 0.01f);
		assertEquals(Cursor.DEFAULT_CURSOR, window.getCursor().getType());
		window.dispose();
	}

	@Test
	public void mainShowsOneNotificationInTheCornerForFiveSeconds() throws Exception {
		// Snapshot of the windows that already exist, so the notification created by main can be
		// told apart from them.
		List<Window> before = Arrays.asList(Window.getWindows());
		NotifWindow.main(new String[0]);
		Window shown = null;
		for (Window window : Window.getWindows()) {
			if (window instanceof NotifWindow && !before.contains(window)) {
				shown = window;
			}
		}
		// main may show the window later, so this polls every 100 ms for up to 50 rounds, about 5
		// s.
		for (int wait = 0; !shown.isVisible() && wait < 50; wait++) {
			Thread.sleep(100);
		}
		assertTrue(shown.isVisible());
		long shownAt = System.currentTimeMillis();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// main is expected to place the window 130 px above the bottom edge, not the 150 px that
		// animate uses.
		assertEquals(new Point(screen.width - 410, screen.height - 130), shown.getLocation());
		// Polls for up to 8 s until the window is disposed.
		while (shown.isDisplayable() && System.currentTimeMillis() - shownAt < 8000) {
			Thread.sleep(100);
		}
		assertFalse(shown.isDisplayable());
		// The check leaves half a second of slack below five seconds for the polling steps.
		assertTrue(System.currentTimeMillis() - shownAt > 4500);
	}
}
