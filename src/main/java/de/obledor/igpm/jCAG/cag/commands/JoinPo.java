package de.obledor.igpm.jCAG.cag.commands;

/**
 * Join two parts: close the parts with one point_id (start) and second
 * point_id(end).
 * 
 * @see Command#JoinPo
 */
public class JoinPo extends CommandIIIIIIIR {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		// Only the id and name separate this command from others that share CommandIIIIIIIR's
		// layout.
		return 0xD3;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return "JoinPo";
	}

	/**
	 * Constructs an JoinPo command.
	 * 
	 * @param startFirst_start
	 *            start point id of the starting part for which the starting
	 *            point is to be joined
	 * @param startFirst_end
	 *            end point id of the starting part for which the starting point
	 *            is to be joined
	 * @param endFirst_start
	 *            start point id of the starting part for which the ending point
	 *            is to be joined
	 * @param endFirst_end
	 *            end point id of the starting part for which the ending point is
	 *            to be joined
	 * @param startSecond_start
	 *            start point id of the ending part for which the starting point
	 *            is to be joined
	 * @param startSecond_end
	 *            end point id of the ending part for which the starting point is
	 *            to be joined
	 * @param endSecond_start
	 *            start point id of the ending part for which the ending point is
	 *            to be joined
	 * @param accuracy
	 *            maximal distance for joining points
	 * 
	 */
	public JoinPo(int startFirst_start, int startFirst_end,
	      int endFirst_start, int endFirst_end, int startSecond_start,
	      int startSecond_end, int endSecond_start,
	      double accuracy) {
		// Ids are forwarded in declaration order: the first part's start pair, the first part's
		// end pair, then the second part's three ids. accuracy is the only double and comes last.
		super(startFirst_start, startFirst_end, endFirst_start, endFirst_end,
		      startSecond_start, startSecond_end, endSecond_start,
		      accuracy);
	}
}
