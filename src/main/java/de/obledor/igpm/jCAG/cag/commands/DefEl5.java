/*
 * DefEl5 command with ID CMD_DEFEL5 (33) and name "DefEl5"; its five int arguments are passed
 * unchanged to the superclass.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 * defines an ellipse with used points 
 */
public class DefEl5 extends CommandIIIII {
	public DefEl5(int i1, int i2, int i3, int i4, int i5){
		super(i1, i2, i3, i4, i5);
	}
	@Override
	public int getCmdID() {
		return Constants.CMD_DEFEL5;
	}
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFEL5;
	}
}
