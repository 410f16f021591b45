/*
 * DefPoi command with ID CMD_DEFPOI (2) and name "DefPoi", holding one int and two doubles.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefPoi extends CommandIRR {

	public DefPoi(int i1, double r1, double r2) {
		super(i1, r1, r2);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEFPOI;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFPOI;
	}
}
