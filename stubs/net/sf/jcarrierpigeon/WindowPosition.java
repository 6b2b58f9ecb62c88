package net.sf.jcarrierpigeon;

/**
 * Stand-in for JCarrierPigeon's window position, a library that no registry here serves.
 */
public enum WindowPosition {
	BOTTOMRIGHT
}
