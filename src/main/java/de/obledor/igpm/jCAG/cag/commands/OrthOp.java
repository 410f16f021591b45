package de.obledor.igpm.jCAG.cag.commands;

/**
 * OrthOp - Constructs a line orthogonal to the stated one
 * 
 * @see Command#OrthOp
 * 
 */
public class OrthOp extends CommandII {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return Constants.CMD_ORTHOP;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_ORTHOP;
	}

public OrthOp(int i1, int i2) {

	super(i1,i2);
}
}
