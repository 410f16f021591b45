/*
 * DrawH0 command with ID CMD_DRAWH0 (219) and name "DrawH0"; its eight ints and one double go
 * unchanged to the superclass.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DrawH0 extends CommandIIIIIIIIR {
	
	public DrawH0(int i1, int i2, int i3, int i4, int i5, int i6, int i7, 
			int i8, double r1) {
		super(i1, i2, i3, i4, i5, i6, i7, i8, r1);
	}
	
	@Override
	public int getCmdID() {
		return Constants.CMD_DRAWH0;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DRAWH0;
	}

}
