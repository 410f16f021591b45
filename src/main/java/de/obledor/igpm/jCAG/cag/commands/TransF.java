package de.obledor.igpm.jCAG.cag.commands;

import java.util.List;

/**
 * Changes the position of a part. Not modified points are relative to start
 * point side.
 * 
 * @see Command#TransF
 */
public class TransF extends CommandIIIIBBA2I {

	/**
	 * Returns the command ID
	 * 
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_TRANSF;
	}

	/**
	 * Returns the name of the command
	 * 
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_TRANSF;
	}

	/**
	 * Construct an transF command.
	 */
	public TransF(int i1, int i2, int i3, int i4,
	      boolean b1, boolean b2,List<int[]> a2i1) {

		super(i1, i2, i3, i4,b1, b2, a2i1);
	}
}
