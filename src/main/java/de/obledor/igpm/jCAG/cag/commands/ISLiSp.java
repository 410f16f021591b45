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
		return Constants.CMD_ISLISP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISLISP;
	}

	public ISLiSp(int i1,int i2,int i3, double r1) {
		super(i1,i2,i3, r1);
	}

}
