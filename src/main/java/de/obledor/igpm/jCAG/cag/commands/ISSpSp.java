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
		return Constants.CMD_ISSPSP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISSPSP;
	}
	
	public ISSpSp(int i1,int i2,int i3,int i4,double r1, double r2) {
		super(i1, i2, i3, i4, r1, r2);
	}

}
