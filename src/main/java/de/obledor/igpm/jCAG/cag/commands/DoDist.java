package de.obledor.igpm.jCAG.cag.commands;

/**
 * filed with numbers:
 * distance (I1, I2, I3, I4, check)
 */
public class DoDist extends CommandIIIIB {

	/**
	 * Command 104, which takes four ints and a check flag.
	 */
	public DoDist(int i1, int i2, int i3, int i4, boolean b1) {
		super(i1, i2, i3, i4, b1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DODIST;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DODIST;
	}

}
