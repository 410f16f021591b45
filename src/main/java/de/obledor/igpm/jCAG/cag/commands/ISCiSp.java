package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISCiSp - Interruption of circle and spline
 * 
 * @see Command#ISCiSp
 * 
 */
public class ISCiSp extends CommandIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ISCISP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISCISP;
	}

	/**
	 * Shares CommandIIIRR with ISElSp; the three ids are ints and the two wish coordinates
	 * doubles.
	 */
	public ISCiSp(int i1, int i2, int i3, double r1,
	      double r2) {
		super(i1, i2, i3, r1, r2);
	}

}
