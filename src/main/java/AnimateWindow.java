import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JWindow;

public class AnimateWindow {
	
	
	public static void animate(JWindow window) {
		// Get the size of the screen
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screensize = toolkit.getScreenSize();

		// Set the location in the bottom right corner
		window.setVisible(true);
		// The window is shown before it is moved. It keeps 10 px from the right edge and 30 px
		// from the bottom: a 400x120 window on a 1920x1080 screen lands at (1510, 930).
		window.setLocation((int) (screensize.getWidth()-window.getWidth())-10,
				(int) (screensize.getHeight()-window.getHeight()-30));
	}

	public static void main(String[] args) {
		JWindow window = new NotifWindow("what is the easiest way to find out whether one vector is shoft of another?", "tag1, tag2, tag3", "http://index.hu");
		animate(window);
	}
}
