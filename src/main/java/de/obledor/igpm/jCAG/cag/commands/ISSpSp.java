package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISSpSp - Interuption of spline and spline
 * 
 * @see Command#ISSpSp
 * 
 */
public class ISSpSp extends CommandIIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x97;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISSpSp";
	}
	
	/**
	 * Both spline ids come before valueEnd; swapping them would fill the wrong int slots.
	 */
	public ISSpSp(int valueID,int spline1,int spline2,int valueEnd,double valueXWish, double valueYWish) {
		super(valueID, spline1, spline2, valueEnd, valueXWish, valueYWish);
	}

}
