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
		return Constants.CMD_POLYLI;
	}

	/**
	 * Returns the name of the command.
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_POLYLI;
	}

	/**
	 * Constructs an PolyLi command
	 */
	public PolyLi(int i1, int i2, int i3,
	      double r1, double r2, boolean b1,
	      List<int[]> a2i1) {
		super(i1, i2, i3, r1, r2,
		      b1, a2i1);
	}

}
