package de.obledor.igpm.jCAG.cag.commands;

/**
 * MidPoi - To obtain a point exactly in the middle of the both endpoints of a
 * stated line
 * 
 *          Note: coordinates stored in values start_id are used as coordinates
 *          of the new point
 * 
 * @see Command#MidPoi
 * 
 */
public class MidPoi extends CommandII {

	/**
	 * @see Command#getCmdID()
	 */
	@Override
      public int getCmdID() {
		return 0x65;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return "MidPoi";
	}

/**
* @param valueID: saves the point id
* @param line: line parameter, midpoint of this line will be returned
*/
public MidPoi(int valueID, int line) {

	// valueID comes first and the line second; MidPoi, OrthOp and ParaPo share this CommandII
	// layout with ISLiLi.
	super(valueID,line);
}
}
