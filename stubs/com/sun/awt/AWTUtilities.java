package com.sun.awt;

import java.awt.Window;

/**
 * Stand-in for com.sun.awt.AWTUtilities, which is gone from current JDKs: hands on to
 * Window.setOpacity.
 */
public class AWTUtilities {

	public static void setWindowOpacity(Window window, float opacity) {
		window.setOpacity(opacity);
	}
}
