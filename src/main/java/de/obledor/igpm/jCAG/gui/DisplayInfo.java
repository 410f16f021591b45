/*
 * Mutable holder for one text label: its position, angle, size, colour index, font index and
 * string. All values are set in the constructor, and most can be changed afterwards through
 * setters.
 */
package de.obledor.igpm.jCAG.gui;

/**
 * DisplayInfo.
 */
public class DisplayInfo {

	private double x;
	private double y;
	private double angle;
	private double size;
	/**
	 * These are int indices rather than Color or Font objects; the code that reads them does the
	 * lookup.
	 */
	private int colorIndex;
	private int fontIndex;
	private String string;
	
	public DisplayInfo(double x, double y, double angle, double size, int colorIndex, int fontIndex, String string) {
		this.x = x;
		this.y = y;
		this.angle = angle;
		this.size = size;
		this.colorIndex = colorIndex;
		this.fontIndex = fontIndex;
		this.string = string;
	}

	public double getX() {
		return this.x;
	}
	
	public double getY() {
		return this.y;
	}
	
	public double getAngle() {
		return this.angle;
	}
	
	public int getColorIndex() {
		return this.colorIndex;
	}
	
	public int getFontIndex() {
		return this.fontIndex;
	}
	
	public String getString() {
		return this.string;
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public void setY(double y) {
		this.y = y;
	}
	
	public void setAngle(double angle) {
		this.angle = angle;
	}

	public void setColorIndex(int colorIndex) {
		this.colorIndex = colorIndex;
	}
	
	public void setFontIndex(int fontIndex) {
		this.fontIndex = fontIndex;
	}
	
	public void setString(String string) {
		this.string = string;
	}

}
