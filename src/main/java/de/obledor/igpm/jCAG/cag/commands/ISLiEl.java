package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISLiEl - Interuption of line and ellipse
 * 
 * @see Command#ISLiEl
 * 
 */
public class ISLiEl extends CommandIIBB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ISLIEL;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISLIEL;
	}

		/**
		 * Same layout as ISLiCi at 0x7A; ids 0x79 to 0x7C are the line interruptions.
		 */
		public ISLiEl(int i1,int i2, boolean b1, boolean b2) {
			super(i1,i2, b1, b2);
		}

}
