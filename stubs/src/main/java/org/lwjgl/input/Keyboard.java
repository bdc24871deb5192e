// Stand-in of the keyboard device (LWJGL): keys are held down by the launcher and the tests.
package org.lwjgl.input;

public class Keyboard {
	public static final int KEY_RETURN = 28;
	private static final boolean[] down = new boolean[256];

	public static synchronized boolean isKeyDown(int key) { return down[key]; }
	public static synchronized void setKeyDown(int key, boolean pressed) { down[key] = pressed; }
}
