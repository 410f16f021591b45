package de.obledor.igpm.jCAG.cag.commands;

/**
 * ParPPD - Parallel ppd + own implementation
 * 
 * @see Command#ParPPD
 * 
 */
public class ParPPD extends CommandIIR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_PARPPD;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_PARPPD;
	}

public ParPPD(int i1, int i2, double r1) {

	super(i1, i2, r1);
}
}
