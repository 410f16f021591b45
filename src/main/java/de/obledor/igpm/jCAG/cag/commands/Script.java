package de.obledor.igpm.jCAG.cag.commands;

/**
 * Calls specific functions, depending on the string input parameter.
 * 
 * Following scripts are possible: 1. "1" - Preparation of the main script on
 * cads
 * 
 * @see Command#Script
 */
public class Script extends CommandIIIIIIRRRS {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
	public int getCmdID() {
		return 0xFB;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return "Script";
	}

	/**
	 * Constructs an Script command.
	 * 
	 * @param valueSave
	 *            id to save image number
	 * @param valueSave2
	 *            id to save overall number of images
	 * @param valueSave3
	 *            to give back the name of the file
	 * @param valueSave4
	 *            free saves
	 * @param valueAmax
	 *            maximum possible angle
	 * @param maxScan
	 *            max. scan hor-/ vertical angle, 0 --> no optimize
	 * @param xSize
	 *            original x-resolution [m]
	 * @param ySize
	 *            original y-resolution [m]
	 * @param zSize
	 *            only use user given scal -> either GPS or user given area +
	 *            --last scan-- (GPS default)
	 * @param scriptwrite
	 *            1 = main script prepare on cads
	 */
	public Script(int valueSave, int valueSave2, int valueSave3, int valueSave4,
	      int valueAmax, int maxScan, double xSize,
	      double ySize, double zSize, String scriptwrite) {
		// Shares the six int, three double, one string layout with Infor2. The string scriptwrite
		// selects the script, and "1" is the only documented choice; nothing here checks it.
		super(valueSave, valueSave2, valueSave3, valueSave4,
		      valueAmax, maxScan, xSize, ySize, zSize, scriptwrite);
	}
}
