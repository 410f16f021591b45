package de.obledor.igpm.jCAG.cag.commands;

/**
 * ISCC_A - Saves intersection of circle and circle
 * 
 *          ..if the circle have intersection, but the valueLeft is not the
 *          leftmost (valueMiddle defines the left intersection)
 * 
 *          ..if the circle have intersection, but the valueRight is not the
 *          rightmost or on the same position as valueLeft (valueRight defines
 *          the right intersection)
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
		return 0x8A;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ISCC_A";
	}

	/**
	 * Arguments reach the superclass in exactly this order: valueRight fills the first int slot
	 * and newParts the boolean.
	 */
	public ISCC_A(int valueRight, int valueLeft, int centre1,int centre2, int valueMiddle,boolean newParts) {

		super(valueRight, valueLeft, centre1,centre2, valueMiddle, newParts);
	}

}
