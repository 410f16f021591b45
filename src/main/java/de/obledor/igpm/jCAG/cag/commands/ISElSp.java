package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISElSp - Interuption of ellipse and spline
 * 
 * @see Command#ISElSp
 * 
 */
public class ISElSp extends CommandIIIRR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x8E;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISElSp";
	}
	
	/**
	 * Built exactly like ISCiSp; only the id 0x8E and the name tell them apart.
	 */
	public ISElSp(int valueID,int centre,int valueEnd,double valueXWish, double valueYWish) {
		super(valueID, centre, valueEnd, valueXWish, valueYWish);
		
	}
}
