package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 * Changes the position of a part. Not modified points are relative to start
 * point side.
 * 
 * @see Command#TransF
 */
public class TransF extends CommandIIIIBBA2I {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x41;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "TransF";
	}

	/**
	 * Construct an transF command.
	 * 
	 * @param startpoint
	 *            new position of startpoint (x- and y- value),
	 * @param xOldValue
	 *            a value which the x-coordinates of all points in the part are
	 *            compared with, the difference rises to all other x-coordinates
	 * @param yOldValue
	 *            a value with which the y-coordinates of all points in the part
	 *            are compared, the difference rises to all other y-coordinates
	 * @param centre
	 *            id to save rotation center
	 * @param saveAll
	 *            if all lines to start point are to be resaved
	 * @param moveToStartPoint
	 *            if part is to be moved to the start point
	 * @param pgParts
	 *            saves the other part
	 */
	public TransF(int xOldValue, int yOldValue, int startpoint, int centre,
	      boolean saveAll, boolean moveToStartPoint,List<int[]> pgParts) {

		// Slots follow the declaration order xOldValue, yOldValue, startpoint, centre, not the
		// order of the notes above. saveAll and moveToStartPoint come next, and the part list goes
		// last, as CommandIIIIBBA2I expects.
		super(xOldValue, yOldValue, startpoint, centre,saveAll, moveToStartPoint, pgParts);
	}
}
