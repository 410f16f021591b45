package de.obledor.igpm.jCAG.cag.commands;

/**
 * ParPPD - Parallel ppd + own implementation
 * 
 * @see Command#ParPPD
 * 
 */
public class ParPPD extends CommandIIR {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x69;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ParPPD";
	}

/**
* @param direction: saves the point id
* @param distance
* @param delta
*/
public ParPPD(int direction, int distance, double delta) {

	// direction and distance are ints and delta the only double, in the order CommandIIR expects.
	super(direction, distance, delta);
}
}
