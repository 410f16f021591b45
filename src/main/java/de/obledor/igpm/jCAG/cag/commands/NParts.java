package de.obledor.igpm.jCAG.cag.commands;

/**
 * determined automatically (fast) the number of parts
 * 
 *          Note: it is better not to start the application before the last
 *          drawn part is not displayed (because the points in the part must not
 *          be overlapped by the fast drawing
 * 
 * @see Command#NParts
 * 
 */
public class NParts extends CommandIII {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x6D;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "NParts";
	}

	/**
	 * @param valueID: saves the number of parts in a part with the point id of: part
	 */
	public NParts(int valueID, int part, int part2) {
		// Three ints in declaration order, valueID, part, part2, matching CommandIII.
		super(valueID, part, part2);
	}

}
