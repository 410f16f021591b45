/*
 * DefLin command with ID CMD_DEFLIN (11) and name "DefLin"; both int arguments go unchanged to the
 * superclass.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefLin extends CommandII {

	public DefLin(int i1, int i2) {
		super(i1, i2);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEFLIN;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFLIN;
	}
}
