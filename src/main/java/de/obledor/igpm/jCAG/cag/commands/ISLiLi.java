package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISLiLi - Interuption of line and line
 * 
 * @see Command#ISLiLi
 * 
 */
public class ISLiLi extends CommandII {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		// Lowest of the line interruption ids, directly below ISLiCi at 0x7A.
		return Constants.CMD_ISLILI;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISLILI;
	}

	public ISLiLi(int i1,int i2) {
		super(i1,i2);
	}

}
