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
		return Constants.CMD_NPARTS;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_NPARTS;
	}

	public NParts(int i1, int i2, int i3) {
		super(i1, i2, i3);
	}

}
