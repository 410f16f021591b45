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
		return Constants.CMD_POLYL2;
	}

	/**
	 * Returns the name of the command.
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_POLYL2;
	}

	/**
	 * Constructs an PolyL2 command
	 */
	public PolyL2(int i1, int i2, int i3,
	      int i4, int i5, int i6,
	      double r1, double r2,
	      boolean b1, List<int[]> a2i1) {
		super(i1, i2, i3, i4, i5,
		      i6, r1, r2, b1, a2i1);
	}

}
