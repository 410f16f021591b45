/*
 * DoDstV command with ID CMD_DODSTV (106) and name "DoDstV", built from two ints and a double,
 * plus a separately settable check flag.
 */
package de.obledor.igpm.jCAG.cag.commands;

public class DoDstV extends CommandIIR {

	/**
	 * if true, DoDstV also checks if points/circles are reached.
	 */
	private boolean withSmartCheck = true;
	
	public DoDstV(int i1, int i2, double r1) {
		super(i1, i2, r1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DODSTV;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DODSTV;
	}

	public boolean isWithSmartCheck() {
		return withSmartCheck;
	}

	public void setWithSmartCheck(boolean withSmartCheck) {
		this.withSmartCheck = withSmartCheck;
	}
}
