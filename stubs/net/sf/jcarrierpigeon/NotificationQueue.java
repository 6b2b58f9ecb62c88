package net.sf.jcarrierpigeon;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for JCarrierPigeon's notification queue, a library that no registry here serves: shows
 * the notifications one after another in the bottom-right corner of the screen, each for its
 * duration, then disposes of its window.
 */
public class NotificationQueue {

	private final LinkedList<Notification> waiting = new LinkedList<Notification>();
	private boolean showing;

	public void add(final Notification notification) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				waiting.add(notification);
				if (!showing) {
					showNext();
				}
			}
		});
	}

	private void showNext() {
		final Notification notification = waiting.poll();
		showing = notification != null;
		if (notification == null) {
			return;
		}
		final JWindow window = notification.window;
		Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
		window.setLocation(screensize.width - window.getWidth() - notification.borderX,
				screensize.height - window.getHeight() - notification.borderY);
		window.setVisible(true);
		Timer timer = new Timer(notification.duration, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				window.dispose();
				showNext();
			}
		});
		timer.setRepeats(false);
		timer.start();
	}
}
