/*
 * DefEll command with ID CMD_DEFELL (31) and name "DefEll"; its three int arguments are passed
 * straight to the superclass.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 * defines a ellipse
 */
public class DefEll extends CommandIII {

	public DefEll(int i1, int i2, int i3) {
		super(i1, i2, i3);
	}


	@Override
	public int getCmdID() {
		return Constants.CMD_DEFELL;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFELL;
	}

}
