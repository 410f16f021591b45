package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISCC_A - Saves intersection of circle and circle
 * 
 * @see Command#ISCC_A
 */
public class ISCC_A extends CommandIIIIIB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		// Next to ISCC_S at 0x8B; both save circle and circle intersections, but this one takes
		// one int more.
		return Constants.CMD_ISCC_A;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISCC_A;
	}

	public ISCC_A(int i1, int i2, int i3,int i4, int i5,boolean b1) {

		super(i1, i2, i3,i4, i5, b1);
	}

}
