/*
 * Devide command with ID CMD_DEVIDE (108) and name "Devide", holding two ints and two doubles.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class Devide extends CommandIIRR{

	public Devide(int i1, int i2, double r1, double r2) {
		super(i1, i2, r1, r2);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DEVIDE;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DEVIDE;
	}

}
