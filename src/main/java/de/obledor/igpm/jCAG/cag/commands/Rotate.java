package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 * Rotates an existing part
 */
public class Rotate extends CommandIIIRBBA2I {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ROTATE;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ROTATE;
	}

	/**
	 * Constructs a Rotate command.
	 */
	public Rotate(int i1, int i2, int i3,
	      double r1, boolean b1, boolean b2,
	      List<int[]> a2i1) {
		super(i1, i2, i3, r1, b1,
		      b2, a2i1);
	}
}
