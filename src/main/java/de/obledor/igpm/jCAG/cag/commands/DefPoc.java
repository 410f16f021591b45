/*
 * DefPoc command with ID CMD_DEFPOC (5) and name "DefPoC", holding one int and one double.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefPoc extends CommandIR {

	public DefPoc(int i1, double r1) {
		super(i1, r1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEFPOC;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFPOC;
	}
}
