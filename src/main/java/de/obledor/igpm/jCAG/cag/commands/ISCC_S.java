package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISCC_S - Saves intersection of circle and circle
 * 
 * @see Command#ISCC_S
 * 
 */
public class ISCC_S extends CommandIIIIB {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ISCC_S;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ISCC_S;
	}

public ISCC_S(int i1, int i2,int i3, int i4,boolean b1) {

	super(i1, i2,i3, i4, b1);
}

	
}
