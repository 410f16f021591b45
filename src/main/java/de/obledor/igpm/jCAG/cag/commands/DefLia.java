/*
 * DefLia command with ID CMD_DEFLIA (12) and name "DefLia", holding two ints and one double.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DefLia extends CommandIIR {
	
	public DefLia(int i1, int i2, double r1) {
		super(i1, i2, r1);
	}
	
	@Override
	public int getCmdID() {
		return Constants.CMD_DEFLIA;
	}
	
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEFLIA;
	}
}
