/*
 * DefElQ command with ID CMD_DEFELQ (32) and name "DefElQ", holding four ints and one boolean
 * flag.
 */
package de.obledor.igpm.jCAG.cag.commands;

/**
 * defines a ellipse with quad matrix
 */
public class DefElQ extends CommandIIIIB {

	public DefElQ(int i1, int i2, int i3, int i4, boolean b1) {
		super(i1, i2, i3, i4, b1);
	}
	
	@Override
	public int getCmdID() {
		return Constants.CMD_DEFELQ;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFELQ;
	}

}
