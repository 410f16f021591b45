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
		return Constants.CMD_ISELSP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISELSP;
	}
	
	/**
	 * Built exactly like ISCiSp; only the id 0x8E and the name tell them apart.
	 */
	public ISElSp(int i1,int i2,int i3,double r1, double r2) {
		super(i1, i2, i3, r1, r2);
		
	}
}
