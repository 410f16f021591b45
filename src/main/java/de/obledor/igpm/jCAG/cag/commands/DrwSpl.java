/*
 * Spline command whose ID is CMD_DRAWSP (241), equal to CMD_DRWSPL, and whose name is "DrwSpl";
 * ten ints and three doubles go to the superclass.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 * draws a spline
 */
public class DrwSpl extends CommandIIIIIIIIIIRRR {
	
	public DrwSpl(int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8,
			int i9, int i10, double r1, double r2, double r3) {
		super(i1, i2, i3, i4, i5, i6, i7, i8, i9, i10, r1, r2, r3);
	}
	
	@Override
	public int getCmdID() {
		return Constants.CMD_DRAWSP;
	}
	
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DRWSPL;
	}
}
