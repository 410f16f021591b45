package de.obledor.igpm.jCAG.cag.commands;

/**
 * ParaPo - Parallel approach
 * 
 * @see Command#ParaPo
 * 
 */
public class ParaPo extends CommandII {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x67;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "ParaPo";
	}
/**
* @param valueID: saves the point id
* @param line: line parameter, is closest to point_id
*/
public ParaPo(int valueID, int line) {

	// Same CommandII layout as MidPoi and OrthOp; their ids 0x65 to 0x67 run consecutively.
	super(valueID,line);
}
}
