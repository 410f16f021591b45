/*
 * DefCiv command with ID CMD_DEFCIV (22) and name "DefCiv", holding one int and one double.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefCiv extends CommandIR {

	public DefCiv(int i1, double r1) {
		super(i1, r1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEFCIV;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFCIV;
	}
}
