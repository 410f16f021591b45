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
		return 0x66;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "OrthOp";
	}

/**
* @param valueID: saves the point id
* @param line: line parameter
*/
public OrthOp(int valueID, int line) {

	// Same CommandII layout as MidPoi; only the id 0x66 and the name differ.
	super(valueID,line);
}
}
