package de.obledor.igpm.jCAG.cag.commands;

/**
 * 
 * Inform the CAD User Interface by a message.
 * 
 * 
 * @see Command#Inform
 */
public class Infor2 extends CommandIIIIIIRRRS {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		// Sits just below Inform at 0xB9; both inform the user interface, but this one also
		// carries numeric values besides the text.
		return 0xB8;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return "Infor2";
	}

	/**
	 * Constructs an Infor2 command
	 * 
	 * @param valueKilled
	 *            id to mark point as killed
	 * @param valueSave
	 *            id to save point, could be killed afterwards
	 * @param valueRadius
	 *            id to save point, inheriting the radius of the original point
	 * @param valueDistance
	 *            id to save point, inheriting the distance of the original
	 *            point
	 * @param valueGrade
	 *            saves the gradient of the original point
	 * @param valueStartWish
	 *            if it goes from the wish point
	 * @param valueZoom
	 *            if it takes the zoom
	 * @param valueMiddle
	 *            take the beginning of the zoom
	 * @param resolutionScale
	 *            if to save the terminal resolution
	 * @param legend
	 *            the box with the legend
	 */
	public Infor2(int valueKilled, int valueSave, int valueRadius,
	      int valueDistance, int valueGrade, int valueStartWish,
	      double valueZoom, double valueMiddle, double resolutionScale,
	      String legend) {
		// Same layout as Script: six ints, three doubles, then the string, passed in declaration
		// order.
		super(valueKilled, valueSave, valueRadius, valueDistance, valueGrade,
		      valueStartWish, valueZoom, valueMiddle, resolutionScale, legend);
	}
}
