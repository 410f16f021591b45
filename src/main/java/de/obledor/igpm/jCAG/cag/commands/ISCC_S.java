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
		return 0x8B;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISCC_S";
	}

/**
 * Four ints then a boolean, matching CommandIIIIB; valueSave lands in the first slot.
 */
public ISCC_S(int valueSave, int centre1,int centre2, int valueMiddle,boolean newParts) {

	super(valueSave, centre1,centre2, valueMiddle, newParts);
}

	
}
