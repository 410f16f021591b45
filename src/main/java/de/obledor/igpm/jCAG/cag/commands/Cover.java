/*
 * Cover command with ID CMD_COVER (249) and name "Cover"; all six constructor arguments, including
 * the int-array list, go unchanged to the superclass.
 */
package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

public class Cover extends CommandIRRBBA2I {

	public Cover(int i1, double r1, double r2, boolean b1, boolean b2, List<int[]> a2i1) {
		super(i1, r1, r2, b1, b2, a2i1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_COVER;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_COVER;
	}

}
