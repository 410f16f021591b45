/*
 * DefPonE command with ID CMD_DEFPONE (6) and name "DefPonE", holding one int and one double.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefPonE extends CommandIR {

	public DefPonE(int i1, double r1) {
		super(i1, r1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEFPONE;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFPONE;
	}
}
