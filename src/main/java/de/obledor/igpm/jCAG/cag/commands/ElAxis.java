/*
 * ElAxis command with ID CMD_ELAXIS (111) and name "ElAxis", holding a single int.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class ElAxis extends CommandI {

	public ElAxis(int i1) {
		super(i1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_ELAXIS;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_ELAXIS;
	}

}
