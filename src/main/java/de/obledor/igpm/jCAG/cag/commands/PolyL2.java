package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 * Defines a polyline where the real world target coordinates are used as input
 * parameters of this command.
 * 
 * @see Command#PolyL2
 */
public class PolyL2 extends CommandIIIIIIRRBA2I {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		// Directly below PolyLi at 0xEF; PolyL2 adds valueSecond and a wished stop point.
		return 0xEE;
	}

	/**
	 * Returns the name of the command.
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return "PolyL2";
	}

	/**
	 * Constructs an PolyL2 command
	 * 
	 * @param valueCentre
	 *            id to save the center point of the polyline
	 * @param valueLast
	 *            id to define the stop point of the polyline
	 * @param valueFirst
	 *            id to define the startpoint of the polyline
	 * @param valueSecond
	 *            id of a further point of the polyline
	 * @param xCentre_wish
	 *            real world wished x coordinate of spline center
	 * @param yCentre_wish
	 *            real world wished y coordinate of spline center
	 * @param xLast_wish
	 *            real world wished x coordinate of stop point
	 * @param yLast_wish
	 *            real world wished y coordinate of stop point
	 * @param direction
	 *            false, if the polyline goes from center point to the start or
	 *            if false --> goes to the end point
	 * @param points
	 *            defines the points of the polyline
	 */
	public PolyL2(int valueCentre, int valueLast, int valueFirst,
	      int valueSecond, int xCentre_wish, int yCentre_wish,
	      double xLast_wish, double yLast_wish,
	      boolean direction, List<int[]> points) {
		// Six ints, two doubles, a boolean, then the points list, matching CommandIIIIIIRRBA2I.
		// The centre wish coordinates travel as ints in the fifth and sixth slots; the stop point
		// wish coordinates are doubles.
		super(valueCentre, valueLast, valueFirst, valueSecond, xCentre_wish,
		      yCentre_wish, xLast_wish, yLast_wish, direction, points);
	}

}
