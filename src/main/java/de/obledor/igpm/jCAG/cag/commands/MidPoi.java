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
		return Constants.CMD_MIDPOI;
	}

	/**
	 * @see Command#getCmdName()
	 */
	@Override
      public String getCmdName() {
		return Constants.CMD_NAME_MIDPOI;
	}

public MidPoi(int i1, int i2) {

	super(i1,i2);
}
}
