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
		return Constants.CMD_SCRIPT;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_SCRIPT;
	}

	/**
	 * Constructs an Script command.
	 */
	public Script(int i1, int i2, int i3, int i4,
	      int i5, int i6, double r1,
	      double r2, double r3, String s) {
		super(i1, i2, i3, i4,
		      i5, i6, r1, r2, r3, s);
	}
}
