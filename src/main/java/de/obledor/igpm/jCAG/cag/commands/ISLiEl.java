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
		return 0x7B;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISLiEl";
	}

		/**
		 * Same layout as ISLiCi at 0x7A; ids 0x79 to 0x7C are the line interruptions.
		 */
		public ISLiEl(int valueID,int centre, boolean newParts, boolean recreate) {
			super(valueID,centre, newParts, recreate);
		}

}
