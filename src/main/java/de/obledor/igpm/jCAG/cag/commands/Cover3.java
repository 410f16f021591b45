/*
 * Cover3 command with ID CMD_COVER3 (247) and name "Cover3", built from three ints and a list of
 * int arrays.
 */
package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

public class Cover3 extends CommandIIIA2I {

	public Cover3(int i1, int i2, int i3, List<int[]> a2i1) {
		super(i1, i2, i3, a2i1);
	}

	@Override
	public int getCmdID() {
		return  Constants.CMD_COVER3;
	}
	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_COVER3;
	}
	/**
	 * Only i1, i2 and i3 go into the text form; entries of a2i1 are not listed.
	 */
	@Override
	public String toString(){
		Object[] o = {i1, i2, i3};
		return toString(o);
	}
	
}
