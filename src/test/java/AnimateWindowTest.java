/*
 * Checks that AnimateWindow.animate makes the window visible with its top-left corner 410 px left
 * of and 150 px above the screen's bottom-right corner.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import org.junit.Test;

public class AnimateWindowTest {

	@Test
	public void animateShowsTheWindowAboveTheBottomRightCorner() {
		NotifWindow window = new NotifWindow("title", "tags", "http://localhost/");
		AnimateWindow.animate(window);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertTrue(window.isVisible());
		assertEquals(new Point(screen.width - 410, screen.height - 150), window.getLocation());
		// Disposing frees the native window so it does not outlive the test.
		window.dispose();
	}
}
