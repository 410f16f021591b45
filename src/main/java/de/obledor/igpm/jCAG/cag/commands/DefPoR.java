/*
 * DefPoR command with ID CMD_DEFPOR (3) and name "DefPoR", holding two ints and two doubles.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefPoR extends CommandIIRR {

	public DefPoR(int i1, int i2, double r1, double r2) {
		super(i1, i2, r1, r2);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEFPOR;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFPOR;
	}
}
