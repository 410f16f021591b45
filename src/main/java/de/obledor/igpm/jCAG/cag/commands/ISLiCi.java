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
		return 0x7A;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISLiCi";
	}

	/**
	 * Two ints then two booleans, matching CommandIIBB; the order must stay as declared.
	 */
	public ISLiCi(int valueID,int centre,boolean newParts,boolean recreate) {
		super(valueID,centre, newParts, recreate);
	}

}
