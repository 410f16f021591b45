package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISLiSp - Interuption of line and spline
 * 
 * @see Command#ISLiSp
 * 
 */
public class ISLiSp extends CommandIIIR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x7C;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISLiSp";
	}

	/**
	 * precision is the only double and follows the three ints, as CommandIIIR expects.
	 */
	public ISLiSp(int valueID,int line,int valueEnd, double precision) {
		super(valueID,line,valueEnd, precision);
	}

}
