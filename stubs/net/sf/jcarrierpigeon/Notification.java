package net.sf.jcarrierpigeon;

import javax.swing.JWindow;

/**
 * Stand-in for JCarrierPigeon's notification, a library that no registry here serves: a window
 * in the bottom-right corner, its distance in px from the screen's edges and how long it shows, in ms.
 */
public class Notification {

	final JWindow window;
	final int borderX;
	final int borderY;
	final int duration;

	public Notification(JWindow window, WindowPosition position, int borderX, int borderY, int duration) {
		this.window = window;
		this.borderX = borderX;
		this.borderY = borderY;
		this.duration = duration;
	}
}
