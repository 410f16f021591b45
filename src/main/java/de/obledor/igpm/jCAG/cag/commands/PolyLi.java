package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 * Defines a polyline
 * 
 * @see Command#PolyLi
 */
public class PolyLi extends CommandIIIRRBA2I {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		return 0xEF;
	}

	/**
	 * Returns the name of the command.
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return "PolyLi";
	}

	/**
	 * Constructs an PolyLi command
	 * 
	 * @param valueCentre
	 *            id to save the center point of the polyline
	 * @param valueLast
	 *            id to define the stop point of the polyline
	 * @param valueFirst
	 *            id to define the startpoint of the polyline
	 * @param xCentre_wish
	 *            real world wished x coordinate of spline center
	 * @param yCentre_wish
	 *            real world wished y coordinate of spline center
	 * @param direction
	 *            false, if the polyline goes from center point to the start or
	 *            if false --> goes to the end point
	 * @param points
	 *            defines the points of the polyline
	 */
	public PolyLi(int valueCentre, int valueLast, int valueFirst,
	      double xCentre_wish, double yCentre_wish, boolean direction,
	      List<int[]> points) {
		// Unlike PolyL2, the centre wish coordinates are doubles here, and there is no second
		// point and no stop point wish. The points list is handed to the superclass as the final
		// argument.
		super(valueCentre, valueLast, valueFirst, xCentre_wish, yCentre_wish,
		      direction, points);
	}

}
