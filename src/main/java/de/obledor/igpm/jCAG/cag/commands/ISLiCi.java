package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISLiCi - Interuption of line and circle
 * 
 * @see Command#ISLiCi
 * 
 */
public class ISLiCi extends CommandIIBB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ISLICI;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISLICI;
	}

	/**
	 * Two ints then two booleans, matching CommandIIBB; the order must stay as declared.
	 */
	public ISLiCi(int i1,int i2,boolean b1,boolean b2) {
		super(i1,i2, b1, b2);
	}

}
