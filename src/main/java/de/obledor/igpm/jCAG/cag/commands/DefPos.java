/*
 * DefPos command with ID CMD_DEFPOS (1) and name "DefPos", holding only two doubles and no int.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefPos extends CommandRR {
	
	public DefPos(double r1, double r2) {
		super(r1, r2);
	}
	
	@Override
	public int getCmdID() {
		return Constants.CMD_DEFPOS;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFPOS;
	}
}
