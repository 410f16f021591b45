/*
 * DrawEl command with ID CMD_DRAWEL (231) and name "DrawEl"; its eight ints and one double go
 * unchanged to the superclass.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DrawEl extends CommandIIIIIIIIR {

	public DrawEl(int i1, int i2, int i3, int i4, int i5, int i6, int i7, 
			int i8, double r1) {
		super(i1, i2, i3, i4, i5, i6, i7, i8, r1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DRAWEL;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DRAWEL;
	}

}
