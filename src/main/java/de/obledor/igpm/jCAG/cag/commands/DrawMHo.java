/*
 * DrawMHo command with ID CMD_DRWMHO (217) and name "DrwMHo", holding eight ints, two doubles and
 * a list of int arrays.
 */
package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

public class DrawMHo extends CommandIIIIIIIIRRA2I {
	
	public DrawMHo(int i1, int i2, int i3, int i4, int i5, int i6, int i7, 
			int i8, double r1, double r2, List<int[]> a2i1) {
		super(i1, i2, i3, i4, i5, i6, i7, i8, r1, r2, a2i1);
	}

	@Override
	public int getCmdID() {
		return Constants.CMD_DRWMHO;
	}

	@Override
	public String getCmdName() {
		return Constants.CMD_NAME_DRWMHO;
	}

	/**
	 * The text form lists only i1 to i7, r1 and r2.
	 */
	@Override
	public String toString(){
		Object[] o = {i1, i2, i3, i4, i5, i6, i7, r1, r2};
		return toString(o);
	}
	
}
