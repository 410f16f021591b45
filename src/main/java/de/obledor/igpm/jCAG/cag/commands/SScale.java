package de.obledor.igpm.jCAG.cag.commands;

/**
 * Scales a plot in scaleparticularly into a cubic
 * 
 * @see Command#SScale
 */
public class SScale extends CommandRRRR {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		return Constants.CMD_SSCALE;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_SSCALE;
	}

	/**
	 * Construct an SScale command.
	 * 
	 * @param leftX
	 *            defines the x-coordinate of the left border in real world
	 *            coordinates ranging 0..1
	 * @param rightX
	 *            defines the x-coordinate of the right border in real world
	 *            coordinates ranging 0..1
	 * @param lowerY
	 *            defines the y-coordinate of the lower border in real world
	 *            coordinates ranging 0..1
	 * @param upperY
	 *            defines the y-coordinate of the upper border in real world
	 *            coordinates ranging 0..1
	 */
	public SScale(double leftX, double rightX, double lowerY, double upperY) {

		// Borders are passed left, right, lower, upper, each expected in 0..1; for example 0, 1,
		// 0, 1 spans the whole range. No range check happens here.
		super(leftX, rightX, lowerY, upperY);
	}
}
