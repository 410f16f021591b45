/*
 * Holds the timer delay in milliseconds, 500 unless set otherwise.
 */
package de.obledor.igpm.jCAG.gui;

public class JCAGSettings {
	private int delay = 500;
	
	public int getDelay() {
		return delay;
	}
	
	public void setDelay(int delay) {
		this.delay = delay;
	}
}
