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
		return 0x85;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISCiSp";
	}

	/**
	 * Shares CommandIIIRR with ISElSp; the three ids are ints and the two wish coordinates
	 * doubles.
	 */
	public ISCiSp(int valueID, int centre, int valueEnd, double valueXWish,
	      double valueYWish) {
		super(valueID, centre, valueEnd, valueXWish, valueYWish);
	}

}
